/*
 * Binds the more-button layout. bind looks up its single required icon child, while inflate
 * creates the layout, optionally attaches it to a parent and then binds it.
 */
package valreria.callview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.av_call.R;

import view.ApiProxy;

/**
 * View binding for valreria_realtime_bottom_more_btn, whose root is a FrameLayout.
 */
public final class RealtimeBottomMoreBtnBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SimpleDraweeView viewBtnIcon;

    private RealtimeBottomMoreBtnBinding(FrameLayout rootView, SimpleDraweeView viewBtnIcon) {
        this.rootView = rootView;
        this.viewBtnIcon = viewBtnIcon;
    }

    /**
     * view must be the layout's FrameLayout root because it is cast and kept as rootView; a
     * missing icon throws NullPointerException naming the resource.
     */
    public static RealtimeBottomMoreBtnBinding bind(View view) {
        int id = R.id.view_btn_icon;
        SimpleDraweeView viewBtnIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (viewBtnIcon != null) {
            return new RealtimeBottomMoreBtnBinding((FrameLayout) view, viewBtnIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RealtimeBottomMoreBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so the new layout itself is what bind receives; when
        // attachToParent is true it is added afterwards, which needs a non-null viewGroup.
        View root = ApiProxy.inflateView(layoutInflater, R.layout.valreria_realtime_bottom_more_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
