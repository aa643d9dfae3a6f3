/*
 * Gives the same AppSharedPrefs instance that AppSharedPrefs.getInstance returns.
 */
package sharedprefs

import app.sp.AppSharedPrefs

/** The global shared preferences file, shared by every user and module. */
object GlobalSharedPrefs {
    @JvmStatic
    fun getInstance(): AppSharedPrefs = AppSharedPrefs.getInstance()
}
