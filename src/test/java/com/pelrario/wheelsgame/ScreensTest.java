/*
 * Walks the app's plain screens in Robolectric and checks where each tap leads, rather than what
 * each screen draws. tap clicks a view and pops the intent its activity started. button finds a
 * view by its label and demands that the label be unique. followGuide chains pages by btn_click1.
 * Every screen is started fresh for each step, and started intents are never run, only compared by
 * class name, action, type and data.
 */
package com.pelrario.wheelsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

/**
 * The start, the menu, the guides, the info pages with rate and share, and the banners.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The web store address: share text must begin with it, and rate falls back to it when nothing
     * handles the market scheme.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.pelrario.wheelsgame";

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the view and returns the screen that the tap started. */
    private static Intent tap(View view) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here.
        assertTrue(view.performClick());
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once,
        // and a tap that started nothing gives null.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    private static View button(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case, so a longer
        // label holding the word would also count.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Taps btn_click1 on each page in turn: each opens the next and finishes. */
    private static void followGuide(Class<?>... pages) {
        // The last page is only checked as a target; it is never started or tapped here.
        for (int i = 0; i < pages.length - 1; i++) {
            Activity page = start(pages[i].asSubclass(Activity.class));
            Intent next = tap(page.findViewById(R.id.btn_click1));
            assertEquals(pages[i + 1].getName(), next.getComponent().getClassName());
            // The page must have called finish after starting the next one.
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void launcherShowsWelcomePageWhoseButtonOpensTheMenu() {
        // The launcher intent comes from the manifest's MAIN/LAUNCHER filter.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelrario.wheelsgame");
        assertEquals(WelcomePage.class.getName(), launch.getComponent().getClassName());
        WelcomePage welcome = Robolectric.buildActivity(WelcomePage.class, launch).setup().get();

        assertEquals(GameMenu.class.getName(), tap(welcome.findViewById(R.id.btn_click1)).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndShowTheInterstitial() {
        int[] buttons = {R.id.btnclicks1, R.id.btnclicks2, R.id.btnclicks3};
        Class<?>[] targets = {WheelHelp1.class, JackHelp1.class, DiamondsInfo.class};
        for (int i = 0; i < buttons.length; i++) {
            GameMenu menu = start(GameMenu.class);
            // Cleared for each button so that get(0) is this tap's interstitial log.
            ShadowLog.clear();
            assertEquals(targets[i].getName(), tap(menu.findViewById(buttons[i])).getComponent().getClassName());
            // The menu stays open underneath the screen it opened.
            assertFalse(menu.isFinishing());
            assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("GameMenu").get(0).msg);
        }
    }

    @Test
    public void wheelGuideLeadsToTheWheel() {
        followGuide(WheelHelp1.class, WheelHelp2.class, WheelHelp3.class, WheelHelp4.class, MainActivity3.class);
    }

    @Test
    public void slotGuideLeadsToTheSlotMachine() {
        followGuide(JackHelp1.class, JackHelp2.class, JackHelp3.class, MainActivity.class);
    }

    @Test
    public void infoPagesOpenTheirFollowers() {
        DiamondsInfo info = start(DiamondsInfo.class);
        assertEquals(GameRewardInfo1.class.getName(), tap(info.findViewById(R.id.btn_click1)).getComponent().getClassName());
        assertEquals(AboutGame1.class.getName(), tap(info.findViewById(R.id.btn_click2)).getComponent().getClassName());
        assertFalse(info.isFinishing());
        followGuide(GameRewardInfo1.class, GameRewardInfo2.class);
        followGuide(AboutGame1.class, AboutGame2.class);
        // The last pages are only created, to check that they start without throwing.
        start(GameRewardInfo2.class);
        start(AboutGame2.class);
    }

    @Test
    public void rateOpensTheStoreAndShareSendsItsAddress() {
        // Without activity checking, startActivity succeeds for any intent, so the market address
        // is what rate sends.
        for (Class<? extends Activity> screen : new Class[]{DiamondsInfo.class, AboutGame1.class, GameRewardInfo1.class}) {
            Intent rate = tap(button(start(screen), "Rate"));
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=com.pelrario.wheelsgame", rate.getDataString());
        }
        for (Class<? extends Activity> screen : new Class[]{AboutGame1.class, GameRewardInfo1.class}) {
            Intent share = tap(button(start(screen), "Share"));
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(STORE));
        }
    }

    @Test
    public void rateFallsBackToTheWebWhenNoAppTakesTheMarket() {
        // checkActivities makes startActivity throw when no activity resolves the intent. Only the
        // http/https browser below is registered, so the market intent fails and the web address
        // must follow.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // A made-up browser component whose VIEW filter takes http and https.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        assertEquals(STORE, tap(button(start(AboutGame1.class), "Rate")).getDataString());
        assertEquals(STORE, tap(button(start(GameRewardInfo1.class), "Rate")).getDataString());
        assertEquals(STORE, tap(button(start(DiamondsInfo.class), "Rate")).getDataString());
    }

    @Test
    public void everyScreenLoadsItsBannerIntoBannerContainer() {
        // MainActivity plays sounds, and Robolectric's MediaPlayer.create needs a length
        // registered for each source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (Class<? extends Activity> screen : new Class[]{GameMenu.class, WheelHelp1.class, WheelHelp2.class,
                WheelHelp3.class, WheelHelp4.class, JackHelp1.class, JackHelp2.class, JackHelp3.class,
                DiamondsInfo.class, GameRewardInfo1.class, AboutGame1.class, MainActivity.class, MainActivity3.class}) {
            LinearLayout container = start(screen).findViewById(R.id.banner_container);
            // The banner must be the container's first child; the class name labels a failure.
            assertTrue(screen.getSimpleName(), container.getChildAt(0) instanceof AdView);
        }
    }
}
