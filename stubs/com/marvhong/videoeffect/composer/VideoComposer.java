// Stand-in for videoeffect's composer (a GL renderer, not rebuilt here): copies the source video
// to destPath on a background thread, without drawing the filter, and reports how that went.
package com.marvhong.videoeffect.composer;

import com.marvhong.videoeffect.ComposerParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoComposer {
    public interface Listener {
        void onProgress(double progress);

        void onSuccess();

        void onError(Exception exception);
    }

    private final ComposerParams params;
    private Listener listener;
    private Thread thread;

    public VideoComposer(ComposerParams params) {
        this.params = params;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        thread = new Thread(() -> {
            boolean cancelled = false;
            try (InputStream in = new FileInputStream(params.srcPath);
                 OutputStream out = new FileOutputStream(params.destPath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled = Thread.interrupted()) break;
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                listener.onError(e);
                return;
            }
            if (cancelled) new File(params.destPath).delete();
            else listener.onSuccess();
        });
        thread.start();
    }

    /** Stops a running copy and removes what it wrote; no result is reported. */
    public void cancel() {
        if (thread != null) thread.interrupt();
    }
}
