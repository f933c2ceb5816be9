// Stand-in for videoeffect's GL filter (a renderer, not rebuilt here): names the filter only.
package com.marvhong.videoeffect;

import com.marvhong.videoeffect.helper.FilterType;

public class GlFilter {
    public final FilterType type;

    public GlFilter(FilterType type) {
        this.type = type;
    }
}
