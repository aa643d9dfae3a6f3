/*
 * Contract for a resource router that may supply an instance of T.
 */
package provider3

import com.bytedance.ies.bullet.service.base.ResourceRouter

interface InstanceProvider<T> : ResourceRouter {

    fun provideInstance(): T?
}
