/*
 * Gives typed access to the chat layout's root and its two required child views. inflate builds
 * the layout and hands it to bind, which finds the views by id and throws at once if any is
 * missing. So after construction every field holds a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ss.android.lark.R;
import com.valreria.common_ui.widget.BaseConstraintLayout;

/** The view binding of the chat page's layout (chat_layout.xml). */
public final class ChatLayoutBinding implements ViewBinding {
    @NonNull
    public final BaseConstraintLayout chatRoot;
    @NonNull
    public final FrameLayout input;
    @NonNull
    public final View inputInterceptView;

    private ChatLayoutBinding(BaseConstraintLayout chatRoot, FrameLayout input, View inputInterceptView) {
        this.chatRoot = chatRoot;
        this.input = input;
        this.inputInterceptView = inputInterceptView;
    }

    @NonNull
    @Override
    public BaseConstraintLayout getRoot() {
        return chatRoot;
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params. The view is
        // added to parent afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the layout whose root is the view given, or that holds it under chat_root. */
    @NonNull
    public static ChatLayoutBinding bind(@NonNull View view) {
        // The given view may be chat_root itself or any view that holds it. The children are then
        // looked up under chatRoot, not under the view passed in.
        BaseConstraintLayout chatRoot = view.getId() == R.id.chat_root
                ? (BaseConstraintLayout) view : view.findViewById(R.id.chat_root);
        FrameLayout input = chatRoot != null ? chatRoot.findViewById(R.id.input) : null;
        View inputInterceptView = chatRoot != null ? chatRoot.findViewById(R.id.input_intercept_view) : null;
        // One check covers all three views. The message names the view passed in, not the id that
        // was missing.
        if (chatRoot == null || input == null || inputInterceptView == null) {
            throw new NullPointerException("Missing required view in chat_layout: " + view);
        }
        return new ChatLayoutBinding(chatRoot, input, inputInterceptView);
    }
}
