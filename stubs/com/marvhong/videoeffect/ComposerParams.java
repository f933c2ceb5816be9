// Stand-in for videoeffect (not served here): what the composer reads and writes.
package com.marvhong.videoeffect;

public class ComposerParams {
    public String srcPath;
    public String destPath;
    public GlFilter filter;

    public ComposerParams(String srcPath, GlFilter filter) {
        this.srcPath = srcPath;
        this.filter = filter;
    }
}
