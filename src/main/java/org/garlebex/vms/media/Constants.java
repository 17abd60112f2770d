package org.garlebex.vms.media;

import android.Manifest;

/** Vivo ids and ad settings, which the host may set; an empty native splash id skips it. */
public class Constants {
    public static String MEDIA_ID = "media";
    public static String SPLASH_POSITION_ID = "splash";
    public static String NATIVE_SPLASH_POSITION_ID = "native-splash";
    public static String VIDEO_POSITION_ID = "video";
    public static String INTER_POSITION_ID = "inter";
    public static String BANNER_POSITION_ID = "banner";
    public static String NATIVE_POSITION_ID = "native";
    public static String MAIN_ACTIVITY = "com.unity3d.player.UnityPlayerActivity";
    public static boolean BANNER_TOP = false;
    /** The ads that canShowAD() lets through while not isUnlimited. */
    public static int MEDIA_LIMIT = 3;
    public static String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
