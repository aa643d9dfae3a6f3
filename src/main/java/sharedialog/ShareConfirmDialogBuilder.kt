/*
 * Collects the message, hint, text callback and contactor list for a share confirmation dialog
 * through chained setters, and attaches a ShareConfirmDialogController when constructed. That
 * controller reads the values back through the getters when the dialog is applied. Each setter
 * returns the builder itself, so the calls can be chained in any order before the dialog is built.
 */
package sharedialog

import android.content.Context

import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.ss.android.lark.calendar.impl.features.common.propertyconfig.TextRes

class ShareConfirmDialogBuilder(context: Context) :
    UDBaseDialogBuilder<ShareConfirmDialogBuilder>(context) {

    private var message = ""
    private var hintText: TextRes? = null
    /**
     * Stays null unless setTextCallback is called, in which case the controller has nothing to
     * forward edits to.
     */
    private var textCallback: ((String) -> Unit)? = null
    private var contactors: List<ShareContactorAdapter.ShareContactorUIData> = emptyList()

    /**
     * Every builder gets its own controller at construction and passes 36 to marginInDp, before
     * any setter can run.
     */
    init {
        controller(ShareConfirmDialogController(context))
        marginInDp(36)
    }

    fun setMessage(message: String): ShareConfirmDialogBuilder {
        this.message = message
        return this
    }

    /**
     * 设置提示文案
     */
    fun setHintText(hintText: TextRes): ShareConfirmDialogBuilder {
        this.hintText = hintText
        return this
    }

    fun getMessage(): String {
        return message
    }

    fun getHintText(): TextRes? {
        return hintText
    }

    fun getTextCallback(): ((String) -> Unit)? {
        return textCallback
    }

    fun getContactors(): List<ShareContactorAdapter.ShareContactorUIData> {
        return contactors
    }

    fun setTextCallback(textCallback: ((String) -> Unit)): ShareConfirmDialogBuilder {
        this.textCallback = textCallback
        return this
    }

    fun setContactors(contactors: List<ShareContactorAdapter.ShareContactorUIData>): ShareConfirmDialogBuilder {
        this.contactors = contactors
        return this
    }

}
