/*
 * Plain holders for the state a base's share entries read: an enum of share kinds with their
 * numeric codes, a share's meta, what its records contain, and one object bundling these with the
 * base's token, doc type and link permission. Every constructor argument has a default, so an
 * instance built with no arguments stands for a closed view share whose records need no warning.
 */
package com.bytedance.ee.bear.renvilix.share

import app.docs2.DocType2
import com.bytedance.ee.bear.renvilix.share.permission.IRenvilixSharePublicPermission
import com.bytedance.ee.bear.renvilix.share.permission.RenvilixSharePublicPermission

/** The kinds of share a base has, with the number the share pages send. */
enum class RenvilixShareType(val type: Int) {
    /**
     * The numbers 1 to 4 are given explicitly, so reordering the constants does not change what is
     * sent.
     */
    VIEW(1),
    FORM(2),
    RECORD(3),
    DASHBOARD(4),
}

/**
 * How one share of a base stands: its [shareToken], its kind, whether it is open to people with the
 * link ([linkOpen]) and whether only the own tenant may open it ([constraintExternal]).
 */
class RenvilixShareMeta(
    val shareToken: String = "",
    val shareType: RenvilixShareType = RenvilixShareType.VIEW,
    private val linkOpen: Boolean = false,
    private val constraintExternal: Boolean = false,
) {
    fun isOpen(): Boolean = linkOpen

    fun isConstraintExternal(): Boolean = constraintExternal
}

/** What the shared records hold that sharing must warn about: attachments and people. */
class RenvilixShareRecordInfo(
    private val attachmentField: Boolean = false,
    private val userField: Boolean = false,
) {
    fun hasAttachmentField(): Boolean = attachmentField

    fun hasUserField(): Boolean = userField
}

/** Everything the share entries of a base show: the base ([token], [type]), its link permission, the share and its records. */
class RenvilixSharePermSetInfo(
    val token: String = "",
    val type: Int = DocType2.RENVILIX.typeValue(),
    val publicPermission: IRenvilixSharePublicPermission = RenvilixSharePublicPermission(),
    val shareMeta: RenvilixShareMeta = RenvilixShareMeta(),
    val shareRecordInfo: RenvilixShareRecordInfo = RenvilixShareRecordInfo(),
)
