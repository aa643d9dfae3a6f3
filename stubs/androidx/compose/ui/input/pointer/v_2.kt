// Stand-in for Compose UI's pointer-id value class helper under the shrunk name the velocity code
// calls: a pointer id is held as its raw Long, so boxing one gives the Long back.
package androidx.compose.ui.input.pointer

object v_2 {
    @JvmStatic
    fun a(value: Long): Long = value
}
