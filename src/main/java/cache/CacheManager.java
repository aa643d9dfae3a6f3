/*
 * Stores document values in one SQLite table keyed by document id, token and version, behind a
 * single shared instance. Every call opens the database through a fresh helper and closes it
 * before returning, and both methods are synchronized, so only one thread at a time touches the
 * file.
 */
package cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ss.android.lark.LarkApplication;

import app.resource4.CacheEntry;

/** The documents' cache database: one value for each document id and token. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase db() {
        // The helper runs onCreate only when the database file has no schema yet, and the table is
        // created there.
        return new SQLiteOpenHelper(LarkApplication.getInstance(), "doc_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE cache (doc_id TEXT NOT NULL, token TEXT NOT NULL, version INTEGER NOT NULL,"
                        + " value TEXT, PRIMARY KEY (doc_id, token, version))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** The entry of the document id and token at that version, or null. */
    public synchronized CacheEntry query(String docId, String token, int version) {
        SQLiteDatabase db = db();
        try (Cursor c = db.query("cache", new String[]{"value"}, "doc_id = ? AND token = ? AND version = ?",
                new String[]{docId, token, String.valueOf(version)}, null, null, null)) {
            // When no row matches, the result is null; the entry's id and token come from the
            // arguments, and only the value column is read.
            if (!c.moveToFirst()) {
                return null;
            }
            CacheEntry entry = new CacheEntry();
            entry.setDocId(docId);
            entry.setToken(token);
            entry.setValue(c.getString(0));
            return entry;
        } finally {
            db.close();
        }
    }

    /** Keeps the entry (version 0), replacing the one of the same document id and token. */
    public synchronized void insert(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("doc_id", entry.getDocId());
        values.put("token", entry.getToken());
        // Rows from insert always carry version 0, so query finds them only when asked for version
        // 0; on a conflict, the replace swaps out the stored value for that id and token.
        values.put("version", 0);
        values.put("value", entry.getValue());
        SQLiteDatabase db = db();
        try {
            db.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            db.close();
        }
    }
}
