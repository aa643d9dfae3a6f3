/*
 * Stores and reads string values by key with a Context, and either call may throw IOException.
 */
package telemetry

import android.content.Context
import java.io.IOException

interface LocalStore {
    @Throws(IOException::class)
    fun write(context: Context, key: String, value: String)
    @Throws(IOException::class)
    fun read(context: Context, key: String): String;
}
