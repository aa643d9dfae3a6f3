/*
 * Gives loaders two things from the hosting page: the open document's view model and the user's
 * component.
 */
package com.bytedance.ee.bear.renvilix.load

import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent

/** The page a table opens in, as its loaders see it: the open document and its user's component. */
interface RenvilixPluginHost {
    fun getDocumentInfo(): DocViewModel

    fun getUserComponent(): RenvilixUserComponent
}
