/*
 * Checks the FAQ tab. It verifies the six numbered questions, that expanding a question shows its
 * answer, and that tapping an answer starts nothing. It also checks the group star picker over
 * many draws: each draw is one of six star drawables and differs from the two draws before it.
 */
package com.lorritix.malik.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Test
    public void faqListsQuestionsAndShowsAnAnswer() throws Exception {
        MainActivitytab activity = Screen.start(2);
        ExpandableListView faq = activity.findViewById(R.id.expListView);
        // Each row's visible texts are joined by a space, so a group row reads as the number
        // followed by the question.
        List<String> rows = Screen.rows(faq);
        assertEquals(6, rows.size());
        assertEquals("1 What is the difference between a struct and a class in C++?", rows.get(0));

        faq.expandGroup(0);
        Screen.settle();
        // Row 0 is the expanded question, so row 1 is its answer.
        assertTrue(Screen.rows(faq).get(1), Screen.rows(faq).get(1).startsWith(
                "The only difference is the default access: members of a struct are public"));

        // Tapping an answer does nothing.
        assertTrue(faq.performItemClick(null, 1, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void starDiffersFromTheTwoBeforeIt() {
        List<Integer> stars = Arrays.asList(R.drawable.greenstar, R.drawable.bluestar, R.drawable.goldstar,
                R.drawable.redstar, R.drawable.greystar, R.drawable.yellowstar);
        // Zero is a safe starting value because Android resource ids are never 0.
        int last = 0, beforeLast = 0;
        // 300 draws give the picker many chances to repeat one of the two previous stars.
        for (int i = 0; i < 300; i++) {
            int star = circle.nextStarDrawable();
            assertTrue(stars.contains(star));
            assertNotEquals(last, star);
            assertNotEquals(beforeLast, star);
            beforeLast = last;
            last = star;
        }
    }
}
