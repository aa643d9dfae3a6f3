/*
 * Binds the resource bar layout, whose only exposed child is a RecyclerView for a horizontal list.
 * inflate passes the layout to ApiProxy.inflateView and then binds against the parent, while bind
 * alone accepts any root that contains that list.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valreria.chat.common.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ValreriaDorlaLinBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView horizontalList;

    private ValreriaDorlaLinBinding(View rootView, RecyclerView horizontalList) {
        this.rootView = rootView;
        this.horizontalList = horizontalList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Fails with a NullPointerException naming horizontal_list when that id is not found below
     * rootView, and with a ClassCastException when the view found is not a RecyclerView.
     */
    public static ValreriaDorlaLinBinding bind(View rootView) {
        int i = R.ResourceIds.horizontal_list;
        RecyclerView horizontalList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (horizontalList != null) {
            return new ValreriaDorlaLinBinding(rootView, horizontalList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ValreriaDorlaLinBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        ApiProxy.inflateView(inflater, R.layout.valreria_resource_bar, parent);
        return bind(parent);
    }
}
