/*
 * Declares a one-method contract for objects that hand out an Android View.
 */
package view.provider

import android.view.View

interface ViewProvider {

    fun getView(): View

}
