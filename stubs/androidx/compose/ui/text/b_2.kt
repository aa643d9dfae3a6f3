// Stand-in for Compose ui-text's AnnotatedString under its shrunk name (b_2), which no served
// version has: only its Range (d_2), an item with the start and end of the text it covers.
package androidx.compose.ui.text

class b_2 {
    class d_2<T>(private val item: T, private val start: Int, private val end: Int) {
        fun a(): T = item
        fun b(): Int = start
        fun c(): Int = end
    }
}
