/*
 * Holds one set of thermal readings; any field left out stays null.
 */
package thermal.sdk

data class SdkInfo(

    val temperature: Double? = null,

    val cpu: Int? = null,

    val network: Int? = null,

    )
