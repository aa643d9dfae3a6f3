package com.norriren.framework.apiplugin

import android.content.Context

/** The bridge context of a plugin node: the Android context its plugins run in. */
class LKPluginContext(val context: Context)
