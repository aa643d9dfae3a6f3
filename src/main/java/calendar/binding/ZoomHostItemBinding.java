/*
 * Holds a host row's root, host text, delete icon and divider, looked up once by bind; inflate
 * builds the row and can add it to a parent.
 */
package calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.lark.calendar.impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of a removable host row (layout zoom_host_item): its text, delete icon and the divider
 * under it.
 */
public final class ZoomHostItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView hostText;
    public final ImageView deleteIcon;
    public final View divider;

    private ZoomHostItemBinding(View rootView, TextView hostText, ImageView deleteIcon, View divider) {
        this.rootView = rootView;
        this.hostText = hostText;
        this.deleteIcon = deleteIcon;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ZoomHostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root its layout params; attaching is left to the next step
        // because inflating with attach would return the parent, not the row that bind needs.
        View root = inflater.inflate(R.layout.zoom_host_item, parent, false);
        // Callers passing true must give a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZoomHostItemBinding bind(View rootView) {
        TextView hostText = ViewBindings.findChildViewById(rootView, R.id.host_text);
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.delete_icon);
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        // All three views are required, so a layout lacking any of them throws a
        // NullPointerException naming zoom_host_item.
        if (hostText == null || deleteIcon == null || divider == null) {
            throw new NullPointerException("Missing required view in zoom_host_item");
        }
        return new ZoomHostItemBinding(rootView, hostText, deleteIcon, divider);
    }
}
