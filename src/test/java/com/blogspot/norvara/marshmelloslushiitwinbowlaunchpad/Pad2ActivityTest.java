/*
 * Robolectric tests drive Pad2Activity through its opening screen, the background loading of
 * fifteen media players, pad touches, ad requests, the interstitial's close event and the back
 * button. Before each test, a create listener records every ShadowMediaPlayer and the thread that
 * built it into two synchronized lists, which the tests then inspect. Tests that touch pads or
 * check players call open and then load, because the players exist only after the loading thread
 * has run and shown the pad.
 */
package com.blogspot.norvara.marshmelloslushiitwinbowlaunchpad;

import static com.github.stefanbirkner.systemlambda.SystemLambda.catchSystemExit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Pad2ActivityTest {

    /** kim1 to kim14, then mkim1, in the order of CLIPS and DELAYS. */
    private static final int[] PADS = {R.id.kim1, R.id.kim2, R.id.kim3, R.id.kim4, R.id.kim5,
            R.id.kim6, R.id.kim7, R.id.kim8, R.id.kim9, R.id.kim10, R.id.kim11, R.id.kim12,
            R.id.kim13, R.id.kim14, R.id.mkim1};
    /** The mtwN.ogg clip each pad plays: kimN plays mtw(N+1), mkim1 plays mtw1. */
    private static final int[] CLIPS = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 1};
    /**
     * How long, in ms, each pad's animation runs after a touch, in PADS order. The pad test idles
     * one ms short of the value to see the animation still running, then idles one more ms to see
     * it stopped.
     */
    private static final int[] DELAYS = {7300, 7000, 8500, 6800, 7530, 6800, 7600, 7100, 7100,
            7100, 8000, 9000, 4250, 9600, 7000};

    /**
     * Synchronized because the create listener runs on whichever thread builds a player, and that
     * is not the main thread.
     */
    private final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
    private final List<Thread> creators = Collections.synchronizedList(new ArrayList<>());

    /**
     * Builds the data source for clip n. equals compares it with each shadow's source, so this
     * string has to match the one the activity sets.
     */
    private static DataSource clip(int n) {
        return DataSource.toDataSource("http://media.example/wp-content/uploads/2017/04/mtw" + n + ".ogg");
    }

    @Before
    public void registerClips() {
        // Registers a 5000 ms duration and a zero preparation delay for each of the fifteen clips,
        // so a player on any clip prepares at once.
        for (int n = 1; n <= 15; n++) {
            ShadowMediaPlayer.addMediaInfo(clip(n), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        // Records each new shadow player and the thread that created it, which lets the tests
        // count players and check where they were built.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(shadow);
            creators.add(Thread.currentThread());
        });
    }

    /**
     * Moves the main looper's clock ahead by millis and runs whatever falls due on the main thread
     * in that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the delayed loading and waits until its thread has shown the pad on the main thread. */
    private static void load(Pad2Activity activity) throws InterruptedException {
        // The first 3000 ms bring the delayed loading due. The loop then polls up to 500 times, 10
        // ms apart (about five seconds of real time), running newly queued main-thread work each
        // round until smalltl turns visible.
        idle(3000);
        for (int i = 0; i < 500 && activity.findViewById(R.id.smalltl).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    private static Pad2Activity open() {
        return Robolectric.buildActivity(Pad2Activity.class).setup().get();
    }

    private static String counter(Pad2Activity activity) {
        return ((TextView) activity.findViewById(R.id.counter)).getText().toString();
    }

    /**
     * Linear search by data source; it fails the test if no player was created for that clip.
     */
    private ShadowMediaPlayer player(int clip) {
        for (ShadowMediaPlayer p : players) {
            if (p.getDataSource().equals(clip(clip))) {
                return p;
            }
        }
        throw new AssertionError("no player for clip " + clip);
    }

    @Test
    public void opensWithScoreAndLoadingTextWhilePadIsHidden() {
        Pad2Activity activity = open();
        // The package's launcher entry has to resolve to Pad2Activity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(Pad2Activity.class.getName(), launch.getComponent().getClassName());

        assertEquals("Marshmello's:  0", counter(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ltv).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
        for (int pad : PADS) {
            assertTrue(activity.findViewById(pad).getBackground() instanceof AnimationDrawable);
        }
        // No player is created before the delayed loading runs.
        assertTrue(players.isEmpty());
    }

    @Test
    public void loadsFifteenPlayersThenShowsPad() throws InterruptedException {
        Pad2Activity activity = open();
        load(activity);

        Set<DataSource> sources = new HashSet<>();
        for (ShadowMediaPlayer p : players) {
            assertEquals(State.PREPARED, p.getState());
            assertEquals(AudioManager.STREAM_MUSIC, p.getTheAudioStreamType());
            sources.add(p.getDataSource());
        }
        for (int n = 1; n <= 15; n++) {
            assertTrue(sources.contains(clip(n)));
        }
        // Exactly fifteen players together with all fifteen sources means each clip has one player
        // and none is duplicated.
        assertEquals(15, players.size());
        // The streams are prepared away from the main thread, which stays free meanwhile.
        assertFalse(creators.contains(Looper.getMainLooper().getThread()));
        assertEquals(View.GONE, activity.findViewById(R.id.ltv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
    }

    @Test
    public void failingSourceIsSkippedAndOthersLoad() throws InterruptedException {
        // Makes setting clip 8 as a source throw, so that one player never prepares.
        ShadowMediaPlayer.addException(clip(8), new IOException("unreachable"));
        Pad2Activity activity = open();
        load(activity);

        // mtw8 (kim7url) is the first one loaded; the fourteen after it still load.
        assertEquals(15, players.size());
        // The failed player was built first and stays IDLE, yet the other fourteen still reach
        // PREPARED.
        assertEquals(State.IDLE, players.get(0).getState());
        for (ShadowMediaPlayer p : players.subList(1, 15)) {
            assertEquals(State.PREPARED, p.getState());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
    }

    @Test
    public void eachPadPlaysItsClipAnimatesForItsDelayAndScoresSeven() throws InterruptedException {
        Pad2Activity activity = open();
        load(activity);

        // Before pad i is touched the score is 7*i, and after it 7*(i+1). For example, with i = 2
        // the counter reads 14 and then 21.
        for (int i = 0; i < PADS.length; i++) {
            Button pad = activity.findViewById(PADS[i]);
            AnimationDrawable anim = (AnimationDrawable) pad.getBackground();
            View.OnTouchListener listener = shadowOf(pad).getOnTouchListener();
            ShadowMediaPlayer player = player(CLIPS[i]);

            // Anything but a touch-down is left to the button and changes nothing.
            assertFalse(listener.onTouch(pad, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
            assertEquals(State.PREPARED, player.getState());
            assertEquals("Marshmello's:  " + 7 * i, counter(activity));

            assertTrue(listener.onTouch(pad, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
            assertEquals(State.STARTED, player.getState());
            assertTrue(anim.isRunning());
            assertEquals("Marshmello's:  " + 7 * (i + 1), counter(activity));

            idle(DELAYS[i] - 1);
            assertTrue("pad " + i, anim.isRunning());
            idle(1);
            assertFalse("pad " + i, anim.isRunning());
        }

        // A freshly opened activity shows 105, which is fifteen touches at 7 each, so the score
        // outlives the activity instance.
        assertEquals("Marshmello's:  105", counter(open()));
    }

    @Test
    public void adsLoadThreeSecondsAfterPadShows() throws InterruptedException {
        Pad2Activity activity = open();
        load(activity);
        AdView banner = activity.findViewById(R.id.adView);

        // setup() moved the clock a little, so the pad showed now or a few ms before.
        idle(2900);
        // 2900 ms after the pad shows, neither the banner nor the interstitial has been handed a
        // request.
        assertNull(banner.getRequest());
        assertNull(activity.mInterstitialAd.getRequest());
        // At the 3000 ms mark both requests exist. The banner's names no test device, while the
        // interstitial's names exactly one.
        idle(100);
        assertTrue(banner.getRequest().getTestDevices().isEmpty());
        assertEquals(Set.of("YOUR_TEST_DEVICE_ID"), activity.mInterstitialAd.getRequest().getTestDevices());
    }

    @Test
    public void closingInterstitialOpensMainActivityAndFinishes() {
        Pad2Activity activity = open();

        // Fires the close event directly, as the ad service would. No loading is needed for this
        // path.
        activity.mInterstitialAd.getAdListener().onAdClosed();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReleasesPlayersAndEndsProcess() throws Exception {
        Pad2Activity activity = open();
        load(activity);

        // catchSystemExit runs the back press, traps the System.exit call and returns its status,
        // which has to be 0.
        assertEquals(0, catchSystemExit(activity::onBackPressed));

        assertTrue(activity.isFinishing());
        assertEquals(15, players.size());
        for (ShadowMediaPlayer p : players) {
            // All fifteen players end in END, meaning each was released before the process exited.
            assertEquals(State.END, p.getState());
        }

        // Back before the players exist still finishes and ends the process.
        Pad2Activity early = open();
        // With no players created yet, back still finishes the activity and exits with status 0.
        assertEquals(0, catchSystemExit(early::onBackPressed));
        assertTrue(early.isFinishing());
    }
}
