package com.bun.supplier;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the OAID SDK: ANDROID_ID serves as the OAID. */
public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        listener.OnSupport(isGetOAID, () -> Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
