/*
 * Checks the main screen's three tabs and titles, and the first Tutorials row. It also tests the
 * rate prompt through its three buttons. Every start shares this activity's private preferences,
 * so a value stored by one activity instance is seen by the next, and the test clears them before
 * checking Never.
 */
package com.lorritix.malik.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startShowsThreeTabsAndTheChapters() throws Exception {
        MainActivitytab activity = Screen.start(0);
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Tutorials", tabs.getPageTitle(0));
        assertEquals("Programs", tabs.getPageTitle(1));
        assertEquals("FAQ", tabs.getPageTitle(2));
        // Row 0 is chapter 1's group row: the circle number "1" followed by the chapter title.
        assertEquals("1 1. Introduction to C++", Screen.rows(activity.findViewById(R.id.lvExp)).get(0));
    }

    @Test
    public void ratePromptLaterAsksAgainRateAndNeverStopIt() throws Exception {
        MainActivitytab activity = answerPrompt(DialogInterface.BUTTON_NEUTRAL);
        // Later writes nothing, so the key stays absent and the next start prompts again.
        assertFalse(activity.sharedPreferences.contains("rateapp"));

        activity = answerPrompt(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened with a view Intent whose link ends in the app's package id.
        assertTrue(store.getDataString().endsWith("id=com.lorritix.malik.cplusplus"));
        assertEquals(6, activity.sharedPreferences.getInt("rateapp", 0));
        AlertDialog answered = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(MainActivitytab.class).setup();
        // The same dialog object is still the newest one, which means the second start showed no
        // prompt.
        assertSame(answered, ShadowAlertDialog.getLatestAlertDialog());

        SharedPreferences preferences = activity.sharedPreferences;
        // commit writes synchronously, so the next start sees the empty preferences.
        preferences.edit().clear().commit();
        answerPrompt(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(6, preferences.getInt("rateapp", 0));
    }

    /** Starts the main screen, checks that it asks for a rating and presses one button. */
    private static MainActivitytab answerPrompt(int button) throws Exception {
        MainActivitytab activity = Screen.start(0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(button).performClick();
        // Runs the dismissal that the click queued on the main Looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        return activity;
    }
}
