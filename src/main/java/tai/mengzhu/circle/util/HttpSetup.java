/*
 * Configures the RxHttp client at startup: cookies persisted to a file and a response cache, both
 * under the app's external cache directory, plus 10-second connect, read and write timeouts.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {
    static {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
    }

    /**
     * 初始化
     */
    public static void init(Application application) {
        String RxCookieName = "RxHttpCookie";
        String RxCacheName = "RxHttpCache";
        File file = new File(application.getExternalCacheDir(), RxCookieName);// Cookie 存储文件
        long cacheSize = 100000L;
        OkHttpClient okClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        RxHttp.init(okClient);

        RxHttp.setDebug(true, true);

        File cacheDir = new File(application.getExternalCacheDir(), RxCacheName);//缓存

        // In this mode a request goes to the network first and falls back to the cached response
        // only when the network request fails.
        RxHttpPlugins.setCache(cacheDir, cacheSize, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Requests that differ only in their time parameter map to the same cache key.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
