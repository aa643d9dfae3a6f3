/*
 * Gives callers typed access to the icon and text views of a bottom action layout. inflate hands
 * the layout and a non-null parent to ApiProxy.inflateView and then binds against the parent
 * itself, so getRoot returns that parent rather than a new view. bind resolves both children in
 * order and fails on the first one it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.chat.common.R;

import view.ApiProxy;

public final class BottomExtActionViewBinding implements ViewBinding {
    private final View rootView;
    public final SimpleDraweeView actionIcon;
    public final AppCompatTextView actionText;

    private BottomExtActionViewBinding(View view, SimpleDraweeView simpleDraweeView, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.actionIcon = simpleDraweeView;
        this.actionText = appCompatTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent throws before anything is inflated. Because the parent becomes the root, both
     * child ids must be findable somewhere below it.
     */
    public static BottomExtActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_layout_message_bottom_ext_action_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static BottomExtActionViewBinding bind(View rootView) {
        String missingId;
        // id is set before each lookup, so after a failure it names the view that was missing. For
        // example, if action_icon is found but action_text is not, id holds action_text when the
        // exception is built.
        int id = R.id.action_icon;
        // A view that is found but has a different type fails here with ClassCastException, not
        // with the missing-id exception.
        SimpleDraweeView actionIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (actionIcon != null) {
            id = R.id.action_text;
            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText != null) {
                return new BottomExtActionViewBinding(rootView, actionIcon, actionText);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
