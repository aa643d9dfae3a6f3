/*
 * Holds the capsule view's optional show and click callbacks, both null by default.
 */
package vc.ralterel

data class RalteRelColorCapsuleViewOutput(
    val onShow: (() -> Unit)? = null,

    val onClick: (() -> Unit)? = null
)
