/*
 * Drives the prize wheel screen through Robolectric and checks what it pays: spins, coins, the ads
 * it shows and how a stop angle maps to a slot. Each test starts the screen fresh, while the
 * mycoins preferences carry coins and spins within a test, so tests preset them before start to
 * choose the opening state. spin makes the stop angle repeatable by reseeding the screen's static
 * Random, then lets virtual time run until the wheel settles. assertCoins then checks that the
 * saved, shown and progress-bar coins agree.
 */
package com.pelrario.wheelsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.Random;

/**
 * The prize wheel screen, MainActivity3, as the app starts it, and the rules it pays by.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeWheelTest {
    private static MainActivity3 start() {
        return Robolectric.buildActivity(MainActivity3.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mycoins", Context.MODE_PRIVATE);
    }

    private static String text(MainActivity3 wheel, int id) {
        return ((TextView) wheel.findViewById(id)).getText().toString();
    }

    /** Taps spin with the wheel's random angle seeded, and waits until the wheel has stopped. */
    private static void spin(MainActivity3 wheel, long seed) throws Exception {
        // random is static, so it is read with a null receiver; reseeding it before the tap fixes
        // the angle that the spin draws.
        Field random = MainActivity3.class.getDeclaredField("random");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(seed);
        wheel.findViewById(R.id.spinBtn).performClick();
        // Four seconds of virtual main-looper time assumes the spin animation and its end handling
        // finish within that span.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    private static void assertCoins(MainActivity3 wheel, int coins) {
        assertEquals(coins, prefs().getInt("coins", 0));
        assertEquals(String.valueOf(coins), text(wheel, R.id.resultTv));
        // The progress bar is expected to equal the coin count exactly, hence a delta of zero.
        assertEquals(coins, ((RoundCornerProgressBar) wheel.findViewById(R.id.RoundCornerProgressBar)).getProgress(), 0);
    }

    /** Yes on the rewarded-ad offer adds 15 spins, enables spin and says so. */
    private static void assertFifteenSpinsAdded(MainActivity3 wheel) {
        assertEquals("15", text(wheel, R.id.spins));
        assertTrue(wheel.findViewById(R.id.spinBtn).isEnabled());
        assertEquals(View.INVISIBLE, wheel.findViewById(R.id.rewardbb).getVisibility());
        assertEquals("Spins Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void firstStartGivesFiveSpinsAndEachSpinPaysTheSlotWhereTheWheelStops() throws Exception {
        MainActivity3 wheel = start();
        // With nothing saved, the first start shows five spins.
        assertEquals("5", text(wheel, R.id.spins));
        assertCoins(wheel, 0);

        spin(wheel, 6); // stops at 1051 degrees, on slot "19": 750 diamonds
        assertEquals("4", text(wheel, R.id.spins));
        assertCoins(wheel, 750);
        assertEquals("+750 Diamonds", text(wheel, R.id.youwin));

        spin(wheel, 1); // slot "31", in no table
        assertCoins(wheel, 750);

        // Cleared so the interstitial line is the first fbads log of this spin, not one left by an
        // earlier spin.
        ShadowLog.clear();
        spin(wheel, 2); // slot "33": 800 stars, and the third spin shows the interstitial
        assertCoins(wheel, 1550);
        assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("fbads").get(0).msg);
        // Three spins from five leave two; the interstitial does not change the count.
        assertEquals("2", text(wheel, R.id.spins));
    }

    @Test
    public void theLastSpinDisablesSpinAndOffersTheRewardedAdForFifteenSpins() throws Exception {
        // Preset before start so the screen opens with one spin; apply updates the in-memory
        // preferences at once, so start already sees them.
        prefs().edit().putInt("coins", 100).putInt("spins", 1).apply();
        MainActivity3 wheel = start();
        spin(wheel, 1);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("not enough Spins ", shadowOf(offer).getTitle().toString());
        assertEquals("0", text(wheel, R.id.spins));
        assertFalse(wheel.findViewById(R.id.spinBtn).isEnabled());
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.rewardbb).getVisibility());

        // Yes on the offer; idling the main looper then runs anything the tap posted before the
        // checks.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFifteenSpinsAdded(wheel);
    }

    @Test
    public void tappingTheRewardAnimationOffersTheSameAd() {
        // Zero spins at start leaves spin disabled and the reward animation showing, without any
        // spin.
        prefs().edit().putInt("coins", 100).putInt("spins", 0).apply();
        MainActivity3 wheel = start();
        assertFalse(wheel.findViewById(R.id.spinBtn).isEnabled());
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.rewardbb).getVisibility());

        wheel.findViewById(R.id.rewardbb).performClick();
        assertFifteenSpinsAdded(wheel);
    }

    @Test
    public void anAngleMapsToTheSlotWhoseArcHoldsIt() throws Exception {
        // slotAt is private, so it is reached by reflection and given whole degrees.
        Method slotAt = MainActivity3.class.getDeclaredMethod("slotAt", int.class);
        slotAt.setAccessible(true);
        MainActivity3 wheel = start();
        assertNull(slotAt.invoke(wheel, 4)); // below the first half slot, 4.86 degrees
        // Arcs are 9.73 degrees wide (14.59 minus 4.86), so 37 fill the circle. Angles below 4.86
        // give null, 5 to 14 give slot 32, and 360 falls in the last half arc, slot 0.
        assertEquals("32", slotAt.invoke(wheel, 5));
        assertEquals("32", slotAt.invoke(wheel, 14));
        assertEquals("15", slotAt.invoke(wheel, 15)); // the second slot starts at 14.59
        assertEquals("0", slotAt.invoke(wheel, 360));
    }

    @Test
    public void eachTablePaysItsOwnPrizeForTheSlotAtTheTop() throws Exception {
        Field currentAngle = MainActivity3.class.getDeclaredField("currentAngle");
        currentAngle.setAccessible(true);
        MainActivity3 wheel = start();
        // The slot at the top is the one at 360 - angle % 360 degrees on the wheel.
        int[] angles = {720 + 350, 720 + 80, 720 + 245, 720 + 175, 720 + 165, 720 + 2, 720 + 358};
        // Worked: 1070 % 360 is 350, and 360 - 350 = 10, inside slot 32's arc from 4.86 to 14.59.
        // 722 leaves 358, which is slot 0 and pays nothing. 1078 leaves 2, below 4.86, so no slot.
        String[] slots = {"32", "18", "13", "5", "24", "0", "none"};
        int[] prizes = {750, 250, 450, 800, 800, 0, 0};
        int coins = 0;
        for (int i = 0; i < angles.length; i++) {
            currentAngle.setInt(wheel, angles[i]);
            // Called directly in place of a spin, after currentAngle is set by reflection.
            wheel.checkPrizes();
            coins += prizes[i];
            // Coins accumulate because the preferences keep the total across iterations; the slot
            // name labels a failing step.
            assertEquals(slots[i], coins, prefs().getInt("coins", 0));
        }
    }
}
