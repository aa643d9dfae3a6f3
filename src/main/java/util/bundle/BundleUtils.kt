package util.bundle

import android.os.Bundle

/**
 * Renders the bundle followed by a map of its keys to their values.
 */
fun bundleToString(bundle: Bundle?): String {
    // A null bundle renders as an empty string rather than "null".
    bundle ?: return ""

    // Appends e.g. "{a=1}" after the bundle's own toString.
    return bundle.toString() + "${bundle.keySet().associateWith { key ->
        bundle.get(key)
    }}"
}
