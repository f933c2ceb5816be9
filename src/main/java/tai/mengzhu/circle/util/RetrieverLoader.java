package tai.mengzhu.circle.util;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import tai.mengzhu.circle.App;

/**
 * 按路径创建 MediaMetadataRetriever 并交给回调
 */
final class RetrieverLoader extends Lambda implements Function0 {

    final String path;

    final Function1 callback;

    RetrieverLoader(String path, Function1 callback) {
        super(0);
        this.path = path;
        this.callback = callback;
    }

    public final void prepareRetriever() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Only http: and https: prefixes use the URL overload with empty headers; every other path
        // is parsed as a Uri and opened through the app context.
        // A path that can't be opened leaves the retriever without a source; it still goes to the
        // callback, which then finds no duration.
        try {
            if (path.startsWith("http:") || path.startsWith("https:")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(App.getContext(), Uri.parse(path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The callback receives the retriever and is left to release it.
        callback.invoke(retriever);
    }

    @Override
    public Object invoke() {
        prepareRetriever();
        return Unit.INSTANCE;
    }
}
