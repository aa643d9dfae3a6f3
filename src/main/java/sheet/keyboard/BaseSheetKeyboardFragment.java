/*
 * Abstract fragment base for sheet keyboard panels that holds an InputBarViewModel, obtained in
 * onCreate. It exposes the view model's editable, format, date type, cell info, input data and
 * expand state to subclasses. It mirrors BaseSheetInputFragment except for the view model class
 * and the name of the segment accessor. The subclass's layout id is inflated, editor text is
 * converted to segments through a Single, and updateSheet forwards edits to the view model's edit
 * delegate. Caret range and composing state are attached only for text that starts with "=" after
 * trimming.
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
import com.bytedance.ee.bear.sheet.inputbar.InputBarViewModel;
import com.bytedance.ee.bear.sheet.inputbar.SheetEditDelegate;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData;
import richtext.RichTextResult;
import io.reactivex.Single;
import log3.BearLogger;
import view.ApiProxy;

import java.util.List;

public abstract class BaseSheetKeyboardFragment extends BaseFragment2 {
    private static final String TAG = "BaseSheetKeyboardFragment";

    /**
     * Assigned in onCreate; calling any accessor earlier dereferences null.
     */
    protected InputBarViewModel viewModel;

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
        // Both the LiveData and its value are checked, so a missing or unset expand state reads as
        // collapsed.
        return viewModel.isExpand() != null && Boolean.TRUE.equals(viewModel.isExpand().getValue());
    }

    protected List<BaseSegment> getSegments2() {
        // Throws if the input-data LiveData has no value yet, because the result of getValue() is
        // used unchecked.
        return viewModel.getInputData().getValue().getSegments();
    }

    //返回需要显示的view
    protected abstract int getLayoutId();

    protected Single<List<BaseSegment>> toSegments(Editable editable) {
        // Wraps the editable in a RichTextResult and maps it through SegmentUnformatter; the
        // SpannableStringBuilder cast happens eagerly on the calling thread.
        return Single.just(new RichTextResult((SpannableStringBuilder) editable)).map(new SegmentUnformatter());
    }

    protected void updateSheet(int cellType, List<BaseSegment> segments, String format, String dateType, String cellInfo) {
        SheetEditDelegate sheetEditDelegate = viewModel.getEditDelegate();
        // With no edit delegate, the update is dropped silently.
        if (sheetEditDelegate != null) {
            Editable editable = getEditable().getValue();
            if (isFormula(editable)) {
                int selStart = Selection.getSelectionStart(editable);
                int selEnd = Selection.getSelectionEnd(editable);
                int[] composeRange = getComposingRange(editable);
                // Clamping keeps both offsets within 0..length, and a missing selection (-1) maps
                // to 0.
                selStart = clampOffset(selStart, editable);
                selEnd = clampOffset(selEnd, editable);
                // An empty composing span such as [2,2] does not count as composing.
                boolean hasCompose = composeRange != null && composeRange[1] > composeRange[0];
                // Every formula update from this method passes the literal "keystroke" along with
                // the offsets.
                sheetEditDelegate.updateSheetEditWithFormulaMeta(
                        cellType, segments, format, dateType, cellInfo, selStart, selEnd, "keystroke", hasCompose
                );
            } else {
                // Plain values are sent without selection or composing metadata.
                sheetEditDelegate.updateSheetEdit(cellType, segments, format, dateType, cellInfo);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instance) {
        return ApiProxy.inflateView(inflater, getLayoutId(), container, false);
    }

    @Override
    public boolean onBackPressed() {
        viewModel.setActive(false);
        // Returning true consumes the back press after the view model is marked inactive.
        BearLogger.infoTagged(TAG, "onBackPressed mSheetEditViewModel setActive false");
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = PluginViewModelProviders.getFragmentViewModel(this, InputBarViewModel.class);
    }

    private boolean isFormula(Editable editable) {
        if (editable == null) {
            return false;
        }
        String str = editable.toString();
        // Trimming makes leading whitespace irrelevant; a null editable was already rejected
        // above.
        return str != null && str.trim().startsWith("=");
    }

    private int clampOffset(int offset, Editable editable) {
        return Math.max(0, Math.min(offset, editable.length()));
    }

    @Nullable
    private int[] getComposingRange(Editable editable) {
        int start = BaseInputConnection.getComposingSpanStart(editable);
        int end = BaseInputConnection.getComposingSpanEnd(editable);
        // Both ends must be non-negative for a composing range to be reported.
        if (start < 0 || end < 0) {
            return null;
        }
        return new int[]{start, end};
    }

}
