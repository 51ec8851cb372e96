/*
 * Prints the main screen as text for a person reading the test output. It shows the rate prompt's
 * title, message and three button labels, then, tab by tab, the visible rows of each list and the
 * ad banner's text where that tab has one.
 */
package com.lorritix.malik.cplusplus;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, and prints what the main screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivitytab activity = Screen.start(0);
        ViewPager pager = activity.findViewById(R.id.pager);

        // Fresh preferences have no "rateapp" value, so the prompt is always showing at this
        // point.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Rate prompt: " + shadowOf(prompt).getTitle() + " - " + shadowOf(prompt).getMessage()
                + " [" + prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                + "] [" + prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText()
                + "] [" + prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        // The list id for each tab position, in the same order as TabsAdapter's pages.
        int[] lists = {R.id.lvExp, R.id.programList, R.id.expListView};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            // Lets the tab's loader finish before its rows are read.
            Screen.settle();
            System.out.println("\n== Tab " + pager.getAdapter().getPageTitle(tab) + " ==");
            for (String row : Screen.rows(activity.findViewById(lists[tab])))
                System.out.println("  " + row);
            // Only the Tutorials and FAQ tabs have an ad container; the Programs tab, at position
            // 1, has none.
            if (tab != 1)
                System.out.println("  [banner: " + Screen.text(tab == 0 ? Tutorial_list.adContainer : faq_fragment.adContainer) + "]");
        }
    }
}
