/*
 * Drives the splash chain, the native splash countdown, the video callbacks and the ad gate under
 * Robolectric with the stubbed SDK classes. Messages to the game are read back from the log tag
 * "Unity" that the UnityPlayer stub writes. The media settings are statics shared between tests,
 * so reset restores the ids and gate before each test, and each test sets any other static it
 * relies on.
 */
package org.garlebex.vms.media;

import static org.garlebex.vms.media.Constants.*;
import static org.garlebex.vms.media.VMSMediaManager.*;
import static org.garlebex.vms.media.VideoLoader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * The frame that the loaders get as mediaContainer, where the banner count is checked.
     */
    private final FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());

    @Before
    public void reset() {
        // Nonempty ids so that every screen loads its ad, and an open, unlimited gate.
        SPLASH_POSITION_ID = NATIVE_SPLASH_POSITION_ID = VIDEO_POSITION_ID = "id";
        canShowAD = isUnlimited = true;
    }

    /**
     * Builds and fully sets up the activity that screen started last, so the chain can be followed
     * step by step.
     */
    private static Activity follow(Activity screen) throws Exception {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /**
     * Permissions are granted before building, so the screen sees them in onCreate.
     */
    private static Activity launch(Class<? extends Activity> screen, boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Asserts that the screen finished and gives the class name of the activity it started.
     */
    private static String next(Activity screen) {
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static TextView view(Activity screen, String name) {
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    private static boolean unityGot(String message) {
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(log -> log.msg.contains(message));
    }

    /** The README's example: the app launched, the user allowing, the game calling every ad. */
    @Test
    public void example() throws Exception {
        Activity splash = launch(SplashActivity.class, false);
        shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS);
        // The grant comes after launch so the splash has asked first; new int[2] holds only
        // PERMISSION_GRANTED, so the splash ad loads.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[2]);
        Activity nativeSplash = follow(splash);
        // Idling the main looper lets the native splash's countdown run on until it moves to the
        // game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Activity game = follow(nativeSplash);
        assertEquals(MAIN_ACTIVITY, game.getClass().getName());
        initContext(game);
        initController(game);
        assertTrue(isForeground());
        initLoader(game, frame);
        setCallback("Game", "OnReward", "coins");
        loadVideo();
        // The video's window finishes once the reward message is sent.
        assertTrue(follow(game).isFinishing());
        assertTrue(unityGot("Game.OnReward(coins)"));
        loadInter();
        assertTrue(follow(game).isFinishing());
        loadBanner();
        assertEquals(1, frame.getChildCount());
        hideBanner();
        assertEquals(0, frame.getChildCount());
        loadNative();
        Activity window = follow(game);
        // The native ad's view is the one child of curLayout, inside the window's content frame.
        assertEquals(1, ((ViewGroup) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
        hideNative();
        assertTrue(window.isFinishing());
    }

    @Test
    public void theSplashGoesOnWithoutPermissionOrAdAndWaitsForTheUser() {
        Activity splash = launch(SplashActivity.class, false);
        // Both results are refused, so the splash moves on without its ad.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{-1, -1});
        assertEquals(NativeSplashActivity.class.getName(), next(splash));
        // Dismissed while paused, the splash stays; back is consumed; only on resume does it
        // leave.
        ActivityController<SplashActivity> away = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        away.get().onADDismissed();
        assertFalse(away.get().isFinishing());
        assertTrue(away.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertTrue(away.resume().get().isFinishing());
        // With both ids empty and permissions granted, the splash goes straight to the game.
        SPLASH_POSITION_ID = NATIVE_SPLASH_POSITION_ID = "";
        assertEquals(MAIN_ACTIVITY, next(launch(SplashActivity.class, true)));
    }

    @Test
    public void theNativeSplashCountsDownAndLeavesOnce() {
        Activity splash = launch(NativeSplashActivity.class, true);
        assertEquals("Ad id", view(splash, "vms_native_title").getText().toString());
        // After 3 seconds the skip button shows 4 seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("跳过 4", view(splash, "vms_native_skip").getText().toString());
        ((View) view(splash, "vms_native_title").getParent()).performClick();
        // Clicking the ad and then skip still starts only one activity, as the null next start
        // confirms.
        view(splash, "vms_native_skip").performClick();
        assertEquals(MAIN_ACTIVITY, next(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        NATIVE_SPLASH_POSITION_ID = "";
        assertEquals(MAIN_ACTIVITY, next(launch(NativeSplashActivity.class, true)));
    }

    @Test
    public void aFailedOrEarlyClosedVideoSendsItsTarget() throws Exception {
        Activity game = launch(Activity.class, false);
        rewardFailObject = rewardCloseObject = "Game";
        rewardFailFunction = "OnFail";
        rewardCloseFunction = "OnClose";
        // An empty video id ends in the fail target, and rewardObject is null afterwards.
        VIDEO_POSITION_ID = "";
        initLoader(game, frame);
        setCallback("Game", "OnReward", "coins");
        loadVideo();
        assertTrue(follow(game).isFinishing());
        assertTrue(unityGot("Game.OnFail("));
        assertNull(rewardObject);
        // A close callback of type 1 on a new loader sends the close target.
        new VideoLoader().onVideoClose(1);
        assertTrue(unityGot("Game.OnClose("));
    }

    @Test
    public void theGateAndResourcesByName() {
        initContext(RuntimeEnvironment.getApplication());
        isUnlimited = false;
        // One below the limit, the first call passes and the second is refused; unlimited passes
        // again until canShowAD is false.
        MEDIA_COUNT = MEDIA_LIMIT - 1;
        assertTrue(canShowAD());
        assertFalse(canShowAD());
        isUnlimited = true;
        assertTrue(canShowAD());
        canShowAD = false;
        assertFalse(canShowAD());
        // The layout getter and the lookup by name and type give the same nonzero id; a missing
        // name gives 0.
        int layout = getResourceLayout("vms_native_splash");
        assertNotEquals(0, layout);
        assertEquals(layout, getResourceId("vms_native_splash", "layout"));
        assertEquals(0, getResourceString("no_such_name"));
    }
}
