/*
 * Holds references to the four child views of an inflated empty voice item layout whose root is a
 * LinearLayout. inflate builds the view tree through ApiProxy and may attach it to the parent. It
 * then hands the tree to bind, which looks up each required child by ID and either builds the
 * holder or throws if one is absent.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;

public final class EmptyVoiceItemBinding implements ViewBinding {
    public final View avatarView;
    private final LinearLayout rootView;
    public final View emptyDes;
    public final View emptyLabel;
    public final View emptyTitle;

    private EmptyVoiceItemBinding(LinearLayout linearLayout, View view, View view2, View view3, View view4) {
        this.rootView = linearLayout;
        this.avatarView = view;
        this.emptyDes = view2;
        this.emptyLabel = view3;
        this.emptyTitle = view4;
    }

    /**
     * Looks up avatar_view, empty_des, empty_label and empty_title in that order. i is reassigned
     * before each lookup, so after the first null it still holds the failing ID: with only
     * empty_label absent, two lookups pass and the message names empty_label. All four children
     * stay plain View, and casting the root throws ClassCastException if view is not a
     * LinearLayout.
     */
    public static EmptyVoiceItemBinding bind(View view) {
        int i = R.id.avatar_view;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.empty_des;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                i = R.id.empty_label;
                View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                if (findChildViewById3 != null) {
                    i = R.id.empty_title;
                    View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById4 != null) {
                        return new EmptyVoiceItemBinding((LinearLayout) view, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The view is added to viewGroup only when z is true, so z true with a null viewGroup throws
     * NullPointerException at addView. With z false the caller must attach getRoot itself.
     */
    public static EmptyVoiceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_layout_empty_voice_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
