/*
 * Stores and reads resource rows in the SQLite table RenvilixResourceData through Room's database,
 * statement and cursor helpers. The constructor only creates reusable statement holders, and each
 * holder's createQuery supplies its SQL. Each delete method acquires its holder, binds its
 * arguments, runs it inside a transaction it opens, and releases it in a finally block. The two
 * reads take a pooled RoomSQLiteQuery, open a cursor with DBUtil.query, and close the cursor and
 * release the query in finally. Rows are looked up by base token, block id, resource key and
 * object token together.
 */
package renvilix.resource2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData;

import java.util.ArrayList;
import java.util.List;

public final class RenvilixResourceDaoImpl implements RenvilixResourceDao {
	/**
	 * Every statement holder below is created for this database, and it is the object whose
	 * transactions the methods begin and end.
	 */
	private final RoomDatabase db;
	/**
	 * Uses INSERT OR REPLACE, so an inserted row that breaks a uniqueness constraint replaces the
	 * conflicting existing row instead of failing.
	 */
	private final EntityInsertionAdapter<RenvilixResourceData> insertionAdapter;
	private final SharedSQLiteStatement updateTimestampStatement;
	private final SharedSQLiteStatement deleteBaseTokenStatement;
	private final SharedSQLiteStatement deleteBaseTokenResKeyStatement;
	private final SharedSQLiteStatement deleteKeyStatement;
	/**
	 * Deletes rows older than a cutoff that also carry a given delete strategy.
	 */
	private final SharedSQLiteStatement deleteTimestampStatement;
	/**
	 * Deletes rows older than a cutoff whose res_key contains the given text anywhere.
	 */
	private final SharedSQLiteStatement deleteTimestampResKeyStatement;

	/**
	 * Nothing runs against the database here; each holder just returns its SQL for Room to compile
	 * when a method acquires it.
	 */
	public RenvilixResourceDaoImpl(RoomDatabase database) {
		this.db = database;
		this.insertionAdapter = new EntityInsertionAdapter<RenvilixResourceData>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `RenvilixResourceData` (`base_token`,`block_id`,`res_key`,`obj_token`,`view_id`,`res_value`,`rev1`,`rev2`,`extra`,`timestamp`,`delete_strategy`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, RenvilixResourceData entity) {
				// Positions 1 to 11 follow the column list in createQuery. Because bindString
				// rejects null, each nullable field is checked and bound as SQL NULL instead.
				if (entity.getBaseToken() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getBaseToken());
				}
				if (entity.getBlockId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getBlockId());
				}
				if (entity.getResKey() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getResKey());
				}
				if (entity.getObjToken() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getObjToken());
				}
				if (entity.getViewId() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getViewId());
				}
				if (entity.getResValue() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.getResValue());
				}
				if (entity.getRev1() == null) {
					statement.bindNull(7);
				} else {
					// The Integer is widened to a long for binding, so a rev1 of 7 is stored as 7.
					statement.bindLong(7, entity.getRev1().intValue());
				}
				if (entity.getRev2() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, entity.getRev2().intValue());
				}
				if (entity.getExtra() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, entity.getExtra());
				}
				if (entity.getTimestamp() == null) {
					statement.bindNull(10);
				} else {
					statement.bindLong(10, entity.getTimestamp());
				}
				if (entity.getDeleteStrategy() == null) {
					statement.bindNull(11);
				} else {
					statement.bindLong(11, entity.getDeleteStrategy().intValue());
				}
			}
		};
		this.updateTimestampStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "UPDATE RenvilixResourceData SET timestamp = ?  WHERE base_token=? and block_id= ? and res_key = ? and obj_token = ?";
			}
		};
		this.deleteBaseTokenStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM RenvilixResourceData WHERE base_token= ?";
			}
		};
		this.deleteBaseTokenResKeyStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM RenvilixResourceData WHERE base_token= ? and res_key = ?";
			}
		};
		this.deleteKeyStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM RenvilixResourceData WHERE base_token=? and block_id= ? and res_key = ? and obj_token = ?";
			}
		};
		this.deleteTimestampStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// The comparison is strict: with a cutoff of 1000, a row stamped 999 is deleted
				// and one stamped 1000 is kept. Rows whose timestamp is NULL never match.
				return "DELETE FROM RenvilixResourceData WHERE timestamp < ? and delete_strategy = ?";
			}
		};
		this.deleteTimestampResKeyStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// The pattern is built in SQL as '%' || ? || '%', so a key of "img" matches "img"
				// and "avatar_img_2". A '%' or '_' inside the key acts as a wildcard. If the key
				// is NULL, the whole pattern becomes NULL and no row matches.
				return "DELETE FROM RenvilixResourceData WHERE timestamp < ? and res_key LIKE \'%\' || ? || \'%\'";
			}
		};
	}

	/**
	 * A failure inside insert skips setTransactionSuccessful, so endTransaction rolls the write
	 * back. When the caller already holds a transaction, this one nests inside it.
	 */
	public void insert(RenvilixResourceData renvilixResourceData) {
		db.assertNotSuspendingTransaction();
		db.beginTransaction();
		try {
			insertionAdapter.insert(renvilixResourceData);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns the number of rows deleted. A null token is bound as NULL, and "base_token = NULL"
	 * is never true, so the call then deletes nothing and returns 0.
	 */
	public int deleteByBaseToken(String baseToken) {
		db.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = deleteBaseTokenStatement.acquire();
		if (baseToken == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindString(1, baseToken);
		}
		// The arguments are bound before the transaction opens. The finally block ends the
		// transaction before releasing the statement, so the holder can hand the compiled
		// statement to the next acquire even if the delete threw.
		db.beginTransaction();
		try {
			int _result = _stmt.executeUpdateDelete();
			db.setTransactionSuccessful();
			return _result;
		} finally {
			db.endTransaction();
			deleteBaseTokenStatement.release(_stmt);
		}
	}

	/**
	 * All four columns must match. If any argument is null, no row can match and the result is 0.
	 */
	public int deleteByKey(String baseToken, String blockId, String resKey, String objToken) {
		db.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = deleteKeyStatement.acquire();
		if (baseToken == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindString(1, baseToken);
		}
		if (blockId == null) {
			_stmt.bindNull(2);
		} else {
			_stmt.bindString(2, blockId);
		}
		if (resKey == null) {
			_stmt.bindNull(3);
		} else {
			_stmt.bindString(3, resKey);
		}
		if (objToken == null) {
			_stmt.bindNull(4);
		} else {
			_stmt.bindString(4, objToken);
		}
		db.beginTransaction();
		try {
			int _result = _stmt.executeUpdateDelete();
			db.setTransactionSuccessful();
			return _result;
		} finally {
			db.endTransaction();
			deleteKeyStatement.release(_stmt);
		}
	}

	/**
	 * The strategy is a primitive int, so it is always bound as a value. Only the cutoff can be
	 * NULL, and a NULL cutoff matches no rows.
	 */
	public int deleteByTimestampAndStrategy(Long timestamp, int deleteStrategy) {
		db.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = deleteTimestampStatement.acquire();
		if (timestamp == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindLong(1, timestamp);
		}
		_stmt.bindLong(2, deleteStrategy);
		db.beginTransaction();
		try {
			int _result = _stmt.executeUpdateDelete();
			db.setTransactionSuccessful();
			return _result;
		} finally {
			db.endTransaction();
			deleteTimestampStatement.release(_stmt);
		}
	}

	/**
	 * Returns how many rows were older than the cutoff and had a res_key containing resKey. See
	 * the pattern on deleteTimestampResKeyStatement.
	 */
	public int deleteByTimestampAndResKey(Long timestamp, String resKey) {
		db.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = deleteTimestampResKeyStatement.acquire();
		if (timestamp == null) {
			_stmt.bindNull(1);
		} else {
			_stmt.bindLong(1, timestamp);
		}
		if (resKey == null) {
			_stmt.bindNull(2);
		} else {
			_stmt.bindString(2, resKey);
		}
		db.beginTransaction();
		try {
			int _result = _stmt.executeUpdateDelete();
			db.setTransactionSuccessful();
			return _result;
		} finally {
			db.endTransaction();
			deleteTimestampResKeyStatement.release(_stmt);
		}
	}

	/**
	 * Unlike the writes, this read opens no explicit transaction. GROUP BY yields one row per
	 * distinct base_token. Without ORDER BY, the list's order is whatever SQLite returns.
	 */
	public List<String> getBaseTokens() {
		final String _sql = "SELECT base_token FROM RenvilixResourceData group by base_token";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		db.assertNotSuspendingTransaction();
		Cursor _cursor = DBUtil.query(db, _statement, false, null);
		try {
			// The cursor's row count is used as the initial capacity, so the list does not grow
			// while filling.
			List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                // If any stored row has a NULL base_token, the NULLs form one group, and this adds
                // a null element to the list.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns null when no row matches, including when any argument is null. If several rows
	 * match, only the first is read.
	 */
	public RenvilixResourceData getResourceData(String baseToken, String blockId, String resKey,
			String objToken) {
		final String _sql = "SELECT * FROM RenvilixResourceData WHERE base_token=? and block_id= ? and res_key = ? and obj_token = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
		if (baseToken == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, baseToken);
		}
		if (blockId == null) {
			_statement.bindNull(2);
		} else {
			_statement.bindString(2, blockId);
		}
		if (resKey == null) {
			_statement.bindNull(3);
		} else {
			_statement.bindString(3, resKey);
		}
		if (objToken == null) {
			_statement.bindNull(4);
		} else {
			_statement.bindString(4, objToken);
		}
		db.assertNotSuspendingTransaction();
		Cursor _cursor = DBUtil.query(db, _statement, false, null);
		try {
			// Each column index is looked up by name once and throws if the column is missing, so
			// the column order of SELECT * does not matter.
			final int _cursorIndexOfBaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "base_token");
			final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "block_id");
			final int _cursorIndexOfResKey = CursorUtil.getColumnIndexOrThrow(_cursor, "res_key");
			final int _cursorIndexOfObjToken = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_token");
			final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "view_id");
			final int _cursorIndexOfResValue = CursorUtil.getColumnIndexOrThrow(_cursor, "res_value");
			final int _cursorIndexOfRev1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rev1");
			final int _cursorIndexOfRev2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rev2");
			final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
			final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
			final int _cursorIndexOfDeleteStrategy = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_strategy");
			final RenvilixResourceData _result;
			if (_cursor.moveToFirst()) {
				_result = new RenvilixResourceData();
				_result.setBaseToken(_cursor.getString(_cursorIndexOfBaseToken));
				_result.setBlockId(_cursor.getString(_cursorIndexOfBlockId));
				_result.setResKey(_cursor.getString(_cursorIndexOfResKey));
				_result.setObjToken(_cursor.getString(_cursorIndexOfObjToken));
				_result.setViewId(_cursor.getString(_cursorIndexOfViewId));
				_result.setResValue(_cursor.getString(_cursorIndexOfResValue));
				// The numeric columns are checked with isNull first, so a stored NULL comes back
				// as null rather than as a number like 0.
				if (_cursor.isNull(_cursorIndexOfRev1)) {
					_result.setRev1(null);
				} else {
					_result.setRev1(_cursor.getInt(_cursorIndexOfRev1));
				}
				if (_cursor.isNull(_cursorIndexOfRev2)) {
					_result.setRev2(null);
				} else {
					_result.setRev2(_cursor.getInt(_cursorIndexOfRev2));
				}
				_result.setExtra(_cursor.getString(_cursorIndexOfExtra));
				if (_cursor.isNull(_cursorIndexOfTimestamp)) {
					_result.setTimestamp(null);
				} else {
					_result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
				}
				if (_cursor.isNull(_cursorIndexOfDeleteStrategy)) {
					_result.setDeleteStrategy(null);
				} else {
					_result.setDeleteStrategy(_cursor.getInt(_cursorIndexOfDeleteStrategy));
				}
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closing the cursor and releasing the query in finally returns both resources even
			// when a column lookup throws. The result object was already filled and does not
			// depend on the cursor.
			_cursor.close();
			_statement.release();
		}
	}
}
