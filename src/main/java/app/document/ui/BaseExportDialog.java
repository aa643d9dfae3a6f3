/*
 * Builds a white vertical panel in code: a title, a content area the subclass fills, and a cancel
 * button, with the window fixed to the bottom at full width. The order of the lifecycle steps
 * matters. onCreate makes the view model, onCreateView builds the views and calls
 * createContentView, and onStart sizes the window once the dialog exists.
 */
package app.document.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;

import com.bytedance.ee.util.ui.ScreenUtils;

/**
 * A document's export dialog at the bottom of the screen: its title, the content a subclass puts
 * in, and a cancel button. The view model that the export plugin shares is made on create.
 */
public abstract class BaseExportDialog<VM extends ViewModel> extends DialogFragment {
    /**
     * Null until onCreate, so it is ready for createContentView, which runs later in onCreateView.
     */
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // There is no layout file, so the order of the addView calls sets the order on screen.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(requireContext());
        title.setText(getTitleRes());
        title.setTextSize(17);
        title.setTextColor(0xFF1F2329);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, ScreenUtils.dp2px(16), 0, 0);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        createContentView(inflater, content);
        TextView cancel = new TextView(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setTextSize(16);
        cancel.setTextColor(0xFF1F2329);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, ScreenUtils.dp2px(14), 0, ScreenUtils.dp2px(14));
        // Overriding handleCancel changes what this button does.
        cancel.setOnClickListener(v -> handleCancel());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, so the
        // window is only adjusted when one exists.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replacing the default window background with a transparent one leaves only the
            // panel's own white visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The user left the dialog without choosing: it closes. */
    protected void handleCancel() {
        // Unlike dismiss(), this does not throw when the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    /** Puts the dialog's own content into [container], between the title and the cancel button. */
    protected abstract void createContentView(LayoutInflater inflater, ViewGroup container);

    /** The privacy token under which the export's sensitive calls (saving, sharing) are made. */
    protected abstract String getPsdaToken();

    /**
     * A string resource id, set as the title text.
     */
    protected abstract int getTitleRes();

    /**
     * Called from onCreate, so it runs again whenever the fragment is created again.
     */
    protected abstract VM createViewModel();
}
