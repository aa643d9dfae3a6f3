/*
 * Checks StoreFactory.createStore. Stores with the same name share values, while a different name
 * does not see them. clear empties a store, and a second argument that is not a Context is refused
 * with IllegalArgumentException.
 */
package storage.prefs

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreFactoryTest {

    @Test
    fun aStoreKeepsItsValuesUnderItsNameUntilCleared() {
        val context: Context = RuntimeEnvironment.getApplication()
        val store = StoreFactory.createStore("settings_store", context)
        store.putString("theme", "dark")

        assertEquals("dark", StoreFactory.createStore("settings_store", context).getString("theme"))
        // A missing key reads as an empty string when no default is given.
        assertEquals("", StoreFactory.createStore("other_store", context).getString("theme"))

        store.clear()
        assertEquals("light", store.getString("theme", "light"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anythingButAContextIsRefused() {
        StoreFactory.createStore("settings_store", "not a context")
    }
}
