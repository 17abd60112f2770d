package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK. */
public interface VideoAdListener {
    void onAdLoad();
    void onAdFailed(String errorMsg);
    void onVideoStart();
    void onVideoCompletion();
    void onVideoClose(int type);
    void onVideoCloseAfterComplete();
    void onVideoError(String msg);
    void onNetError(String msg);
    void onRequestLimit();
    void onFrequency();
}
