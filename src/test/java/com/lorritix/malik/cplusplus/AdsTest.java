/*
 * Robolectric tests for the ads. They cover the banner containers following connectivity, the main
 * screen's Timer threads ending when it is destroyed, and the interstitial that appears after a
 * set number of opened screens or FAQ expansions. The interstitial and banner show the text "Ad"
 * in this test setup, so the tests identify them by that text. The counters are static and last
 * for the whole test JVM, so each test starts from zero.
 */
package com.lorritix.malik.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void resetCounters() {
        Tutorial.openCount = 0;
        Programss.openCount = 0;
        faq_fragment.expandCount = 0;
    }

    /**
     * Reads the message of the newest AlertDialog. The interstitial is recognised by the message
     * "Ad".
     */
    private static String latestDialog() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void bannerShowsOnlineAndHidesOffline() throws Exception {
        // Tab 1 is the middle page. ViewPager keeps one page on each side loaded, so both the
        // Tutorials and FAQ containers exist.
        MainActivitytab activity = Screen.start(1);
        assertEquals(View.VISIBLE, Tutorial_list.adContainer.getVisibility());
        assertEquals(View.VISIBLE, faq_fragment.adContainer.getVisibility());
        assertEquals("Ad", ((TextView) faq_fragment.adContainer.getChildAt(0)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be restored after going offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // run is called directly on the test thread. It only posts to the main Looper, so the
        // views change at the idle below.
        new NetworkUtils.CheckConnection(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, Tutorial_list.adContainer.getVisibility());
        assertEquals(View.GONE, faq_fragment.adContainer.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        new NetworkUtils.CheckConnection(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, Tutorial_list.adContainer.getVisibility());
        assertEquals(View.VISIBLE, faq_fragment.adContainer.getVisibility());
    }

    @Test
    public void closingTheMainScreenStopsItsNetworkTimers() throws Exception {
        // Threads that existed earlier are excluded, so only the Timers this screen started are
        // checked.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivitytab> main = Robolectric.buildActivity(MainActivitytab.class).setup();
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(1, false);
        Screen.settle();
        List<Thread> timers = new ArrayList<>();
        // java.util.Timer names its threads "Timer-" followed by a number.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!earlier.contains(thread) && thread.getName().startsWith("Timer-"))
                timers.add(thread);
        assertFalse(timers.isEmpty());

        main.pause().stop().destroy();
        for (Thread timer : timers) {
            // Waits at most 2 seconds per thread before checking that it has ended.
            timer.join(2000);
            assertFalse(timer.getName(), timer.isAlive());
        }
    }

    @Test
    public void interstitialShowsAfterFourOpens() throws Exception {
        ActivityController<MainActivitytab> main = Robolectric.buildActivity(MainActivitytab.class).setup();
        Screen.settle();
        Intent topic = new Intent().putExtra("note", "2.1 cout");
        Intent program = new Intent().putExtra("name", "Hello World");
        // Three opens in total, two topics and one program, leave the shared count at 3, below the
        // threshold.
        Robolectric.buildActivity(Tutorial.class, topic).setup();
        Robolectric.buildActivity(Tutorial.class, topic).setup();
        Robolectric.buildActivity(Programss.class, program).setup();
        // Pausing and resuming the main screen is what makes the interstitial check run.
        main.pause().resume();
        assertNotEquals("Ad", latestDialog());

        Robolectric.buildActivity(Programss.class, program).setup();
        main.pause().resume();
        assertEquals("Ad", latestDialog());
        // After the interstitial shows, both counters are reset, so the count starts again from
        // zero.
        assertEquals(0, Tutorial.openCount + Programss.openCount);
    }

    @Test
    public void sixthFaqExpansionShowsTheInterstitial() throws Exception {
        ExpandableListView faq = Screen.start(2).findViewById(R.id.expListView);
        // Five expansions fall short of the threshold; the sixth, below, reaches it and resets
        // expandCount to 0.
        for (int group = 0; group < 5; group++)
            faq.expandGroup(group);
        assertNotEquals("Ad", latestDialog());

        faq.expandGroup(5);
        assertEquals("Ad", latestDialog());
        assertEquals(0, faq_fragment.expandCount);
    }
}
