/*
 * Checks for preview availability and enablement; enablement is false unless overridden.
 */
package preview2

/**
 * 主端对预端“能力开关/可用性”的统一注入接口。
 */
interface PreviewCapability {
    fun isPreviewAvailable(): Boolean

    fun isPreviewEnabled(): Boolean = false
}
