/*
 * Checks the Tutorials tab. A chapter expands to its topics, and tapping a topic sends its name
 * under "note". Tutorial then loads the HTML notes for that name. A second test confirms that
 * every topic name in all eleven chapters has a non-empty asset file, since Tutorial opens the
 * file by that name.
 */
package com.lorritix.malik.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void chapterExpandsAndTopicOpensItsNotes() throws Exception {
        MainActivitytab activity = Screen.start(0);
        ExpandableListView chapters = activity.findViewById(R.id.lvExp);

        // Group 3 is the fourth chapter.
        chapters.expandGroup(3);
        Screen.settle();
        assertEquals(7, chapters.getExpandableListAdapter().getChildrenCount(3));
        // Rows 0 to 3 are the four group rows, so row 4 is group 3's first topic.
        assertEquals("4.1 conditional statements", Screen.rows(chapters).get(4));

        // The packed position for child 3 of group 3 becomes a flat list position, which selects
        // the fourth topic, "4.4 for loop".
        chapters.performItemClick(null,
                chapters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 3)), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("4.4 for loop", intent.getStringExtra("note"));

        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, intent).setup().get();
        assertEquals("4.4 for loop", ((TextView) tutorial.findViewById(R.id.tutorialTitle)).getText().toString());
        String notes = ((TextView) tutorial.findViewById(R.id.tutorialNotes)).getText().toString();
        assertTrue(notes, notes.startsWith("A for loop repeats") && notes.contains("i < 10"));
    }

    @Test
    public void everyTopicHasItsNotes() throws Exception {
        MainActivitytab activity = Screen.start(0);
        ExpandableListAdapter chapters = ((ExpandableListView) activity.findViewById(R.id.lvExp)).getExpandableListAdapter();
        assertEquals(11, chapters.getGroupCount());
        for (int group = 0; group < chapters.getGroupCount(); group++)
            for (int topic = 0; topic < chapters.getChildrenCount(group); topic++)
                try (InputStream notes = activity.getAssets().open("tutorial/" + chapters.getChild(group, topic) + ".html")) {
                    // read returns -1 for an empty file, so a positive first byte shows that the
                    // file has content.
                    assertTrue(notes.read() > 0);
                }
    }
}
