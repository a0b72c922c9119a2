// Stand-in for the word book module's store: the SQLite table of its words.
package com.tataera.rwordbook;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tataera.base.http.SuperDataMan;

public class WordBookSQLDataMan {
    private static final WordBookSQLDataMan dataMan = new WordBookSQLDataMan();

    public static WordBookSQLDataMan getDbDataManager() {
        return dataMan;
    }

    public long listWordSize() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(SuperDataMan.context, "wordbook.db", null, 1) {
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE words (word TEXT PRIMARY KEY, meaning TEXT)");
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        try {
            return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "words");
        } finally {
            helper.close();
        }
    }
}
