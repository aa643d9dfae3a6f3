/*
 * Every parameter defaults to null. @JvmOverloads gives Java callers only constructors that fill a
 * prefix of the parameters in order, so from Java, setting isAtVc also means passing pageMode,
 * createDocumentType and triggerLocation. The accessors return each value unchanged, nulls
 * included. extras is the very bundle passed in, so a later change to that bundle shows through
 * these params.
 */
package params

import android.os.Bundle

/**
 * How a documents page is opened: the page mode, the document type to create, where the open was
 * triggered, whether it is from a meeting, the collection, extra extras, the transition
 * animations, the request code for a result and whether it replaces the current page. A null
 * value is not passed on.
 */
class NavigationParams @JvmOverloads constructor(
    private val pageMode: Int? = null,
    private val createDocumentType: Int? = null,
    private val triggerLocation: String? = null,
    private val isAtVc: Boolean? = null,
    private val collectionId: String? = null,
    private val extras: Bundle? = null,
    private val enterAnim: Int? = null,
    private val exitAnim: Int? = null,
    private val requestCode: Int? = null,
    private val isReplace: Boolean? = null,
) {
    fun pageMode(): Int? = pageMode

    fun createDocumentType(): Int? = createDocumentType

    fun triggerLocation(): String? = triggerLocation

    fun isAtVc(): Boolean? = isAtVc

    fun collectionId(): String? = collectionId

    fun extras(): Bundle? = extras

    fun enterAnim(): Int? = enterAnim

    fun exitAnim(): Int? = exitAnim

    fun requestCode(): Int? = requestCode

    fun isReplace(): Boolean? = isReplace
}
