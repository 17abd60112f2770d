/*
 * A static facade over four ad loaders (interstitial, banner, native and video) and a set of
 * resource-id lookups. Every method forwards to Vmp.call1 under its own number and, being static,
 * passes only its own arguments. Shared static state holds the app context, the hosting activity
 * and its container, a media counter, and three flags that start as true. The init methods take a
 * context, or an activity with a frame, while most load methods take no arguments at all.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import org.garlebex.vmp.Vmp;

public class VMSMediaManager {
    private static Context appContext;
    /**
     * The four loaders are created once, eagerly, when the class loads, and every caller shares
     * them.
     */
    private static InterstitialLoader interLoader = new InterstitialLoader();
    private static BannerLoader bannerLoader = new BannerLoader();
    private static NativeLoader nativeLoader = new NativeLoader();
    private static VideoLoader videoLoader = new VideoLoader();
    //window for media
    public static Activity mediaHost;
    public static FrameLayout mediaContainer;

    /**
     * Starts at zero.
     */
    public static int MEDIA_COUNT = 0;
    /**
     * The canShowAD field and the canShowAD() method share a name. Java keeps a field and a method
     * apart, so callers must write the parentheses to get the delegated answer instead of the raw
     * field.
     */
    public static boolean canShowAD = true;
    public static boolean canShowNative = true;
    public static boolean isUnlimited = true;
    /**
     * A public tag that SplashActivity also logs under.
     */
    public static final String MEDIA_LOADER_TAG = "VMS_MEDIA";

    public static void initContext(Context context) {
        Vmp.call1(262, new Object[]{context});
    }

    public static void initController(Context context) {
        Vmp.call1(263, new Object[]{context});
    }


    public static void initLoader(Activity activity, FrameLayout frame) {
        Vmp.call1(264, new Object[]{activity, frame});
    }

    public static boolean isForeground() {
        return (Boolean) Vmp.call1(265, new Object[0]);
    }

    //    加载VIDEO
    public static void loadVideo() {
        Vmp.call1(270, new Object[0]);
    }

    //    加载VIDEO
    public static void _LoadVideo() {
        Vmp.call1(238, new Object[0]);
    }

    //    加载中插
    public static void loadInter() {
        Vmp.call1(268, new Object[0]);
    }

    public static void _LoadInter() {
        Vmp.call1(236, new Object[0]);
    }

    //    加载BANNER
    public static void loadBanner() {
        Vmp.call1(266, new Object[0]);
    }

    /**
     * An overload that takes the unlimited flag, boxed to Boolean in the argument array; the
     * no-argument form passes an empty array instead.
     */
    public static void loadBanner(boolean unlimited) {
        Vmp.call1(267, new Object[]{unlimited});
    }

    //    加载原生模板
    public static void loadNative() {
        Vmp.call1(269, new Object[0]);
    }

    public static void _LoadNative() {
        Vmp.call1(237, new Object[0]);
    }

    //    隐藏原生
    public static void hideNative() {
        Vmp.call1(261, new Object[0]);
    }

    public static boolean canShowAD() {
        return (Boolean) Vmp.call1(240, new Object[0]);
    }

    public static void hideBanner() {
        Vmp.call1(260, new Object[0]);
    }

    //-----------RESOURCE------------
    public static int getResourceId(String id) {
        return (Integer) Vmp.call1(252, new Object[]{id});
    }

    public static int getResourceId(String id, String type) {
        return (Integer) Vmp.call1(253, new Object[]{id, type});
    }

    /**
     * getIdResourceId, getLayoutResourceId and getDrawableResourceId sit beside getResourceId,
     * getResourceLayout and getResourceDrawable but use different call numbers, so each pair runs
     * as two separate paths.
     */
    public static int getIdResourceId(String id) {
        return (Integer) Vmp.call1(243, new Object[]{id});
    }


    public static int getResourceLayout(String layout) {
        return (Integer) Vmp.call1(255, new Object[]{layout});
    }

    public static int getLayoutResourceId(String layout) {
        return (Integer) Vmp.call1(244, new Object[]{layout});
    }

    public static int getResourceString(String string) {
        return (Integer) Vmp.call1(257, new Object[]{string});
    }

    public static int getResourceArray(String array) {
        return (Integer) Vmp.call1(246, new Object[]{array});
    }

    public static int getResourceAnim(String anim) {
        return (Integer) Vmp.call1(245, new Object[]{anim});
    }

    public static int getResourceAttr(String attr) {
        return (Integer) Vmp.call1(247, new Object[]{attr});
    }

    public static int getResourceBool(String bool) {
        return (Integer) Vmp.call1(248, new Object[]{bool});
    }

    public static int getResourceColor(String color) {
        return (Integer) Vmp.call1(249, new Object[]{color});
    }

    public static int getResourceDimen(String dimen) {
        return (Integer) Vmp.call1(250, new Object[]{dimen});
    }

    /**
     * Unlike the other lookups, this one takes both a name and a type and is named for a pixel
     * size rather than an id. Its result is unboxed in the same way.
     */
    public static int getDimensionPixelSize(String name, String type) {
        return (Integer) Vmp.call1(241, new Object[]{name, type});
    }

    public static int getResourceDrawable(String drawable) {
        return (Integer) Vmp.call1(251, new Object[]{drawable});
    }

    public static int getDrawableResourceId(String drawable) {
        return (Integer) Vmp.call1(242, new Object[]{drawable});
    }


    public static int getResourceInteger(String integer) {
        return (Integer) Vmp.call1(254, new Object[]{integer});
    }


    public static int getResourceMenu(String menu) {
        return (Integer) Vmp.call1(256, new Object[]{menu});
    }


    public static int getResourceStyle(String style) {
        return (Integer) Vmp.call1(258, new Object[]{style});
    }


    public static int getResourceXML(String xml) {
        return (Integer) Vmp.call1(259, new Object[]{xml});
    }
}
