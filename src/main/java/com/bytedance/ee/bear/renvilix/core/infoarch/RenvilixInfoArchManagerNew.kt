/*
 * Gathers everything one table page's drawer code needs into one object. All parts are passed in
 * except the drawer state, which it makes itself.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch

import android.content.Context
import android.view.View
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.LayoutController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.RenvilixBackgroundController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.ViewHolder

/**
 * The info architecture of one table page (its catalog drawer beside the content): the page's root
 * view and views, the drawer's state, and the controllers of its scene, header layout and
 * backgrounds.
 */
class RenvilixInfoArchManagerNew(
    val context: Context,
    val rootView: View,
    val viewHolder: ViewHolder,
    val sceneController: SceneController,
    val layoutController: LayoutController,
    val backgroundController: RenvilixBackgroundController,
) {
    /**
     * A fresh state per manager, so pages never share drawer flags; it starts closed.
     */
    val drawerState = InfoArchState()
}
