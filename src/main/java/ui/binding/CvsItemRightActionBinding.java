/*
 * Binds the right-hand action area of a conversation item: an icon container, a red-dot text view
 * and a realtime call icon image. inflate needs a non-null parent, lets ApiProxy.inflateIntoParent
 * place the layout into it and then binds the parent. All three children are therefore looked up
 * under that parent, and it is returned as the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.RedDotTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class CvsItemRightActionBinding implements ViewBinding {
    public final FrameLayout iconContainer;
    public final RedDotTextView redDot;
    public final SimpleDraweeView realtimeCallIcon;
    private final View rootView;

    private CvsItemRightActionBinding(View rootView, FrameLayout frameLayout, RedDotTextView redDotTextView, SimpleDraweeView simpleDraweeView) {
        this.rootView = rootView;
        this.iconContainer = frameLayout;
        this.redDot = redDotTextView;
        this.realtimeCallIcon = simpleDraweeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in the order icon container, red dot, call icon, and id is updated before each
     * one. So when, say, message_red_dot is absent, the thrown message names message_red_dot and
     * the call icon is never searched for.
     */
    public static CvsItemRightActionBinding bind(View view) {
        int id = R.id.icon_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.message_red_dot;
            RedDotTextView redDotTextView = (RedDotTextView) ViewBindings.findChildViewById(view, id);
            if (redDotTextView != null) {
                id = R.id.realtime_call_icon;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                if (simpleDraweeView != null) {
                    return new CvsItemRightActionBinding(view, frameLayout, redDotTextView, simpleDraweeView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No inflation is attempted when parent is null; the method goes straight to the
     * NullPointerException.
     */
    public static CvsItemRightActionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_layout_cvs_item_right_action, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
