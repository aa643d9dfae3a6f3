// Stand-in for the maker's heap-dump SDK (Tailor): dumps the Java heap with Android's own
// Debug.dumpHprofData; no compression or trimming of the dump here.
package com.bytedance.tailor

import android.os.Debug

object Tailor {
    /** Writes the heap dump to [path]; [compress] asks the SDK to shrink it, which this one doesn't. */
    @JvmStatic
    fun dumpHprofData(path: String, compress: Boolean) {
        Debug.dumpHprofData(path)
    }
}
