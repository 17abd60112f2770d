/*
 * Runs the media methods' bodies by number: call1 hands an id and its arguments to run, which
 * switches on the id and treats a[0] as the receiver or first argument. The bodies reach private
 * fields of the media classes through field, get and set. They build listener and runnable classes
 * of the media package by name through make. They call inherited Activity methods through sup
 * without landing back in the override. Many ids call others through run, so their order matters,
 * and shared state lives in statics such as mediaHost, mediaContainer, the reward targets and
 * MEDIA_COUNT.
 */
package org.garlebex.vmp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.*;
import android.widget.*;

import com.androidquery.AQuery;
import com.bun.supplier.*;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.AdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.*;
import com.vivo.mobilead.video.*;

import org.garlebex.vms.media.*;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.*;
import java.util.*;

import static org.garlebex.vms.media.Constants.*;
import static org.garlebex.vms.media.TranslucentActivity.*;
import static org.garlebex.vms.media.VMSMediaManager.*;
import static org.garlebex.vms.media.VideoLoader.*;

/** The bodies of the media methods: each passes call1 its id, its this if any, and its arguments. */
public final class Vmp {
    /**
     * Request code that 218 uses when asking for the splash permissions; 232 loads the ad only
     * when it sees this same code.
     */
    private static final int SPLASH_PERMISSIONS_CODE = 1024;
    /**
     * Passed as targets to get and set, these make field() read the static fields of those
     * classes.
     */
    private static final Class<?> MANAGER = VMSMediaManager.class, TRANSLUCENT = TranslucentActivity.class;
    /** The types of the resource getters 242 to 259; 253 is given its type. */
    private static final String[] RESOURCE_TYPES = {"drawable", "id", "layout", "anim", "array", "attr", "bool",
            "color", "dimen", "drawable", "id", null, "integer", "layout", "menu", "string", "style", "xml"};

    /**
     * RuntimeExceptions pass through unchanged; any other Throwable, checked reflection errors and
     * Errors alike, comes out wrapped in a RuntimeException, so callers need no throws clause.
     */
    public static Object call1(int id, Object[] args) {
        try {
            return run(id, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    private static Object run(int id, Object[] a) throws Throwable {
        // With no arguments o is null; act and nativeSplash are null whenever o is not of their
        // type, so each case relies on its caller passing the right receiver.
        Object o = a.length > 0 ? a[0] : null;
        Activity act = o instanceof Activity ? (Activity) o : null;
        NativeSplashActivity nativeSplash = o instanceof NativeSplashActivity ? (NativeSplashActivity) o : null;
        if (id >= 242 && id <= 259) {
            Context context = get(MANAGER, "appContext");
            // The type is RESOURCE_TYPES[id - 242], so id 244 looks up a layout, except 253, which
            // takes its type from a[1]; a name not found gives 0.
            return context.getResources().getIdentifier((String) o, id == 253 ? (String) a[1] : RESOURCE_TYPES[id - 242],
                    context.getPackageName());
        }
        switch (id) {
        case 141 -> {
            return Thread.getAllStackTraces().keySet().stream()
                    .filter(thread -> thread.isAlive() && thread.getName().equals(o)).findFirst().orElse(null);
        }
        case 142 -> gameThread = getThread("UnityMain");
        // Both flags are cleared before playing, so a later ready callback (149) does not play
        // again and a later 159 loads a fresh ad instead of replaying this one.
        case 143 -> {
            set(o, "isPlayOnLoad", false);
            set(o, "isVideoReady", false);
            ((VivoVideoAd) get(o, "mVideoAD")).playVideoAD(get(o, "hActivity"));
        }
        case 145 -> {
            rewardObject = (String) a[0];
            rewardFunction = (String) a[1];
            rewardId = (String) a[2];
        }
        case 146 -> {
            set(o, "hActivity", a[1]);
            set(o, "builder", new VideoAdParams.Builder(VIDEO_POSITION_ID));
        }
        // With isPlayOnLoad set, the ad plays as soon as 149 marks it ready.
        case 147 -> {
            set(o, "isPlayOnLoad", true);
            ((Activity) get(o, "hActivity")).runOnUiThread(make("VideoLoaderRunnable", o));
        }
        case 149 -> {
            set(o, "isVideoReady", true);
            if ((Boolean) get(o, "isPlayOnLoad")) {
                run(143, a);
            }
        }
        // Each of these ids sends the fail target and then calls closeAll through videoEnd.
        case 148, 150, 151, 152, 156 -> videoEnd(rewardFailObject, rewardFailFunction, rewardFailId);
        case 153 -> videoEnd(rewardCloseObject, rewardCloseFunction, rewardCloseId);
        case 154 -> videoEnd(rewardObject, rewardFunction, rewardId);
        case 155, 157 -> { } // onVideoCompletion, onVideoStart: the end comes with the close
        case 158 -> {
            // The VideoLoader o is the listener, and the ad is stored in mVideoAD before loading
            // so that 143 can play it.
            VivoVideoAd ad = new VivoVideoAd(get(o, "hActivity"), ((AdParams.Builder) get(o, "builder")).build(),
                    (VideoLoader) o);
            set(o, "mVideoAD", ad);
            ad.loadAd();
        }
        case 159 -> {
            if ((Boolean) get(o, "isVideoReady")) {
                run(143, a);
            } else {
                ((VideoLoader) o).tryLoad();
            }
        }
        case 234 -> ((VideoLoader) get(o, "owner")).tryPlay();
        case 162 -> {
            // Missing permissions are appended to the activity's own list; with none missing the
            // ad loads at once, otherwise the request uses the activity's
            // REQUEST_PERMISSIONS_CODE, the code that 174 checks.
            List<String> need = get(o, "mNeedRequestPMSList");
            need.addAll(missingPermissions(act));
            if (need.isEmpty()) {
                nativeSplash.loadAd();
            } else {
                act.requestPermissions(need.toArray(new String[0]), get(o, "REQUEST_PERMISSIONS_CODE"));
            }
        }
        case 163 -> {
            return act.getResources().getIdentifier((String) a[1], (String) a[2], act.getPackageName());
        }
        case 164 -> {
            return missingPermissions(act).isEmpty();
        }
        case 165 -> {
            // Must run before 175, which reads mContainer, skipTime and mAQuery.
            act.setContentView(rid(act, "vms_native_splash", "layout"));
            set(o, "mContainer", act.findViewById(rid(act, "vms_native_container", "id")));
            set(o, "skipTime", act.findViewById(rid(act, "vms_native_skip", "id")));
            set(o, "mAQuery", new AQuery(act));
        }
        case 166 -> ((NativeResponse) get(o, "adItem")).onClicked((View) a[1], get(o, "mRawX"), get(o, "mRawY"));
        // The raw coordinates are truncated to int for 166, then the event goes on to
        // Activity.dispatchTouchEvent, whose result is returned.
        case 167 -> {
            set(o, "mRawX", (int) ((MotionEvent) a[1]).getRawX());
            set(o, "mRawY", (int) ((MotionEvent) a[1]).getRawY());
            return sup(Activity.class, o, "dispatchTouchEvent", a[1]);
        }
        case 168 -> { // intentActivity: to the game, once
            // intentSwitch lets only the first caller through, and cancelling the timer keeps it
            // from calling again; MAIN_ACTIVITY is loaded by name, so a wrong name throws
            // ClassNotFoundException, which call1 wraps.
            if ((Boolean) get(o, "intentSwitch")) {
                set(o, "intentSwitch", false);
                ((CountDownTimer) get(o, "timer")).cancel();
                act.startActivity(new Intent(act, Class.forName(MAIN_ACTIVITY)));
                act.finish();
            }
        }
        case 169 -> {
            VivoNativeAd ad = new VivoNativeAd(act, new AdParams.Builder(NATIVE_SPLASH_POSITION_ID).build(), nativeSplash);
            set(o, "mNativeAd", ad);
            ad.loadAd();
        }
        case 170 -> {
            List<?> ads = (List<?>) a[1];
            // No ads sends the user straight on; otherwise only the first ad is kept and shown.
            if (ads == null || ads.isEmpty()) {
                nativeSplash.intentActivity();
            } else {
                set(o, "adItem", ads.get(0));
                nativeSplash.showAd();
            }
        }
        case 171 -> Log.d(MEDIA_LOADER_TAG, "NativeSplashActivity onClick");
        // super.onCreate first, then the layout (165) so the views exist, then the permission
        // check (162), which either loads the ad or asks.
        case 172 -> {
            sup(Activity.class, o, "onCreate", a[1]);
            run(165, a);
            run(162, a);
        }
        case 173 -> nativeSplash.intentActivity();
        case 174 -> {
            // Other request codes are ignored; for this code, all granted loads the ad and any
            // refusal goes on without it.
            if (a[1].equals(get(o, "REQUEST_PERMISSIONS_CODE"))) {
                if ((Boolean) run(164, a)) {
                    nativeSplash.loadAd();
                } else {
                    nativeSplash.intentActivity();
                }
            }
        }
        case 175 -> {
            NativeResponse ad = get(o, "adItem");
            AQuery aq = get(o, "mAQuery");
            // The views are filled before the click listeners are set and the countdown starts.
            aq.id(rid(act, "vms_native_title", "id")).text(ad.getTitle());
            aq.id(rid(act, "vms_native_desc", "id")).text(ad.getDesc());
            aq.id(rid(act, "vms_native_image", "id")).image(ad.getImgUrl());
            ((View) get(o, "mContainer")).setOnClickListener(make("NativeSplashClickListener", o));
            ((View) get(o, "skipTime")).setOnClickListener(make("NativeSplashSecondClickListener", o));
            ((CountDownTimer) get(o, "timer")).start();
        }
        // this$0 is the activity that encloses the inner object o.
        case 177 -> ((NativeSplashActivity) get(o, "this$0")).intentActivity();
        case 178 -> {
            Activity owner = get(o, "this$0");
            ((Button) get(owner, "skipTime")).setText(owner.getString(rid(owner, "vms_skip", "string"), (Long) a[1] / 1000));
        }
        case 215 -> {
            run(166, new Object[]{get(o, "owner"), a[1]});
            ((NativeSplashActivity) get(o, "owner")).intentActivity();
        }
        case 204 -> ((NativeSplashActivity) get(o, "owner")).intentActivity();
        case 206 -> {
            // Finishes the registered window if there is one, then clears the registration and
            // TRANSLUCENT_FLAG even when none was open.
            Activity instance = get(TRANSLUCENT, "instance");
            if (instance != null) {
                instance.finish();
            }
            set(TRANSLUCENT, "instance", null);
            TRANSLUCENT_FLAG = false;
        }
        case 207 -> {
            return get(TRANSLUCENT, "instance");
        }
        case 208 -> {
            // A type matching none of the three, such as the default 0 that 222 passes when the
            // extra is missing, loads nothing and leaves the window open.
            switch ((Integer) a[1]) {
                case TRANSLUCENT_INTER_SYMBOL -> _LoadInter();
                case TRANSLUCENT_NATIVE_SYMBOL -> _LoadNative();
                case TRANSLUCENT_VIDEO_SYMBOL -> _LoadVideo();
            }
        }
        case 209 -> {
            // Registers this window as the instance and gives it a fresh FrameLayout, curLayout,
            // which 237 hands to the native loader.
            sup(Activity.class, o, "onCreate", a[1]);
            set(TRANSLUCENT, "instance", o);
            TRANSLUCENT_FLAG = true;
            FrameLayout layout = new FrameLayout(act);
            set(TRANSLUCENT, "curLayout", layout);
            act.setContentView(layout);
            run(208, new Object[]{o, act.getIntent().getIntExtra(TRANSLUCENT_MEDIA_TYPE_NAME, 0)});
        }
        case 210 -> {
            sup(Activity.class, o, "onDestroy");
            // Only the window that is still registered clears the shared state, so an older window
            // closing does not close a newer one.
            if (get(TRANSLUCENT, "instance") == o) {
                run(206, a);
            }
        }
        case 213 -> set(get(o, "owner"), "OAID", a[2] == null ? null : ((IdSupplier) a[2]).getOAID());
        case 216 -> MdidSdkHelper.InitSdk(act, true, make("SplashActivityIdentifierListener", o));
        case 218 -> {
            List<String> missing = missingPermissions(act);
            // With everything granted the splash ad loads at once, with o as both activity and
            // listener; otherwise 232 gets the result under code 1024.
            if (missing.isEmpty()) {
                run(219, new Object[]{o, o, get(o, "VIVO_SPLASH_ID"), o});
            } else {
                act.requestPermissions(missing.toArray(new String[0]), SPLASH_PERMISSIONS_CODE);
            }
        }
        case 219 -> {
            SplashAdParams.Builder builder = new SplashAdParams.Builder((String) a[2]);
            set(o, "builder", builder);
            VivoSplashAd ad = new VivoSplashAd((Activity) a[1], (SplashAdListener) a[3], builder.build());
            set(o, "vivoSplashAd", ad);
            ad.loadAd();
        }
        case 220 -> {
            // An empty result array also passes, since allMatch is true for no elements;
            // PERMISSION_GRANTED is 0, so new int[2] counts as all granted.
            return Arrays.stream((int[]) a[1]).allMatch(result -> result == PackageManager.PERMISSION_GRANTED);
        }
        case 221 -> { // next: leaves once the ad is done and the splash is in front
            // Leaving takes two events: whichever of ad done and resume comes first sets canJump,
            // and the second leaves. An ad dismissed while paused (231 cleared the flag) only sets
            // it, so 233 leaves on resume.
            if ((Boolean) get(o, "canJump")) {
                run(224, a);
            } else {
                set(o, "canJump", true);
            }
        }
        case 223 -> {
            act.startActivity(new Intent(act, NativeSplashActivity.class));
            act.finish();
        }
        case 224 -> {
            // An empty native splash id skips that screen and runs SplashActivity's own
            // toGameActivity.
            if (NATIVE_SPLASH_POSITION_ID.isEmpty()) {
                sup(SplashActivity.class, o, "toGameActivity");
            } else {
                run(223, a);
            }
        }
        case 225, 227 -> Log.d(MEDIA_LOADER_TAG, id == 225 ? "SplashActivity onADClicked" : "SplashActivity onADPresent");
        case 226 -> run(221, a);
        case 228 -> {
            sup(Activity.class, o, "onCreate", a[1]);
            run(216, a);
            run(218, a);
        }
        case 229 -> { // onKeyDown: back and home stay on the splash
            // Returning true consumes the key; the || short-circuits, so only other keys reach
            // Activity.onKeyDown.
            return a[1].equals(KeyEvent.KEYCODE_BACK) || a[1].equals(KeyEvent.KEYCODE_HOME)
                    || (Boolean) sup(Activity.class, o, "onKeyDown", a[1], a[2]);
        }
        case 230 -> run(224, a);
        case 231 -> {
            // With canJump cleared while away, an ad that ends in the background waits for 233
            // instead of leaving.
            sup(Activity.class, o, "onPause");
            set(o, "canJump", false);
        }
        case 232 -> { // refused: on without the ad
            // The ad loads only when the code is 1024 and every result is granted; any refusal or
            // other code goes on to the next screen.
            if (a[1].equals(SPLASH_PERMISSIONS_CODE) && (Boolean) run(220, new Object[]{o, a[3]})) {
                run(219, new Object[]{o, o, get(o, "VIVO_SPLASH_ID"), o});
            } else {
                run(224, a);
            }
        }
        case 233 -> {
            sup(Activity.class, o, "onResume");
            // canJump already set here means the ad ended while paused, so 221 leaves now.
            if ((Boolean) get(o, "canJump")) {
                run(221, a);
            }
            set(o, "canJump", true);
        }
        case 176 -> ((BannerLoader) get(MANAGER, "bannerLoader")).loadBanner(mediaContainer, get(o, "isTop"));
        case 236 -> ((InterstitialLoader) get(MANAGER, "interLoader")).loadInter();
        case 237 -> ((NativeLoader) get(MANAGER, "nativeLoader")).loadNative(get(TRANSLUCENT, "curLayout"));
        case 238 -> ((VideoLoader) get(MANAGER, "videoLoader")).loadVideo();
        case 240 -> { // canShowAD(): limited, MEDIA_LIMIT ads pass
            // The post-increment counts only when limited: with MEDIA_COUNT 2 and MEDIA_LIMIT 3, 2
            // < 3 passes and the count becomes 3, and the next call fails; canShowAD false refuses
            // without counting.
            return canShowAD && (isUnlimited || MEDIA_COUNT++ < MEDIA_LIMIT);
        }
        case 241 -> {
            Context context = get(MANAGER, "appContext");
            // A name not found gives id 0, and getDimensionPixelSize then throws
            // Resources.NotFoundException, which call1 passes on unchanged.
            return context.getResources().getDimensionPixelSize(getResourceId((String) o, (String) a[1]));
        }
        case 260 -> mediaHost.runOnUiThread(((BannerLoader) get(MANAGER, "bannerLoader"))::hideBanner);
        case 261 -> closeAll();
        case 262 -> set(MANAGER, "appContext", ((Context) o).getApplicationContext());
        case 263 -> VivoAdManager.init((Application) ((Context) o).getApplicationContext(), MEDIA_ID);
        case 264 -> {
            // The host and container become shared statics, and every loader gets the activity,
            // which each needs before its first load.
            mediaHost = act;
            mediaContainer = (FrameLayout) a[1];
            ((InterstitialLoader) get(MANAGER, "interLoader")).init(act);
            ((BannerLoader) get(MANAGER, "bannerLoader")).init(act);
            ((NativeLoader) get(MANAGER, "nativeLoader")).init(act);
            ((VideoLoader) get(MANAGER, "videoLoader")).init(act);
        }
        case 265 -> {
            RunningAppProcessInfo state = new RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(state);
            return state.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        case 266 -> loadBanner(false);
        case 267 -> { // an unlimited banner passes the gate
            // Otherwise canShowAD decides, and counts the banner if it passes.
            if ((Boolean) o || canShowAD()) {
                mediaHost.runOnUiThread(make("VMSMediaManagerRunnable", BANNER_TOP));
            }
        }
        case 268 -> {
            if (canShowAD()) {
                openTranslucent(TRANSLUCENT_INTER_SYMBOL);
            }
        }
        case 269 -> {
            // canShowNative is checked first, so a disabled native ad does not use up a count.
            if (canShowNative && canShowAD()) {
                openTranslucent(TRANSLUCENT_NATIVE_SYMBOL);
            }
        }
        // The video takes no gate and no count.
        case 270 -> openTranslucent(TRANSLUCENT_VIDEO_SYMBOL);
        }
        return null;
    }

    private static void videoEnd(String objName, String funName, String arg) {
        sendMessage(objName, funName, arg);
        closeAll();
    }

    private static void openTranslucent(int symbol) {
        // The host is read once here; the extra carries the media type that 209 dispatches on.
        Activity host = mediaHost;
        host.runOnUiThread(() -> host.startActivity(new Intent(host, TranslucentActivity.class)
                .putExtra(TRANSLUCENT_MEDIA_TYPE_NAME, symbol)));
    }

    private static List<String> missingPermissions(Activity activity) {
        // List.of is immutable, so it is copied before removeIf drops the granted permissions.
        List<String> missing = new ArrayList<>(List.of(PERMISSIONS));
        missing.removeIf(permission -> activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        return missing;
    }

    private static int rid(Activity activity, String name, String type) throws Throwable {
        return (Integer) run(163, new Object[]{activity, name, type});
    }

    @SuppressWarnings("unchecked")
    private static <T> T make(String name, Object arg) throws Exception {
        // Takes the first declared constructor, so each named class must declare exactly one,
        // taking the single argument.
        Constructor<?> constructor = Class.forName("org.garlebex.vms.media." + name).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (T) constructor.newInstance(arg);
    }

    /** A field of target, or a static field when target is a class. */
    private static Field field(Object target, String name) throws Exception {
        // getDeclaredField looks only in that exact class, not its superclasses; for a static
        // field, the Class passed as target to get or set is ignored.
        Field field = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object target, String name) throws Exception {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return (T) field(target, name).get(target);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        field(target, name).set(target, value);
    }

    /** super.name(args) as declaring has it, without dispatching back into target's override. */
    private static Object sup(Class<?> declaring, Object target, String name, Object... args) throws Throwable {
        for (Method method : declaring.getDeclaredMethods()) {
            // Only the name and parameter count are matched, and the first hit wins;
            // privateLookupIn gives the private access that unreflectSpecial needs, and a method
            // that declaring only inherits is not found.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return MethodHandles.privateLookupIn(target.getClass(), MethodHandles.lookup())
                        .unreflectSpecial(method, target.getClass()).bindTo(target).invokeWithArguments(args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
