package util

/** List helpers that let a null list be. */
object Lists {
    /** Adds [item] to [list]; with no list, nothing is added. */
    @JvmStatic
    fun <T> add(list: MutableList<T>?, item: T): Boolean = list?.add(item) ?: false
}
