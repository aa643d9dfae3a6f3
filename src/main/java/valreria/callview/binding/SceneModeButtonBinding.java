/*
 * Binds the scene-mode button layout. bind requires five children in a fixed order, and inflate
 * places the layout into the given parent before binding that parent, which then serves as the
 * root.
 */
package valreria.callview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.av_call.R;

import view.ApiProxy;

/**
 * View binding for valreria_button_scene_mode; all five child views are required.
 */
public final class SceneModeButtonBinding implements ViewBinding {
    /**
     * After inflate this is the parent ViewGroup passed by the caller.
     */
    private final View rootView;
    public final View exitDivider;
    public final ImageView exitIcon;
    public final SimpleDraweeView sceneIcon;
    public final ProgressBar sceneLoading;
    public final AppCompatTextView sceneText;

    private SceneModeButtonBinding(View rootView, View exitDivider, ImageView exitIcon, SimpleDraweeView sceneIcon, ProgressBar sceneLoading, AppCompatTextView sceneText) {
        this.rootView = rootView;
        this.exitDivider = exitDivider;
        this.exitIcon = exitIcon;
        this.sceneIcon = sceneIcon;
        this.sceneLoading = sceneLoading;
        this.sceneText = sceneText;
    }

    public static SceneModeButtonBinding bind(View view) {
        int id = R.id.exit_divider;
        // Kept as a plain View since no specific type is required for the divider.
        View exitDivider = ViewBindings.findChildViewById(view, id);
        if (exitDivider != null) {
            id = R.id.exit_icon;
            ImageView exitIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (exitIcon != null) {
                id = R.id.scene_icon;
                SimpleDraweeView sceneIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                if (sceneIcon != null) {
                    id = R.id.scene_loading;
                    ProgressBar sceneLoading = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (sceneLoading != null) {
                        id = R.id.scene_text;
                        AppCompatTextView sceneText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (sceneText != null) {
                            return new SceneModeButtonBinding(view, exitDivider, exitIcon, sceneIcon, sceneLoading, sceneText);
                        }
                    }
                }
            }
        }
        // id holds the last id looked up, so the message names the first missing child, e.g.
        // scene_loading when the three views before it were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SceneModeButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Only viewGroup is searched afterwards, so the five children must land inside the parent
        // for bind to succeed.
        ApiProxy.inflateView(layoutInflater, R.layout.valreria_button_scene_mode, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the bound view, which after inflate is the parent.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
