// Stand-in for RxHttp (not served here): keeps the OkHttpClient and debug switch that the app hands it.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static OkHttpClient client;
    private static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
