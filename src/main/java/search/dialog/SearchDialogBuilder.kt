package search.dialog

import android.content.Context
import android.view.View
import com.bytedance.ee.bear.widgets.R
import com.bytedance.ee.bear.widgets.universedesign.SpaceEditText
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.edittext.UDEditText

/**
 * 搜索样式弹窗
 */
class SearchDialogBuilder : UDBaseDialogBuilder<SearchDialogBuilder> {

    /**
     * Created in the constructor, so by the time any setter runs it holds a SearchContentView.
     */
    private var searchView: SearchContentView? = null
    /**
     * Read through searchView on every access rather than stored, so it returns whatever
     * SearchContentView.getEditText gives at that moment, and null only if searchView is null.
     */
    val editText: SpaceEditText?
        get() = searchView?.getEditText()
    var title: CharSequence? = null
        private set
    var customView: View? = null
        private set
    /**
     * An alias for customView that returns the same object, so setCustomView updates both.
     */
    val extraView: View?
        get() = customView
    var isClearOnDismiss: Boolean = false
        private set
    var isDismissOnAction = false
        private set
    var inputListener: InputChangeListener? = null
        private set
    var submitListener: TextSubmitListener? = null
        private set
    var changeListener: TextSubmitListener? = null
        private set
    /**
     * The builder only stores this function and never calls it; whoever reads it passes true or
     * false through isSubmit.
     */
    var validator: ((isSubmit: Boolean) -> Boolean)? = null
        private set
    /**
     * These colour, button and gravity fields start at -1; setNegativeButtonRes and messageGravity
     * are the only setters that change them, so the others keep -1.
     */
    var titleColor = -1
        private set
    var messageColor = -1
        private set
    var hintColor = -1
        private set
    var inputColor = -1
        private set
    var positiveButtonRes = -1
        private set
    var negativeButtonRes = -1
        private set
    var titleGravity = -1
        private set
    var messageGravity = -1
        private set
    /**
     * Defaults to the floating search bar background until setBackgroundRes replaces it.
     */
    var backgroundRes = R.drawable.space_kit_search_bar_float_bg
        private set
    /**
     * Never null, because setHint turns a null argument into an empty string.
     */
    var hint: CharSequence = ""
        private set
    var maxLines = -1
        private set
    /**
     * Starts as true, and nothing in this class changes it.
     */
    var isKeyboardVisible = true
        private set
    var isShowSearchIcon = true
        private set
    /**
     * Like hint, this stays non-null because setMessage maps null to an empty string.
     */
    var message: CharSequence = ""
        private set

    /**
     * Builds the search content view first, because controller needs it, and then fixes the
     * defaults: auto-dismiss on, not cancelable, no cancel on outside touch.
     */
    constructor(context: Context) : super(context) {
        searchView = SearchContentView(context)
        controller(searchView)
            .marginInDp(36)
        autoDismiss(true)
        cancelable(false)
        cancelOnTouchOutside(false)
    }

    fun setShowSearchIcon(showSearchIcon: Boolean): SearchDialogBuilder {
        isShowSearchIcon = showSearchIcon
        return this
    }

    /**
     * Takes a non-null listener, so after one is set this setter cannot clear it.
     */
    fun setSubmitListener(listener: TextSubmitListener): SearchDialogBuilder {
        submitListener = listener
        return this
    }

    /**
     * Uses the same TextSubmitListener type as the submit listener but is kept in its own field.
     */
    fun setChangeListener(listener: TextSubmitListener): SearchDialogBuilder {
        changeListener = listener
        return this
    }

    fun setValidator(validator: ((isSubmit: Boolean) -> Boolean)?): SearchDialogBuilder {
        this.validator = validator
        return this
    }

    /**
     * 搜索框点击搜索之后，搜索框是否消失
     */
    fun setDismissOnAction(dismissOnAction: Boolean): SearchDialogBuilder {
        this.isDismissOnAction = dismissOnAction
        return this
    }

    /**
     * 搜索框关闭的时候，是否清除搜索框中的文本
     */
    fun setClearOnDismiss(clearOnDismiss: Boolean): SearchDialogBuilder {
        this.isClearOnDismiss = clearOnDismiss
        return this
    }

    /**
     * A null hint becomes an empty string, so reading hint never gives null.
     */
    fun setHint(text: CharSequence?): SearchDialogBuilder {
        hint = text ?: ""
        return this
    }

    /**
     * 整体的背景
     */
    fun setBackgroundRes(resId: Int): SearchDialogBuilder {
        backgroundRes = resId
        return this
    }

    /**
     * 标题
     */
    fun setTitle(resId: Int): SearchDialogBuilder {
        // The string is looked up at once with context.getString, so later resource changes are
        // not reflected, and an unknown id throws Resources.NotFoundException.
        title = context.getString(resId)
        return this
    }

    /**
     * 标题
     */
    fun setTitle(text: CharSequence): SearchDialogBuilder {
        title = text
        return this
    }

    /**
     * 描述
     */
    fun setMessage(text: CharSequence?): SearchDialogBuilder {
        message = text ?: ""
        return this
    }

    /** Where the description sits in its line (a [android.view.Gravity] value). */
    fun messageGravity(gravity: Int): SearchDialogBuilder {
        messageGravity = gravity
        return this
    }

    fun setNegativeButtonRes(resId: Int): SearchDialogBuilder {
        this.negativeButtonRes = resId
        return this
    }

    /**
     * Adds the primary button by string resource with a null click listener, so any handling has
     * to come from the base builder.
     */
    fun addPrimaryActionRes(textRes: Int): SearchDialogBuilder {
        addActionButton(
            R.id.ud_dialog_btn_primary,
            textRes,
            null
        )
        return this
    }

    /**
     * Mirrors addPrimaryActionRes but uses the secondary button id.
     */
    fun addSecondaryActionRes(textRes: Int): SearchDialogBuilder {
        addActionButton(
            R.id.ud_dialog_btn_secondary,
            textRes,
            null
        )
        return this
    }


    /**
     * 设置输入框的文字变化监听
     */
    fun setInputListener(listener: InputChangeListener?): SearchDialogBuilder {
        inputListener = listener
        return this
    }

    /**
     * 自定义界面
     */
    fun setCustomView(view: View?): SearchDialogBuilder {
        this.customView = view
        return this
    }


    /**
     * 设置最大的输入文本行数
     */
    fun setMaxLines(lines: Int): SearchDialogBuilder {
        this.maxLines = lines
        return this
    }

    /**
     * 添加主要操作
     */
    fun addPrimaryAction(
        text: CharSequence,
        bgDrawableRes: Int? = null
    ): SearchDialogBuilder {
        // The background drawable is applied only when bgDrawableRes is not null; otherwise the
        // ActionBuilder keeps its own default.
        val builder = UDBaseDialogBuilder.ActionBuilder()
            .actionResId(R.id.ud_dialog_btn_primary)
            .text(text)
            .onClickListener(null)
        if (bgDrawableRes != null) {
            builder.bgDrawableRes(bgDrawableRes)
        }
        addActionButton(
            builder
        )
        return this
    }

    /**
     * 添加次要操作
     */
    fun addSecondaryAction(
        text: CharSequence,
        bgDrawableRes: Int? = null
    ): SearchDialogBuilder {
        // Same steps as addPrimaryAction, differing only in the secondary button id.
        val builder = UDBaseDialogBuilder.ActionBuilder()
            .actionResId(R.id.ud_dialog_btn_secondary)
            .text(text)
            .onClickListener(null)
        if (bgDrawableRes != null) {
            builder.bgDrawableRes(bgDrawableRes)
        }

        addActionButton(
            builder
        )
        return this
    }

    /**
     * 提交文字编辑框的文字之后，响应的事件
     */
    interface TextSubmitListener {
        /**
         * Receives the text as a plain String.
         */
        fun onSubmit(text: String)
    }

    /**
     * 编辑框联动检查
     */
    interface InputChangeListener {
        /**
         * 每当搜索框的文字变化的时候，回调提供给外界进行判断
         */
        fun onInputChanged(text: CharSequence, editText: UDEditText)
    }
}
