/*
 * Room-backed SpaceListDao that keeps spaces in t_wiki_space and list membership in
 * t_wiki_space_list_ref. The constructor prepares insert adapters that bind entity fields by
 * column position, plus reusable statements for the deletes and the star update. Each single-step
 * method acquires its statement, runs it in its own transaction and releases it in finally. The
 * composite methods inherited from SpaceListDao get an outer transaction, so their inner
 * transactions nest and the whole delete-and-insert commits or rolls back together. findSpaces
 * reads a list back by joining its refs to the space rows.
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

public final class SpaceListDaoImpl extends SpaceListDao {
   /**
    * Source of every transaction and query below; all adapters and statements are bound to it.
    */
   private final RoomDatabase database;
   /**
    * Writes SpaceListRef rows into t_wiki_space_list_ref, replacing on conflict.
    */
   private final EntityInsertionAdapter<SpaceListRef> spaceRefInsertAdapter;
   /**
    * Writes MiviTro2 rows into t_wiki_space, replacing on conflict.
    */
   private final EntityInsertionAdapter<MiviTro2> spaceInsertAdapter;
   /**
    * These statements are compiled once and reused; every method rebinds all of a statement's
    * placeholders on each call, so no argument carries over from an earlier call.
    */
   private final SharedSQLiteStatement deleteAllRefsStatement;
   private final SharedSQLiteStatement deleteAllSpacesStatement;
   private final SharedSQLiteStatement deleteRefBySpaceIdStatement;
   private final SharedSQLiteStatement deleteRefByClassStatement;
   private final SharedSQLiteStatement starUpdateStatement;

   public SpaceListDaoImpl(RoomDatabase db) {
      this.database = db;
      // With INSERT OR REPLACE, a ref that conflicts with a stored row on a key removes that row
      // and is written in its place instead of failing.
      this.spaceRefInsertAdapter = new EntityInsertionAdapter<SpaceListRef>(db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `t_wiki_space_list_ref` (`space_id`,`space_list_type`,`space_type_id`,`space_class_id`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, SpaceListRef ref) {
            // bindString rejects null, so null strings are bound as SQL NULL; positions 1 to 4
            // follow the column order of the INSERT.
            if (ref.spaceId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, ref.spaceId);
            }

            statement.bindLong(2, (long)ref.spaceListType);
            if (ref.spaceTypeId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, ref.spaceTypeId);
            }

            if (ref.spaceClassId == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, ref.spaceClassId);
            }

         }
      };
      // Same pattern for spaces: 20 placeholders in the INSERT's column order, and a conflicting
      // stored space is replaced as a whole row.
      this.spaceInsertAdapter = new EntityInsertionAdapter<MiviTro2>(db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `t_wiki_space` (`space_id`,`space_name`,`description`,`space_icon`,`tenant_id`,`cover_origin`,`cover_thumbnail`,`cover_key`,`cover_is_graph_dark`,`cover_color_value`,`root_token`,`space_type`,`wiki_scope`,`is_star`,`browse_time`,`owner_perm_type`,`open_sharing`,`tag_type`,`tag_value`,`icon_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, MiviTro2 space) {
            if (space.spaceId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, space.spaceId);
            }

            if (space.spaceName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, space.spaceName);
            }

            if (space.description == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, space.description);
            }

            if (space.spaceIcon == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, space.spaceIcon);
            }

            if (space.tenantId == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, space.tenantId);
            }

            if (space.coverOrigin == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, space.coverOrigin);
            }

            if (space.coverThumbnail == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, space.coverThumbnail);
            }

            if (space.coverKey == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, space.coverKey);
            }

            // Booleans are stored as 1 or 0; findSpaces reads any non-zero value back as true.
            statement.bindLong(9, space.coverIsGraphDark ? 1L : 0L);
            if (space.coverColorValue == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, space.coverColorValue);
            }

            if (space.rootToken == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, space.rootToken);
            }

            // Int fields widen to long for bindLong, which always fits.
            statement.bindLong(12, (long)space.spaceType);
            statement.bindLong(13, (long)space.wikiScope);
            statement.bindLong(14, space.isStar ? 1L : 0L);
            if (space.browseTime == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, space.browseTime);
            }

            statement.bindLong(16, (long)space.ownerPermType);
            statement.bindLong(17, (long)space.openSharing);
            statement.bindLong(18, (long)space.tagType);
            if (space.tagValue == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, space.tagValue);
            }

            if (space.iconInfo == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, space.iconInfo);
            }

         }
      };
      // acquire hands out the cached compiled statement (or a new one while it is in use), and
      // release returns it, so repeated calls reuse it.
      this.deleteAllRefsStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM t_wiki_space_list_ref";
         }
      };
      this.deleteAllSpacesStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM t_wiki_space";
         }
      };
      this.deleteRefBySpaceIdStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // Removes one space from one list type only; its refs in other list types and its
            // space row remain.
            return "DELETE FROM t_wiki_space_list_ref WHERE space_list_type=? AND space_id = ?";
         }
      };
      this.deleteRefByClassStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // Clears one list by type, type id and class id; a NULL bound for either id matches
            // nothing, because NULL = NULL is not true in SQL.
            return "DELETE FROM t_wiki_space_list_ref WHERE space_list_type=? AND space_type_id = ? AND space_class_id = ?";
         }
      };
      this.starUpdateStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "UPDATE t_wiki_space SET is_star= ? WHERE space_id= ?";
         }
      };
   }

   @Override
   public void clearAll() {
      // Both deletes share one transaction, refs before spaces, so a failure in either rolls back
      // both.
      this.database.beginTransaction();

      try {
         super.clearAll();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteAllRefs() {
      // Room guard against running this blocking call inside a coroutine-bound transaction.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllRefsStatement.acquire();
      // The statement is acquired before the transaction and released in finally after it ends, so
      // it goes back even on error.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Without setTransactionSuccessful, endTransaction rolls the work back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllRefsStatement.release(statement);
      }

   }

   @Override
   public void deleteAllSpaces() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllSpacesStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllSpacesStatement.release(statement);
      }

   }

   @Override
   public long[] insertSpaceRefs(List<SpaceListRef> refs) {
      this.database.assertNotSuspendingTransaction();
      // The whole batch runs in one transaction, so either every ref is written or none is.
      this.database.beginTransaction();

      long[] rowIds;
      try {
         // One row id per ref in list order; an empty list yields an empty array.
         rowIds = this.spaceRefInsertAdapter.insertAndReturnIdsArray(refs);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return rowIds;
   }

   @Override
   public long[] insertSpaces(List<MiviTro2> spaces) {
      this.database.assertNotSuspendingTransaction();
      // One transaction for the batch, so a failure on any space rolls back all of them.
      this.database.beginTransaction();

      long[] rowIds;
      try {
         rowIds = this.spaceInsertAdapter.insertAndReturnIdsArray(spaces);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return rowIds;
   }

   @Override
   public int deleteRefsBySpaceId(int spaceListType, String spaceId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteRefBySpaceIdStatement.acquire();
      statement.bindLong(1, (long)spaceListType);
      // A null spaceId binds NULL and deletes nothing, as NULL = NULL is not true in SQL.
      if (spaceId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, spaceId);
      }

      this.database.beginTransaction();

      // Number of deleted rows, 0 when the space was not in that list type.
      int deletedRows;
      try {
         deletedRows = statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteRefBySpaceIdStatement.release(statement);
      }

      return deletedRows;
   }

   @Override
   public int updateStar(String spaceId, boolean isStar) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.starUpdateStatement.acquire();
      statement.bindLong(1, isStar ? 1L : 0L);
      // A null id binds NULL, which matches no row, so the call returns 0.
      if (spaceId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, spaceId);
      }

      this.database.beginTransaction();

      int updatedRows;
      try {
         updatedRows = statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.starUpdateStatement.release(statement);
      }

      return updatedRows;
   }

   @Override
   public int deleteRefsByTypeAndClass(int spaceListType, String spaceTypeId, String spaceClassId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteRefByClassStatement.acquire();
      statement.bindLong(1, (long)spaceListType);
      if (spaceTypeId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, spaceTypeId);
      }

      if (spaceClassId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, spaceClassId);
      }

      this.database.beginTransaction();

      // Number of refs removed; the space rows they joined to stay in t_wiki_space.
      int deletedRows;
      try {
         deletedRows = statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteRefByClassStatement.release(statement);
      }

      return deletedRows;
   }

   @Override
   public List<MiviTro2> findSpaces(int spaceListType, String spaceTypeId, String spaceClassId) {
      // LEFT OUTER JOIN keeps each matching ref even without a space row, and 3 is the number of ?
      // arguments. Example: findSpaces(1, "t", "c") returns the spaces whose refs were written
      // under list type 1, type id "t" and class id "c".
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_wiki_space_list_ref AS LT LEFT OUTER JOIN t_wiki_space AS DMI ON LT.space_id = DMI.space_id WHERE LT.space_list_type = ? AND LT.space_type_id = ? AND LT.space_class_id = ?", 3);
      query.bindLong(1, (long)spaceListType);
      if (spaceTypeId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, spaceTypeId);
      }

      if (spaceClassId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, spaceClassId);
      }

      this.database.assertNotSuspendingTransaction();
      // false tells DBUtil not to copy the cursor first; null means no cancellation signal.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<MiviTro2> spaces;
      try {
         // Both joined tables have a space_id column.
         int refSpaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space_id");
         int spaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space_id");
         int spaceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space_name");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int spaceIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space_icon");
         int tenantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tenant_id");
         int coverOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_origin");
         int coverThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_thumbnail");
         int coverKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_key");
         int coverIsGraphDarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_is_graph_dark");
         int coverColorValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_color_value");
         int rootTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_token");
         int spaceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space_type");
         int wikiScopeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wiki_scope");
         int isStarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_star");
         int browseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browse_time");
         int ownerPermTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_perm_type");
         int openSharingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "open_sharing");
         int tagTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_type");
         int tagValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_value");
         int iconInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_info");
         // getCount sizes the list up front; rows come in whatever order SQLite returns, since the
         // query has no ORDER BY.
         spaces = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            MiviTro2 space = new MiviTro2();
            space.spaceId = cursor.getString(refSpaceIdIndex);
            space.spaceId = cursor.getString(spaceIdIndex);
            space.spaceName = cursor.getString(spaceNameIndex);
            space.description = cursor.getString(descriptionIndex);
            space.spaceIcon = cursor.getString(spaceIconIndex);
            space.tenantId = cursor.getString(tenantIdIndex);
            space.coverOrigin = cursor.getString(coverOriginIndex);
            space.coverThumbnail = cursor.getString(coverThumbnailIndex);
            space.coverKey = cursor.getString(coverKeyIndex);
            space.coverIsGraphDark = cursor.getInt(coverIsGraphDarkIndex) != 0;
            space.coverColorValue = cursor.getString(coverColorValueIndex);
            space.rootToken = cursor.getString(rootTokenIndex);
            space.spaceType = cursor.getInt(spaceTypeIndex);
            space.wikiScope = cursor.getInt(wikiScopeIndex);
            space.isStar = cursor.getInt(isStarIndex) != 0;
            space.browseTime = cursor.getString(browseTimeIndex);
            space.ownerPermType = cursor.getInt(ownerPermTypeIndex);
            space.openSharing = cursor.getInt(openSharingIndex);
            space.tagType = cursor.getInt(tagTypeIndex);
            space.tagValue = cursor.getString(tagValueIndex);
            space.iconInfo = cursor.getString(iconInfoIndex);
            spaces.add(space);
         }
      } finally {
         // The cursor is closed and the pooled query released even if getColumnIndexOrThrow throws
         // on a missing column.
         cursor.close();
         query.release();
      }

      return spaces;
   }

   @Override
   public void replaceSpaceList(List<MiviTro2> spaces, int spaceListType, String spaceTypeId, String spaceClassId) {
      // Runs the ref delete and both inserts from SpaceListDao in one outer transaction; the
      // transactions those methods open nest inside it, so nothing commits until this one ends
      // successfully.
      this.database.beginTransaction();

      try {
         super.replaceSpaceList(spaces, spaceListType, spaceTypeId, spaceClassId);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void insertSpaceList(List<MiviTro2> spaces, int spaceListType, String spaceTypeId, String spaceClassId) {
      // Same wrapping without the delete, so new refs join the existing ones in that list, and a
      // conflicting ref is replaced by INSERT OR REPLACE.
      this.database.beginTransaction();

      try {
         super.insertSpaceList(spaces, spaceListType, spaceTypeId, spaceClassId);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
