package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity game's activity, which Constants.MAIN_ACTIVITY names. */
public class UnityPlayerActivity extends Activity {
}
