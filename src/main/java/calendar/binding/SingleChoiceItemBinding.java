/*
 * Holds a choice row's root, text and check icon, looked up once by bind; inflate creates the row
 * and can attach it to the given parent.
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
 * Binding of a single-choice row (layout single_choice_item): its text and the check mark of the
 * chosen row.
 */
public final class SingleChoiceItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView itemText;
    public final ImageView checkIcon;

    private SingleChoiceItemBinding(View rootView, TextView itemText, ImageView checkIcon) {
        this.rootView = rootView;
        this.itemText = itemText;
        this.checkIcon = checkIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SingleChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent applies its layout params, while attaching later keeps the
        // returned view the row itself, since inflating with attach would return the parent.
        View root = inflater.inflate(R.layout.single_choice_item, parent, false);
        // With attachToParent true the parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleChoiceItemBinding bind(View rootView) {
        TextView itemText = ViewBindings.findChildViewById(rootView, R.id.item_text);
        ImageView checkIcon = ViewBindings.findChildViewById(rootView, R.id.check_icon);
        // Both views are required; if either id is missing, the row is rejected with a
        // NullPointerException naming the layout.
        if (itemText == null || checkIcon == null) {
            throw new NullPointerException("Missing required view in single_choice_item");
        }
        return new SingleChoiceItemBinding(rootView, itemText, checkIcon);
    }
}
