/*
 * Robolectric test of the Application start. It checks that App records itself, that the export
 * folder exists, and that the client handed to RxHttp has 10-second timeouts and writes its
 * cookies to a file.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startKeepsTheAppAndHandsRxHttpItsClient() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());
        assertTrue(new File(app.getSavePath()).isDirectory());

        OkHttpClient client = RxHttp.getOkHttpClient();
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
        assertEquals(10000, client.writeTimeoutMillis());
        HttpUrl url = HttpUrl.get("https://example.com/");
        // Saving through the client's cookie jar and reading back through a fresh CookieStore on
        // the same file shows the jar persists to RxHttpCookie under the external cache folder.
        client.cookieJar().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=42")));
        CookieStore onFile = new CookieStore(new File(app.getExternalCacheDir(), "RxHttpCookie"));
        assertEquals("42", onFile.loadForRequest(url).get(0).value());
    }
}
