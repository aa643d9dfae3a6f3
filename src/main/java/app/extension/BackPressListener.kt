package app.extension

/** Told of a back press; answers true when it consumed it. */
interface BackPressListener {
    fun onBackPressed(): Boolean
}
