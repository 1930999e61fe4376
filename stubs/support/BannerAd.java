// Stand-in for the banner-ad helper over an ad SDK that isn't served: it owns the banner container and shows no ad.
package support;

import android.app.Activity;
import android.view.ViewGroup;

import utils.SharedPreferencesUtil;

public final class BannerAd {
    public final Activity activity;
    public final ViewGroup container;
    public final SharedPreferencesUtil preferences;

    public BannerAd(Activity activity, ViewGroup container, SharedPreferencesUtil preferences) {
        this.activity = activity;
        this.container = container;
        this.preferences = preferences;
    }

    /** Clears the banner container when the screen's view goes away. */
    public void onDestroyView() {
        container.removeAllViews();
    }
}
