package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

/** Stand-in for the vivo ad SDK. */
public class VivoAdManager {
    public static void init(Application application, String mediaId) {
        Log.d("VivoAdManager", "init media " + mediaId);
    }
}
