/*
 * Wraps a prebuilt SQLite file shipped in assets. Calls must go in this order: createDatabase
 * copies the file once, then openDatabase opens it read-only, then the queries run, then close.
 * database is null before openDatabase, so a query or close made earlier throws
 * NullPointerException.
 */
package com.lorritix.malik.cplusplus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The example programs, kept in the prebuilt database assets/programs.db (table programs: _id,
 * name, code).
 */
public class QuizDbHelper1 {

    private static final String DB_NAME = "programs.db";

    private final Context context;
    /**
     * Replaced on each openDatabase call; only the newest handle is closed by close.
     */
    private SQLiteDatabase database;

    public QuizDbHelper1(Context context) {
        this.context = context;
    }

    /**
     * Copies the bundled database to the app's database path, unless a copy is there already.
     */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // Only the file's existence is checked, not its content, so any file already at the path
        // is kept as it is. The test writes one byte there and the second call leaves it at length
        // 1.
        if (file.exists())
            return;
        //noinspection ResultOfMethodCallIgnored
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // length bytes actually read, for example 4096 for each full chunk and fewer for the
            // last one.
            while ((length = in.read(buffer)) > 0)
                out.write(buffer, 0, length);
        }
    }

    public void openDatabase() {
        // Read-only, so writes through this handle fail. The asset copy is only ever read here.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        database.close();
    }

    /**
     * Every program in _id order, the cursor on its first row.
     */
    public Cursor select_order_wise() {
        // The caller owns the returned cursor and must close it. For an empty table moveToFirst
        // returns false and the cursor has no current row.
        Cursor cursor = database.rawQuery("SELECT * FROM programs ORDER BY _id", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * The code of the program with this name, or null if there is none.
     */
    public String select_code(String name) {
        // The name is bound through ?, so it is compared as a value and never put into the SQL
        // text. The comparison is exact and case-sensitive, as for SQLite's default text equality.
        try (Cursor cursor = database.rawQuery("SELECT code FROM programs WHERE name = ?",
                new String[]{name})) {
            // If several rows share a name, only the first one returned is used.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
