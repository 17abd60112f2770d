/*
 * Loading fails on an empty position id; playing reports start, completion, close.
 */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.model.AdParams;

/** Stand-in for the vivo ad SDK: a played video runs to its end. */
public class VivoVideoAd {
    private final AdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, AdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (params.error() != null) {
            listener.onAdFailed(params.error().getErrorMsg());
        } else {
            listener.onAdLoad();
        }
    }

    public void playVideoAD(Activity activity) {
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onVideoCloseAfterComplete();
    }
}
