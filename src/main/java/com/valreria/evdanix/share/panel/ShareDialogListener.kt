package com.valreria.evdanix.share.panel

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import share.panel.config.ShareItemConfig

/** The share panel's listener: told of a channel click before the panel handles it, and of the panel closing. */
interface ShareDialogListener {
    /** True when the click on [shareItemConfig] is handled here and the panel does nothing more with it. */
    fun handleDialogShow(
        context: Context?,
        baseDialogFragment: DialogFragment?,
        contentView: View?,
        shareItemConfig: ShareItemConfig
    ): Boolean

    fun onDismiss()
}
