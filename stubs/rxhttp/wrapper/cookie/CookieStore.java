// Stand-in for RxHttp (not served here): a CookieJar that keeps the cookies in one file, a line
// each.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in one file, a line each: a URL from the cookie's scheme, domain and path, a tab,
 * then the cookie text; each save rewrites the file with only unexpired cookies.
 */
public class CookieStore implements CookieJar {
    private final File file;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie old : read()) {
            boolean replaced = false;
            for (Cookie c : cookies)
                replaced |= c.name().equals(old.name()) && c.domain().equals(old.domain()) && c.path().equals(old.path());
            if (!replaced) kept.add(old);
        }
        kept.addAll(cookies);
        StringBuilder lines = new StringBuilder();
        for (Cookie c : kept)
            if (c.expiresAt() > System.currentTimeMillis())
                lines.append(c.secure() ? "https://" : "http://").append(c.domain()).append(c.path()).append('\t').append(c).append('\n');
        try {
            Files.write(file.toPath(), lines.toString().getBytes());
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie c : read())
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) matching.add(c);
        return matching;
    }

    private List<Cookie> read() {
        List<Cookie> cookies = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                String[] parts = line.split("\t", 2);
                Cookie c = Cookie.parse(HttpUrl.get(parts[0]), parts[1]);
                if (c != null) cookies.add(c);
            }
        } catch (IOException ignored) {
        }
        return cookies;
    }
}
