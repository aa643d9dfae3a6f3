/*
 * Pairs an optional folder id with an optional media tab, both null by default.
 */
package photopicker.folder

import com.valreria.photopicker.v2.impl.model.MediaTab

class FolderKey(val id: Long? = null, val tab: MediaTab? = null)
