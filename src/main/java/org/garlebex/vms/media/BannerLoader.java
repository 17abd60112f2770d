/*
 * Keeps at most one banner, placed across the top or bottom of a container the caller gives, and
 * removes it when the ad closes or another is loaded. init must supply the activity before the
 * first load.
 */
package org.garlebex.vms.media;

import static android.view.ViewGroup.LayoutParams.*;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.AdParams;

public class BannerLoader implements IAdListener {
    public static final String TAG = "VMS_BANNER";
    private View bannerView;
    private Activity hActivity;

    public void init(Activity act) {
        hActivity = act;
    }

    public void loadBanner(FrameLayout container, boolean isTop) {
        // The old banner is removed first, so a reload replaces it instead of stacking a second
        // one.
        hideBanner();
        bannerView = new VivoBannerAd(hActivity, new AdParams.Builder(Constants.BANNER_POSITION_ID).build(), this).getAdView();
        // An ad that gives no view adds nothing.
        if (bannerView != null) {
            container.addView(bannerView, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, isTop ? Gravity.TOP : Gravity.BOTTOM));
        }
    }

    public void hideBanner() {
        if (bannerView != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView = null;
        }
    }

    @Override
    public void onAdFailed(AdError adError) {
        Log.d(TAG, "onAdFailed: " + adError.getErrorMsg());
    }

    @Override
    public void onAdClosed() {
        hideBanner();
    }
}
