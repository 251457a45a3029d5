// Stand-in for the app's advertising layer (an ad SDK that is not served by any registry).
// Ads are not rebuilt: every call the screens make is accepted and nothing is shown.
package ad;

import android.app.Activity;
import android.view.View;

public class AdControl {

    public void showAd(View container, Activity activity) {
    }

    public void loadAd(View container, Activity activity) {
    }

    public void showBannerAd(View container, Activity activity) {
    }

    public void loadBannerAd(View container, Activity activity) {
    }

    public void bindAd(View container, Activity activity) {
    }

    public void bindBanner(View container, Activity activity) {
    }

    public void release() {
    }
}
