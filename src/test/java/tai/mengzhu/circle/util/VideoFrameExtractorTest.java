/*
 * Tests VideoFrameExtractor against Robolectric's media shadows. extractFrames() with a count of 4
 * sends each frame it can read to the callback on a worker thread, then calls onComplete; a video
 * with no duration, or one that cannot be opened, gives onComplete alone. findAudioTrack() gives
 * the audio track's index, or -1 when there is none.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoFrameExtractorTest {

    /**
     * Records each frame's width followed by the thread that delivered it, then "complete"; the
     * list is synchronized because the callbacks run on another thread, and the wait fails after
     * five seconds.
     */
    private static List<Object> extract(String path) throws InterruptedException {
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        VideoFrameExtractor.extractFrames(path, 4, new VideoFrameExtractor.FrameCallback() {
            public void onFrame(Bitmap frame) {
                events.add(frame.getWidth());
                events.add(Thread.currentThread());
            }

            public void onComplete() {
                events.add("complete");
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return events;
    }

    @Test
    public void framesComeEvenlySpacedOnAnotherThreadAndCompleteWithoutDuration() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("/videos/clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // Frames exist at every whole second from 1 to 9 except 6, each as wide as its second, so
        // a width names the frame.
        for (int second = 1; second < 10; second++)
            if (second != 6)
                ShadowMediaMetadataRetriever.addFrame(context, uri, second * 1000_000L,
                        Bitmap.createBitmap(second, 1, Bitmap.Config.ARGB_8888));
        List<Object> events = extract(uri.toString());
        Object worker = events.get(1);
        assertNotSame(Thread.currentThread(), worker);
        // 10000 ms over 4 frames spaces them 2000 ms apart, at 2, 4, 6 and 8 s; no frame was added
        // at 6 s, so only widths 2, 4 and 8 arrive, all from one thread other than the test's.
        assertEquals(Arrays.asList(2, worker, 4, worker, 8, worker, "complete"), events);

        // A path with no metadata registered has no duration, so no frame is sent.
        assertEquals(Collections.singletonList("complete"), extract("/videos/empty.mp4"));
        // An exception on opening likewise ends with onComplete alone.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, Uri.parse("/videos/broken.mp4")),
                new IllegalArgumentException("cannot open"));
        assertEquals(Collections.singletonList("complete"), extract("/videos/broken.mp4"));
    }

    @Test
    public void findAudioTrackGivesTheFirstAudioTrackOrMinusOne() throws Exception {
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // /a.mp4 holds a video track at index 0 and an audio track at index 1; /silent.mp4 holds
        // only video.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/a.mp4"), video, new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/a.mp4"), MediaFormat.createAudioFormat("audio/aac", 44100, 2), new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/silent.mp4"), video, new byte[0]);
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource("/a.mp4");
        assertEquals(1, VideoFrameExtractor.findAudioTrack(extractor));
        // A new source on the same extractor replaces its tracks.
        extractor.setDataSource("/silent.mp4");
        assertEquals(-1, VideoFrameExtractor.findAudioTrack(extractor));
    }
}
