/*
 * Binds the media list screen: a RecyclerView for items and a TextView for the empty state, under
 * a FrameLayout root. inflate() builds the layout, and bind() looks up the empty text first and
 * the list second. If either is absent it throws with the missing ID's name, so a returned binding
 * always has both.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class MediaListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView emptyMediaTv;
    @NonNull
    public final RecyclerView recyclerView;

    private MediaListBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull RecyclerView recyclerView2) {
        this.rootView = frameLayout;
        this.emptyMediaTv = textView;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static MediaListBinding bind(@NonNull View view) {
        // If empty_media_tv is found but recycler_view is not, i already holds recycler_view's ID
        // when the nested checks fall through, so the message names recycler_view.
        int i = R.id.empty_media_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView2 != null) {
                // The root is cast to FrameLayout only after both children are found.
                return new MediaListBinding((FrameLayout) view, textView, recyclerView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediaListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_media_list, viewGroup, false);
        // attachToParent true requires a non-null viewGroup despite @Nullable, since addView is
        // called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
