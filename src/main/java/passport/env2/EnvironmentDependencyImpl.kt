/*
 * Supplies environment data to passport code. It reports no environment at all, and it maps a unit
 * to a region through the shared mapper.
 */
package passport.env2

import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.signinsdk_api.env.EnvironmentType
import passport.env.EnvironmentProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EnvironmentDependencyImpl @Inject constructor() : EnvironmentProvider {

    override fun getEnvironment(): Pair<EnvironmentType, String>? {
        return null
    }

    override fun mapRegion(unit: String): String? {
        val geo = EnvironmentProvider.MAPPER.mapRegion(unit)
        if (geo == null) {
            PassportLog.error(
                "EnvironmentDependencyImpl",
                "Can't convertUnitToGeo, Unknown unit $unit."
            )
        }
        // If the mapper has no region for a unit, the error is logged and the unit string itself
        // is returned. So despite the nullable type, this method never returns null.
        return geo ?: unit
    }
}
