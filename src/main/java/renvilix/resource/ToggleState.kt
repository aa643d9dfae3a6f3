/*
 * Resource module that reports one on/off state through isEnabled.
 */
package renvilix.resource

interface ToggleState : ResourceModule {
    fun isEnabled(): Boolean
}
