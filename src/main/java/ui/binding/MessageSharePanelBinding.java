/*
 * Binds a message share panel whose LinearLayout root holds a checkbox row, a selected-count row
 * with its text, a bottom text, an action button with its layout and a top split view, and a share
 * container and layout. Only bind is offered, so the caller supplies a view that is already
 * inflated. bind resolves ten children in a fixed order and returns the binding only if all are
 * present; otherwise it throws a NullPointerException with the first missing id's name. root and
 * rootLayout refer to the same view.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;

public final class MessageSharePanelBinding implements ViewBinding {
    public final Button actionButton;

    public final LinearLayout actionButtonLayout;

    public final View actionButtonTopSplit;

    public final TextView bottomText;

    public final LinearLayout rootLayout;

    public final AppCompatCheckBox shareCheckbox;

    public final LinearLayout shareCheckboxLayout;

    public final FrameLayout shareContainer;

    public final RelativeLayout shareLayout;

    public final TextView selectNumText;

    /**
     * Returned by getRoot; holds the same LinearLayout as the public rootLayout field.
     */
    private final LinearLayout root;

    public final LinearLayout selectNumLayout;

    /**
     * Arguments follow bind's lookup order, with rootLayout last. Several share a type, such as
     * the LinearLayout rows and the TextView texts, so the compiler will not catch two being
     * swapped; match positions by name.
     */
    private MessageSharePanelBinding(LinearLayout root,
                                     LinearLayout shareCheckboxLayout,
                                     LinearLayout selectNumLayout,
                                     TextView bottomText,
                                     AppCompatCheckBox shareCheckbox,
                                     TextView selectNumText,
                                     Button actionButton,
                                     LinearLayout actionButtonLayout,
                                     View actionButtonTopSplit,
                                     FrameLayout shareContainer,
                                     RelativeLayout shareLayout,
                                     LinearLayout rootLayout) {
        this.root = root;
        this.shareCheckboxLayout = shareCheckboxLayout;
        this.selectNumLayout = selectNumLayout;
        this.bottomText = bottomText;
        this.shareCheckbox = shareCheckbox;
        this.selectNumText = selectNumText;
        this.actionButton = actionButton;
        this.actionButtonLayout = actionButtonLayout;
        this.actionButtonTopSplit = actionButtonTopSplit;
        this.shareContainer = shareContainer;
        this.shareLayout = shareLayout;
        this.rootLayout = rootLayout;
    }

    public static MessageSharePanelBinding bind(View rootView) {
        String resourceName;
        // The first two lookups use ll_ prefixed ids for the checkbox row and the count row; the
        // checkbox itself is message_share_checkbox and the count text is
        // message_share_select_num.
        int id = R.id.ll_message_share_checkbox;
        LinearLayout shareCheckboxLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (shareCheckboxLayout != null) {
            id = R.id.ll_message_share_select_num;
            LinearLayout selectNumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectNumLayout != null) {
                id = R.id.message_share_bottom_text;
                TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bottomText != null) {
                    id = R.id.message_share_checkbox;
                    AppCompatCheckBox shareCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (shareCheckbox != null) {
                        id = R.id.message_share_select_num;
                        TextView selectNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (selectNumText != null) {
                            id = R.id.normal_action_button;
                            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                id = R.id.normal_action_button_layout;
                                LinearLayout actionButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (actionButtonLayout != null) {
                                    id = R.id.normal_action_button_top_split;
                                    // Fetched as plain View with no cast, so any view class under
                                    // normal_action_button_top_split is accepted.
                                    View actionButtonTopSplit = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButtonTopSplit != null) {
                                        id = R.id.panel_bottom_share_container;
                                        FrameLayout shareContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (shareContainer != null) {
                                            id = R.id.panel_bottom_share_layout;
                                            RelativeLayout shareLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shareLayout != null) {
                                                // The root is cast last, after all ten children are
                                                // found; a root that is not a LinearLayout throws
                                                // ClassCastException here.
                                                LinearLayout rootLayout = (LinearLayout) rootView;
                                                return new MessageSharePanelBinding(rootLayout, shareCheckboxLayout, selectNumLayout, bottomText, shareCheckbox, selectNumText, actionButton, actionButtonLayout, actionButtonTopSplit, shareContainer, shareLayout, rootLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to normal_action_button is found but
        // normal_action_button_layout is not, id holds R.id.normal_action_button_layout and the
        // message names that resource; the remaining three are never looked up.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

}
