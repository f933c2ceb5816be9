// Stand-in for videoeffect (not served here): the filters offered, the first being none.
package com.marvhong.videoeffect.helper;

import com.marvhong.videoeffect.R;

public enum FilterType {
    NONE("原图", R.drawable.filter_none),
    GRAY("黑白", R.drawable.filter_gray),
    SEPIA("怀旧", R.drawable.filter_sepia),
    INVERT("反色", R.drawable.filter_invert);

    final String title;
    final int icon;

    FilterType(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
