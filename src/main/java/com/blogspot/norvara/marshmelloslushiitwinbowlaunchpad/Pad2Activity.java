/*
 * Runs a sound pad of fifteen buttons. Each touch starts the button's frame animation and its
 * streamed sound, adds 7 to a stored score, and stops the animation after a fixed delay. onCreate
 * wires the buttons, shows the saved score and hides the button table. 3000 ms later a worker
 * thread builds and prepares the fifteen MediaPlayer fields from remote audio. The main thread
 * then hides the view ltv, shows the table and, after another 3000 ms, requests a banner ad and an
 * interstitial ad. Closing the interstitial opens MainActivity and ends this screen; the back key
 * releases the players and exits the process.
 */
package com.blogspot.norvara.marshmelloslushiitwinbowlaunchpad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Pad2Activity extends Activity {


    /**
     * Source for mpmkim1, the player behind button b4 (view id mkim1). The loading thread passes
     * it to setDataSource, so it must be a location MediaPlayer can stream.
     */
    final String mkim1url = "http://media.example/wp-content/uploads/2017/04/mtw1.ogg";

    /**
     * kim1url to kim14url feed mpkim1 to mpkim14 one to one. Those players serve buttons a1 to a11
     * and then b1 to b3, in that order.
     */
    final String kim1url = "http://media.example/wp-content/uploads/2017/04/mtw2.ogg";
    final String kim2url = "http://media.example/wp-content/uploads/2017/04/mtw3.ogg";
    final String kim3url = "http://media.example/wp-content/uploads/2017/04/mtw4.ogg";
    final String kim4url = "http://media.example/wp-content/uploads/2017/04/mtw5.ogg";
    final String kim5url = "http://media.example/wp-content/uploads/2017/04/mtw6.ogg";
    final String kim6url = "http://media.example/wp-content/uploads/2017/04/mtw7.ogg";
    final String kim7url = "http://media.example/wp-content/uploads/2017/04/mtw8.ogg";
    final String kim8url = "http://media.example/wp-content/uploads/2017/04/mtw9.ogg";
    final String kim9url = "http://media.example/wp-content/uploads/2017/04/mtw10.ogg";
    final String kim10url = "http://media.example/wp-content/uploads/2017/04/mtw11.ogg";
    final String kim11url = "http://media.example/wp-content/uploads/2017/04/mtw12.ogg";
    final String kim12url = "http://media.example/wp-content/uploads/2017/04/mtw13.ogg";
    final String kim13url = "http://media.example/wp-content/uploads/2017/04/mtw14.ogg";
    final String kim14url = "http://media.example/wp-content/uploads/2017/04/mtw15.ogg";

    final String mkim2url = "https://ia801509.us.archive.org/15/items/sample_pad_items/mkim2.ogg";

    final String mkim3url = "https://ia801509.us.archive.org/15/items/sample_pad_items/mkim3.ogg";

    final String mkim4url = "https://ia601509.us.archive.org/15/items/sample_pad_items/mkim4.ogg";

    final String mkim5url = "https://ia801509.us.archive.org/15/items/sample_pad_items/mkim5.ogg";

    final String  mkim6url = "https://ia801509.us.archive.org/15/items/sample_pad_items/mkim6.ogg";

    /**
     * Player for button b4. Like every player field it stays null until the loading thread assigns
     * it, and onBackPressed checks for null before releasing it.
     */
    private MediaPlayer mpmkim1;

    /**
     * mpkim1 to mpkim11 serve buttons a1 to a11, and mpkim12 to mpkim14 serve b1 to b3. Each is
     * created, given its url and prepared once, on the loading thread; the touch handlers only
     * call start(). A sound that has finished playing therefore starts again from its beginning on
     * the next touch.
     */
    private MediaPlayer mpkim1;
    private MediaPlayer mpkim2;
    private MediaPlayer mpkim3;
    private MediaPlayer mpkim4;
    private MediaPlayer mpkim5;
    private MediaPlayer mpkim6;
    private MediaPlayer mpkim7;
    private MediaPlayer mpkim8;
    private MediaPlayer mpkim9;
    private MediaPlayer mpkim10;
    private MediaPlayer mpkim11;
    private MediaPlayer mpkim12;
    private MediaPlayer mpkim13;
    private MediaPlayer mpkim14;
    /**
     * Time from onCreate until the players are built and prepared. ADS_TIME_OUT is the further
     * wait before ads are requested, so ad loading starts no sooner than 6000 ms after onCreate,
     * plus the time the fifteen prepare() calls take.
     */
    private static int SPLASH_TIME_OUT=3000;
    /**
     * Shared by two places: the listener registered in onCreate reacts to this ad closing, and the
     * delayed ad step loads it.
     */
    InterstitialAd mInterstitialAd;
    private static int ADS_TIME_OUT=3000;
    /**
     * Hold the handler and the stop task of the most recent touch on any button. Each touch
     * replaces both, and nothing shown reads them back. Earlier stop tasks still run because the
     * main message queue keeps them.
     */
    Handler h;
    Runnable r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below: counter, smalltl, ltv, adView and the
        // fifteen button ids. findViewById returns null for an id that is absent, and the next
        // call on that view then throws.
        setContentView(R.layout.activity_pad2);

        // Created before any load so its listener can be registered right away. It is loaded only
        // later, in the delayed ad step.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be in place before loadAd is called in the delayed ad step.
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");




        // Built once here so the anonymous ad listener can capture it as a final local.
        final Intent mainActivityIntent = new Intent(this, MainActivity.class);

        // Register a listener for the interstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onAdClosed() {

                // MainActivity is started first and finish() then removes this pad, so pressing
                // back from MainActivity does not return here.
                startActivity(mainActivityIntent);
                finish();
            }
        });

        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        // That is the same stream every player is set to.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        TextView t= findViewById(R.id.counter);

        // The score lives in "gameData" under "key". addToScore() reads and writes the same pair,
        // so both names must change together.
        SharedPreferences prefs=getSharedPreferences("gameData",MODE_PRIVATE);

        // getInt returns 0 when nothing is stored yet, so a first launch shows "Marshmello's:  0".
        int score=prefs.getInt("key",0);

        // Uses the same text format as addToScore, so the counter reads alike before and after the
        // first touch.
        t.setText("Marshmello's:  " + (score));

        final TableLayout smalltl = findViewById(R.id.smalltl);

        // INVISIBLE hides the table but keeps its space in the layout. The UI step that runs after
        // loading makes it VISIBLE.
        smalltl.setVisibility(View.INVISIBLE);

        // Variables a1 to a11 take view ids kim1 to kim11, b1 to b3 take kim12 to kim14, and b4
        // takes mkim1. The touch handlers below follow that pairing when choosing a player.
        final Button a1;
        a1 = findViewById(R.id.kim1);

        final Button a2;
        a2 = findViewById(R.id.kim2);

        final Button a3;
        a3 = findViewById(R.id.kim3);

        final Button a4;
        a4 = findViewById(R.id.kim4);

        final Button a5;
        a5 = findViewById(R.id.kim5);

        final Button a6;
        a6 = findViewById(R.id.kim6);

        final Button a7;
        a7 = findViewById(R.id.kim7);

        final Button a8;
        a8 = findViewById(R.id.kim8);

        final Button a9;
        a9 = findViewById(R.id.kim9);

        final Button a10;
        a10 = findViewById(R.id.kim10);

        final Button a11;
        a11 = findViewById(R.id.kim11);

        final Button b1;
        b1 = findViewById(R.id.kim12);

        final Button b2;
        b2 = findViewById(R.id.kim13);

        final Button b3;
        b3 = findViewById(R.id.kim14);

        final Button b4;
        b4 = findViewById(R.id.mkim1);

        // Every drawable set here must be an animation list, because the casts below treat each
        // background as an AnimationDrawable. Any other drawable type makes the cast throw
        // ClassCastException. Some resources repeat: custom_button1 on b4 and a2, custom_button9
        // on a4 and a6, custom_button2 on a8 to a10.
        b4.setBackgroundResource(R.drawable.custom_button1);

        a1.setBackgroundResource(R.drawable.custom_button7);

        a2.setBackgroundResource(R.drawable.custom_button1);

        a3.setBackgroundResource(R.drawable.custom_button8);

        a4.setBackgroundResource(R.drawable.custom_button9);

        a5.setBackgroundResource(R.drawable.custom_button10);

        a6.setBackgroundResource(R.drawable.custom_button9);

        a7.setBackgroundResource(R.drawable.custom_button11);

        a8.setBackgroundResource(R.drawable.custom_button2);

        a9.setBackgroundResource(R.drawable.custom_button2);

        a10.setBackgroundResource(R.drawable.custom_button2);

        a11.setBackgroundResource(R.drawable.custom_button3);

        b1.setBackgroundResource(R.drawable.custom_button4);

        b2.setBackgroundResource(R.drawable.custom_button5);

        b3.setBackgroundResource(R.drawable.custom_button6);


        // Read after setBackgroundResource so each one refers to the drawable just set. anim to
        // anim11 pair with a1 to a11, anim12 to anim14 with b1 to b3, and anim15 with b4.
        final AnimationDrawable anim = (AnimationDrawable) a1.getBackground();
        final AnimationDrawable anim2 = (AnimationDrawable) a2.getBackground();
        final AnimationDrawable anim3 = (AnimationDrawable) a3.getBackground();
        final AnimationDrawable anim4 = (AnimationDrawable) a4.getBackground();
        final AnimationDrawable anim5 = (AnimationDrawable) a5.getBackground();
        final AnimationDrawable anim6 = (AnimationDrawable) a6.getBackground();
        final AnimationDrawable anim7 = (AnimationDrawable) a7.getBackground();
        final AnimationDrawable anim8 = (AnimationDrawable) a8.getBackground();
        final AnimationDrawable anim9 = (AnimationDrawable) a9.getBackground();
        final AnimationDrawable anim10 = (AnimationDrawable) a10.getBackground();
        final AnimationDrawable anim11 = (AnimationDrawable) a11.getBackground();
        final AnimationDrawable anim12 = (AnimationDrawable) b1.getBackground();
        final AnimationDrawable anim13 = (AnimationDrawable) b2.getBackground();
        final AnimationDrawable anim14 = (AnimationDrawable) b3.getBackground();
        final AnimationDrawable anim15 = (AnimationDrawable) b4.getBackground();




        // Every button handler has this shape and acts only on ACTION_DOWN, so a sound starts the
        // moment a finger lands. Returning true claims the gesture, so the later move and up
        // events come to the same listener, where they fall through to return false.
        a1.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // Animation, sound and score all change within this single down event, before
                    // the stop task is posted.
                    anim.start();
                    mpkim1.start();
                    addToScore();
                    // A Handler created here on the UI thread binds to the main looper. The stop
                    // task therefore runs on the thread that owns the drawable.
                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim.stop();


                        }
                    };
                    // Stops a1's animation 7300 ms after this touch. If a1 is touched at 0 ms and
                    // again at 5000 ms, stops are posted for 7300 ms and 12300 ms. The first one
                    // still fires at 7300 ms, only 2300 ms after the second touch, and the later
                    // one finds the animation already stopped.
                    h.postDelayed(r,7300);
                    return true;}
                return false;



            }




        });


        // Same sequence as a1, applied to anim2 and mpkim2. The buttons differ only in drawable,
        // player and stop delay.
        a2.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim2.start();
                    mpkim2.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim2.stop();


                        }
                    };
                    h.postDelayed(r,7000);
                    return true;
                }

                return false;



            }




        });


        a3.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim3.start();
                    mpkim3.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim3.stop();


                        }
                    };
                    // 8500 ms is the longest delay among a1 to a11.
                    h.postDelayed(r,8500);
                    return true;
                }

                return false;



            }




        });


        a4.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim4.start();
                    mpkim4.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim4.stop();


                        }
                    };
                    // a4 and a6 both stop after 6800 ms and both use custom_button9.
                    h.postDelayed(r,6800);
                    return true;
                }

                return false;



            }




        });


        a5.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim5.start();
                    mpkim5.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim5.stop();


                        }
                    };
                    // a5's animation is stopped 7530 ms after each down event.
                    h.postDelayed(r,7530);
                    return true;
                }

                return false;



            }




        });


        a6.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim6.start();
                    mpkim6.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim6.stop();


                        }
                    };
                    h.postDelayed(r,6800);
                    return true;
                }

                return false;



            }




        });


        a7.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim7.start();
                    mpkim7.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim7.stop();


                        }
                    };
                    h.postDelayed(r,7600);
                    return true;
                }

                return false;



            }




        });


        a8.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim8.start();
                    mpkim8.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim8.stop();


                        }
                    };
                    // a8, a9 and a10 share the 7100 ms delay and the custom_button2 drawable, so
                    // buttons touched at the same moment stop at the same moment.
                    h.postDelayed(r,7100);
                    return true;
                }

                return false;



            }




        });


        a9.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim9.start();
                    mpkim9.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim9.stop();


                        }
                    };
                    h.postDelayed(r,7100);
                    return true;
                }

                return false;



            }




        });


        a10.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim10.start();
                    mpkim10.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim10.stop();


                        }
                    };
                    h.postDelayed(r,7100);
                    return true;
                }

                return false;



            }




        });


        a11.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim11.start();
                    mpkim11.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim11.stop();


                        }
                    };
                    // a11 runs for 8000 ms, behind only a3 in the a group.
                    h.postDelayed(r,8000);
                    return true;
                }

                return false;



            }




        });


        // b1 is the first of the b variables, but it uses view id kim12 and player mpkim12. The b
        // names therefore sit eleven below their ids.
        b1.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim12.start();
                    mpkim12.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim12.stop();


                        }
                    };
                    // b1 stops after 9000 ms.
                    h.postDelayed(r,9000);
                    return true;
                }

                return false;



            }




        });


        b2.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim13.start();
                    mpkim13.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim13.stop();


                        }
                    };
                    // b2 stops after 4250 ms, the shortest delay on the pad.
                    h.postDelayed(r,4250);
                    return true;
                }

                return false;



            }




        });


        b3.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim14.start();
                    mpkim14.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim14.stop();


                        }
                    };
                    // 9600 ms is the longest delay of all fifteen buttons.
                    h.postDelayed(r,9600);
                    return true;
                }

                return false;



            }




        });

        // b4 is the only button tied to mpmkim1 and anim15; its drawable resource custom_button1
        // is also the one set on a2.
        b4.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v,final MotionEvent motionevent) {
                if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    anim15.start();
                    mpmkim1.start();
                    addToScore();

                    h=new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {

                            anim15.stop();


                        }
                    };
                    h.postDelayed(r,7000);
                    return true;
                }

                return false;



            }




        });



        // after a short delay, load all sounds, show the pad, then load the ads


                new Handler().postDelayed(
                        new Runnable() {
                            // Runs on the main thread 3000 ms after onCreate. It starts a thread
                            // that builds all fifteen players, then reveals the pad and schedules
                            // the ads back on the main thread.
                            @Override
                            public void run() {
                                // prepare() blocks until the player is ready. Running all fifteen
                                // prepares on this separate thread keeps the UI thread free to
                                // dispatch touches while the load goes on.
                                new Thread(new Runnable() {
                                @Override
                                public void run() {

                                // Players are built in the order written (mpkim7, mpkim6, mpmkim1,
                                // mpkim14, mpkim5, mpkim9 to mpkim13, mpkim1 to mpkim4, mpkim8),
                                // not in button order. Each field is assigned before
                                // setDataSource, so it is non-null from that point even while its
                                // prepare() is still running.
                                mpkim7 = new MediaPlayer();
                                mpkim7.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim7.setDataSource(kim7url);
                                    // On IOException the stack trace is printed and loading
                                    // continues with the next player. The field keeps the player
                                    // in its unprepared state.
                                    mpkim7.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim6 = new MediaPlayer();
                                mpkim6.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim6.setDataSource(kim6url);
                                    mpkim6.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                                // mpmkim1 is the third player prepared, so b4's sound is among the
                                // first to become ready.
                                mpmkim1 = new MediaPlayer();
                                mpmkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpmkim1.setDataSource(mkim1url);
                                    mpmkim1.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim14 = new MediaPlayer();
                                mpkim14.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim14.setDataSource(kim14url);
                                    mpkim14.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim5 = new MediaPlayer();
                                mpkim5.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim5.setDataSource(kim5url);
                                    mpkim5.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                                mpkim9 = new MediaPlayer();
                                mpkim9.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim9.setDataSource(kim9url);
                                    mpkim9.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim10 = new MediaPlayer();
                                mpkim10.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim10.setDataSource(kim10url);
                                    mpkim10.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim11 = new MediaPlayer();
                                mpkim11.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim11.setDataSource(kim11url);
                                    mpkim11.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim12 = new MediaPlayer();
                                mpkim12.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim12.setDataSource(kim12url);
                                    mpkim12.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim13 = new MediaPlayer();
                                mpkim13.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim13.setDataSource(kim13url);
                                    mpkim13.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // mpkim1 to mpkim4 are four of the last five players prepared, so
                                // buttons a1 to a4 become ready only near the end of the load.
                                mpkim1 = new MediaPlayer();
                                mpkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim1.setDataSource(kim1url);
                                    mpkim1.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim2 = new MediaPlayer();
                                mpkim2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim2.setDataSource(kim2url);
                                    mpkim2.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim3 = new MediaPlayer();
                                mpkim3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim3.setDataSource(kim3url);
                                    mpkim3.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                mpkim4 = new MediaPlayer();
                                mpkim4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim4.setDataSource(kim4url);
                                    mpkim4.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                                // mpkim8 is prepared last. The UI step below runs only after its
                                // prepare() returns or throws IOException. Only IOException is
                                // caught, so any other exception ends this thread before that
                                // step.
                                mpkim8 = new MediaPlayer();
                                mpkim8.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    mpkim8.setDataSource(kim8url);
                                    mpkim8.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // View changes must happen on the UI thread, so the reveal and the
                                // ad scheduling are handed back through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                // ltv and smalltl are looked up again here by id.
                                TextView view = findViewById(R.id.ltv);

                                // GONE, unlike the INVISIBLE used for smalltl earlier, also frees
                                // the space ltv took in the layout.
                                view.setVisibility(View.GONE);
                             TableLayout smalltl=findViewById(R.id.smalltl);

                                smalltl.setVisibility(View.VISIBLE);


                                // This Handler is created on the UI thread, so the ad step runs on
                                // the main looper ADS_TIME_OUT (3000 ms) after the table appears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdView mAdView=findViewById(R.id.adView);
                                        AdRequest adRequest=new AdRequest.Builder().build();
                                        // The banner gets a request with no extra settings, built
                                        // first.
                                        mAdView.loadAd(adRequest);
                                        // adRequest is rebuilt with a test device added, and only
                                        // this second request is sent to the interstitial; the
                                        // banner keeps the first.
                                        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                                        // Loading only fetches the interstitial. The listener set
                                        // in onCreate acts once the ad has been shown and then
                                        // closed.
                                        mInterstitialAd.loadAd(adRequest);

                                    }
                                },ADS_TIME_OUT);
                                }
                                });
                                }
                                }).start();


                            }
                        },

                        SPLASH_TIME_OUT

                );
    }

    /**
     * Reads the stored score, adds 7, shows the result and writes it back under the same file and
     * key that onCreate reads. For example, a stored 14 is shown and saved as 21. Every button
     * handler calls it on ACTION_DOWN, so it runs on the main thread.
     */
    private  void addToScore(){


        SharedPreferences prefs=getSharedPreferences("gameData",MODE_PRIVATE);
        int score=prefs.getInt("key",0);

        // The counter view is looked up again on every call rather than kept in a field.
        TextView t=findViewById(R.id.counter);
        // Each touch is worth a fixed 7, so one touch on each of the fifteen buttons raises the
        // score by 105.
        score=score+7;
        t.setText("Marshmello's:  " + (score));

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The next call's getInt therefore already sees the new value.
        SharedPreferences.Editor editor=getSharedPreferences("gameData",MODE_PRIVATE).edit();
        editor.putInt("key",score);
        editor.apply();



    }


    /**
     * super.onBackPressed() asks for this activity to finish. The players are then released and
     * the process is ended, so back from this screen closes the whole app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        // A player that the loading has not created yet is still null and is skipped.
        if (mpkim1 != null) mpkim1.release();

        // release() frees the native resources of each player that was created. No player is
        // started afterwards, because the process exits right after these calls.
        if (mpkim2 != null) mpkim2.release();

        if (mpkim3 != null) mpkim3.release();

        if (mpkim4 != null) mpkim4.release();

        if (mpkim5 != null) mpkim5.release();

        if (mpkim6 != null) mpkim6.release();

        if (mpkim7 != null) mpkim7.release();

        if (mpkim8 != null) mpkim8.release();

        if (mpkim9 != null) mpkim9.release();

        if (mpkim10 != null) mpkim10.release();

        if (mpkim11 != null) mpkim11.release();

        if (mpkim12 != null) mpkim12.release();

        if (mpkim13 != null) mpkim13.release();

        if (mpkim14 != null) mpkim14.release();

        if (mpmkim1 != null) mpmkim1.release();


        // Ends the process at once with status 0. Anything still queued on the main thread, such
        // as pending stop tasks, the delayed ad step or the loading thread's reveal, never runs.
        System.exit(0);


    }



}
