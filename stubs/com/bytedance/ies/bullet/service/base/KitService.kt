// Stand-in for the hybrid container SDK's kit service (com.bytedance.ies.bullet.service.base): a
// kit (web, Lynx) the container loads pages with, naming the schema its pages are read into.
package com.bytedance.ies.bullet.service.base

import bullet.schema.SchemaHandler
import com.bytedance.ies.bullet.core.KitLifecycleListener
import provider3.ServiceRegistry

interface KitService {
    fun getSchemaClass(): Class<out SchemaHandler>

    fun getSchemaClasses(): List<Class<out SchemaHandler>>?

    fun provideKitLifecycleListener(registry: ServiceRegistry): KitLifecycleListener?
}
