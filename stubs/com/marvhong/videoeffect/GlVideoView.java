// Stand-in for videoeffect's player view (a GL renderer, not rebuilt here): plays the video as a
// plain VideoView and keeps the filter set on it, without drawing it.
package com.marvhong.videoeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class GlVideoView extends VideoView {
    private String path;
    private GlFilter filter;

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoPath(String path) {
        this.path = path;
        super.setVideoPath(path);
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public ComposerParams getComproserParams() {
        return new ComposerParams(path, filter);
    }
}
