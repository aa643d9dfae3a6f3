/*
 * Runs the same numeric keyboard flow as NumKeyboardFragment, but on BaseSheetKeyboardFragment and
 * reporting through DateKeyboardPresenter. The handler edits the shared Editable and calls back
 * here. Key input marks the session dirty until a format change away from "number", or the view's
 * destruction, sends the usage report. Done and Next push the converted segments to the sheet only
 * while the keyboard is collapsed.
 */
package sheet.keyboard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.document.DocViewModel;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.subpanel.SheetNumKeyboardView;

import java.util.List;

import log3.BearLogger;
import report.DateKeyboardPresenter;

public class NumKeyboardFragmentLegacy extends BaseSheetKeyboardFragment implements
        SheetNumKeyboardHandler.Callback {

    private SheetNumKeyboardView keyboardView;

    private SheetNumKeyboardHandler inputHandler;

    private DateKeyboardPresenter presenter;

    private boolean dirty;

    /**
     * Held so onDestroyView removes exactly the observer instance registered in bindObservers.
     */
    private Observer<Editable> textObserver;

    /**
     * A formula such as " =A1+B1" starts with "=" after trimming and is sent as "text". Any other
     * content keeps the current format value.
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
     * The handler is built on the first emission, after keyboardView is bound, and is then pointed
     * at each new Editable.
     */
    private void onTextChanged(Editable editable) {
        if (inputHandler == null) {
            inputHandler = new SheetNumKeyboardHandler(keyboardView, this);
        }
        inputHandler.setEditable(editable);
    }

    /**
     * The emitted flag is not used. isExpanded() decides the gray state, and invalidate forces a
     * redraw.
     */
    private void onEnabledChanged(Boolean expanded) {
        keyboardView.setGray(isExpanded());
        keyboardView.invalidate();
    }

    /**
     * A null format is treated as not "number", matching the null-tolerant check in
     * NumKeyboardFragment. Resetting dirty keeps one typing session from being reported twice.
     */
    private void onTypeChanged(String type) {
        if (!"number".equals(type)) {
            if (dirty) {
                presenter.reportKeyboardUsed(isExpanded());
                dirty = false;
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
        presenter = new DateKeyboardPresenter();
        DocViewModel docViewModel = PluginViewModelProviders.of(this, DocViewModel.class);
        presenter.setUrl(docViewModel.getBearUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends any unreported typing before the view goes away. The handler is then discarded
        // because it was built with the old keyboardView.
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
     * Skipped when expanded or when no Editable is held. The update runs asynchronously once the
     * segments are ready.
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

    private void applyPlainResult(Editable editable, List<BaseSegment> segments) throws Exception {
        updateSheet(1, segments, resolveType(editable), "", getCellInfo());
        presenter.reportDone();
    }

    /**
     * Differs from applyPlainResult only in passing 4 instead of 1 and in reporting next rather
     * than done.
     */
    private void applyFormulaResult(Editable editable, List<BaseSegment> segments) throws Exception {
        updateSheet(4, segments, resolveType(editable), "", getCellInfo());
        presenter.reportNext();
    }
}
