/*
 * Holds the error row's root view and error text, found once by bind; inflate builds the row and
 * can attach it to a parent.
 */
package calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.lark.calendar.impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of an error row (layout password_error): the error text. */
public final class PasswordErrorBinding implements ViewBinding {
    private final View rootView;
    public final TextView errorText;

    private PasswordErrorBinding(View rootView, TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PasswordErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets its layout params, but attaching is a separate
        // step so that bind receives the row's own root rather than the parent.
        View root = inflater.inflate(R.layout.password_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasswordErrorBinding bind(View rootView) {
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        // A layout without error_text fails fast with a NullPointerException naming the layout,
        // instead of leaving a null field.
        if (errorText == null) {
            throw new NullPointerException("Missing required view in password_error");
        }
        return new PasswordErrorBinding(rootView, errorText);
    }
}
