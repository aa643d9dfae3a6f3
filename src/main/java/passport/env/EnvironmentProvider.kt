/*
 * Supplies the current environment type with an optional string, and translates region codes into
 * short names through a fixed lookup table.
 */
package passport.env

import com.ss.android.lark.passport.signinsdk_api.env.EnvironmentType

interface EnvironmentProvider {
    fun getEnvironment(): Pair<EnvironmentType, String?>?

    fun mapRegion(unit: String): String?

    companion object MAPPER {
        // The match is exact and case-sensitive. For example, "larkjpaws" gives "jp", and any code
        // not listed gives null.
        fun mapRegion(region: String): String? {
            return when (region) {
                "boecn" -> "boe-cn"
                "boeva" -> "boe-va"
                "larksgaws" -> "sg"
                "larkjpaws" -> "jp"
                "eu_nc" -> "cn"
                "eu_ea" -> "us"
                else -> null
            }
        }
    }
}
