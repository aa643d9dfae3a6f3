/*
 * Binds a multi-select action button layout as typed fields: a LinearLayout, a divider view, an
 * end button image inside a FrameLayout container, an item icon and an item text. inflate passes
 * the layout and a non-null parent to ApiProxy.inflateView and binds against the parent, so
 * getRoot returns that parent. bind looks up the six children in a fixed order, throws on the
 * first one absent, and passes them to the private constructor in the same order.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

import view.ApiProxy;

public final class TextMessageMultiActionButtonBinding implements ViewBinding {
    public final LinearLayout actionMultiSelectedButton;
    /**
     * Bound as a plain View without a cast, so only its absence can make bind fail.
     */
    public final View ivActionSelectedDivider;
    /**
     * ivActionSelectedEndButton and tvActionSelectedItemIcon are both AppCompatImageView, so their
     * ids alone distinguish them.
     */
    public final AppCompatImageView ivActionSelectedEndButton;
    public final FrameLayout ivActionSelectedEndButtonContainer;
    public final AppCompatImageView tvActionSelectedItemIcon;
    public final TextView tvActionSelectedItemText;
    /**
     * Held as a plain View, so no cast is applied to the root.
     */
    private final View rootView;

    /**
     * The fourth and sixth parameters are both AppCompatImageView. Swapping them compiles but
     * exchanges the end button with the item icon.
     */
    private TextMessageMultiActionButtonBinding(View view, LinearLayout linearLayout, View view2, AppCompatImageView appCompatImageView, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, TextView textView) {
        this.rootView = view;
        this.actionMultiSelectedButton = linearLayout;
        this.ivActionSelectedDivider = view2;
        this.ivActionSelectedEndButton = appCompatImageView;
        this.ivActionSelectedEndButtonContainer = frameLayout;
        this.tvActionSelectedItemIcon = appCompatImageView2;
        this.tvActionSelectedItemText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The null check prevents inflation into no parent. Because the parent becomes the root, any
     * earlier children it holds with matching ids can satisfy the lookups.
     */
    public static TextMessageMultiActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_layout_text_message_multi_action_button, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * The order is selected-button layout, divider, end button, end button container, item icon,
     * item text. id is reassigned before each search, so if the first four are found but
     * tv_action_selected_item_icon is not, control leaves at the fifth level and the message names
     * tv_action_selected_item_icon.
     */
    public static TextMessageMultiActionButtonBinding bind(View rootView) {
        String missingId;
        int id = R.id.action_multi_selected_button;
        LinearLayout actionMultiSelectedButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionMultiSelectedButton != null) {
            id = R.id.iv_action_selected_divider;
            View ivActionSelectedDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivActionSelectedDivider != null) {
                id = R.id.iv_action_selected_end_button;
                // A view with this id that is not an AppCompatImageView fails here with
                // ClassCastException rather than the missing-id exception.
                AppCompatImageView ivActionSelectedEndButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivActionSelectedEndButton != null) {
                    id = R.id.iv_action_selected_end_button_container;
                    FrameLayout ivActionSelectedEndButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (ivActionSelectedEndButtonContainer != null) {
                        id = R.id.tv_action_selected_item_icon;
                        AppCompatImageView tvActionSelectedItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (tvActionSelectedItemIcon != null) {
                            id = R.id.tv_action_selected_item_text;
                            // Cast to TextView, so subclasses such as AppCompatTextView are
                            // accepted for the item text.
                            TextView tvActionSelectedItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvActionSelectedItemText != null) {
                                // Reached only when all six children are found. The arguments
                                // follow the constructor's parameter order.
                                return new TextMessageMultiActionButtonBinding(rootView, actionMultiSelectedButton, ivActionSelectedDivider, ivActionSelectedEndButton, ivActionSelectedEndButtonContainer, tvActionSelectedItemIcon, tvActionSelectedItemText);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. getResourceName turns the last id tried into its
        // package:type/entry name for the exception message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
