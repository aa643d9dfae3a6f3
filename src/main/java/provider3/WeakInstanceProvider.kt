/*
 * Holds the instance only weakly, so provideInstance returns null once it is collected or
 * released.
 */
package provider3

import java.lang.ref.WeakReference

class WeakInstanceProvider<T>(instance: T?) : InstanceProvider<T> {

    private var weakRef: WeakReference<T?>? = if (instance == null) null else WeakReference(instance)

    override fun provideInstance(): T? = weakRef?.get()

    override fun release() {
        weakRef?.clear()
        weakRef = null
    }
}
