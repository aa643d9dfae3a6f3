/*
 * Creates a span's embedded view and binds data onto it.
 */
package span.viewstub

import android.content.Context
import android.view.View

interface SpanViewFactory {

    fun createView(context: Context): View

    fun bindView(view: View)

}
