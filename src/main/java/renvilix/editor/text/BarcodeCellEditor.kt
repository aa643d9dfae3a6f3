/*
 * Edits a barcode cell value in one of two ways: through a text panel, or by going straight to the
 * QR scanner. In both cases the result is written back as a "cover" edit record. setData must run
 * before show(), because show() reads the stored model; mode 0 opens the panel, and any other mode
 * opens the scanner. Panel edits reach onEditCompleted, which turns enableSyncData on once the
 * text differs from the initial value; destroy() then sends that text. Scan results arrive through
 * the URL interceptor, are tagged "scan" and are sent at once, and then editor mode is exited.
 */
package renvilix.editor.text

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentModel
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentTransformer
import com.bytedance.ee.bear.bitable.celleditor.bean.EditorLocation
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.barcode.BarcodeEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.lark.dependency.ActivityListener
import com.bytedance.ee.bear.lark.dependency.ComponentRegistry2
import com.bytedance.ee.bear.lark.dependency.QRCodeService
import com.bytedance.ee.bear.lark.dependency.UrlInterceptor
import com.bytedance.ee.bear.lark.dependency.ViewCallback
import com.bytedance.ee.bear.lark.dependency.ViewFactory2
import log3.BearLogger
import org.koin.java.KoinJavaComponent

/**
 * mode is the model's inputType, passed in by BarcodeEditorFactory, and show() uses it to decide
 * whether the panel or the scanner opens.
 */
class BarcodeCellEditor(
    private val context: RenvilixEditorContext,
    private val editorPanel: EditorActionHandler,
    private val mode: Int
) : CellEditPanel(context.context, context.createEditorBridge()),
    EditorPanel<BarcodeEditorModel> {

    /**
     * Text of the cell value when setData ran. onEditCompleted compares against it, treating null
     * as empty.
     */
    private var initialText: String? = null
    /**
     * Latest panel text, replaced on every edit notification. destroy() sends it only if syncing
     * was turned on.
     */
    private var currentText: String? = null
    /**
     * Target cell of every edit record sent here; null until setData runs.
     */
    private var location: EditorLocation? = null
    private var barcodeModel: BarcodeEditorModel? = null

    // 为 null 表示未设置，被设为 false 后不再更新
    private var enableSyncData: Boolean? = null

    init {
        setCallBack(object : Callback2 {
            override fun onCancel() {
                editorPanel.exitEditorMode(true)
            }

            override fun onReportEvent(record: Map<String, Any?>, clickLabel: String) {
                context.reportEvent(barcodeModel?.fieldUIType, record, clickLabel)
            }

            override fun onEditCompleted(newText: String?) {
                // 1. 有输入变化，
                // 2. 没有变化
                currentText = newText
                // Null and empty compare equal because of orEmpty. Example: initial "ABC", typing
                // "ABCD" sets enableSyncData to true. Deleting back to "ABC" leaves it true, since
                // nothing here resets it, so destroy() still sends "ABC".
                if (!TextUtils.equals(currentText.orEmpty(), initialText.orEmpty())) {
                    setDisableSyncData(true)
                }
                BearLogger.i(TAG, "onEditCompleted()... enableSyncData = $enableSyncData")
            }

            override fun onScan() {
                openScanPage2()
            }
        })
        // The left button's click goes through the panel's action listener to onCancel above.
        dragView.setLeftTextButton(
            dragView.context.getString(R.string.Renvilix_Common_ButtonCancel),
            R.color.text_title
        )
    }

    /**
     * Returns "form" only when isForm is exactly true; a null model or null flag gives "grid".
     */
    fun getSourceType(): String = if (barcodeModel?.isForm == true) "form" else "grid"

    /**
     * False when no model is set yet.
     */
    fun isInputTypeDefault(): Boolean = barcodeModel?.inputType == 0

    // 应用用户拍照或者从相册选择的图片中识别到的内容
    private fun openScanPage2() {
        // Marks the close as handled so a later dismiss() does not push the panel text again. When
        // called from the scan button, the panel's own dismiss() has already cleared the flag, so
        // it is set again here.
        setDismissHandled(true)
        val context = this.context.context
        // Hooks analytics onto the scan page: it reports "album" when the view is ready and "back"
        // when the activity is ready, then returns null.
        val viewFactory = object : ViewFactory2 {
            override fun createView(parent: ComponentRegistry2?, container: FrameLayout?): View? {
                parent?.registerViewCallback(object : ViewCallback {
                    override fun onViewReady(view: View) {
                        this@BarcodeCellEditor.context.analytics.reportScanPageAction(getSourceType(), "album", isInputTypeDefault())
                    }
                })
                parent?.registerActivityListener(object : ActivityListener {
                    override fun onActivityReady(activity: Activity) {
                        this@BarcodeCellEditor.context.analytics.reportScanPageAction(getSourceType(), "back", isInputTypeDefault())
                    }
                })
                return null
            }
        }
        val urlInterceptor = object : UrlInterceptor {
            // Runs with the recognized text. Every call, empty or not, reports the outcome, exits
            // editor mode and returns true. A non-empty result is first written as a scan edit,
            // and a toast tells the user the value was replaced.
            override fun shouldInterceptUrl(url: String?, regist: ComponentRegistry2?, source: Int): Boolean {
                val resultIsEmpty = TextUtils.isEmpty(url)
                val message = "openScanPage()... return: source = $source, result is empty ? $resultIsEmpty"
                BearLogger.i(TAG, message)
                if (!resultIsEmpty) {
                    applyScanResult(url, true)
                    Toast.showText(context, R.string.Renvilix_Barcode_BarcodeInforReplaced_Toast)
                }
                this@BarcodeCellEditor.context.analytics.reportScanResult(getSourceType(), !resultIsEmpty, source == 1, isInputTypeDefault())
                // 直接应用然后退出编辑态
                editorPanel.exitEditorMode()
                return true
            }
        }
        KoinJavaComponent.get<QRCodeService>(QRCodeService::class.java).recognizeQRCodes(
            context,
            intArrayOf(0, 1),
            urlInterceptor, viewFactory
        )
        // The scan entry event is reported after the recognition call returns.
        this.context.analytics.reportScanEntry(getSourceType(), isInputTypeDefault())
    }

    /**
     * Converts plain text to segments and sends them with the "cover" action to the location saved
     * by setData. With fromPhoto true, each segment is tagged editType "scan"; destroy() passes
     * false, so typed text carries no tag.
     */
    fun applyScanResult(url: String?, fromPhoto: Boolean) {
        val segments = SegmentTransformer.plainTextToSegments(url)
        if (fromPhoto) {
            segments.forEach {
                it.editType = "scan"
            }
        }
        editorPanel.sendEditRecord(location, "cover", segments)
    }

    /**
     * Once the flag is false it never changes again; null and true can still be overwritten.
     */
    override fun setDisableSyncData(value: Boolean) {
        if (enableSyncData == false) {
            return
        }
        enableSyncData = value
    }

    /**
     * Must run before show() and before any record is sent, because both read these fields.
     * initialText uses the same conversion that show() uses, so binding that text into the panel
     * does not count as a change.
     */
    override fun setData(editorModel: BarcodeEditorModel, rawValue: String) {
        location = editorModel.location
        barcodeModel = editorModel
        initialText = SegmentTransformer.toAtContent(editorModel.value as? List<SegmentModel>).text
    }

    override fun updatePatch(editorModel: BarcodeEditorModel, rawValue: String) {
    }

    override fun destroy() {
        // Only a true flag sends. A null flag, meaning no differing text was ever seen, sends
        // nothing.
        if (enableSyncData == true) {
            applyScanResult(currentText, false)
        }
    }

    override fun show() {
        if (mode == 0) {
            val atContent = SegmentTransformer.toAtContent(barcodeModel?.value as? List<SegmentModel>)
            showPanel(
                barcodeModel?.fieldName,
                atContent.text,
                barcodeModel?.textEditable == true,
                barcodeModel?.scanEnable == true
            )
        } else {
            // Any non-zero mode skips the panel. The scanner opens and editor mode exits right
            // away; the result arrives later through the interceptor.
            openScanPage2()
            editorPanel.exitEditorMode()
        }
    }

    companion object {
        private const val TAG = "BarcodeEditorPanel"
    }
}
