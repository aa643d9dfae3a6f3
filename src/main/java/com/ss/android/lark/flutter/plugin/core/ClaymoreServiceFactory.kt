/*
 * Claymore loader that identifies itself by the service class. It creates the instance by
 * reflection, through the public no-argument constructor of the class named by className.
 */
package com.ss.android.lark.flutter.plugin.core

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.zaltaza.base.ZaltazaLog

// 按类名反射创建服务实例的Claymore Loader
class ClaymoreServiceFactory internal constructor(private val service: Class<*>, private val className: String) :
    ClaymoreServiceLoader.Loader() {
    override fun identity(): Any? {
        return service
    }

    //控制创建逻辑
    override fun newInstance(): Any? {
        ZaltazaLog.logInfoWithTag("Plugin", "claymore new service: $className")
        return Class.forName(className).getConstructor().newInstance() as Any
    }
}
