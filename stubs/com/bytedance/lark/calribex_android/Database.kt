// Stand-in for the native Rust SDK's database binding (com.bytedance.lark.calribex_android): a
// database of a scope is opened as an SQLite file of the app under the scope's name.
package com.bytedance.lark.calribex_android

import android.database.sqlite.SQLiteDatabase
import app.runtime2.AppContextHolder

/** Which database to open: its file name. */
class DbScope(val name: String)

/** An open database. */
class DbHandle(val database: SQLiteDatabase)

/** Opens (creating it when needed) the database of [scope]. */
fun openDatabase(scope: DbScope): DbHandle =
    DbHandle(AppContextHolder.application.openOrCreateDatabase(scope.name, 0, null))
