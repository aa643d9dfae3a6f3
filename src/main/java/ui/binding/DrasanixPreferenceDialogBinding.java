/*
 * Binds a dialog layout rooted at a ConstraintLayout with twenty-two required child views: four
 * RecyclerViews with their titles, two EditTexts, close icons, a confirm TextView, a
 * MaxHeightScrollView with its body, and a group of province views. inflate obtains the root
 * through ApiProxy.inflateView, attaches it to the parent when asked, and passes it to bind. bind
 * looks up every child id in one fixed nested order. It either returns a binding holding the root
 * plus all twenty-two children, or throws a NullPointerException naming the first id it could not
 * find; it never returns a partial binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.MaxHeightScrollView;

import view.ApiProxy;

public final class DrasanixPreferenceDialogBinding implements ViewBinding {
    /**
     * Public fields are assigned once in the constructor and never reassigned; they are the views
     * callers read after bind.
     */
    public final RecyclerView multiSelectRecycler;
    public final TextView multiSelectTitle;
    public final RecyclerView postGradPreferenceRecycler;
    public final TextView postGradPreferenceTitle;
    public final AppCompatImageView preferenceClose;
    public final TextView preferenceConfirmButton;
    public final LinearLayout preferenceContainer;
    public final ConstraintLayout preferenceProvince;
    public final TextView preferenceProvinceText;
    public final AppCompatImageView preferenceRightArrow;
    public final MaxHeightScrollView preferenceScroll;
    public final LinearLayout preferenceScrollBody;
    public final AppCompatImageView provinceClose;
    public final LinearLayout provinceContainer;
    /**
     * Typed as plain View because its lookup in bind applies no cast, so a view of any class with
     * this id satisfies bind.
     */
    public final View provinceCover;
    public final RecyclerView provinceRecycler;
    public final LinearLayout provinceRootContainer;
    public final EditText rankInput;
    public final EditText scoreInput;
    public final RecyclerView singleSelectRecycler;
    public final TextView singleSelectTitle;
    /**
     * Holds the view that was passed to bind. It is kept private and exposed only through getRoot,
     * with its ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    /**
     * This is a LinearLayout found under the root by the root_container id. It is not the root
     * itself, which is rootView.
     */
    public final LinearLayout rootContainer;

    /**
     * Arguments come in the same order as the lookups in bind, with the root first. The
     * constructor only stores them, so every check happens in bind before this call.
     */
    private DrasanixPreferenceDialogBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, RecyclerView recyclerView2, TextView textView2, AppCompatImageView appCompatImageView, TextView textView3, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView4, AppCompatImageView appCompatImageView2, MaxHeightScrollView maxHeightScrollView, LinearLayout linearLayout2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout3, View view, RecyclerView recyclerView3, LinearLayout linearLayout4, EditText editText, EditText editText2, RecyclerView recyclerView4, TextView textView5, LinearLayout linearLayout5) {
        this.rootView = constraintLayout;
        this.multiSelectRecycler = recyclerView;
        this.multiSelectTitle = textView;
        this.postGradPreferenceRecycler = recyclerView2;
        this.postGradPreferenceTitle = textView2;
        this.preferenceClose = appCompatImageView;
        this.preferenceConfirmButton = textView3;
        this.preferenceContainer = linearLayout;
        this.preferenceProvince = constraintLayout2;
        this.preferenceProvinceText = textView4;
        this.preferenceRightArrow = appCompatImageView2;
        this.preferenceScroll = maxHeightScrollView;
        this.preferenceScrollBody = linearLayout2;
        this.provinceClose = appCompatImageView3;
        this.provinceContainer = linearLayout3;
        this.provinceCover = view;
        this.provinceRecycler = recyclerView3;
        this.provinceRootContainer = linearLayout4;
        this.rankInput = editText;
        this.scoreInput = editText2;
        this.singleSelectRecycler = recyclerView4;
        this.singleSelectTitle = textView5;
        this.rootContainer = linearLayout5;
    }

    /**
     * Each lookup is nested inside the null check of the one before, so this order decides which
     * id is reported when several are missing. With both rank_input and score_input absent, only
     * drasanix_rank_input is named, because the search stops at the first null.
     */
    public static DrasanixPreferenceDialogBinding bind(View view) {
        // i is overwritten with each id just before its lookup and is not changed afterwards. That
        // is what lets the single throw at the end report the id that failed.
        int i = R.id.drasanix_multi_select_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.drasanix_multi_select_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.drasanix_post_grad_preference_recycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView2 != null) {
                    i = R.id.drasanix_post_grad_preference_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.drasanix_preference_close;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            i = R.id.drasanix_preference_confirm_button;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.drasanix_preference_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.drasanix_preference_province;
                                    // This ConstraintLayout is a child found by id; it is a
                                    // different object from the root ConstraintLayout that is cast
                                    // at the end.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = R.id.drasanix_preference_province_text;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.drasanix_preference_right_arrow;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView2 != null) {
                                                i = R.id.drasanix_preference_scroll;
                                                // A wrong type under any of these ids, such as a
                                                // plain ScrollView here, throws ClassCastException
                                                // from the cast instead of the missing-view error
                                                // below.
                                                MaxHeightScrollView maxHeightScrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(view, i);
                                                if (maxHeightScrollView != null) {
                                                    i = R.id.drasanix_preference_scroll_body;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.drasanix_province_close;
                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatImageView3 != null) {
                                                            i = R.id.drasanix_province_container;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.drasanix_province_cover;
                                                                View findChildView = ViewBindings.findChildViewById(view, i);
                                                                if (findChildView != null) {
                                                                    i = R.id.drasanix_province_recycler;
                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                    if (recyclerView3 != null) {
                                                                        i = R.id.drasanix_province_root_container;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.drasanix_rank_input;
                                                                            // The two EditTexts are looked up rank first, then
                                                                            // score, and are passed to the constructor in that
                                                                            // order as editText and editText2.
                                                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                                                            if (editText != null) {
                                                                                i = R.id.drasanix_score_input;
                                                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                                                                                if (editText2 != null) {
                                                                                    i = R.id.drasanix_single_select_recycler;
                                                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                    if (recyclerView4 != null) {
                                                                                        i = R.id.drasanix_single_select_title;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.root_container;
                                                                                            // root_container is the last lookup; reaching the
                                                                                            // return below means all twenty-two ids were found.
                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (linearLayout5 != null) {
                                                                                                // The root is cast to ConstraintLayout only here. A
                                                                                                // root of another type therefore fails with
                                                                                                // ClassCastException only after every child lookup
                                                                                                // has succeeded; when a child is missing, the
                                                                                                // NullPointerException comes first. Several
                                                                                                // arguments share a type, among them four
                                                                                                // RecyclerViews and five TextViews, so a swap in
                                                                                                // this call would still compile and bind the wrong
                                                                                                // view.
                                                                                                return new DrasanixPreferenceDialogBinding((ConstraintLayout) view, recyclerView, textView, recyclerView2, textView2, appCompatImageView, textView3, linearLayout, constraintLayout, textView4, appCompatImageView2, maxHeightScrollView, linearLayout2, appCompatImageView3, linearLayout3, findChildView, recyclerView3, linearLayout4, editText, editText2, recyclerView4, textView5, linearLayout5);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup by falling out of the nested blocks. getResourceName
        // turns the id in i into its full resource name for the message, for example the name of
        // drasanix_preference_scroll when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes false as the attach flag to ApiProxy.inflateView, and adds the view to the parent
     * itself only when z2 is true. With z2 true and a null viewGroup, the addView call throws
     * NullPointerException.
     */
    public static DrasanixPreferenceDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_dialog_drasanix_preference, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout cast in bind, narrowing the View return type declared by
     * ViewBinding.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
