package listutils

/** Adds the item at the end of the list; true as the list's add gives. */
fun <T> MutableList<T>.addToArrayList(item: T): Boolean = add(item)
