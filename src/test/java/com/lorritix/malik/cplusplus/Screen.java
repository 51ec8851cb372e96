/*
 * Test helper that drives the app under Robolectric. start opens the main screen on a chosen tab.
 * settle waits for earlier AsyncTasks, then runs what they posted to the main Looper. rows and
 * text turn a list into the strings a user would read, skipping hidden views.
 */
package com.lorritix.malik.cplusplus;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app under Robolectric as a user sees it: starts it, lets background work finish and
 * reads the rows that a list shows.
 */
final class Screen {

    private Screen() {
    }

    /** Starts the main screen on a tab and lets it load. */
    static MainActivitytab start(int tab) throws InterruptedException {
        // setup takes the activity through create, start, resume and the first layout.
        MainActivitytab activity = Robolectric.buildActivity(MainActivitytab.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
        settle();
        return activity;
    }

    /** Lets queued AsyncTasks finish, then runs what they posted and lays the screen out. */
    static void settle() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so the latch is only
        // counted down after every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        // The result of await is ignored; after 20 seconds the test goes on anyway.
        latch.await(20, TimeUnit.SECONDS);
        // Advances the main Looper's clock by 100 ms and runs what is due, including results
        // posted by the tasks and any pending layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The text of each row the list shows now. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Only child views that currently exist are read, which means the rows laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(text(list.getChildAt(i)));
        return rows;
    }

    /** The shown texts in a view, joined by spaces. */
    static String text(View view) {
        // Hidden or gone views add nothing. A hidden circle or banner therefore adds no text or
        // space.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // Any view that is not a TextView is cast to ViewGroup, so only those two kinds of view
        // are expected here.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty())
                text.append(text.length() > 0 ? " " : "").append(child);
        }
        return text.toString();
    }
}
