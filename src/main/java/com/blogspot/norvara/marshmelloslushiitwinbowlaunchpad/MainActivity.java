package com.blogspot.norvara.marshmelloslushiitwinbowlaunchpad;

import android.app.Activity;

/**
 * The screen that closing the interstitial on the pad opens. Nothing says what it shows, so it is
 * a plain, empty screen.
 */
public class MainActivity extends Activity {
}
