/*
 * One call opens the page the bundle describes, within the given context.
 */
package di.presenter

import android.content.Context
import android.os.Bundle

/** Opens a web page that the bundle names. */
interface H5Opener {
    fun openH5Url(context: Context, param: Bundle)
}
