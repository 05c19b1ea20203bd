/*
 * Creates and versions the local SQLite store for saved speed-test records: one table with an
 * autoincrement id and text columns for each measured value.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored rows are lost rather than migrated; the
        // CREATE statement below must stay identical to the one in onCreate.
        db.execSQL("DROP TABLE IF EXISTS my_HSS");
        db.execSQL("CREATE TABLE my_HSS (_id INTEGER PRIMARY KEY AUTOINCREMENT, hs_time TEXT, hs_type TEXT, hs_ping TEXT, hs_download TEXT, hs_locaip TEXT, hs_outip TEXT, hs_upload TEXT);");
    }

    public DatabaseHelper(Context context) {
        super(context, "HSLibraryss.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_HSS (_id INTEGER PRIMARY KEY AUTOINCREMENT, hs_time TEXT, hs_type TEXT, hs_ping TEXT, hs_download TEXT, hs_locaip TEXT, hs_outip TEXT, hs_upload TEXT);");
    }
}
