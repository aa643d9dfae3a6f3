// Stand-in: Jetpack Compose runtime's internal ScatterSet-as-Set wrapper, under the shrunk name
// (`collection.e_2`, `a`) that snapshot.observer calls; hands on to androidx.collection's asSet().
package androidx.compose.runtime.collection

import androidx.collection.ScatterSet

object e_2 {
    @JvmStatic
    fun <T> a(set: ScatterSet<T>): Set<T> = set.asSet()
}
