/*
 * Shows a dialog fragment as a child of a parent fragment. Before showing, it writes the routing
 * flags into the dialog's arguments so that RallavoHelper.isInRallavo and the style and refresh
 * readers see them.
 */
package com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.obralix.lark.component.navroute.rallavo.RallavoNavOptions

/** The argument naming the Rallavo style (a [RallavoNavOptions.DestinationStyle]) a routed dialog shows in. */
const val ARG_RALLAVO_STYLE = "rallavo_style"

/** The argument saying whether a routed dialog closes when the panel it sits in refreshes. */
const val ARG_DISMISS_ON_REFRESH = "rallavo_dismiss_on_refresh"

/**
 * Routes this dialog inside the Rallavo panel of [parent]: it is shown in the parent's child
 * fragments, marked as opened by the router (with [style] and [dismissOnRefresh] in its
 * arguments). False when it cannot be routed (no parent, the parent is not added or has saved
 * its state), so the caller shows it as a plain dialog.
 */
fun DialogFragment.routeDialogFragment(parent: Fragment?, style: RallavoNavOptions.DestinationStyle, dismissOnRefresh: Boolean): Boolean {
    val host = parent ?: return false
    // Committing the show after the child manager has saved its state would throw, so that case
    // returns false instead.
    if (!host.isAdded || host.childFragmentManager.isStateSaved) return false
    // Existing arguments are kept; only these three keys are added or replaced.
    val args = arguments ?: Bundle()
    args.putBoolean(RallavoHelper.ARG_IN_RALLAVO, true)
    args.putString(ARG_RALLAVO_STYLE, style.name)
    args.putBoolean(ARG_DISMISS_ON_REFRESH, dismissOnRefresh)
    arguments = args
    // The tag is the class's simple name, so two dialogs of the same class share it.
    show(host.childFragmentManager, javaClass.simpleName)
    return true
}
