/*
 * Samples evenly spaced frames from a video on a background thread, and finds the first audio
 * track in a MediaExtractor. extractFrames hands the path to RetrieverLoader on a new thread; its
 * callback reads the duration, grabs frames, releases the retriever and then signals completion,
 * so onFrame and onComplete both run on that worker thread.
 */
package tai.mengzhu.circle.util;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function1;

public final class VideoFrameExtractor {

    /**
     * 抽帧回调接口
     */
    public interface FrameCallback {
        void onFrame(Bitmap frame);

        void onComplete();
    }


    private VideoFrameExtractor() {
    }

    public static final VideoFrameExtractor INSTANCE = new VideoFrameExtractor();

    /**
     * 提取指定数量的关键帧
     *
     * @param path       视频文件路径
     * @param frameCount 需要提取的帧数量
     * @param block      回调接口
     */
    public static final void extractFrames(String path, int frameCount, FrameCallback block) {
        INSTANCE.loadRetriever(path, (retriever) -> {
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // With no duration, no frames are taken, but the retriever is still released and
            // onComplete is still called.
            if (durationStr != null) {
                long totalDuration = Long.parseLong(durationStr);
                // Dividing by frameCount + 1 keeps samples off both ends: 10000 ms and 4 frames
                // give an interval of 2000 and frames at 2000, 4000, 6000 and 8000 ms; a
                // frameCount of 0 skips the loop.
                long interval = totalDuration / (frameCount + 1);

                // 抽取并处理关键帧
                for (int i = 1; i <= frameCount; i++) {
                    long timeMs = i * interval;
                    // Because i * interval stays below any nonzero duration, this only stops the
                    // loop when the duration is 0.
                    if (timeMs >= totalDuration) break;

                    Bitmap bitmap = retriever.getFrameAtTime(
                            timeMs * 1000, // 转微秒
                            MediaMetadataRetriever.OPTION_PREVIOUS_SYNC
                    );

                    if (bitmap != null) {
                        block.onFrame(bitmap);
                    }
                }
            }

            try {
                retriever.release();
            } catch (Exception e) {
                // A failed release is rethrown unwrapped on the worker thread, so onComplete is
                // not called.
                throw sneakyThrow(e);
            }
            block.onComplete();
            return Unit.INSTANCE;
        });
    }

    /* 在后台线程中打开 MediaMetadataRetriever 并交给回调 */
    private void loadRetriever(String path,
                               final Function1<? super MediaMetadataRetriever, Unit> callback) {
        // Starts a non-daemon thread at once, with the default name, priority and class loader.
        ThreadsKt.thread(true, false, null, null, -1, new RetrieverLoader(path, callback));
    }

    public static final int findAudioTrack(MediaExtractor extractor) {
        int count = extractor.getTrackCount();
        for (int index = 0; index < count; ++index) {
            MediaFormat format = extractor.getTrackFormat(index);

            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return index;
            }
        }

        // Returns -1 when no track has a MIME type starting with audio/.
        return -1;
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
