/*
 * Holds display settings for one share item: icon, title and subtitle resource ids, a label,
 * integer extras and three visibility flags.
 */
package share.panel.config

import params.ParamsBase

data class ShareItemUIConfig(
    val iconRes: Int,
    val titleRes: Int = 0,
    val subtitleRes: Int = 0,
    val label: String = "",
    val extras : Map<String, Int> = hashMapOf(),
    val showTitle: Boolean = true,
    val showIcon: Boolean = true,
    val showDivider: Boolean = false,
) : ParamsBase() {
    /**
     * Returns all eight properties in constructor order, so a property missing here is absent from
     * the result.
     */
    override fun getObjects(): Array<Any> =
        arrayOf(iconRes, titleRes, subtitleRes, label, extras, showTitle, showIcon, showDivider)
}
