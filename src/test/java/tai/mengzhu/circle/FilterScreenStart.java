package tai.mengzhu.circle;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nebdh.dtmds.asgno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.FilterActivity;

/**
 * The start, left out of the plain test run: opens the filter screen on the file given with
 * -Dvideo and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterScreenStart {

    @Test
    public void start() {
        FilterActivity screen = FilterActivityTest.open(System.getProperty("video"));
        System.out.println("title: " + ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTitleView().getText());
        RecyclerView list = screen.findViewById(R.id.recycler_filter);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = FilterActivityTest.row(screen, i).findViewById(R.id.tv_item);
            System.out.println((name.isSelected() ? "[x] " : "[ ] ") + name.getText());
        }
    }
}
