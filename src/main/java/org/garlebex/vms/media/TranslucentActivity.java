/*
 * An activity whose static fields hold one current instance, a layout and a flag, together with
 * three media type codes (1, 2, 3) used under the TRANSLUCENT_MEDIA_TYPE_NAME key. Its static and
 * lifecycle methods all delegate to Vmp.call1. closeAll and getInstance pass an empty argument
 * array because they have no instance to hand over.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.garlebex.vmp.Vmp;

public class TranslucentActivity extends Activity {
    public static final String TAG = "VMS_TRANS";
    public static final String TRANSLUCENT_MEDIA_TYPE_NAME = "TRANSLUCENT_MEDIA_TYPE_NAME";
    /**
     * Separate int codes for the inter, native and video kinds; loadMedia takes one of these as
     * mediaType.
     */
    public static final int TRANSLUCENT_INTER_SYMBOL = 1;
    public static final int TRANSLUCENT_NATIVE_SYMBOL = 2;
    public static final int TRANSLUCENT_VIDEO_SYMBOL = 3;
    /**
     * A static reference that outlives any single activity; it is private, so it is read and
     * cleared only through the delegated calls.
     */
    private static TranslucentActivity instance;
    public static boolean TRANSLUCENT_FLAG = false;

    private static FrameLayout curLayout;

    public static void closeAll() {
        Vmp.call1(206, new Object[0]);
    }

    public static TranslucentActivity getInstance() {
        return (TranslucentActivity) Vmp.call1(207, new Object[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Vmp.call1(209, new Object[]{this, savedInstanceState});
    }

    private void loadMedia(int mediaType) {
        Vmp.call1(208, new Object[]{this, mediaType});
    }

    @Override
    protected void onDestroy() {
        Vmp.call1(210, new Object[]{this});
    }
}
