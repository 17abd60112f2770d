package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.AdParams;

/** Stand-in for the vivo ad SDK: the banner is a green strip. */
public class VivoBannerAd {
    private TextView adView;

    /**
     * The banner here is built locally and at once; the SDK fetches its banner from the ad server.
     */
    public VivoBannerAd(Activity activity, AdParams params, IAdListener listener) {
        if (params.error() != null) {
            listener.onAdFailed(params.error());
            return;
        }
        adView = new TextView(activity);
        adView.setText("Ad " + params.positionId);
        adView.setBackgroundColor(Color.rgb(46, 125, 50));
    }

    public View getAdView() {
        return adView;
    }
}
