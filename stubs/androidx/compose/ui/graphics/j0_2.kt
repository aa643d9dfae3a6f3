// Stand-in for Compose graphics' colour class under the shrunk name that the voice button's
// defaults name (j0_2.b.f()): its companion's unspecified colour, as the packed value; hands on to
// Compose's own Color.
package androidx.compose.ui.graphics

class j0_2 private constructor() {
    class Values internal constructor() {
        /** The packed value of the unspecified colour. */
        fun f(): Long = Color.Unspecified.value.toLong()
    }

    companion object {
        @JvmField
        val b = Values()
    }
}
