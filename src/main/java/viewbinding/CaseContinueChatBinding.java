/*
 * Binds an already inflated LinearLayout that holds a Button and a nested LinearLayout, and
 * exposes both as typed fields. There is no inflate method, so the caller supplies the view. The
 * root itself doubles as the container field.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

public final class CaseContinueChatBinding implements ViewBinding {
    public final Button caseContinueChat;
    public final LinearLayout container;
    public final LinearLayout normalBottomCaseLayout;
    private final LinearLayout rootView;

    private CaseContinueChatBinding(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.caseContinueChat = button;
        this.container = linearLayout2;
        this.normalBottomCaseLayout = linearLayout3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The Button is looked up first. The root is cast to LinearLayout only after that lookup
     * succeeds, so a root of another type ends in ClassCastException instead of the missing-id
     * exception.
     */
    public static CaseContinueChatBinding bind(View view) {
        String missingId;
        int id = R.id.case_continue_chat;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.normal_bottom_case_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                // The same root is passed twice, so container and getRoot return one object.
                return new CaseContinueChatBinding(linearLayout, button, linearLayout, linearLayout2);
            }
        }
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
