/*
 * Finds a router for a page's context and opens pages through it. getRallavoRouter unwraps the
 * context to its FragmentActivity, requires the Rallavo config to allow that activity and a chain
 * manager to exist, then returns a new router bound to that activity's fragment manager; navigate
 * falls back to starting an activity when there is none. Results reach the page below as a
 * fragment result under RESULT_KEY.
 */
package com.obralix.lark.component.navroute.rallavo

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obralix.lark.component.navroute.api.NavRouteCommands
import com.obralix.lark.component.navroute.fragment.FragmentDestinationSource
import com.ss.android.lark.forsetiutils.RallavoConfig
import com.ss.android.lark.utils.ApiUtils
import rallavo.restrict.RallavoBridge

/**
 * The Rallavo router of the activity [context] belongs to: there is one while that activity runs its
 * pages as Rallavo chains (a large screen, and a chain manager set up for it); null otherwise.
 * Going back pops the page that shows from the activity's fragments.
 */
fun getRallavoRouter(context: Context): NavRouteCommands? {
    var current: Context? = context
    // Follows baseContext links, such as a theme wrapper around the activity, until it reaches a
    // FragmentActivity or a context that wraps nothing.
    while (current is ContextWrapper && current !is FragmentActivity) current = current.baseContext
    val activity = current as? FragmentActivity ?: return null
    if (!RallavoConfig.shouldEnableForActivity(activity)) return null
    // The chain manager itself is not kept; a null API or a null manager only stops the router
    // from being made.
    ApiUtils.getApi(RallavoBridge::class.java)?.tryGetChainManager(activity) ?: return null
    return object : NavRouteCommands {
        override fun goBack() {
            activity.supportFragmentManager.popBackStack()
        }

        override fun navigateById(resultCode: Int, extras: android.os.Bundle) {
            // The code goes into the caller's own bundle, so the bundle passed in is changed.
            extras.putInt(RESULT_CODE, resultCode)
            // Sets the result before popping, so the page below can receive it under RESULT_KEY.
            activity.supportFragmentManager.setFragmentResult(RESULT_KEY, extras)
            goBack()
        }

        override fun navigateWithOptions(route: FragmentDestinationSource, options: RallavoNavOptions) {
            // Adds the fragment over the activity's content view rather than replacing it, and
            // puts it on the back stack so goBack pops it; commitAllowingStateLoss lets this run
            // even after the activity's state was saved.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, route.fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}

/**
 * Opens a page from [context]: through the Rallavo router as [route] when there is one, else as the
 * activity [intent] starts.
 */
fun navigate(context: Context, intent: Intent, route: FragmentDestinationSource, options: RallavoNavOptions) {
    val router = getRallavoRouter(context)
    if (router != null) {
        router.navigateWithOptions(route, options)
    } else {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** The fragment result a Rallavo page leaves with, and the result code it carries. */
const val RESULT_KEY = "rallavo_result"
const val RESULT_CODE = "rallavo_result_code"

/** The Rallavo router of the window [fragment] shows in; null outside one. */
fun getRallavoRouterForFragment(fragment: Fragment): NavRouteCommands? = fragment.context?.let { getRallavoRouter(it) }

/** The router of the graph [key] in this fragment's window; null where the window shows no such graph. */
fun Fragment.getRallavoRouterWithKey(key: String): RallavoRouter? = RallavoRouter.find(activity, key)
