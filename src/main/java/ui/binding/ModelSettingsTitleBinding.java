/*
 * Binds a title item whose root is a single TextView, exposed both as titleView and through
 * getRoot. inflate obtains the view via ApiProxy.inflateView, attaches it to the parent only when
 * z2 is true, and then calls bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.R;

import java.util.Objects;

import view.ApiProxy;

public final class ModelSettingsTitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView titleView;

    private ModelSettingsTitleBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.titleView = textView2;
    }

    public static ModelSettingsTitleBinding bind(View view) {
        // A null view fails here with a message naming rootView; a view that is not a TextView
        // fails at the cast below.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new ModelSettingsTitleBinding(textView, textView);
    }

    public static ModelSettingsTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_model_settings_title, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }
}
