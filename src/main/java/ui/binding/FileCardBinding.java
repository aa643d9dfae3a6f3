/*
 * Binds the file card layout. inflate creates the tree, then bind finds the file name, image card,
 * image, upload layout and tips label beneath the root and stores them in final fields. bind
 * passes the root RelativeLayout in two constructor arguments, so root and container refer to the
 * same object and changes made through either show on both.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.FileNameView;

import proxy.ApiProxy;

public final class FileCardBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * Same object as root, because bind passes the cast root view for both the first and the sixth
     * constructor arguments.
     */
    public final RelativeLayout container;
    public final FileNameView fileName;
    public final CardView imageContainer;
    public final AppCompatImageView imageView;
    public final LinearLayout uploadFileLayout;
    public final TextView tips;

    private FileCardBinding(RelativeLayout relativeLayout, FileNameView fileNameView, CardView cardView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView) {
        this.root = relativeLayout;
        this.fileName = fileNameView;
        this.imageContainer = cardView;
        this.imageView = appCompatImageView;
        this.uploadFileLayout = linearLayout;
        this.container = relativeLayout2;
        this.tips = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Each step sets id before its lookup, so the exception names the first missing view in the
     * order file_name, image_container, image_view, ll_upload_file, tvTips. For example, with
     * image_view absent the chain stops at the third check and id still holds R.id.image_view.
     */
    public static FileCardBinding bind(View rootView) {
        int id = R.id.file_name;
        FileNameView fileNameView = (FileNameView) ViewBindings.findChildViewById(rootView, id);
        if (fileNameView != null) {
            id = R.id.image_container;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.image_view;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.ll_upload_file;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        // The cast runs before tvTips is looked up. A root that is not a
                        // RelativeLayout therefore throws ClassCastException even when tvTips is
                        // also missing, provided the first four children were found.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        id = R.id.tvTips;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            return new FileCardBinding(relativeLayout, fileNameView, cardView, appCompatImageView, linearLayout, relativeLayout, textView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only when asked. With attachToParent true
        // and a null parent, the addView call fails.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_layout_file_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
