/*
 * Holds typed references to the two image views and the one text view of an action-bar text
 * command layout, so callers need not look each one up. inflate passes the layout resource and a
 * non-null parent to ApiProxy.inflateIntoParent and then runs bind on the parent, so the parent
 * itself becomes the root. bind looks the three children up in a fixed order and either builds the
 * holder or throws, naming the first ID it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ActionBarTextCommandBinding implements ViewBinding {
    public final SimpleDraweeView itemImage;
    public final SimpleDraweeView itemRightImage;
    public final AppCompatTextView itemName;
    private final View rootView;

    private ActionBarTextCommandBinding(View rootView, SimpleDraweeView simpleDraweeView, SimpleDraweeView simpleDraweeView2, AppCompatTextView appCompatTextView) {
        this.rootView = rootView;
        this.itemImage = simpleDraweeView;
        this.itemRightImage = simpleDraweeView2;
        this.itemName = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup stores its ID in id before searching, so on failure id names the child that was
     * missing. A found view of another class fails its cast with ClassCastException instead.
     */
    public static ActionBarTextCommandBinding bind(View view) {
        int id = R.id.ic_item_img;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (simpleDraweeView != null) {
            id = R.id.ic_item_right_img;
            SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
            if (simpleDraweeView2 != null) {
                id = R.id.tv_item_name;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ActionBarTextCommandBinding(view, simpleDraweeView, simpleDraweeView2, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActionBarTextCommandBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_layout_action_bar_editor_widget_text_command, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
