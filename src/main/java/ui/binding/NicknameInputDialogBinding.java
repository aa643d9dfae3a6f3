/*
 * Binds a bottom dialog for entering a nickname, rooted at a RelativeLayout that holds a
 * background view, cancel and confirm images, a text input, a title, a subtitle and a loading
 * progress bar. inflate builds a detached view through ApiProxy.inflateView, attaches it to the
 * parent only when requested and binds it. bind resolves each child by ID and builds the holder
 * once all seven are present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.valreria.evdanix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class NicknameInputDialogBinding implements ViewBinding {
    /**
     * Typed as a plain View because its lookup is not cast, so any view class with the background
     * ID is accepted.
     */
    public final View background;
    public final AppCompatImageView cancelButton;
    public final ImageView confirmButton;
    public final EditText input;
    public final ProgressBar loading;
    private final RelativeLayout rootView;
    public final TextView subTitle;
    public final TextView title;

    /**
     * Arguments arrive in the order bind finds them. The subtitle TextView comes before the title
     * TextView, which is why textView goes to subTitle and textView2 to title.
     */
    private NicknameInputDialogBinding(RelativeLayout rootView, View view, AppCompatImageView appCompatImageView, ImageView imageView, EditText editText, TextView textView, TextView textView2, ProgressBar progressBar) {
        this.rootView = rootView;
        this.background = view;
        this.cancelButton = appCompatImageView;
        this.confirmButton = imageView;
        this.input = editText;
        this.subTitle = textView;
        this.title = textView2;
        this.loading = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Seven lookups run in sequence, each guarded by the one before. If dialog_title is missing,
     * for instance, id holds R.id.dialog_title, loading_view is never searched, and the message
     * names dialog_title.
     */
    public static NicknameInputDialogBinding bind(View view) {
        int id = R.id.background;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {
            id = R.id.cancel;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.confirm;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.dialog_input;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.dialog_sub_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.dialog_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.loading_view;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    // The root is cast to RelativeLayout only after every child
                                    // was found, so a root of another class still fails here with
                                    // ClassCastException.
                                    return new NicknameInputDialogBinding((RelativeLayout) view, backgroundView, appCompatImageView, imageView, editText, textView, textView2, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NicknameInputDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_dialog_nickname_input_bottom, parent, false);
        if (attachToParent) {
            parent.addView(inflateView);
        }
        return bind(inflateView);
    }
}
