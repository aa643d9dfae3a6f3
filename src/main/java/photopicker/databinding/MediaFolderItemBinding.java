/*
 * Binds one folder row: a cover image, a name text and a size text under a RelativeLayout root.
 * inflate() builds the row layout and bind() resolves the three children by ID in the order cover,
 * name, size. The first absent child stops the search with an exception, so a returned binding
 * always holds all three.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class MediaFolderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SimpleDraweeView folderCover;
    @NonNull
    public final TextView folderName;
    @NonNull
    public final TextView folderSize;

    private MediaFolderItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.folderCover = simpleDraweeView;
        this.folderName = textView;
        this.folderSize = textView2;
    }

    @NonNull
    public static MediaFolderItemBinding bind(@NonNull View view) {
        // i is updated before every lookup so the final exception can name the missing child; with
        // the cover and name present but no size view, the message names item_folder_size.
        int i = R.id.item_folder_cover;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
        if (simpleDraweeView != null) {
            i = R.id.item_folder_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.item_folder_size;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // Reached only when all three lookups succeed; the root is cast to
                    // RelativeLayout here and throws ClassCastException if the layout root is of
                    // another type.
                    return new MediaFolderItemBinding((RelativeLayout) view, simpleDraweeView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediaFolderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_item_media_folder, viewGroup, false);
        // A null viewGroup with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
