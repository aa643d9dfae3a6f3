// Stand-in for Compose UI's pointer event helpers under the shrunk names the velocity code calls:
// b() the change went down, d() it went up.
package androidx.compose.ui.input.pointer

object n_2 {
    @JvmStatic
    fun b(change: w_2): Boolean = change.pressed && !change.previousPressed

    @JvmStatic
    fun d(change: w_2): Boolean = !change.pressed && change.previousPressed
}
