/*
 * Creates the quotes.db helper at schema version 1. When the database file is first created,
 * onCreate builds table tblLoveQuotes and inserts each entry of QUOTES under category love, so the
 * table starts with five rows. The helper creates the file only when a readable or writable
 * database is first requested from it.
 */
package app.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The quotes of the template list: table tblLoveQuotes (id, category, quote), filled on creation.
 */
public class QuoteDatabase {

    private static final String[] QUOTES = {
            "You are my favourite place to be.",
            "Every day with you is a good day.",
            "My heart smiles when you do.",
            "Together is my favourite word.",
            "You make ordinary moments bright."
    };

    public static QuoteDatabase instance;

    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public QuoteDatabase(Context context) {
        openHelper = new SQLiteOpenHelper(context.getApplicationContext(), "quotes.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE tblLoveQuotes (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, quote TEXT)");
                for (String quote : QUOTES) {
                    // Bind arguments fill the ? placeholders, so quote text needs no escaping, and
                    // id comes from AUTOINCREMENT.
                    db.execSQL("INSERT INTO tblLoveQuotes (category, quote) VALUES (?, ?)", new Object[]{"love", quote});
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
