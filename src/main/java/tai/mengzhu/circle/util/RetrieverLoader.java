package tai.mengzhu.circle.util;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import g.d0.c.a;
import g.d0.c.l;
import g.d0.d.m;
import g.v;

import java.util.HashMap;

import tai.mengzhu.circle.App;

/**
 * 按路径创建 MediaMetadataRetriever 并交给回调
 */
final class RetrieverLoader extends m implements a {

    final String path;

    final l callback;

    RetrieverLoader(String path, l callback) {
        super(0);
        this.path = path;
        this.callback = callback;
    }

    public final void prepareRetriever() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Only http: and https: prefixes use the URL overload with empty headers; every other path
        // is parsed as a Uri and opened through the app context.
        if (path.startsWith("http:") || path.startsWith("https:")) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(App.d(), Uri.parse(path));
        }
        // The callback receives the opened retriever and is left to release it.
        callback.invoke(retriever);
    }

    @Override
    public Object invoke() {
        prepareRetriever();
        return v.a;
    }
}
