/*
 * Binds the file row's merge layout, whose children go straight into a caller's ViewGroup. The
 * parent therefore serves as the binding's root, and the icon and file name are found inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ss.android.lark.R;

/** View binding of the file card's row (norlalix_file_item, a merge layout): icon and file name. */
public final class NorlaLixFileItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView fileName;

    private NorlaLixFileItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView secondIcon, @NonNull TextView fileName) {
        this.rootView = rootView;
        this.secondIcon = secondIcon;
        this.fileName = fileName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the row into [parent], which becomes the binding's root. */
    @NonNull
    public static NorlaLixFileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout must be inflated into a parent and attached. The two-argument call does
        // this because parent is non-null.
        inflater.inflate(R.layout.norlalix_file_item, parent);
        // Ids are looked up across all of parent, so parent should hold only one view with each of
        // these ids.
        return new NorlaLixFileItemBinding(parent, parent.findViewById(R.id.second_icon), parent.findViewById(R.id.file_name));
    }
}
