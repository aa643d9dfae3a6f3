/*
 * Binds an expert card whose LinearLayout root contains a fold arrow image, a card title, a
 * completed-state title, a title fold row, a step container and a step list view. bind finds the
 * six children in a fixed order and casts the root to LinearLayout. inflate creates a detached
 * view through ApiProxy.inflateView, adds it to the parent only when asked, then binds it and
 * returns the holder.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.layout.widget.AtMostHeightRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ExpertCardBinding implements ViewBinding {
    public final AppCompatImageView foldArrow;
    public final TextView completedTitle;
    public final TextView expertCardTitle;
    public final FrameLayout stepContainer;
    public final AtMostHeightRecyclerView stepRecyclerView;
    public final LinearLayout titleFoldLayout;
    private final LinearLayout rootView;

    /**
     * Parameters are positional and follow the lookup order in bind, not the order the fields are
     * declared. The first TextView is the card title and the last one the completed title, so
     * swapping them at the call site would silently cross the two fields.
     */
    private ExpertCardBinding(LinearLayout rootView, AppCompatImageView appCompatImageView, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout, AtMostHeightRecyclerView atMostHeightRecyclerView, TextView textView2) {
        this.rootView = rootView;
        this.foldArrow = appCompatImageView;
        this.expertCardTitle = textView;
        this.titleFoldLayout = linearLayout;
        this.stepContainer = frameLayout;
        this.stepRecyclerView = atMostHeightRecyclerView;
        this.completedTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only a fully found set of six children yields a holder. The first missing ID, kept in id, is
     * named in the NullPointerException, and a child of the wrong class fails its cast instead.
     */
    public static ExpertCardBinding bind(View view) {
        int id = R.id.button_expert_fold_arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.expert_card_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.layout_expert_title_fold;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.step_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.step_recyclerview;
                        AtMostHeightRecyclerView atMostHeightRecyclerView = (AtMostHeightRecyclerView) ViewBindings.findChildViewById(view, id);
                        if (atMostHeightRecyclerView != null) {
                            id = R.id.text_expert_title_completed;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                return new ExpertCardBinding((LinearLayout) view, appCompatImageView, textView, linearLayout, frameLayout, atMostHeightRecyclerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ExpertCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_expert_card, parent, false);
        // Adding is done here rather than by the inflater, so the returned binding wraps the
        // inflated view and not the parent. A null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflateView);
        }
        return bind(inflateView);
    }
}
