/*
 * Robolectric tests of the filter screen. open() starts it as the app does, through
 * FilterActivity's start helper, and the tests then tap filter rows and the top bar's export
 * button. Export finishes off the main thread, so await() polls while idling the main looper.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlFilter;
import com.marvhong.videoeffect.GlVideoView;
import com.marvhong.videoeffect.helper.FilterType;
import com.nebdh.dtmds.asgno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import tai.mengzhu.circle.activty.FilterActivity;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * Lets FilterActivity.start build the launch intent from a plain caller, then creates the
     * screen from the intent the caller recorded; the final idle runs work that setup posted to
     * the main looper.
     */
    static FilterActivity open(String video) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FilterActivity.Companion.start(caller, video);
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which makes this
     * throw.
     */
    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_filter);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the screen on video, taps the row at position filter to check it, then taps export.
     */
    private static FilterActivity exportWith(File video, int filter) {
        FilterActivity screen = open(video.getPath());
        row(screen, filter).performClick();
        screen.findViewById(R.id.topbar_export).performClick();
        return screen;
    }

    /**
     * Up to 500 tries 10 ms apart, about five seconds, idling the main looper each time so results
     * posted back from the export thread get delivered.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text; null when none
     * does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Holds only the bytes of "frames", so an exported copy can be compared byte for byte.
     */
    private static File video() throws IOException {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), "frames".getBytes());
        return file;
    }

    private static String[] saved() {
        return new File(App.getContext().getSavePath()).list();
    }

    @Test
    public void opensWithTheFirstFilterCheckedAndATapMovesTheCheck() throws IOException {
        File video = video();
        FilterActivity screen = open(video.getPath());
        GlVideoView player = screen.findViewById(R.id.video_player);
        assertEquals("视频滤镜", ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTitleView().getText().toString());
        // The player got the path passed as the intent's Video extra.
        assertEquals(video.getPath(), player.getComproserParams().srcPath);
        assertNotNull(findText(row(screen, 0), "原图"));
        // Row 0 is the no-filter entry and starts checked.
        assertTrue(row(screen, 0).findViewById(R.id.tv_item).isSelected());

        row(screen, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(screen, 2).findViewById(R.id.tv_item).isSelected());
        // v_item marks the checked row: VISIBLE there, INVISIBLE rather than GONE on the others.
        assertEquals(View.VISIBLE, row(screen, 2).findViewById(R.id.v_item).getVisibility());
        assertFalse(row(screen, 0).findViewById(R.id.tv_item).isSelected());
        assertEquals(View.INVISIBLE, row(screen, 0).findViewById(R.id.v_item).getVisibility());
        GlFilter filter = player.getComproserParams().filter;
        assertEquals(FilterType.SEPIA, filter.type);
        // Tapping the checked row again keeps the same GlFilter object, so no new filter is set.
        row(screen, 2).performClick();
        assertSame(filter, player.getComproserParams().filter);
    }

    @Test
    public void exportWithoutAFilterWritesNothing() throws IOException {
        // Row 0 is no filter, so export only shows a toast and the folder stays empty.
        exportWith(video(), 0);
        assertEquals("未使用滤镜，无需导出", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
    }

    @Test
    public void exportWritesTheVideoAndClosesTheScreen() throws Exception {
        // Row 1 is a real filter, so export shows the loading dialog and starts writing.
        FilterActivity screen = exportWith(video(), 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(findText(loading.getWindow().getDecorView(), "正在导出"));
        await(screen::isFinishing);
        assertFalse(loading.isShowing());
        assertEquals("导出成功~", ShadowToast.getTextOfLatestToast());
        // The one file written is named VID_ … .mp4, holds the source bytes unchanged, and its
        // path went to the media scanner.
        File written = new File(App.getContext().getSavePath(), saved()[0]);
        assertTrue(written.getName().matches("VID_.+\\.mp4"));
        assertArrayEquals("frames".getBytes(), Files.readAllBytes(written.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(written.getPath()));
    }

    @Test
    public void exportOfAnUnreadableVideoShowsTheFailureDialog() throws Exception {
        File video = video();
        // A path that cannot be read makes the export fail.
        video.delete();
        FilterActivity screen = exportWith(video, 1);
        // Failure shows a QMUIDialog once the export thread reports back.
        await(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "渲染滤镜失败，视频有误或格式不支持！"));
        // Tapping 确定 closes the dialog and, unlike success, leaves the screen open.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
    }
}
