/*
 * Room-backed WikiRouteDao over t_wiki_route_table. Single-step methods acquire a prepared
 * statement or the insert adapter, run it in their own transaction and release the statement in
 * finally. replaceRoute and deleteByRoute wrap the base class's two-step logic in an outer
 * transaction so both steps commit together. findRecentRoutes reads entries back newest first by
 * access_time.
 */
package wiki.tree.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WikiRouteDaoImpl extends WikiRouteDao {
   private final RoomDatabase database;
   private final EntityInsertionAdapter<WikiRouteEntry> routeInsertAdapter;
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement deleteByWikiTokenStatement;
   private final SharedSQLiteStatement deleteByObjTokenStatement;

   public WikiRouteDaoImpl(RoomDatabase db) {
      this.database = db;
      this.routeInsertAdapter = new EntityInsertionAdapter<WikiRouteEntry>(db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL so the database generates the id for a new
            // entry; an entry carrying its stored id overwrites that row through OR REPLACE.
            return "INSERT OR REPLACE INTO `t_wiki_route_table` (`id`,`wiki_token`,`obj_token`,`obj_type`,`in_space`,`access_time`,`log_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WikiRouteEntry entry) {
            statement.bindLong(1, (long)entry.id);
            if (entry.wikiToken == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entry.wikiToken);
            }

            if (entry.objToken == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entry.objToken);
            }

            statement.bindLong(4, (long)entry.objType);
            // inSpace is stored as 1 or 0 and read back as true for any non-zero value; accessTime
            // is written as is.
            statement.bindLong(5, entry.inSpace ? 1L : 0L);
            statement.bindLong(6, entry.accessTime);
            if (entry.logId == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entry.logId);
            }

         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM t_wiki_route_table";
         }
      };
      // A null token binds NULL, and since NULL = NULL is not true in SQL, that delete removes
      // nothing.
      this.deleteByWikiTokenStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM t_wiki_route_table WHERE wiki_token = ?";
         }
      };
      this.deleteByObjTokenStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM t_wiki_route_table WHERE obj_token = ?";
         }
      };
   }

   @Override
   public void replaceRoute(WikiRouteEntry entry) {
      // The outer transaction makes the delete and the insert atomic, so a failed insert leaves
      // the old entry in place.
      this.database.beginTransaction();

      try {
         super.replaceRoute(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteByRoute(WikiRouteEntry entry) {
      // Removes entries matching either token; both deletes commit together or both roll back.
      this.database.beginTransaction();

      try {
         super.deleteByRoute(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   void deleteByObjToken(String objToken) {
      // Room guard against running this blocking call inside a coroutine-bound transaction.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteByObjTokenStatement.acquire();
      if (objToken == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, objToken);
      }

      // When called from replaceRoute or deleteByRoute, this transaction nests inside theirs and
      // commits only with them.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Release in finally returns the shared statement even if the delete throws.
         this.deleteByObjTokenStatement.release(statement);
      }

   }

   @Override
   void deleteByWikiToken(String wikiToken) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteByWikiTokenStatement.acquire();
      if (wikiToken == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, wikiToken);
      }

      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByWikiTokenStatement.release(statement);
      }

   }

   @Override
   public int deleteAllRoutes() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
      this.database.beginTransaction();

      // Number of removed entries, 0 on an empty table.
      int deletedRows;
      try {
         deletedRows = statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllStatement.release(statement);
      }

      return deletedRows;
   }

   @Override
   void insertRoute(WikiRouteEntry entry) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // insert returns nothing and does not write the generated id back, so entry.id keeps its
         // old value.
         this.routeInsertAdapter.insert(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public List<WikiRouteEntry> findRecentRoutes(int limit) {
      // Newest access_time first; in SQLite a negative limit means no upper bound, and 0 gives an
      // empty list.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_wiki_route_table ORDER BY access_time DESC LIMIT ?", 1);
      query.bindLong(1, (long)limit);
      this.database.assertNotSuspendingTransaction();
      // false skips copying the cursor; null means no cancellation signal.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<WikiRouteEntry> routes;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int wikiTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wiki_token");
         int objTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obj_token");
         int objTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obj_type");
         int inSpaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_space");
         int accessTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "access_time");
         int logIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "log_id");
         // The WikiRouteEntry constructor stamps the current time, which the stored access_time
         // then overwrites.
         routes = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            WikiRouteEntry entry = new WikiRouteEntry();
            entry.id = cursor.getInt(idIndex);
            entry.wikiToken = cursor.getString(wikiTokenIndex);
            entry.objToken = cursor.getString(objTokenIndex);
            entry.objType = cursor.getInt(objTypeIndex);
            entry.inSpace = cursor.getInt(inSpaceIndex) != 0;
            entry.accessTime = cursor.getLong(accessTimeIndex);
            entry.logId = cursor.getString(logIdIndex);
            routes.add(entry);
         }
      } finally {
         // Closes the cursor and returns the pooled query even if a column lookup throws.
         cursor.close();
         query.release();
      }

      return routes;
   }
}
