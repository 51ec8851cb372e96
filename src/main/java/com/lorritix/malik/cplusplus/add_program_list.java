/*
 * Reads the program names from the bundled database on a background thread, then puts them in the
 * program list on the main thread. doInBackground returns the names and onPostExecute passes them
 * to set_adapter, which also stores the adapter in a static field on Program_list.
 */
package com.lorritix.malik.cplusplus;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class add_program_list extends AsyncTask {
    private final Program_list programList;

    add_program_list(Program_list programList) {
        this.programList = programList;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return create_open_db((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        set_adapter((ArrayList<String>) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    /**
     * Any exception, including the wrapped copy failure, is printed, and the names read so far are
     * returned, possibly none.
     */
    private ArrayList<String> create_open_db(String[] params) {
        ArrayList<String> names = new ArrayList<>();
        try {

            QuizDbHelper1 quizDbHelper1 = new QuizDbHelper1(programList.getActivity());
            try {
                quizDbHelper1.createDatabase();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            quizDbHelper1.openDatabase();
            Cursor cursor = quizDbHelper1.select_order_wise();
            // Reads from the cursor's current row, so it relies on select_order_wise returning a
            // cursor already on its first row.
            while (!cursor.isAfterLast()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
                cursor.moveToNext();
            }
            cursor.close();
            quizDbHelper1.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    private void  set_adapter(ArrayList<String> names) {
        //noinspection unchecked
        Program_list.arrayAdapter = new ArrayAdapter<>(Objects.requireNonNull(programList.getActivity()), R.layout.list_single, R.id.faq_list_text,names);
        programList.listView.setAdapter(Program_list.arrayAdapter);
        // Text filtering lets typed text narrow the list through the adapter's filter.
        programList.listView.setTextFilterEnabled(true);
    }
}
