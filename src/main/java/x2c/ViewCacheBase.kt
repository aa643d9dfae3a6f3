/*
 * An abstract base that holds a private SparseArray of views keyed by int.
 */
package x2c

import android.util.SparseArray
import android.view.View

abstract class ViewCacheBase {
    private var views = SparseArray<View>()
}
