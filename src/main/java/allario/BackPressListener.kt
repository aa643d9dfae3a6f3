package allario

/** Told of a back press; answers true when it consumed it. */
fun interface BackPressListener {
    fun onBack(): Boolean
}
