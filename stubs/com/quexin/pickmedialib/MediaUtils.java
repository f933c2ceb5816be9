// Stand-in for pickmedialib (not served here): the file name helper that the app calls.
package com.quexin.pickmedialib;

public class MediaUtils {
    private static long last;

    /** A name from the current time in milliseconds, new on each call. */
    public static synchronized String getFileName() {
        last = Math.max(last + 1, System.currentTimeMillis());
        return String.valueOf(last);
    }
}
