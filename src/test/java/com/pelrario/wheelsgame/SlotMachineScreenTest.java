/*
 * Runs the slot machine screen in Robolectric and checks its saved game, spin timing, bet button,
 * settings dialog, reward offer and restart. The game lives as strings in the FirstRun
 * preferences. assertGame compares the three shown numbers with the three saved ones as one joined
 * string, so a mismatch shows all of them. Sounds need a registered length before any start, which
 * the @Before method gives. The spin test swaps in a SlotMachine with fixed reels through the
 * private game field, so the outcome is known.
 */
package com.pelrario.wheelsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The slot machine screen, MainActivity, as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotMachineScreenTest {
    @Before
    public void registerSounds() {
        // The host's part: MediaPlayer.create needs to know each sound's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SharedPreferences prefs() {
        // The game is saved as strings, so getString's empty default can never match a number.
        return RuntimeEnvironment.getApplication().getSharedPreferences("FirstRun", Context.MODE_PRIVATE);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Coins, bet and jackpot as shown, then as saved. */
    private static void assertGame(MainActivity slot, String coins, String bet, String jackpot) {
        View screen = slot.getWindow().getDecorView();
        assertEquals(coins + "/" + bet + "/" + jackpot,
                text(screen, R.id.myCoins) + "/" + text(screen, R.id.bet) + "/" + text(screen, R.id.jackpot));
        assertEquals(coins + "/" + bet + "/" + jackpot,
                prefs().getString("coins", "") + "/" + prefs().getString("bet", "") + "/" + prefs().getString("jackpot", ""));
    }

    @Test
    public void firstRunShowsTheDefaultsAndLaterRunsRestoreTheSavedGame() {
        // With nothing saved, the screen shows and saves 1000 coins, bet 5 and jackpot 100000.
        assertGame(start(), "1000", "5", "100000");
        prefs().edit().putString("coins", "1234").putString("bet", "15").putString("jackpot", "99999").apply();
        // A later start restores the saved values instead of the defaults.
        assertGame(start(), "1234", "15", "99999");
    }

    @Test
    public void spinTurnsTheReelsAndShowsAndSavesTheResultWhenReelThreeStops() throws Exception {
        MainActivity slot = start();
        // Every reel stops on 7, and three sevens pay the whole jackpot.
        SlotMachine sevens = new SlotMachine() {
            @Override
            public int randomReel() {
                return 7;
            }
        };
        sevens.setCredits(1000);
        sevens.setBet(5);
        sevens.setJackpot(100000);
        // game is private, so the fixed-reel machine replaces it by reflection after start and
        // before the tap.
        java.lang.reflect.Field game = MainActivity.class.getDeclaredField("game");
        game.setAccessible(true);
        game.set(slot, sevens);

        View spin = slot.findViewById(R.id.spinButton);
        spin.performClick();
        assertFalse(spin.isEnabled());
        // Spin stays disabled for at least 4.9 seconds and is enabled again by 5.1, once reel
        // three has stopped.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertFalse(spin.isEnabled());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(spin.isEnabled());

        for (int reel : new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3}) {
            RecyclerView recycler = slot.findViewById(reel);
            // Position 12 is reelValue for symbol 7, which is 7 + 5.
            assertEquals(12, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition());
            assertFalse(recycler.getLayoutManager().canScrollVertically()); // locked again
        }
        // Worked: 1000 + 100000 jackpot gives 101000 coins, the bet stays 5 and the jackpot
        // empties to 0.
        assertGame(slot, "101000", "5", "0");
        // The win toast's custom view shows the amount won.
        assertEquals("100000", text(ShadowToast.getLatestToast().getView(), R.id.win_coins));
    }

    @Test
    public void plusRaisesTheBetForFiveCoinsAndPastOneHundredStartsOverWithOneHundredCoins() {
        MainActivity slot = start();
        View plus = slot.findViewById(R.id.plusButton);
        // Raising the bet from 5 to 10 costs 5 coins, leaving 995.
        plus.performClick();
        assertGame(slot, "995", "10", "100000");
        for (int i = 0; i < 19; i++) {
            plus.performClick();
        }
        // Nineteen more raises reach bet 105 and cost 95 coins: 995 - 95 = 900.
        assertGame(slot, "900", "105", "100000");
        plus.performClick();
        // Past 100 the bet starts over at 5 and 100 coins come back: 900 + 100 = 1000.
        assertGame(slot, "1000", "5", "100000");
    }

    @Test
    public void settingsSwitchMusicAndSoundAndTheNextStartKeepsTheChoice() {
        start().findViewById(R.id.settings).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // Tapping the on icons turns music and sound off and swaps each icon for its off one.
        settings.findViewById(R.id.music_on).performClick();
        settings.findViewById(R.id.sounds_on).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.music_off).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.music_on).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sounds_off).getVisibility());
        // Both choices are saved as 0; defaults of 1 make the sum nonzero if either is missing.
        assertEquals(0, prefs().getInt("music", 1) + prefs().getInt("sound", 1));
        settings.findViewById(R.id.close).performClick();
        assertFalse(settings.isShowing());

        MainActivity next = start();
        // The saved choice keeps music from playing on the next start.
        assertFalse(next.bgMusicPlayer.isPlaying());
        next.findViewById(R.id.settings).performClick();
        settings = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.music_off).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sounds_off).getVisibility());
        settings.findViewById(R.id.music_off).performClick();
        settings.findViewById(R.id.sounds_off).performClick();
        // Turning music on recreates the screen; the old one's players are released.
        ShadowLooper.idleMainLooper();
        // State END means release was called on each of the old screen's players.
        for (MediaPlayer player : new MediaPlayer[]{next.bgMusicPlayer, next.spinPlayer, next.winPlayer}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.music_on).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sounds_on).getVisibility());
        // Both saved as 1 again after being turned back on.
        assertEquals(2, prefs().getInt("music", 0) + prefs().getInt("sound", 0));
    }

    @Test
    public void afterTheCountdownTheRewardButtonsYesShowsAnAdAndCreditsFiveHundredCoins() {
        MainActivity slot = start();
        View reward = slot.findViewById(R.id.butnad);
        // The countdown starts at 9 with the reward button hidden.
        assertEquals("9", text(slot.getWindow().getDecorView(), R.id.textView));
        assertEquals(View.INVISIBLE, reward.getVisibility());
        // After ten seconds the countdown is done: its number hides and the reward button shows.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, reward.getVisibility());
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.textView).getVisibility());

        reward.performClick();
        // Cleared after the reward tap so the first fbads log is the interstitial that yes shows.
        ShadowLog.clear();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("fbads").get(0).msg);
        // Yes credits 500 coins: 1000 + 500 = 1500.
        assertGame(slot, "1500", "5", "100000");

        // showRewardDialog opens the same offer directly; no leaves the game unchanged.
        slot.showRewardDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertGame(slot, "1500", "5", "100000");
    }

    @Test
    public void restartButtonStartsANewSlotMachine() {
        MainActivity slot = start();
        slot.findViewById(R.id.button5btn).performClick();
        // The restart button starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(slot).getNextStartedActivity().getComponent().getClassName());
    }
}
