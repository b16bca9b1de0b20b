/*
 * Runs the prize wheel screen. Each tap of the spin button spends one stored spin and turns the
 * wheel image by a random 720–1079 degrees. When the animation ends, the final angle is mapped to
 * one of 37 slot labels, and diamonds are credited if that label is in one of four prize lists.
 * Coin and spin balances live in the "mycoins" shared preferences and are read back after each
 * write to refresh the text views and the progress bar. When spins run out, a dialog or the reward
 * animation leads to a rewarded ad whose close adds 15 spins, and every third finished spin may
 * show an interstitial. resultTv, wheel and spinBtn are set only by ButterKnife.bind, so onCreate
 * must bind before it touches them.
 */
package com.pelrario.wheelsgame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class MainActivity3 extends AppCompatActivity {
    TextView spins;
    AdView bannerAd;
    private InterstitialAd interstitialAd;

    RoundCornerProgressBar progressBar;

    /**
     * Prize tables of slot labels, filled in onCreate: a spin that stops on a label in one list
     * earns that list's amount.
     */
    ArrayList<String> slots750,slots250,slots800,slots450;

    ImageView spinBtn;

    TextView resultTv;

    ImageView wheel;
    TextView winText;

    /**
     * Counts finished spins since the last interstitial attempt; maybeShowInterstitial increments
     * it and resets it to 0 at 3.
     */
    int adCounter = 0;

    private RewardedAd rewardedAd;
    LottieAnimationView rewardAnimation;
    /**
     * Slot labels in wheel order, 37 entries. slotAt maps index i to the arc from (2i+1) to (2i+3)
     * half-slots, so "32" covers about 4.86–14.59 degrees and "0" about 355.14–364.86.
     */
    private static final String[] wheelSlots = {
            "32", "15", "19", "4", "21", "2",
            "25", "17", "34", "6", "27", "13",
            "36", "11", "30", "8", "23", "10",
            "5", "24", "16", "33", "1", "20",
            "14", "31", "9", "22", "18", "29",
            "7", "28", "12", "35", "3", "26","0"
    };



    /**
     * One generator is shared by every spin; nextInt(360) yields 0–359.
     */
    private static final Random random = new Random();
    /**
     * Target rotation of the latest spin in degrees: 0 before the first spin and 720–1079 after
     * any spin. awardPrize reads it once the animation has ended.
     */
    private int currentAngle = 0;
    /**
     * Start angle for the next animation. It is the last target reduced mod 360, so the wheel
     * continues from the frame it was left on.
     */
    private int previousAngle = 0;
    private String logTag = "fbads";


    /**
     * Backed by the "mycoins" file, which holds the "coins" and "spins" ints. apply() updates the
     * in-memory values at once, so each getInt right after an apply already sees the new balance.
     */
    SharedPreferences prefs ;
    /**
     * A single editor is shared by all writes, and each put is followed by apply.
     */
    SharedPreferences.Editor  prefsEditor ;

    /**
     * Scans the slots in order and returns the first label whose arc contains angle, or null if
     * none does (any angle below about 4.86 or at about 364.86 and above). Example: angle 100
     * fails until i = 9, where 19 × 4.864865 ≈ 92.43 ≤ 100 < 21 × 4.864865 ≈ 102.16, giving "6".
     */
    private String slotAt(int angle) {
        String result = null;
        int i = 0;
        do {
            // 4.864865 degrees is half of one slot's arc (360 / 37 / 2)
            if (  (  angle >= ( (i*2)+1 ) * 4.864865f ) &&
                    angle < ( (i*2)+3 ) * 4.864865f
            ){
                result = wheelSlots[i];
            }
            ++i;
        } while (result == null && i < wheelSlots.length);
        return result;
    }


    /**
     * Credits prize once for every entry in prizeSlots that equals the slot at the stopping angle,
     * then refreshes the balance text. With no match, the balance and winText are left unchanged,
     * but the progress bar is still refreshed.
     */
    public void awardPrize (ArrayList<String> prizeSlots , int prize ){
        for (int i = 0; i < prizeSlots.size(); i++) {
            // The angle passed is 360 minus the rotation mod 360, so it runs 1–360. Example:
            // currentAngle 800 gives 800 % 360 = 80, then 280, which is slot index 28, "18", a
            // member of slots250. At 1–4 degrees slotAt returns null and String.equals(null) is
            // false, so nothing is credited.
            if (prizeSlots.get(i).equals(slotAt(360 - currentAngle % 360))) {
                // Each credited branch adds its amount to "coins", applies, then shows the new
                // total in resultTv and the win label in winText.
                switch (prize){
                    case 250:
                    prefsEditor.putInt("coins",prefs.getInt("coins",0) + 250);
                    prefsEditor.apply();
                    resultTv.setText(String.valueOf(prefs.getInt("coins",0)));
                    winText.setText("+250 Diamonds");

                    break;

                    case 750:
                        prefsEditor.putInt("coins",prefs.getInt("coins",0) + 750);
                        prefsEditor.apply();
                        resultTv.setText(String.valueOf(prefs.getInt("coins",0)));
                        winText.setText("+750 Diamonds");
                        break;

                    case 450:
                        prefsEditor.putInt("coins",prefs.getInt("coins",0) + 450);
                        prefsEditor.apply();
                        resultTv.setText(String.valueOf(prefs.getInt("coins",0)));
                        winText.setText("+450 Diamonds");
                        break;

                    case 800:
                        prefsEditor.putInt("coins",prefs.getInt("coins",0) + 800);
                        prefsEditor.apply();
                        resultTv.setText(String.valueOf(prefs.getInt("coins",0)));
                        winText.setText("+800 Stars");
                        break;
                    // checkPrizes passes only 750, 250, 450 and 800, so it never reaches this
                    // branch.
                    default:
                        winText.setText("try again");
                }
            }
        }
        // Runs on every call, with or without a match, so the bar follows the stored balance
        // against its maximum of 30000.
        progressBar.setProgress(prefs.getInt("coins",0));
    }


    /**
     * Only the positive button leads on, to showRewardedAd, which shows the ad if it is loaded and
     * otherwise starts a load.
     */
    public void showNoSpinsDialog(){
        new AlertDialog.Builder(this)
                .setTitle("not enough Spins ")
                .setMessage("You Are Out Of Spins,\n Do You Want To Watch Ads for 15 Spins")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showRewardedAd();
                    }
                })


                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton(android.R.string.no, null)

                .show();

    }// end of showNoSpinsDialog()

    /**
     * Replaces interstitialAd with a new instance that uses the same logging listener as onCreate,
     * then starts its load. maybeShowInterstitial calls it after each show, so a fresh ad can load
     * before the next third spin.
     */
    public void loadInterstitial(){
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");


        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        // Loading runs in the background, and the listener only logs the outcome.
        interstitialAd.loadAd();
    }// end of loadInterstitial()



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById and ButterKnife.bind calls below.
        setContentView(R.layout.activity_main3);


        // Init BAnner Ad
        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        bannerAd.loadAd();




        // Init Interstitial Ad
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");


        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        // Starts the first interstitial load, so maybeShowInterstitial may have one ready after
        // three spins.
        interstitialAd.loadAd();






        progressBar = findViewById(R.id.RoundCornerProgressBar);
        progressBar.setProgressColor(Color.parseColor("#19D40B"));
        progressBar.setProgressBackgroundColor(Color.parseColor("#3A1238"));
        // The bar shows coins out of 30000 and is refreshed at start and after every prize check.
        progressBar.setMax(30000);



        // Each prize list comes from a literal array. checkPrizes tries all four lists, so a label
        // placed in two lists would pay both amounts.
        slots750 = new ArrayList<>();
        String [] arrayOfSlots750 = {"32", "15", "19", "4", "21"};
        slots750.addAll(Arrays.asList(arrayOfSlots750));


        slots250 = new ArrayList<>();
        String [] arrayOfSlots250 = { "22", "18", "29", "7", "28", "12"};
        slots250.addAll(Arrays.asList(arrayOfSlots250));

        slots800 = new ArrayList<>();
        String [] arrayOfSlots800 = {"33", "16", "24", "5"};
        slots800.addAll(Arrays.asList(arrayOfSlots800));

        slots450 = new ArrayList<>();
        String [] arrayOfSlots450  = {"63", "13", "27", "6", "36", "11"};
        slots450.addAll(Arrays.asList(arrayOfSlots450));

        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );


        // Admob
        rewardedAd = new RewardedAd(this, "YOUR_ADMOB_REWARDED_AD_UNIT_ID");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        // Starts loading the first rewarded ad. The load callbacks take no action, so
        // showRewardedAd learns readiness only from isLoaded.
        rewardedAd.loadAd(new AdRequest.Builder().build(),adLoadCallback);


        spins = findViewById(R.id.spins);
        winText = findViewById(R.id.youwin);


        rewardAnimation = findViewById(R.id.rewardbb);
        rewardAnimation.setVisibility(View.INVISIBLE);




        // Sets spinBtn, resultTv, wheel and spins through MainActivity3_ViewBinding and wires
        // spinBtn to spin. resultTv and spinBtn are used just below, so this call must stay ahead
        // of them.
        ButterKnife.bind(this);

        // getInt with default 0 makes a missing key, as on a first launch, read as 0.
        prefs = getSharedPreferences("mycoins",MODE_PRIVATE);
        prefsEditor = prefs.edit();

        progressBar.setProgress(prefs.getInt("coins",0));
        resultTv.setText(String.valueOf(prefs.getInt("coins",0)));
        spins.setText(String.valueOf(prefs.getInt("spins",0)));



        // A coin balance of 0, including a first launch, sets spins to 5. This overwrites the
        // stored count rather than adding to it.
        if (prefs.getInt("coins",0) == 0){
            prefsEditor.putInt("spins",5);
            prefsEditor.apply();
            spins.setText(String.valueOf(prefs.getInt("spins",0)));
        }



        else if (prefs.getInt("spins",0) <= 0){
            // Reached only when coins are above 0 and spins are 0 or less. The reward animation
            // then acts as a button to a rewarded ad.
            rewardAnimation.setVisibility(View.VISIBLE);
        }


        // Runs after the grant above, so a zero-coin start with 5 spins keeps the button enabled;
        // only a stored count of exactly 0 disables it here.
        if (prefs.getInt("spins",0) == 0){
            spinBtn.setEnabled(false);
            // The theme-aware getDrawable overload exists only from Lollipop on, so older versions
            // use the one-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin2_off));
            }else {
                spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin2_off, this.getApplicationContext().getTheme()));
            }


        }

        progressBar.setProgress(prefs.getInt("coins",0));
        Log.i("proggress",String.valueOf(prefs.getInt("coins",0)));





        // Tapping the reward animation goes straight to showRewardedAd, without the dialog.
        rewardAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRewardedAd();
            }
        });

    }// end of on create

    @Override
    protected void onDestroy() {
        // The banner and the interstitial were built with this activity as their context.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    // Admob
    public void loadRewardedAd() {
        // Builds a new RewardedAd for the next request. Its load callbacks do nothing, so
        // readiness is known only through isLoaded.
        rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(),adLoadCallback);
    }


    // Admob
    public void showRewardedAd() {
        // When rewardedAd.isLoaded() returns false, a new load starts, so a later tap can show the
        // ad.
        if (rewardedAd.isLoaded()) {
            // Create the callback.
            RewardedAdCallback adCallback =
                    new RewardedAdCallback() {

                        @Override
                        public void onRewardedAdOpened() {

                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {

                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Grant 15 spins and load the next ad.
                            rewardAnimation.setVisibility(View.INVISIBLE);
                            // Adds 15 to whatever count is stored; for example, 0 becomes 15.
                            prefsEditor.putInt("spins",prefs.getInt("spins",0) + 15);
                            prefsEditor.apply();
                            spins.setText(String.valueOf(prefs.getInt("spins",0)));
                            // Re-enables spinning after spin, onCreate or onAnimationEnd disabled
                            // it.
                            spinBtn.setEnabled(true);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                                spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin));
                            }else {
                                spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin, getApplicationContext().getTheme()));
                            }

                            showSpinsAddedDialog();
                            // A RewardedAd can be shown only once, so a new instance is loaded for
                            // the next request.
                            loadRewardedAd();

                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {

                        }
                    };
            // Spins are granted only in onRewardedAdClosed; onUserEarnedReward and the other
            // callbacks take no action.
            rewardedAd.show(this, adCallback);
        } else {
            loadRewardedAd();
        }
    } // end of Admob ShowRewardedAd()


    public void maybeShowInterstitial(){
        // On every third call the counter resets whether or not an ad is loaded, so calls 3, 6, 9
        // and so on are the only chances to show one.
        adCounter++;
        if ( adCounter >= 3){
            adCounter = 0;
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                // Right after the show, a replacement is requested for the next third spin.
                loadInterstitial();
            }
        }
    }// end of maybeShowInterstitial()

    /**
     * Only informs the user; the positive button just dismisses the dialog.
     */
    public void showSpinsAddedDialog(){
        new AlertDialog.Builder(this)
                .setTitle("Spins Alert")
                .setMessage("15 Spins Added To Your Balance.")

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setPositiveButton(android.R.string.yes, null)

                .show();

    }// end of showSpinsAddedDialog()


    /**
     * Called by the debounced click on spinBtn. It spends one spin and starts a 3.6 s decelerating
     * rotation, and leaves prize checks, button state and the interstitial count to
     * onAnimationEnd.
     */
    public void spin(View view) {
        // At 1 or fewer spins, the reward animation, a disabled button and the no-spins dialog
        // appear, yet execution falls through, so this spin still runs and is still charged.
        if (prefs.getInt("spins",0) <= 1){
            rewardAnimation.setVisibility(View.VISIBLE);
            spinBtn.setEnabled(false);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spinbutt));
            }else {
                spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin2_off, getApplicationContext().getTheme()));
            }

            showNoSpinsDialog();
        }

        // The spin is charged before the animation starts, so the shown count drops at tap time,
        // for example from 3 to 2.
        prefsEditor.putInt("spins",prefs.getInt("spins",0) - 1);
        prefsEditor.apply();
        spins.setText(String.valueOf(prefs.getInt("spins",0)));

        // Reducing mod 360 keeps the start within 0–359, matching the position the previous spin's
        // kept frame left on screen.
        previousAngle = currentAngle % 360;
        // The start is at most 359 and the target at least 720, so each spin turns forward by at
        // least 361 and at most 1079 degrees.
        currentAngle = random.nextInt(360) + 720; // two full turns plus 0~359 random degrees

        // Rotates about the image's center (0.5 of its own width and height) from previousAngle to
        // currentAngle.
        RotateAnimation rotate = new RotateAnimation(
                previousAngle,
                currentAngle,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
        );

        // Together with the DecelerateInterpolator below, the wheel slows toward its stop over
        // 3600 ms.
        rotate.setDuration(3600);
        // Keeps the wheel at its final angle after the animation, which previousAngle depends on
        // for the next spin.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Blocks a second tap while the wheel turns and clears the last win label.
                spinBtn.setEnabled(false);
                winText.setText("");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spinbutt));
                }else {
                    spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin2_off, getApplicationContext().getTheme()));
                }



            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables the button unless the count is exactly 0; the count was already
                // lowered when the spin began.
                if (prefs.getInt("spins",0) == 0){
                    spinBtn.setEnabled(false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                        spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spinbutt));
                    }else {
                        spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin2_off, getApplicationContext().getTheme()));
                    }

                }else {
                    spinBtn.setEnabled(true);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                        spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin));
                    }else {
                        spinBtn.setImageDrawable(getResources().getDrawable(R.drawable.spin, getApplicationContext().getTheme()));
                    }

                }
                // Prizes are read only now, after the wheel has stopped, using the currentAngle
                // that this spin set.
                checkPrizes();
                progressBar.setProgress(prefs.getInt("coins",0));
                // Every finished spin counts toward the interstitial shown every third spin.
                maybeShowInterstitial();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starting the animation fires onAnimationStart; everything that follows the stop happens
        // in onAnimationEnd.
        wheel.startAnimation(rotate);
    }


    /**
     * Tries all four prize tables against the same stop angle. The lists share no label and hold
     * no duplicates, so at most one credit happens per spin.
     */
    public void checkPrizes(){
        awardPrize(slots750, 750);
        awardPrize(slots250, 250);
        awardPrize(slots450, 450);
        awardPrize(slots800, 800);
    }


}
