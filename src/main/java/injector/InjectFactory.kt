/*
 * Declares the single hook each module implements to add its services.
 */
package injector

import com.ss.android.lark.core.spi.ISpiApi

/**
 * A module's hook that puts its services into a user's newly made service finder before the
 * finder is put in force; modules declare theirs for [serviceloader.ServiceLoader2].
 */
interface InjectFactory {
    fun inject(provider: ISpiApi)
}
