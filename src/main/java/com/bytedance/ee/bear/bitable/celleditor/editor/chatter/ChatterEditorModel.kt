/*
 * Holds a member cell's editor settings as nullable fields filled in from outside, and derives two
 * display rules from them.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.chatter

import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel

/**
 * A member cell's editor model: the members chosen (each a map with its "id" and "name"), whether
 * they are people or groups, and what the panel may show: the notify bar (tell the people added),
 * the check boxes of a multiple choice, the member info icon and the create-group entry.
 */
class ChatterEditorModel : CommonEditorModel<List<Map<String, Any?>>>() {
    /**
     * A null type counts as neither kind, so canShowNotifyBar stays false until the type is set to
     * USER.
     */
    var chatterType: ChatterType? = null
    /**
     * Null acts as false in canShowCheckBox. A GROUP cell hides the notify bar, and so does
     * notifyBarEnable when it is null or false.
     */
    var multiple: Boolean? = null
    var notifyBarEnable: Boolean? = null
    var notifiesEnable: Boolean? = null
    var canShowChatterInfoIcon: Boolean? = null
    var canShowCreateGroup: Boolean? = null

    /** The notify bar shows only for people whose field lets them be told. */
    fun canShowNotifyBar(): Boolean = chatterType == ChatterType.USER && notifyBarEnable == true

    /** Check boxes show when more than one member may be chosen. */
    fun canShowCheckBox(): Boolean = multiple == true
}
