/*
 * Its only check returns a constant false and can be called from Java as a static method.
 */
package com.norriren.component.ui.avatar

/**
 * The avatar component's front: whether pictures are kept encrypted. This build stores no
 * encrypted images (no key service is here), so they load as they are.
 */
object AvatarFacade {
    @JvmStatic
    fun isEncryptEnabled(): Boolean = false
}
