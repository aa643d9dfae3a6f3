/*
 * Shows a popup next to a selected range in a TextView, with a translation and its target
 * language, and lets the user pick another language to translate again. Callers get an instance
 * from create, chain the setters for selection, source text, translation and language label, then
 * call show with the TextView. show works out the selection's bounds across its lines and places
 * the popup below, above or over it, moving a triangle pointer toward the selection. Picking a
 * language calls the presenter and, on success, updates the text and places the popup again. The
 * companion keeps a weak reference to the newest instance so dismissCurrent can close it, and
 * dismissal clears that reference.
 */
package translate.language

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.text.TextSelection
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract
import com.ss.android.vc.meeting.module.chat.translate.TranslateSettingService
import com.ss.android.vc.meeting.module.chat.widget.TranslateTriangleView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.android.vc.net.request.RequestCallback
import com.ss.android.vc.net.request.RequestError
import com.ss.vc.base.platform.impl.Logger
import drawable.builder.n00Shape4Alt
import drawable.builder.n100Shape4
import view.ApiProxy
import java.lang.ref.WeakReference

/**
 * Private so that instances come only from create, which also registers them as current.
 */
class TranslatePopupWindow private constructor(context: Context, presenter: ChatContract.ViewDependency?) {
    /**
     * Set by show; positionAtSelection and translateSelection read it, so neither may run before
     * show.
     */
    private lateinit var anchorView: TextView
    private val context: Context
    private val translatedTextView: TextView?
    private val languageTextView: TextView?
    private val triangleView: TranslateTriangleView
    private val popupWindow: PopupWindow?
    private var popupRootView: FrameLayout? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var sourceText: String? = null
    /**
     * Character offsets into anchorView's text; must be set before show because
     * positionAtSelection dereferences it without a null check.
     */
    private var selection: TextSelection? = null
    var presenter: ChatContract.ViewDependency? = null
        private set

    init {
        this.context = context
        this.presenter = presenter
        val view = VCLayoutInflater.obtain(context).inflate(R.layout.vc_translate_pop_window_layout, null)
        view.findViewById<View>(R.id.translate_foreground_ly).setBackground(n00Shape4Alt())
        view.findViewById<View>(R.id.translate_bottom_bg).setBackground(n100Shape4())
        // -2 is WRAP_CONTENT for both width and height, and the last argument makes the window
        // focusable.
        this.popupWindow = PopupWindow(view, -2, -2, true)
        // With clipping off, the popup may be placed partly past the screen edges at the computed
        // x and y.
        this.popupWindow.setClippingEnabled(false)
        // Runs the caller's listener first, then clears the shared current reference so
        // dismissCurrent no longer finds a window.
        this.popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {

            override fun onDismiss() {
                if (dismissListener != null) {
                    dismissListener!!.onDismiss()
                }
                Factory2.setCurrent(null)
            }
        })
        this.translatedTextView = view.findViewById<TextView?>(R.id.translate) as TextView?
        this.popupRootView = view.findViewById(R.id.translate_pop_window_root_view)
        this.languageTextView = view.findViewById<TextView?>(R.id.language) as TextView?
        this.languageTextView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                translateSelection()
            }
        })
        view.findViewById<View>(R.id.switch_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                translateSelection()
            }
        })
        this.triangleView = view.findViewById(R.id.triangle)
    }

    fun setSelection(selection: TextSelection?): TranslatePopupWindow {
        this.selection = selection
        return this
    }

    fun setLanguageText(languageName: CharSequence?): TranslatePopupWindow {
        if (this.languageTextView != null) {
            this.languageTextView!!.setText(languageName)
        }
        return this
    }

    fun dismiss() {
        try {
            if (this.popupWindow != null) {
                this.popupWindow!!.dismiss()
            }
        } catch (e: Exception) {
            Logger.i("TranslateWindow", "dismiss", e.message)
        }
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?): TranslatePopupWindow {
        this.dismissListener = listener
        return this
    }

    fun setTranslatedText(translatedText: String?): TranslatePopupWindow {
        if (this.translatedTextView != null) {
            this.translatedTextView!!.setText(translatedText)
        }
        return this
    }

    fun setSourceText(sourceText: String?): TranslatePopupWindow {
        this.sourceText = sourceText
        return this
    }

    /**
     * The anchor is stored before positioning reads it; any exception, including a missing
     * selection, is logged instead of thrown.
     */
    fun show(anchorView: TextView) {
        try {
            this.anchorView = anchorView
            attachWatermark()
            positionAtSelection()
        } catch (e: Exception) {
            Logger.i("TranslateWindow", "show", e.message)
        }
    }

    // 计算选区在各行上的水平范围，再据此定位弹窗
    private fun positionAtSelection() {
        val loc: IntArray = IntArray(2)
        this.anchorView.getLocationInWindow(loc)
        val layout: Layout? = this.anchorView.getLayout()
        // A TextView that has not been laid out yet has no Layout, so the popup is neither shown
        // nor moved.
        if (layout == null) {
            return
        }
        val startLine: Int = layout.getLineForOffset(this.selection!!.start)
        val endLine: Int = layout.getLineForOffset(this.selection!!.end)
        // Starts from the x positions of the selection's two ends; the loop widens this span to
        // the leftmost and rightmost edges of the lines the selection covers.
        var anchorX: Int = layout.getPrimaryHorizontal(this.selection!!.start).toInt()
        var anchorRight: Int = layout.getPrimaryHorizontal(this.selection!!.end).toInt()
        var line: Int = startLine
        while (line <= endLine) {
            // Middle lines run from the character at x 0 to the character at the line's full
            // width; the first line starts at the selection start instead.
            var startOffset: Int = layout.getOffsetForHorizontal(line, 0.0f)
            if (line == startLine) {
                startOffset = this.selection!!.start
            }
            val startX: Int = layout.getPrimaryHorizontal(startOffset).toInt()
            if (startX < anchorX) {
                anchorX = startX
            }
            var endOffset: Int = layout.getOffsetForHorizontal(line, layout.getLineWidth(line))
            if (line == endLine) {
                endOffset = this.selection!!.start
            }
            val rightX: Int = layout.getPrimaryHorizontal(endOffset).toInt()
            if (rightX > anchorRight) {
                anchorRight = rightX
            }
            line++
        }
        showPopup(loc[0] + anchorX, loc[1] + layout.getLineTop(startLine), anchorRight - anchorX, layout.getLineTop(endLine + 1) - layout.getLineTop(startLine))
    }

    private fun attachWatermark() {
        if (this.popupRootView != null && DependencyProvider.getWatermarkDependency().isGlobalWaterMark()) {
            DependencyProvider.getWatermarkDependency().attachPartialWatermark(this.popupRootView)
        }
    }

    private fun showPopup(anchorX: Int, anchorY: Int, anchorWidth: Int, anchorHeight: Int) {
        val popupContentView = this.popupWindow!!.getContentView()
        // Width is capped at maxPopupWidth and height is unbounded, so the measured size fits the
        // current translated text.
        popupContentView.measure(View.MeasureSpec.makeMeasureSpec(maxPopupWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val measuredPopupWidth: Int = popupContentView.getMeasuredWidth()
        val measuredPopupHeight: Int = popupContentView.getMeasuredHeight()
        val deviceHeight: Int = DeviceUtils2.getScreenHeight()
        val fullScreenHeight: Int = DeviceUtils2.getRealScreenHeight(AppContextProvider.getAppContext())
        val statusBarHeight: Int = DeviceUtils2.getStatusBarHeight()
        val marginToViewEdge: Int = VcCommonUtils.dpToPxInt(44)
        Logger.t("TranslateWindow", "showInner", "xPos=" + anchorX + " yPos=" + anchorY + " selectWidth=" + anchorWidth + " selectHeight=" + anchorHeight + " windowWidth=" + measuredPopupWidth + " windowHeight=" + measuredPopupHeight + " screenHeight=" + deviceHeight + " realScreenHeight=" + fullScreenHeight)
        val trianglePlaceTop: Boolean
        // Centres the popup on the selection: anchorX 100, width 200 and popup 300 give x = 100 +
        // (200 - 300) / 2 = 50.
        var x: Int = anchorX + (anchorWidth - measuredPopupWidth) / 2
        val right: Int = x + measuredPopupWidth
        val leftDistanceDp: Int = VcCommonUtils.dpToPxInt(14)
        val rightDistanceDp: Int = VcCommonUtils.dpToPxInt(15)
        // A popup too close to an edge is pinned 14dp from the left or 15dp from the right, and
        // the triangle offset keeps it under the selection's centre, e.g. edge 42, anchorX 50,
        // width 100 and triangle 30 give (50 - 42) + 0.5 * (100 - 30) = 43; otherwise the triangle
        // sits mid-popup.
        if (x < leftDistanceDp) {
            x = leftDistanceDp
            this.triangleView.setOffset(((anchorX - leftDistanceDp) + 0.5f * (anchorWidth - this.triangleView.getMeasuredWidth())).toInt())
        } else if (right > DeviceUtils2.getScreenWidth() - rightDistanceDp) {
            x = (DeviceUtils2.getScreenWidth() - rightDistanceDp) - measuredPopupWidth
            this.triangleView.setOffset(((anchorX - x) + 0.5f * (anchorWidth - this.triangleView.getMeasuredWidth())).toInt())
        } else {
            this.triangleView.setOffset(((measuredPopupWidth - this.triangleView.getMeasuredWidth()) * 0.5f).toInt())
        }
        // Below the selection is preferred; if that overflows the screen height, the popup goes
        // above, 8dp lower, when the space over the status bar and a 44dp margin fits it, and
        // otherwise over the visible part of the selection.
        var y: Int = anchorY + anchorHeight
        if (y + measuredPopupHeight <= deviceHeight) {
            trianglePlaceTop = true
        } else if (anchorY - statusBarHeight - marginToViewEdge >= measuredPopupHeight) {
            trianglePlaceTop = false
            y = (anchorY - measuredPopupHeight) + VcCommonUtils.dpToPxInt(8)
        } else {
            trianglePlaceTop = true
            val visibleRect: Rect = Rect()
            this.anchorView.getGlobalVisibleRect(visibleRect)
            val visibleTop: Int = Math.max(anchorY, visibleRect.top)
            val visibleBottom: Int = Math.min(anchorY + anchorHeight, visibleRect.bottom)
            // Example: a visible part from 500 to 600 and a popup height of 300 give y = 500 +
            // (100 - 300) * 0.5 = 400.
            y = (visibleTop + (visibleBottom - visibleTop - measuredPopupHeight) * 0.5f).toInt()
        }
        this.triangleView.setTopMode(trianglePlaceTop)
        // A popup that is already showing is moved in place, and -1 keeps its current width and
        // height; otherwise it is shown at x, y through ApiProxy.
        if (this.popupWindow!!.isShowing()) {
            this.popupWindow!!.update(x, y, -1, -1)
        } else {
            ApiProxy.showAtLocation(this.popupWindow, this.anchorView, Gravity.NO_GRAVITY, x, y)
        }
    }

    /**
     * The picker opens preset to the saved target language; a pick asks the presenter to translate
     * sourceText into that language, and with no presenter nothing is requested.
     */
    private fun translateSelection() {
        val languagePopup: TranslateLanguagePopup = TranslateLanguagePopup.create(this.context, TranslateSettingService.getTargetLanguageKey(), TranslateSettingService.getSupportedLanguages(), object : LanguageSelectListener {

            override fun onLanguageSelected(langCode: String?, langName: String?) {
                presenter?.fetchLanguages(sourceText, langCode, object : RequestCallback<List<String>?> {

                    override fun onSuccess(list: List<String>?) {
                        Logger.t("TranslateWindow", "switchLanguage", "onSuccess " + list)
                        if (list != null) {
                            // Only the first result is used, and a null or empty list leaves the
                            // popup unchanged; the popup is placed again because the new text can
                            // change its size.
                            val translatedText: String? = list.firstOrNull()
                            if (translatedText != null) {
                                this@TranslatePopupWindow.setTranslatedText(translatedText).setLanguageText(langName).positionAtSelection()
                            }
                        }
                    }

                    override fun onError(error: RequestError) {
                        Logger.i("TranslateWindow", "switchLanguage", "onError " + error)
                    }
                })
            }
        }).prepare()
        languagePopup.show(this.anchorView)
    }

    companion object Factory2 {
        /**
         * Held weakly so that this static field does not keep a popup, or the Context it holds, in
         * memory.
         */
        private var currentInstance: WeakReference<TranslatePopupWindow>? = null

        /**
         * Computed once, when the class loads, from the screen width at that moment.
         */
        @JvmField
        val maxPopupWidth: Int = DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(29)

        @JvmField
        val defaultPopupHeight: Int = VcCommonUtils.dpToPxInt(184)

        fun getCurrent(): WeakReference<TranslatePopupWindow>? {
            return this.currentInstance
        }

        fun setCurrent(current: WeakReference<TranslatePopupWindow>?) {
            this.currentInstance = current
        }

        @JvmStatic
        fun create(context: Context, presenter: ChatContract.ViewDependency?): TranslatePopupWindow {
            val window = TranslatePopupWindow(context, presenter)
            // Each new window replaces the previous one as current, and the previous one is not
            // dismissed here.
            setCurrent(WeakReference(window))
            return window
        }

        @JvmStatic
        fun dismissCurrent() {
            // Does nothing when no window is registered or when it has already been garbage
            // collected.
            val reference = getCurrent()
            if (reference != null) {
                val window: TranslatePopupWindow? = reference.get()
                if (window != null) {
                    window.dismiss()
                }
            }
        }
    }
}
