/*
 * Binds a tip-off dialog fragment layout rooted at a FrameLayout, holding a submit button, a
 * rounded container, a title, a text input, a rounded input container, a flow tag layout, an
 * experience plan container and a close icon. bind looks the eight children up in a fixed order
 * and casts the root to FrameLayout. inflate makes a detached view with ApiProxy.inflateView,
 * attaches it to the parent only when asked, then binds and returns it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.view.FlowTagLayout;
import com.valreria.common_ui.widget.NestedScrollEditText;
import com.valreria.common_ui.widget.roundlayout.RoundFrameLayout;
import com.valreria.common_ui.widget.roundlayout.RoundLinearLayout;
import com.valreria.common_ui.widget.roundlayout.RoundTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class TipOffDialogBinding implements ViewBinding {
    public final RoundLinearLayout containerLayout;
    public final AppCompatTextView dialogTitle;
    public final FlowTagLayout flowTagLayout;
    public final AppCompatImageView closeIcon;
    public final RoundFrameLayout inputContainer;
    public final FrameLayout experiencePlanContainer;
    public final NestedScrollEditText inputEditText;
    public final RoundTextView submitButton;
    /**
     * Exposed only through getRoot, and typed FrameLayout to match the cast in bind.
     */
    private final FrameLayout rootView;

    /**
     * The constructor receives views in bind's lookup order and assigns each by position.
     * experiencePlanContainer and rootView are both FrameLayouts, so the root comes first and the
     * child frame fifth.
     */
    private TipOffDialogBinding(FrameLayout rootView, RoundTextView roundTextView, RoundLinearLayout roundLinearLayout, AppCompatTextView textView, NestedScrollEditText editText, FrameLayout frameLayout, FlowTagLayout flowTagLayout, RoundFrameLayout roundFrameLayout, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.submitButton = roundTextView;
        this.containerLayout = roundLinearLayout;
        this.dialogTitle = textView;
        this.inputEditText = editText;
        this.experiencePlanContainer = frameLayout;
        this.flowTagLayout = flowTagLayout;
        this.inputContainer = roundFrameLayout;
        this.closeIcon = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The order is submit button, container, title, input, experience plan container, flow tags,
     * input container, close icon. id is reassigned before every lookup, so if flow_tag_layout is
     * absent the message names flow_tag_layout and the two later views are never searched.
     */
    public static TipOffDialogBinding bind(View view) {
        int id = R.id.btn_submit;
        RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, id);
        if (roundTextView != null) {
            id = R.id.container_layout;
            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, id);
            if (roundLinearLayout != null) {
                id = R.id.dialog_title;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.et_input;
                    NestedScrollEditText editText = (NestedScrollEditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.experience_plan_container;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.flow_tag_layout;
                            FlowTagLayout flowTagLayout = (FlowTagLayout) ViewBindings.findChildViewById(view, id);
                            if (flowTagLayout != null) {
                                id = R.id.input_container;
                                RoundFrameLayout roundFrameLayout = (RoundFrameLayout) ViewBindings.findChildViewById(view, id);
                                if (roundFrameLayout != null) {
                                    id = R.id.iv_close;
                                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {
                                        // A found child of the wrong class, or a root that is not
                                        // a FrameLayout, throws ClassCastException at its lookup
                                        // or here, rather than the NullPointerException below.
                                        return new TipOffDialogBinding((FrameLayout) view, roundTextView, roundLinearLayout, textView, editText, frameLayout, flowTagLayout, roundFrameLayout, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TipOffDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_dialogfrag_tip_off, parent, false);
        // The parent receives the view only when attachToParent is true. It must then be non-null,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(inflateView);
        }
        return bind(inflateView);
    }
}
