package app.turbo

import android.os.Bundle

/** Told of the device turbo service's results: the kind and its payload (a "value" string). */
interface ResultCallback2 {
    fun onResult(type: Int, bundle: Bundle?)
}
