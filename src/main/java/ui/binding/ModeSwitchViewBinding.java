/*
 * Gives typed access to the parts of a mode switch view that ApiProxy.inflateInto places directly
 * into a caller-supplied parent. inflate requires a parent, fills it with
 * R.layout.valreria_mode_switch_view, and then binds against that same parent, so the parent
 * becomes the root that getRoot returns. bind checks six ids in a fixed order, stops at the first
 * one missing, and reports it by resource name in a NullPointerException; it can also wrap any
 * existing view that already holds these ids.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import view.ApiProxy;

public final class ModeSwitchViewBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. When created through inflate, this is the parent
     * viewGroup, not a separate inflated view.
     */
    private final View rootView;
    public final FrameLayout modeSwitchContainer;
    public final LinearLayout modeSwitchContent;
    /**
     * Typed as a plain View and not cast in bind, so any view class declared under the indicator
     * id is accepted.
     */
    public final View modeSwitchIndicator;
    public final LinearLayout modeSwitchLabels;
    public final ImageView modeSwitchWelcomeIcon;
    public final TextView modeSwitchWelcomeTitle;

    private ModeSwitchViewBinding(View rootView, FrameLayout modeSwitchContainer, LinearLayout modeSwitchContent,
            View modeSwitchIndicator, LinearLayout modeSwitchLabels, ImageView modeSwitchWelcomeIcon, TextView modeSwitchWelcomeTitle) {
        this.rootView = rootView;
        this.modeSwitchContainer = modeSwitchContainer;
        this.modeSwitchContent = modeSwitchContent;
        this.modeSwitchIndicator = modeSwitchIndicator;
        this.modeSwitchLabels = modeSwitchLabels;
        this.modeSwitchWelcomeIcon = modeSwitchWelcomeIcon;
        this.modeSwitchWelcomeTitle = modeSwitchWelcomeTitle;
    }

    /**
     * Unlike the other fields, the ids here carry the valreria_ prefix, so look up
     * R.id.valreria_mode_switch_container and its siblings in the layout. The view itself is never
     * cast, so any View works as the root as long as it contains all six children.
     */
    public static ModeSwitchViewBinding bind(View view) {
        int viewId = R.id.valreria_mode_switch_container;
        FrameLayout modeSwitchContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (modeSwitchContainer != null) {
            viewId = R.id.valreria_mode_switch_content;
            LinearLayout modeSwitchContent = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (modeSwitchContent != null) {
                viewId = R.id.valreria_mode_switch_indicator;
                // This step can fail only because the id is absent, never because of the view's
                // class.
                View modeSwitchIndicator = ViewBindings.findChildViewById(view, viewId);
                if (modeSwitchIndicator != null) {
                    viewId = R.id.valreria_mode_switch_labels;
                    LinearLayout modeSwitchLabels = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (modeSwitchLabels != null) {
                        viewId = R.id.valreria_mode_switch_welcome_icon;
                        ImageView modeSwitchWelcomeIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (modeSwitchWelcomeIcon != null) {
                            viewId = R.id.valreria_mode_switch_welcome_title;
                            TextView modeSwitchWelcomeTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (modeSwitchWelcomeTitle != null) {
                                // Reached only when all six lookups succeed; the constructor
                                // stores the arguments in the same order it receives them.
                                return new ModeSwitchViewBinding(view, modeSwitchContainer, modeSwitchContent, modeSwitchIndicator, modeSwitchLabels, modeSwitchWelcomeIcon, modeSwitchWelcomeTitle);
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the id that failed. For example, with the container, content and indicator
        // found but R.id.valreria_mode_switch_labels missing, the message ends in
        // "<package>:id/valreria_mode_switch_labels".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ModeSwitchViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected up front with the message "parent", because both inflateInto
        // and the later bind need a real parent to work on.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        ApiProxy.inflateInto(layoutInflater, R.layout.valreria_mode_switch_view, viewGroup);
        // Binds the parent rather than a returned view, so later calls to getRoot return viewGroup
        // itself.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
