/*
 * Loads an interstitial for the activity given to init and calls TranslucentActivity.closeAll on
 * failure or close, so the window opened for it does not stay after either outcome.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.model.AdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;

public class InterstitialLoader implements IAdListener {
    public static final String TAG = "VMS_INTER";
    private Activity hActivity;

    public void init(Activity act) {
        hActivity = act;
    }

    public void loadInter() {
        // Each call builds a new ad with this loader as its listener.
        new VivoInterstitialAd(hActivity, new AdParams.Builder(Constants.INTER_POSITION_ID).build(), this).load();
    }

    @Override
    public void onAdFailed(AdError adError) {
        Log.d(TAG, "onAdFailed: " + adError.getErrorMsg());
        TranslucentActivity.closeAll();
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed");
        TranslucentActivity.closeAll();
    }
}
