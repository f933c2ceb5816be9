/*
 * Robolectric tests of the list adapters and the quote data. ColorAdapter draws each palette
 * colour as an outlined swatch, filling only the checked one. Tab4Adapter shows one drawable per
 * row. TcModel.getData() gives a fresh list of 23 cards on each call.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nebdh.dtmds.asgno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGradientDrawable;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.entity.TcModel;
import tai.mengzhu.circle.util.ColorPalette;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Hosts adapter in a vertical RecyclerView inside a bare activity and idles the main looper so
     * every row is bound before it is read.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * For each palette entry, the stroke is that colour and the fill is that colour only at
     * checked, 0 elsewhere; every entry needs a laid-out row.
     */
    private static void assertSwatches(RecyclerView list, int checked) {
        List<Integer> colors = ColorPalette.getColors();
        for (int i = 0; i < colors.size(); i++) {
            GradientDrawable swatch = (GradientDrawable) list.findViewHolderForAdapterPosition(i).itemView.getBackground();
            assertEquals(colors.get(i).intValue(), ((ShadowGradientDrawable) shadowOf(swatch)).getStrokeColor());
            assertEquals(i == checked ? colors.get(i) : 0, swatch.getColor().getDefaultColor());
        }
    }

    @Test
    public void eachSwatchIsOutlinedInItsColourAndOnlyTheCheckedOneFilled() {
        ColorAdapter adapter = new ColorAdapter();
        RecyclerView list = show(adapter);
        assertSwatches(list, 0);
        // checkPosition rebinds the old row 0 and the new row 3; the idle lets the list apply
        // both.
        adapter.checkPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertSwatches(list, 3);
    }

    @Test
    public void tab4AdapterShowsEachDrawable() {
        Tab4Adapter adapter = new Tab4Adapter();
        // The items are drawable resource ids.
        adapter.setList(Arrays.asList(R.drawable.filter_gray, R.drawable.filter_sepia));
        RecyclerView list = show(adapter);
        for (int i = 0; i < 2; i++) {
            ImageView img = (ImageView) list.findViewHolderForAdapterPosition(i).itemView;
            // Each row is itself an ImageView showing the drawable of its id.
            assertEquals(adapter.getItem(i).intValue(), shadowOf(img.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void quoteCardsAreTheTwentyThreeInOrderInANewList() {
        List<TcModel> cards = TcModel.getData();
        assertEquals(23, cards.size());
        assertEquals("你保护世界，我保护你。", cards.get(0).title);
        assertEquals("垫底辣妹", cards.get(22).auther);
        // Clearing the returned list leaves the next call's list whole, so getData() builds a new
        // list each time.
        cards.clear();
        assertNotSame(cards, TcModel.getData());
        assertEquals(23, TcModel.getData().size());
    }
}
