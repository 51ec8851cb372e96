/*
 * Checks the Programs tab. It covers the seven names in database order, opening a tapped program's
 * code, the text filter narrowing the list, and createDatabase leaving an existing file alone.
 * Names are read through the static arrayAdapter, so they reflect the current filter.
 */
package com.lorritix.malik.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    private static List<Object> names() {
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < Program_list.arrayAdapter.getCount(); i++)
            names.add(Program_list.arrayAdapter.getItem(i));
        return names;
    }

    @Test
    public void listShowsProgramsAndATapOpensTheCode() throws Exception {
        ListView list = Screen.start(1).findViewById(R.id.programList);
        // The expected order is the _id order that select_order_wise returns.
        assertEquals(Arrays.asList("Hello World", "Add Two Numbers", "Even or Odd", "Factorial of a Number",
                "Fibonacci Series", "Swap Two Numbers", "Reverse a Number"), names());

        // Position 2 is the third name, "Even or Odd".
        shadowOf(list).performItemClick(2);
        // The fragment starts the activity through its context, so the Intent is taken from the
        // application's queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Programss programss = Robolectric.buildActivity(Programss.class, intent).setup().get();
        assertEquals("Even or Odd", ((TextView) programss.findViewById(R.id.programName)).getText().toString());
        assertTrue(((TextView) programss.findViewById(R.id.programCode)).getText().toString().contains("n % 2 == 0"));
    }

    @Test
    public void typingFiltersTheList() throws Exception {
        ListView list = Screen.start(1).findViewById(R.id.programList);
        // ArrayAdapter's filter matches a prefix of the whole text or of any space-separated word,
        // ignoring case. So "num" matches "Numbers" and "Number" but not "Even or Odd".
        list.setFilterText("num");
        // Filtering runs off the main thread. The loop waits up to 500 times 10 ms, about 5
        // seconds, for the count to move away from 7, idling the Looper so the result is
        // published.
        for (int wait = 0; wait < 500 && Program_list.arrayAdapter.getCount() == 7; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Add Two Numbers", "Factorial of a Number",
                "Swap Two Numbers", "Reverse a Number"), names());
    }

    @Test
    public void databaseIsCopiedOnlyOnce() throws Exception {
        QuizDbHelper1 helper = new QuizDbHelper1(RuntimeEnvironment.getApplication());
        helper.createDatabase();
        File copy = RuntimeEnvironment.getApplication().getDatabasePath("programs.db");
        try (FileOutputStream out = new FileOutputStream(copy)) {
            // Overwrites the copy with a single byte, which makes a second copy detectable through
            // the file length.
            out.write('x');
        }
        helper.createDatabase();
        assertEquals(1, copy.length());
    }
}
