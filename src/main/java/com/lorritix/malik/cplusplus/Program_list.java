/*
 * Shows the example program names in a ListView. The names are loaded by an AsyncTask started from
 * onCreateView, which later sets the static arrayAdapter. A tap sends the tapped row's text to
 * Programss under the key "name", and Programss looks up the code by that exact text. Because the
 * adapter is static, code elsewhere reads the currently shown and filtered names through it.
 */
package com.lorritix.malik.cplusplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Lists the example programs by name. Typing filters the list; tapping a name opens Programss.
 */
public class Program_list extends Fragment {

    /**
     * Set each time the view is created, before the loader runs, so the loader can attach its
     * adapter to a list that already exists.
     */
    ListView listView;

    /**
     * Set by add_program_list once the names are read; the list's text filter goes through it.
     */
    static ArrayAdapter arrayAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_program_list, container, false);
        listView = rootView.findViewById(R.id.programList);
        // The listener is added before any adapter exists; taps only arrive once rows are shown.
        listView.setOnItemClickListener(new ProgramClickListener(this));

        // doInBackground casts its params to String[], so they are passed as one.
        new add_program_list(this).execute(new String[0]);
        return rootView;
    }

    /**
     * Opens the Programss screen for the tapped name.
     */
    class ProgramClickListener implements AdapterView.OnItemClickListener {

        final Program_list programList;

        ProgramClickListener(Program_list programList) {
            this.programList = programList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The filtered list's row, so the name is the one shown at that position.
            Intent intent = new Intent(programList.getContext(), Programss.class);
            // The key "name" and the exact row text must match what Programss reads and what
            // select_code compares against the name column.
            intent.putExtra("name", (String) parent.getItemAtPosition(position));
            programList.startActivity(intent);
        }
    }
}
