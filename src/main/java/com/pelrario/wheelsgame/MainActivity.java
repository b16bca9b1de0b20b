/*
 * Runs a three-reel slot machine screen. A tap on the spin button has SlotMachine decide the
 * result at once, then smooth-scrolls each reel RecyclerView toward a far position derived from
 * that result. Each reel's scroll listener snaps it to the final value once it goes idle. Reel 3's
 * listener also saves credits, bet and jackpot and shows the win splash. The music and sound
 * settings are stored in the same preferences file as the game state and gate every playback call.
 * A timed reward button and interstitial and banner ads sit beside the game.
 */
package com.pelrario.wheelsgame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Locale;

public class MainActivity extends AppCompatActivity
{
    /**
     * Number of distinct symbols per reel, set to 7 in onCreate; the adapter wraps every position
     * by it, so it must match the length of symbols.
     */
    private int symbolCount;
    /**
     * Added to each reel's result to get the far scroll target, so the reels travel a long way
     * before stopping; the three differ so the reels run different distances.
     */
    private int offset1,offset2,offset3;
    /**
     * Scroll targets: reelValue plus the reel's offset during a spin, and 5 for the starting
     * position set in onCreate.
     */
    private int target1,target2,target3;

    /**
     * Symbol codes in reel order; onBindViewHolder maps each code 1 to 7 to its combination
     * drawable.
     */
    private int[] symbols={1,2,3,4,5,6,7};

    private SlotMachine game;

    private RecyclerView spinnerRecycler1,spinnerRecycler2,spinnerRecycler3;
    private SpinnerAdapter spinnerAdapter;
    private CustomLayoutManager layoutManager1,layoutManager2,layoutManager3;
    private ImageButton spinButton;
    private ImageView plusButton,settingsButton;
    private TextView jackpotView,coinsView,betView;

    /**
     * Counts wins as reel 3 stops and goes back to 0 when it reaches 2.
     */
    private int winCount;

    int spinSoundId,clickSoundId,stopSoundId;
    private SoundPool soundPool;

    private ImageView musicOnIcon,musicOffIcon,soundOnIcon,soundOffIcon;
    /**
     * 1 means on and 0 means off; stored under "music" and "sound", and checked before every play
     * call, so changing them needs no other bookkeeping.
     */
    private int musicSetting,soundSetting;
    public MediaPlayer spinPlayer,bgMusicPlayer,winPlayer;

    private SharedPreferences prefs;
    private boolean firstRun;

    /**
     * Only written in loadGameState's non-first-run branch, where they hold the parsed saved
     * values before those are passed to the game.
     */
    int coins,bet,jackpot;

    final int sdkVersion=Build.VERSION.SDK_INT;



    /**
     * Builds a new settings dialog on each call and rebinds the four icon fields to its views, so
     * the update methods always act on the dialog now shown. The icons are toggled in pairs: each
     * on icon switches its setting off, and each off icon switches it back on.
     */
    private void showSettingsDialog()
    {
        final Dialog dialog=new Dialog(MainActivity.this,R.style.WinDialog);
        dialog.getWindow().setContentView(R.layout.settings);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView close=dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        musicOnIcon=dialog.findViewById(R.id.music_on);
        musicOnIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Turning music off pauses the player in place, so the music can resume from the
                // same point later.
                musicSetting=0;
                updateMusicPlayback();
                musicOnIcon.setVisibility(View.INVISIBLE);
                musicOffIcon.setVisibility(View.VISIBLE);

                SharedPreferences.Editor editor=prefs.edit();
                editor.putInt("music",musicSetting);
                editor.apply();
            }
        });

        musicOffIcon=dialog.findViewById(R.id.music_off);
        musicOffIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The recreated activity reads "music" from preferences in onCreate, so the saved
                // value decides the new state. This dialog belongs to the old one and closes.
                musicSetting=1;
                bgMusicPlayer.start();
                recreate();
                dialog.dismiss();
                musicOnIcon.setVisibility(View.VISIBLE);
                musicOffIcon.setVisibility(View.INVISIBLE);

                SharedPreferences.Editor editor=prefs.edit();
                editor.putInt("music",musicSetting);
                editor.apply();
            }
        });

        soundOnIcon=dialog.findViewById(R.id.sounds_on);
        soundOnIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Turning sound off only changes the flag and the icons, because every sound call
                // checks soundSetting at the moment it plays.
                soundSetting=0;
                soundOnIcon.setVisibility(View.INVISIBLE);
                soundOffIcon.setVisibility(View.VISIBLE);

                SharedPreferences.Editor editor=prefs.edit();
                editor.putInt("sound",soundSetting);
                editor.apply();
            }
        });

        soundOffIcon=dialog.findViewById(R.id.sounds_off);
        soundOffIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                soundSetting=1;
                // The recreated activity reads "sound" from preferences in onCreate. This dialog
                // belongs to the old one and closes.
                recreate();
                dialog.dismiss();
                soundOnIcon.setVisibility(View.VISIBLE);
                soundOffIcon.setVisibility(View.INVISIBLE);

                SharedPreferences.Editor editor=prefs.edit();
                editor.putInt("sound",soundSetting);
                editor.apply();
            }
        });
        // Sets the initial icon visibility from the current settings before the dialog appears.
        updateMusicIcons();
        updateSoundIcons();
        dialog.show();
    }

    /**
     * Applies musicSetting to the looping background player; onResume calls this, so music
     * restarts after onPause has paused it.
     */
    private void updateMusicPlayback()
    {
        if(musicSetting==1)
            bgMusicPlayer.start();
        else
            bgMusicPlayer.pause();
    }

    /**
     * Shows exactly one icon of the music pair: the on icon for 1, otherwise the off icon.
     */
    private void updateMusicIcons()
    {
        if(musicSetting==1)
        {
            musicOnIcon.setVisibility(View.VISIBLE);
            musicOffIcon.setVisibility(View.INVISIBLE);
        }
        else
        {
            musicOnIcon.setVisibility(View.INVISIBLE);
            musicOffIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same for the sound pair, so any value other than 1 shows the off state.
     */
    private void updateSoundIcons()
    {
        if(soundSetting==1)
        {
            soundOnIcon.setVisibility(View.VISIBLE);
            soundOffIcon.setVisibility(View.INVISIBLE);
        }
        else
        {
            soundOnIcon.setVisibility(View.INVISIBLE);
            soundOffIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the starting credits, bet and jackpot into the game: fixed defaults (1000 credits, bet
     * 5, jackpot 100000) on first launch, otherwise the strings last saved by saveGameState,
     * parsed back to ints.
     */
    private void loadGameState()
    {
        // This reads the field cached in onCreate, not the preference. The flag that onCreate
        // writes back does not affect this check during the same onCreate, so the first launch
        // still seeds the defaults here.
        if(firstRun)
        {
            game.setCredits(1000);
            game.setBet(5);
            game.setJackpot(100000);

            SharedPreferences.Editor editor=prefs.edit();
            editor.putBoolean("firstRun",false);
            editor.apply();
        }
        else
        {
            // The values are stored as strings because the game's getters return strings, so they
            // are parsed here before the int setters are called.
            String coinsValue=prefs.getString("coins","");
            String betValue=prefs.getString("bet","");
            String jackpotValue=prefs.getString("jackpot","");
            Log.d("COINS",coinsValue);
            coins=Integer.valueOf(coinsValue);
            bet=Integer.valueOf(betValue);
            jackpot=Integer.valueOf(jackpotValue);

            game.setCredits(coins);
            game.setBet(bet);
            game.setJackpot(jackpot);
        }
    }

    /**
     * Copies the game's current jackpot, credits and bet into the three text views and into
     * preferences in one step, so what is shown and what is saved stay the same. It runs at
     * startup, when reel 3 stops, after a stake change and after a reward.
     */
    private void saveGameState()
    {
        jackpotView.setText(game.getJackpot());
        coinsView.setText(game.getCredits());
        betView.setText(game.getBet());

        SharedPreferences.Editor editor=prefs.edit();
        // The keys must match the ones loadGameState reads back.
        editor.putString("coins",game.getCredits());
        editor.putString("bet",game.getBet());
        editor.putString("jackpot",game.getJackpot());
        editor.apply();
    }

    /**
     * Replaces the interstitial field with a new ad object that has a listener which only logs,
     * then starts loading it. It is called right after an ad is shown, so that a later show has a
     * freshly loaded ad.
     */
    public void loadInterstitialAd()
    {
        interstitialAd=new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {
                // Interstitial ad displayed callback
                Log.e("fbads", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // Interstitial dismissed callback
                Log.e("fbads", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                // Ad error callback
                Log.e("fbads", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("fbads", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                // Ad clicked callback
                Log.d("fbads", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                // Ad impression logged callback
                Log.d("fbads", "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }
    /**
     * Waits 7 seconds and then shows the interstitial only if it has finished loading; if it has
     * not, nothing is shown and there is no retry.
     */
    public void scheduleInterstitialAd()
    {
        // 7000 ms total with 1000 ms ticks; only onFinish does any work.
        new CountDownTimer(7000,1000)
        {
            @Override
            public void onTick(long l)
            {

            }
            @Override
            public void onFinish()
            {
                Log.i("spinwinresult",String.valueOf(game.getWon()));
                if(interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();

                    // The ad just shown is swapped for a newly loading one.
                    loadInterstitialAd();
                }
            }
        }.start();
    }
    AdView bannerAd;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        System.exit(0);
    }

    /**
     * Sets up the whole screen in order: window flags, ads, sounds, saved settings, reels, saved
     * game state, reel listeners and button handlers. The preferences and the game must exist
     * before loadGameState runs, and the reels must have their adapters before scrollToPosition.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Adding the Full screen Flags
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Get LCD density
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int density = metrics.densityDpi;

        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);

        //interstitial Ads------------------------------------------------------------------
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        {
            // Same logging listener as in loadInterstitialAd; the first ad starts loading at
            // creation so it can be ready for the first win or reward.
            interstitialAd.setAdListener(new InterstitialAdListener()
            {
                @Override
                public void onInterstitialDisplayed(Ad ad)
                {
                    // Interstitial ad displayed callback
                    Log.e("fbads", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad)
                {
                    // Interstitial dismissed callback
                    Log.e("fbads", "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError)
                {
                    // Ad error callback
                    Log.e("fbads", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad)
                {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("fbads", "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad)
                {
                    // Ad clicked callback
                    Log.d("fbads", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad)
                {
                    // Ad impression logged callback
                    Log.d("fbads", "Interstitial ad impression logged!");
                }
            });

            interstitialAd.loadAd();
        }

        // A banner with a 50-pixel height goes into banner_container and starts loading at once.
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        {
            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.banner_container);

            // Add the ad view to the activity layout
            adContainer.addView(bannerAd);

            // Request an ad
            bannerAd.loadAd();
        }
        countdownText = findViewById(R.id.textView);

        //Sounds----------------------------------------------------------------------------------

        soundPool=new SoundPool(5, AudioManager.STREAM_MUSIC,100);
        // In the play calls, the arguments after the id are left volume 1, right volume 1,
        // priority 0, loop 0 (play once) and rate 1.
        clickSoundId=soundPool.load(this,R.raw.click,1);
        spinSoundId=soundPool.load(this,R.raw.spin_bg,1);
        stopSoundId=soundPool.load(this,R.raw.spin_stop,1);

        Typeface font=ResourcesCompat.getFont(MainActivity.this,R.font.font);

        // The background player loops, so it plays until it is paused or released; the spin and
        // win players play once per start.
        bgMusicPlayer=MediaPlayer.create(this,R.raw.bg_music);
        bgMusicPlayer.setLooping(true);
        spinPlayer=MediaPlayer.create(this,R.raw.spin);
        winPlayer=MediaPlayer.create(this,R.raw.win);

        // One preferences file holds the first-run flag, both settings and the game state.
        prefs=getSharedPreferences("FirstRun",MODE_PRIVATE);
        firstRun=prefs.getBoolean("firstRun", true);
        // On first launch both settings default to on and the flag is written back. Music is not
        // started here, but onResume runs after onCreate and starts it.
        if(firstRun)
        {
            musicSetting=1;
            soundSetting=1;
            SharedPreferences.Editor editor=prefs.edit();
            editor.putBoolean("firstRun",false);
            editor.apply();
        }
        else
        {
            // Missing keys default to 1, so sound and music stay on unless they were switched off.
            musicSetting=prefs.getInt("music",1);
            soundSetting=prefs.getInt("sound",1);
            updateMusicPlayback();
        }
        Log.d("MUSIC",String.valueOf(musicSetting));

        symbolCount=7;
        offset1=124;
        offset2=264;
        offset3=384;
        target1=5;
        target2=5;
        target3=5;

        // The game is created before loadGameState fills in its credits, bet and jackpot.
        game=new SlotMachine();

        settingsButton=findViewById(R.id.settings);
        spinButton=findViewById(R.id.spinButton);
        plusButton=findViewById(R.id.plusButton);
        jackpotView=findViewById(R.id.jackpot);
        jackpotView.setTypeface(font);
        coinsView=findViewById(R.id.myCoins);
        coinsView.setTypeface(font);
        betView=findViewById(R.id.bet);
        betView.setTypeface(font);


        // One adapter serves all three reels, since they show the same symbol strip.
        spinnerAdapter=new SpinnerAdapter();
        spinnerRecycler1=findViewById(R.id.spinner1);
        spinnerRecycler2=findViewById(R.id.spinner2);
        spinnerRecycler3=findViewById(R.id.spinner3);

        spinnerRecycler1.setHasFixedSize(true);
        spinnerRecycler2.setHasFixedSize(true);
        spinnerRecycler3.setHasFixedSize(true);

        layoutManager1=new CustomLayoutManager(this);
        // Scrolling stays off except during a spin; the spin handler turns it on and each idle
        // listener turns it off again.
        layoutManager1.setScrollEnabled(false);
        spinnerRecycler1.setLayoutManager(layoutManager1);

        layoutManager2=new CustomLayoutManager(this);
        layoutManager2.setScrollEnabled(false);
        spinnerRecycler2.setLayoutManager(layoutManager2);

        layoutManager3=new CustomLayoutManager(this);
        layoutManager3.setScrollEnabled(false);
        spinnerRecycler3.setLayoutManager(layoutManager3);

        spinnerRecycler1.setAdapter(spinnerAdapter);
        spinnerRecycler2.setAdapter(spinnerAdapter);
        spinnerRecycler3.setAdapter(spinnerAdapter);

        // Starts each reel at position 5, which shows symbol code 6 after the modulo in
        // onBindViewHolder.
        spinnerRecycler1.scrollToPosition(target1);
        spinnerRecycler2.scrollToPosition(target2);
        spinnerRecycler3.scrollToPosition(target3);

        // Load then save, so the views show the loaded values and, on first run, the defaults are
        // written out before anything can read them.
        loadGameState();
        saveGameState();

        // Reel 1's idle handler: when the smooth scroll ends, it jumps the reel to the game's
        // reel-0 value, locks scrolling and plays the stop click. Reels 2 and 3 do the same with
        // their own index.
        spinnerRecycler1.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,int newState)
            {
                super.onScrollStateChanged(recyclerView,newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE)
                {
                    // Jumps from the far target to position reelValue(0), which the adapter draws
                    // as symbols[reelValue(0) % 7].
                    spinnerRecycler1.scrollToPosition(game.reelValue(0));
                    layoutManager1.setScrollEnabled(false);
                    if(soundSetting==1)
                        soundPool.play(stopSoundId,1,1,0,0,1);
                }
            }
        });
        spinnerRecycler2.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,int newState)
            {
                super.onScrollStateChanged(recyclerView,newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE)
                {
                    spinnerRecycler2.scrollToPosition(game.reelValue(1));
                    layoutManager2.setScrollEnabled(false);
                    if(soundSetting==1)
                        soundPool.play(stopSoundId,1,1,0,0,1);
                }
            }
        });
        // Reel 3's listener also ends the spin: it saves the credits that spin() changed and
        // handles a win. The credits shown on screen change only here, not when the spin starts.
        spinnerRecycler3.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,int newState)
            {
                super.onScrollStateChanged(recyclerView,newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE)
                {
                    spinnerRecycler3.scrollToPosition(game.reelValue(2));
                    layoutManager3.setScrollEnabled(false);
                    if(soundSetting==1)
                        soundPool.play(stopSoundId,1,1,0,0,1);
                    saveGameState();
                    // getWon is still true from spin() at this point; it is cleared at the end of
                    // this block so the same win is not shown again.
                    if(game.getWon())
                    {
                        if(soundSetting==1)
                            winPlayer.start();

                        winCount++;
                        Log.d("ADS",String.valueOf(winCount));
                        if(winCount==2)
                        {
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                }
                            },1000);

                            winCount=0;
                        }

                        // Inflates the win_splash layout, fills in the last win amount and uses it
                        // as the view of a short, centered Toast.
                        LayoutInflater inflater=getLayoutInflater();
                        View customToast=inflater.inflate(R.layout.win_splash,findViewById(R.id.win_splash));

                        TextView winText=customToast.findViewById(R.id.win_coins);
                        TextView txt=customToast.findViewById(R.id.win_text);
                        txt.setTypeface(font);
                        winText.setTypeface(font);
                        winText.setText(game.getLastWin());
                        Toast toast=new Toast(MainActivity.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
                        toast.setView(customToast);
                        toast.show();
                        // Clears the win flag once the splash is shown.
                        game.setWon(false);
                    }
                }
            }
        });
        // Starts a spin. The button is disabled for 5 seconds so no second spin can start while
        // the reels are turning.
        spinButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view)
            {

                // Before Jelly Bean, setBackgroundDrawable is used; later versions take the
                // resource id directly. Both show spin3 while the reels turn.
                if(sdkVersion<Build.VERSION_CODES.JELLY_BEAN)
                    spinButton.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.spin3));
                else
                    spinButton.setBackgroundResource(R.drawable.spin3);

                spinButton.setEnabled(false);

                if(soundSetting==1)
                {
                    spinPlayer.start();
                    soundPool.play(spinSoundId,1,1,0,0,1);//0-NO LOOP
                }
                // Unlocks the reels so smoothScrollToPosition can move them; each idle listener
                // locks its reel again.
                layoutManager1.setScrollEnabled(true);
                layoutManager2.setScrollEnabled(true);
                layoutManager3.setScrollEnabled(true);

                // The result is fixed before any reel moves; the animation only shows it.
                game.spin();

                // Example: if reelValue(0) returns 3, target1 is 3 + 124 = 127, and the adapter
                // draws that position as 127 % 7 = 1, that is, symbols[1].
                target1=game.reelValue(0)+offset1;
                target2=game.reelValue(1)+offset2;
                target3=game.reelValue(2)+offset3;

                spinnerRecycler1.smoothScrollToPosition(target1);
                spinnerRecycler2.smoothScrollToPosition(target2);
                spinnerRecycler3.smoothScrollToPosition(target3);

                // A winning spin asks for an interstitial 7 seconds later, after the reels have
                // had time to stop.
                if(game.getWon())
                    scheduleInterstitialAd();


                // After 5 seconds the normal spin image comes back and the button is enabled
                // again.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(sdkVersion<Build.VERSION_CODES.JELLY_BEAN)
                            spinButton.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.spin));
                        else
                            spinButton.setBackgroundResource(R.drawable.spin);

                        spinButton.setEnabled(true);
                    }
                },5000);


            }
        });

        // Plays the click sound, lets the game change the stake, then saves and shows the new
        // values.
        plusButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(soundSetting==1)
                    soundPool.play(clickSoundId,1,1,0,0,1);
                game.advanceStake();
                saveGameState();
            }
        });
        // Plays the click sound and opens a new settings dialog.
        settingsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(soundSetting==1)
                    soundPool.play(clickSoundId,1,1,0,0,1);
                showSettingsDialog();
            }
        });

        // Starts another MainActivity on top of this one, which runs the whole onCreate setup
        // again.
        Button button=findViewById(R.id.button5btn);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(MainActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });


        // The reward button is hidden until the 10-second countdown ends.
        rewardButton=findViewById(R.id.butnad);
        rewardButton.setVisibility(View.INVISIBLE); // Initially hide the reward button
        countdownText.setVisibility(View.VISIBLE); // Initially show the countdown text

        // Start the countdown timer
        startRewardCountdown();

        // Hides both the button and the countdown, then asks whether to watch an ad. The countdown
        // is started only from onCreate, so the button does not come back during this activity.
        rewardButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Handle reward button click event
                rewardButton.setVisibility(View.INVISIBLE); // Hide the reward button
                countdownText.setVisibility(View.INVISIBLE); // Hide the countdown text
                showRewardDialog(); // Show reward dialog
            }
        });


    }
     Button rewardButton;
    TextView countdownText;

    /**
     * Pauses background music whenever the screen leaves the foreground; onResume starts it again
     * if music is on.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        bgMusicPlayer.pause();
    }

    @Override
    protected void onDestroy()
    {
        // Each start builds its own players, sound pool and ads, so they go with this screen. A
        // reel still turning would stop when the window goes, and reel 3's listener then saves
        // and may start winPlayer, so it is stopped first, while the players still work.
        spinnerRecycler3.stopScroll();
        bgMusicPlayer.release();
        spinPlayer.release();
        winPlayer.release();
        soundPool.release();
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateMusicPlayback();
    }

    /**
     * Shows a yes/no dialog that cannot be cancelled. Yes shows the interstitial only if one is
     * loaded; if none is loaded, the dialog just closes and no coins are added.
     */
    public void showRewardDialog()
    {
        new AlertDialog.Builder(this)
                .setTitle("500 Coin Reward ")
                .setMessage("Do You Want To Watch Ad For 500 Coins ? ")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The coins come with the ad, as in scheduleInterstitialAd.
                        if(interstitialAd.isAdLoaded())
                        {
                            interstitialAd.show();
                            loadInterstitialAd();
                            // Credits are stored as a string, so they are parsed, raised by 500
                            // (for example "1000" becomes 1500) and then saved and shown through
                            // saveGameState.
                            game.setCredits(Integer.valueOf(game.getCredits())+500);
                            saveGameState();
                        }
                    }
                })

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton(android.R.string.no, null)
                .setCancelable(false)
                .show();
    }

    /**
     * Counts down 10 seconds, showing the whole seconds left, then swaps the countdown text for
     * the reward button.
     */
    public void startRewardCountdown()
    {
        new CountDownTimer(10000, 1000)
        { // 10 seconds countdown
            public void onTick(long millisUntilFinished)
            {
                // Integer division drops the fraction, so 9500 ms left shows as "9".
                countdownText.setText(String.format(Locale.getDefault(), "%d", millisUntilFinished / 1000));
            }

            public void onFinish()
            {
                rewardButton.setVisibility(View.VISIBLE); // Show the reward button when countdown finishes
                countdownText.setVisibility(View.INVISIBLE); // Hide the countdown text
            }
        }.start();
    }
    /**
     * Feeds the reels an endless strip of symbols: the item count is Integer.MAX_VALUE, and each
     * position wraps into the 7 symbols.
     */
    private class SpinnerAdapter extends RecyclerView.Adapter<SpinnerViewHolder>
    {
        @Override
        public int getItemCount()
        {
            // The very large count lets far scroll targets such as 384 plus a reel value be valid
            // positions.
            return Integer.MAX_VALUE;
        }

        @Override
        public void onBindViewHolder(SpinnerViewHolder holder,int position)
        {
            // Example: position 15 becomes 15 % 7 = 1, so symbols[1] = 2 and combination_2 is
            // drawn; positions below 7 are used as they are.
            if(position>=symbolCount)
                position=position % symbolCount;

            // Each symbol code 1 to 7 has its own drawable; no code outside that range appears in
            // symbols.
            switch(symbols[position])
            {
                case 1:
                    holder.spinnerImage.setImageResource(R.drawable.combination_1);
                    break;
                case 2:
                    holder.spinnerImage.setImageResource(R.drawable.combination_2);
                    break;
                case 3:
                    holder.spinnerImage.setImageResource(R.drawable.combination_3);
                    break;
                case 4:
                    holder.spinnerImage.setImageResource(R.drawable.combination_4);
                    break;
                case 5:
                    holder.spinnerImage.setImageResource(R.drawable.combination_5);
                    break;
                case 6:
                    holder.spinnerImage.setImageResource(R.drawable.combination_6);
                    break;
                case 7:
                    holder.spinnerImage.setImageResource(R.drawable.combination_7);
                    break;
            }
        }

        /**
         * Inflates one spinner_item row for a reel; binding then sets only its image.
         */
        @Override
        public SpinnerViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
        {
            View item=LayoutInflater.from(MainActivity.this).inflate(R.layout.spinner_item,parent,false);

            return new SpinnerViewHolder(item);
        }
    }

    /**
     * Holds the one ImageView of a reel row, so binding can set its image without another lookup.
     */
    private class SpinnerViewHolder extends RecyclerView.ViewHolder
    {
        ImageView spinnerImage;

        public SpinnerViewHolder(View itemView)
        {
            super(itemView);
            spinnerImage=itemView.findViewById(R.id.spinner_item);
        }
    }
}
