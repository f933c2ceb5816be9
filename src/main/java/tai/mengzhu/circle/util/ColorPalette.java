/*
 * Supplies a fixed palette of ten colors, black first and then nine parsed from hex strings,
 * filled into one shared list on the first call to getColors.
 */
package tai.mengzhu.circle.util;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorPalette {
    /**
     * 颜色
     */
    private static final ArrayList<Integer> colors;

    static {
        colors = new ArrayList<>();
    }

    public static ArrayList<Integer> getColors() {
        // The list is refilled whenever it is empty, and the same instance is always returned, so
        // a change made by one caller is seen by every caller.
        if (colors.isEmpty()) {
            colors.add(Color.BLACK);
            colors.add(Color.parseColor("#E02020"));
            colors.add(Color.parseColor("#FA6400"));
            colors.add(Color.parseColor("#F7B500"));
            colors.add(Color.parseColor("#6DD400"));
            colors.add(Color.parseColor("#44D7B6"));
            colors.add(Color.parseColor("#32C5FF"));
            colors.add(Color.parseColor("#0091FF"));
            colors.add(Color.parseColor("#6236FF"));
            colors.add(Color.parseColor("#B620E0"));
        }
        return colors;
    }
}
