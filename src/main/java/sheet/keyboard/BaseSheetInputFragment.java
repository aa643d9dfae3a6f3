/*
 * Abstract fragment base for a sheet input panel backed by a FormulaInputBar view model. onCreate
 * fetches that view model and every accessor reads it, so no accessor may run before onCreate.
 * Subclasses supply a layout id for onCreateView, read shared editor state through the LiveData
 * getters, turn the editor text into segments with toSegments, and push results through
 * updateSheet to the view model's edit delegate. When the editor text is a formula, updateSheet
 * also sends clamped selection offsets and a composing flag.
 */
package sheet.keyboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.extension.BaseFragment2;
import app.span.SegmentUnformatter;
import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.sheet.inputbar.FormulaInputBar;
import com.bytedance.ee.bear.sheet.inputbar.SheetEditDelegate;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData;
import richtext.RichTextResult;
import io.reactivex.Single;
import log3.BearLogger;
import view.ApiProxy;

import java.util.List;

public abstract class BaseSheetInputFragment extends BaseFragment2 {
    private static final String TAG = "BaseSheetKeyboardFragment";

    /**
     * Null until onCreate assigns it; each getter below dereferences it directly.
     */
    protected FormulaInputBar viewModel;

    protected MutableLiveData<Editable> getEditable() {
        return viewModel.getEditable();
    }

    protected MutableLiveData<String> getDateType() {
        return viewModel.getDateType();
    }

    protected MutableLiveData<String> getFormat() {
        return viewModel.getFormat();
    }

    protected String getCellInfo() {
        return viewModel.getCellInfo();
    }

    protected MutableLiveData<SheetInputData.InputData> getInputData() {
        return viewModel.getInputData();
    }

    protected MutableLiveData<Boolean> getExpandState() {
        return viewModel.isExpand();
    }

    protected boolean isExpanded() {
        // False when the expand LiveData is absent or holds null or false; only an explicit true
        // counts as expanded.
        return viewModel.isExpand() != null && Boolean.TRUE.equals(viewModel.isExpand().getValue());
    }

    protected List<BaseSegment> getSegments3() {
        // Assumes the input-data LiveData already holds a value, because the result of getValue()
        // is dereferenced without a check.
        return viewModel.getInputData().getValue().getSegments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ApiProxy.inflateView(inflater, getLayoutId(), container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Deactivates the view model and returns true, so the back press is treated as handled
        // here.
        viewModel.setActive(false);
        BearLogger.infoTagged(TAG, "onBackPressed mSheetEditViewModel setActive false");
        return true;
    }

    //返回需要显示的view
    protected abstract int getLayoutId();

    protected Single<List<BaseSegment>> toSegments(Editable editable) {
        // The cast runs when toSegments is called, before the Single exists. An Editable that is
        // not a SpannableStringBuilder therefore throws at the call site instead of reaching a
        // subscriber's error path.
        return Single.just(new RichTextResult((SpannableStringBuilder) editable)).map(new SegmentUnformatter());
    }

    protected void updateSheet(int cellType, List<BaseSegment> segments, String format, String dateType, String cellInfo) {
        SheetEditDelegate sheetEditDelegate = viewModel.getEditDelegate();
        if (sheetEditDelegate != null) {
            Editable editable = getEditable().getValue();
            // The formula test reads the view model's editable, not the passed segments; without a
            // delegate, checked above, nothing is sent at all.
            if (isFormula(editable)) {
                int selStart = Selection.getSelectionStart(editable);
                int selEnd = Selection.getSelectionEnd(editable);
                int[] composeRange = getComposingRange(editable);
                // A missing selection, reported as -1, becomes 0, and an offset past the end
                // becomes the length; e.g. 12 on a 9-character text becomes 9.
                selStart = clampOffset(selStart, editable);
                selEnd = clampOffset(selEnd, editable);
                // True only for a non-empty composing span: [3,5] counts, while [4,4] or no span
                // does not.
                boolean hasCompose = composeRange != null && composeRange[1] > composeRange[0];
                sheetEditDelegate.updateSheetEditWithFormulaMeta(
                        cellType, segments, format, dateType, cellInfo, selStart, selEnd, "keystroke", hasCompose
                );
            } else {
                sheetEditDelegate.updateSheetEdit(cellType, segments, format, dateType, cellInfo);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = PluginViewModelProviders.getFragmentViewModel(this, FormulaInputBar.class);
    }

    private boolean isFormula(Editable editable) {
        if (editable == null) {
            return false;
        }
        String str = editable.toString();
        // Leading spaces are trimmed first, so "  =A1+1" counts as a formula while "A1=1" does
        // not.
        return str != null && str.trim().startsWith("=");
    }

    private int clampOffset(int offset, Editable editable) {
        // Requires a non-null editable; updateSheet only calls it after isFormula has ruled out
        // null.
        return Math.max(0, Math.min(offset, editable.length()));
    }

    @Nullable
    private int[] getComposingRange(Editable editable) {
        int start = BaseInputConnection.getComposingSpanStart(editable);
        int end = BaseInputConnection.getComposingSpanEnd(editable);
        // The span lookups report -1 when there is no composing span; if either end is missing the
        // result is null.
        if (start < 0 || end < 0) {
            return null;
        }
        return new int[]{start, end};
    }
}
