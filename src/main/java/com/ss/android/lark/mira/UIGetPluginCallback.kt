package com.ss.android.lark.mira

import com.norriren.framework.callback.UIGetDataCallback

/** Takes, on the main thread, the object a plug-in load made (or why it failed). */
abstract class UIGetPluginCallback<T> : UIGetDataCallback<T>()
