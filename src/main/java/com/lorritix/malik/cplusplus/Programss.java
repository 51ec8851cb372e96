/*
 * Shows one example program. It reads the name extra, writes it as the title, then opens the
 * read-only programs database just long enough for one lookup and fills the code view with the
 * result. Each create also bumps a static counter that other screens use to time the interstitial.
 */
package com.lorritix.malik.cplusplus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one example program: the name given under "name" and its code from the database.
 */
public class Programss extends Activity {

    /**
     * Read and reset by Tutorial_list and faq_fragment, which show the interstitial once enough
     * screens were opened.
     */
    static int openCount;
    static int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programss);
        // Counts every onCreate, so a re-creation of this same screen counts again.
        openCount++;

        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.programName)).setText(name);

        // Program_list has copied the database by the time a program can be tapped.
        QuizDbHelper1 quizDbHelper1 = new QuizDbHelper1(this);
        quizDbHelper1.openDatabase();
        ((TextView) findViewById(R.id.programCode)).setText(quizDbHelper1.select_code(name));
        // Closing right after the single query means the helper keeps no open database between
        // screens.
        quizDbHelper1.close();
    }
}
