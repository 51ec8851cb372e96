/*
 * Shows one tutorial topic. The "note" extra is both the title and the base of the asset file
 * name, so the two must match exactly. The file is read line by line into one string, parsed as
 * HTML and shown. Like Programss, each create bumps a static counter used to time the
 * interstitial.
 */
package com.lorritix.malik.cplusplus;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows one tutorial topic: the title given under "note" and its notes from
 * assets/tutorial/NOTE.html.
 */
public class Tutorial extends Activity {

    /**
     * Read and reset by Tutorial_list and faq_fragment, which show the interstitial once enough
     * screens were opened.
     */
    static int openCount;
    static int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        openCount++;

        // For example "4.4 for loop" opens tutorial/4.4 for loop.html.
        String note = getIntent().getStringExtra("note");
        ((TextView) findViewById(R.id.tutorialTitle)).setText(note);

        StringBuilder notes = new StringBuilder();
        try (BufferedReader b = new BufferedReader(new InputStreamReader
                (getAssets().open("tutorial/" + note + ".html")))) {
            String line = b.readLine();
            while (line != null) {
                // readLine strips the line ending, so '\n' is added back to keep words on adjacent
                // lines apart.
                notes.append(line).append('\n');
                line = b.readLine();
            }
        } catch (IOException e) {
            // A missing or unreadable file leaves notes as whatever was read so far, often empty.
            // The title is still shown.
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tutorialNotes)).setText(Html.fromHtml(notes.toString()));
    }
}
