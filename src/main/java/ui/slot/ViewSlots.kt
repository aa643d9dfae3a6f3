/*
 * Detaches every slot in a list, or shows only the chosen slot and detaches the rest.
 */
package ui.slot

fun List<ViewSlot<*, *, *, *>>.hideAll() {
    forEach { it.detach() }
}

fun <DATA> List<ViewSlot<*, DATA, *, *>>.showOnly(
    owner: ViewSlot<*, DATA, *, *>,
    initData: DATA
) {
    forEach {
        when (it) {
            owner -> it.show(initData)
            else -> it.detach()
        }
    }
}
