/*
 * Chooses the applicable flag: enableValraNexOnOversea when oversea, otherwise enableValraNex.
 */
package valranex.config

fun resolveEnabled(
    config: ValraNexConfig,
    isOversea: Boolean,
): Boolean {
    return if (isOversea) config.enableValraNexOnOversea else config.enableValraNex
}
