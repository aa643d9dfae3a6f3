/*
 * Holds a strong reference to the instance until release nulls it.
 */
package provider3

class StrongInstanceProvider<T>(private var instance: T?) : InstanceProvider<T> {

    override fun provideInstance(): T? = instance

    override fun release() {
        instance = null
    }
}
