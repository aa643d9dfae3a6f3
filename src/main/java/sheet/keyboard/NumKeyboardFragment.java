/*
 * Drives the numeric keyboard panel for a sheet cell. A SheetNumKeyboardHandler bound to the
 * shared Editable edits the text and calls back into this fragment, which reports each special key
 * through FilterValuePresenter. Any key input marks the session dirty, and the usage report is
 * sent when the format changes away from "number" or when the view is destroyed. Done and Next
 * convert the Editable to segments and push them to the sheet, but only while the keyboard is not
 * expanded.
 */
package sheet.keyboard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.document.DocViewModel;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.subpanel.SheetNumKeyboardView;

import java.util.List;

import filter.FilterValuePresenter;
import log3.BearLogger;

public class NumKeyboardFragment extends BaseSheetInputFragment implements SheetNumKeyboardHandler.Callback {

    private SheetNumKeyboardView keyboardView;

    private SheetNumKeyboardHandler inputHandler;

    private FilterValuePresenter presenter;

    /**
     * Set by onKeyInput and cleared after the usage report in onTypeChanged, so one typing session
     * is reported once per format change.
     */
    private boolean dirty;

    /**
     * Kept as a field so onDestroyView can remove the same observer instance it registered.
     */
    private Observer<Editable> textObserver;

    /**
     * Text whose trimmed form starts with "=", such as " =SUM(A1:A3)", is sent as "text" whatever
     * the cell format. Any other text uses the current format value, which may be null.
     */
    private String resolveType(Editable editable) {
        final String text = editable.toString();
        if (text != null && text.trim().startsWith("=")) {
            return "text";
        } else {
            return getFormat().getValue();
        }
    }

    /**
     * Created lazily on the first Editable emission, once keyboardView exists, then rebound to
     * each new Editable. onDestroyView drops it so a recreated view gets a fresh handler.
     */
    private void onTextChanged(Editable editable) {
        if (inputHandler == null) {
            inputHandler = new SheetNumKeyboardHandler(keyboardView, this);
        }
        inputHandler.setEditable(editable);
    }

    /**
     * The emitted value is ignored in favour of isExpanded(), which grays the keys while the
     * keyboard is expanded.
     */
    private void onEnabledChanged(Boolean expanded) {
        keyboardView.setGray(isExpanded());
        keyboardView.invalidate();
    }

    /**
     * TextUtils.equals tolerates a null format, which counts as leaving "number".
     */
    private void onTypeChanged(String type) {
        if (!TextUtils.equals("number", type)) {
            if (dirty) {
                presenter.reportKeyboardUsed(isExpanded());
                dirty = false; // 完成keyboard的打点
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sheet_num_keyboard_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindKeyboardView();
        bindObservers();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BearLogger.infoTagged("SheetNumKeyboardFragment", "onConfigurationChanged");
        keyboardView.updateKeyboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FilterValuePresenter();
        DocViewModel docViewModel = PluginViewModelProviders.of(this, DocViewModel.class);
        presenter.setUrl(docViewModel.getBearUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dirty) {
            presenter.reportKeyboardUsed(isExpanded());
        }
        getEditable().removeObserver(textObserver);
        inputHandler = null;
    }

    public void bindObservers() {
        textObserver = this::onTextChanged;
        getEditable().observe(this, textObserver);
        getExpandState().observe(this, this::onEnabledChanged);
        getFormat().observe(this, this::onTypeChanged);
    }

    public void bindKeyboardView() {
        keyboardView = (SheetNumKeyboardView) getView().findViewById(R.id.keyboard_view);
        keyboardView.setGray(isExpanded());
    }

    @Override
    public void onSignToggled() {
        presenter.reportSignToggled();
    }

    @Override
    public void onPercentInserted() {
        presenter.reportPercent();
    }

    @Override
    public void onCommaInserted() {
        presenter.reportComma();
    }

    @Override
    public void onCurrencyInserted() {
        presenter.reportCurrency();
    }

    @Override
    public void onKeyInput() {
        dirty = true;
    }

    /**
     * Does nothing when expanded or when no Editable is held. The sheet update and the done report
     * happen only after toSegments emits.
     */
    @Override
    public void onDone() {
        Editable editable = getEditable().getValue();
        if (!isExpanded() && editable != null) {
            toSegments(editable).subscribe(segments -> applyPlainResult(editable, segments));
        }
    }

    @Override
    public void onNext() {
        Editable editable = getEditable().getValue();
        if (!isExpanded() && editable != null) {
            toSegments(editable).subscribe(segments -> applyFormulaResult(editable, segments));
        }
    }

    /**
     * Passes 1 as the first argument where Next passes 4. Both send an empty type string and the
     * type chosen by resolveType.
     */
    private void applyPlainResult(Editable editable, List<BaseSegment> segments) throws Exception {
        updateSheet(1, segments, resolveType(editable), "", getCellInfo());
        presenter.reportDone();
    }

    private void applyFormulaResult(Editable editable, List<BaseSegment> segments) throws Exception {
        updateSheet(4, segments, resolveType(editable), "", getCellInfo());
        presenter.reportNext();
    }
}
