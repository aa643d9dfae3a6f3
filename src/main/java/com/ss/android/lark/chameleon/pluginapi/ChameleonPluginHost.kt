package com.ss.android.lark.chameleon.pluginapi

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/** What a Chameleon page plugin is hosted in: the page's context, activity and fragment, and its fellow plugins. */
interface ChameleonPluginHost {
    fun getHostContext(): Context

    fun getActivity(): Activity?

    fun getFragment(): Fragment?

    /** The host's plugin of that class, or null when it has none. */
    fun <T> getPlugin(pluginClass: Class<T>): T?
}
