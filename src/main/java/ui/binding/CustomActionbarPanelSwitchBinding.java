/*
 * Binds the valreria_item_custom_actionbar_panel_switch_holder layout, a RoundConstraintLayout
 * root whose children are an image, a red dot, an ActionBarSwitch, a name and an update-dot text.
 * inflate creates the root, attaches it to parent only when asked, and passes it to bind. bind
 * resolves the five children in order and throws a NullPointerException naming the first absent
 * id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.evdanix.view.actionbar.custom.ActionBarSwitch;
import com.valreria.common_ui.widget.roundlayout.RoundConstraintLayout;
import view.ApiProxy;

public final class CustomActionbarPanelSwitchBinding implements ViewBinding {
    public final SimpleDraweeView itemImage;

    public final AppCompatImageView itemRedDot;

    public final ActionBarSwitch itemSwitch;

    private final RoundConstraintLayout root;

    public final AppCompatTextView itemName;

    public final TextView itemUpdateDot;

    private CustomActionbarPanelSwitchBinding(RoundConstraintLayout root,
                                              SimpleDraweeView itemImage,
                                              AppCompatImageView itemRedDot,
                                              ActionBarSwitch itemSwitch,
                                              AppCompatTextView itemName,
                                              TextView itemUpdateDot) {
        this.root = root;
        this.itemImage = itemImage;
        this.itemRedDot = itemRedDot;
        this.itemSwitch = itemSwitch;
        this.itemName = itemName;
        this.itemUpdateDot = itemUpdateDot;
    }

    public static CustomActionbarPanelSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_item_custom_actionbar_panel_switch_holder, parent, false);
        // addView runs before bind, so if bind then throws, the new view is already a child of
        // parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CustomActionbarPanelSwitchBinding bind(View rootView) {
        String resourceName;
        // id is updated before every lookup. For example, with ic_item_img and iv_item_red_dot
        // present but st_item_switch absent, id ends as R.id.st_item_switch and the name and
        // update-dot views are not searched.
        int id = R.id.ic_item_img;
        SimpleDraweeView itemImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (itemImage != null) {
            id = R.id.iv_item_red_dot;
            AppCompatImageView itemRedDot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemRedDot != null) {
                // The switch is looked up by st_item_switch and cast to ActionBarSwitch; a view of
                // another class under that id throws ClassCastException here.
                id = R.id.st_item_switch;
                ActionBarSwitch itemSwitch = (ActionBarSwitch) ViewBindings.findChildViewById(rootView, id);
                if (itemSwitch != null) {
                    id = R.id.tv_item_name;
                    AppCompatTextView itemName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (itemName != null) {
                        id = R.id.tv_item_update_dot;
                        TextView itemUpdateDot = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (itemUpdateDot != null) {
                            // The image, red dot, name and update-dot ids match those of the
                            // normal panel binding; here too the root is cast only after all
                            // lookups succeed.
                            return new CustomActionbarPanelSwitchBinding((RoundConstraintLayout) rootView, itemImage, itemRedDot, itemSwitch, itemName, itemUpdateDot);
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the id that failed, not the field name.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RoundConstraintLayout getRoot() {
        return this.root;
    }

}
