/*
 * Shows a bottom dialog for editing rich text with mentions. A MentionInputHelper is built in the
 * constructor, apply copies the builder's content, and createView configures the input, loads the
 * content and binds the helper to the chat. Later, getRichContent merges the edited text back into
 * the original content, insertItem adds mentions, and onDismiss hides the keyboard.
 */
package tasklist.share

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.lark.pb.basic.v1.RichContent
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.norriren.framework.section.ActionHandler
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.keyboard.edittext2.KeyboardFunctionEditText
import com.ss.android.lark.keyboard.edittext2.compat.getDraftRichText
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.common.richtext2.EditTextConfigurer
import com.ss.android.lark.todo.impl.features.common.richtext2.RichTextBinder
import com.ss.android.lark.todo.impl.features.detail.assignee.add.mvvm.TodoAssigneeAddActivity
import com.ss.android.lark.todo.impl.features.detail.viewmodel.DetailState
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.TodoCustomFieldData
import com.ss.android.lark.todo.impl.rustadapter.service.TodoErrorHelper
import app.richtext7.RichTextConverter
import app.richtext7.UrlPreviewHelper
import mention.MentionInputHelper
import ui.widgets.MaxLengthInputFilter

class RichTextDialogController(
    private val context: Context,
    private val fragment: Fragment,
    private val chatId: String?,
    private val scene: ActionHandler
) : UDDialogController(context) {
    private var inputView: KeyboardFunctionEditText? = null
    private var editHelper: MentionInputHelper? = null
    private var content: RichContent? = null
    private var customField: TodoCustomFieldData? = null

    /**
     * Fails for any builder that is not a RichTextDialogBuilder. This must run before createView,
     * because setupInput loads the content copied here.
     */
    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        require(builder is RichTextDialogBuilder) {
            "builder should be CustomFieldRichTextDialogBuilder, but actually ${builder::class.java.simpleName}"
        }
        super.apply(builder, dialog)
        val richTextBuilder = builder as RichTextDialogBuilder
        this.content = richTextBuilder.content
        this.customField = richTextBuilder.customField
    }

    /**
     * Only the add-assignee callback does anything; selecting or removing a mention is ignored
     * here.
     */
    init {
        editHelper = MentionInputHelper(context, fragment, object : MentionInputHelper.MentionInputListener {
            override fun onAddAssigneeClicked() {
                openAssigneeAdd()
            }

            override fun onMentionSelected(name: String, id: String) {
            }

            override fun onMentionRemoved(id: String) {
            }

        }, globalAtCreate = false, supportContactUser = true)
    }

    override fun createView(): View? {
        val rootView = super.createView()
        inputView = rootView?.findViewById(R.id.edittext_richtext_input)
        // setupInput runs first, so the helper is bound to an editor that already holds its
        // filters and content.
        setupInput()
        bindChatId()
        return rootView
    }

    private fun setupInput() {

        val editText = inputView ?: return
        val filters = arrayOf<InputFilter>(MaxLengthInputFilter(TodoErrorHelper.groupLimit, scene, DetailState.DetailStateG3))

        editText.filters = filters;
        EditTextConfigurer.configure(editText, true, false, false, R.color.text_link_normal)

        // Converts the stored content, which may be null, to rich text and loads it into the
        // editor.
        RichTextBinder.bindRichText(true, editText, UrlPreviewHelper.toRichText(content), true)
        // Posted so that focus and the keyboard come after the view is attached.
        editText.post(InputFocusRunnable(editText))
    }

    private fun bindChatId() {
        val editText = inputView ?: return
        editHelper?.bindEditText(editText, null, chatId)
    }


    /**
     * 打开添加协作者页面
     */
    private fun openAssigneeAdd() {
        // The request code 11 goes both into the intent extras and into launch.
        val i = Intent()
        i.setClass(this.context, TodoAssigneeAddActivity::class.java)
        i.putExtra("add_assignee_chat_id", chatId)
        i.putExtra("add_todo_user_request_code", 11)

        TodoAssigneeAddActivity.launch(context, fragment, i, 11)
    }

    /**
     * Keeps every other field of the original content and replaces only its rich text with the
     * editor's draft. With no original content, it starts from an empty builder.
     */
    fun getRichContent(): RichContent {
        val builder: RichContent.Builder =
            if (content != null) content!!.newBuilder() else RichContent.Builder()
        val richText = RichTextConverter.toPbRichText(inputView?.getDraftRichText())
        return builder.richText(richText).build()
    }

    /**
     * Forwards to the mention helper; this does nothing if the helper is null.
     */
    fun insertItem(id: String, name: String) {
        editHelper?.insertMention(id,name, false)
    }

    override fun getDefaultRootRes(): Int =  R.layout.detail_custom_field_richtext_dialog_root

    override fun onDismiss() {
        // Hides the keyboard through the input view when it exists, otherwise through the context
        // alone.
        inputView?.let { KeyboardUtils.hideKeyboard(context, it) } ?: KeyboardUtils.hideKeyboard(context)
        super.onDismiss()
    }

}
