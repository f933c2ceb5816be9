// Stand-in for the banner ad service (an ad network, not rebuilt here): it serves no ad, so each
// banner slot stays empty.
package ad;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdService {
    public static void show(Activity activity, ViewGroup slot) {
    }
}
