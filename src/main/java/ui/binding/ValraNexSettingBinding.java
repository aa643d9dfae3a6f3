/*
 * Binds a settings page whose LinearLayout root holds a container layout, a nested scroll view and
 * a title bar. inflate asks ApiProxy.inflateView for a detached view, adds it to the parent only
 * when attachToParent is true, and binds the new view, so getRoot returns it rather than the
 * parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.NovaTitleBarEx;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ValraNexSettingBinding implements ViewBinding {
    public final LinearLayout containerLayout;
    public final NestedScrollView scrollView;
    private final LinearLayout rootView;
    public final NovaTitleBarEx titleBar;

    private ValraNexSettingBinding(LinearLayout rootView, LinearLayout linearLayout, NestedScrollView nestedScrollView, NovaTitleBarEx novaTitleBarEx) {
        this.rootView = rootView;
        this.containerLayout = linearLayout;
        this.scrollView = nestedScrollView;
        this.titleBar = novaTitleBarEx;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are found in the order container, scroll view, title, and id tracks the one being
     * searched. With scroll_view missing, the exception names scroll_view and the title is not
     * looked up.
     */
    public static ValraNexSettingBinding bind(View view) {
        int id = R.id.container_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (nestedScrollView != null) {
                id = R.id.title;
                NovaTitleBarEx novaTitleBarEx = (NovaTitleBarEx) ViewBindings.findChildViewById(view, id);
                if (novaTitleBarEx != null) {
                    // The cast requires the root to be a LinearLayout; any other class throws
                    // ClassCastException.
                    return new ValraNexSettingBinding((LinearLayout) view, linearLayout, nestedScrollView, novaTitleBarEx);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ValraNexSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_service_bot_setting, parent, false);
        if (attachToParent) {
            parent.addView(inflateView);
        }
        return bind(inflateView);
    }
}
