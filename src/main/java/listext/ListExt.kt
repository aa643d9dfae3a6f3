/*
 * Appends only if no equal element is present, so the list keeps one copy of each value.
 */
package listext

/** Adds the element unless the list holds it already. */
fun <T> MutableList<T>.addElement(element: T) {
    if (!contains(element)) add(element)
}
