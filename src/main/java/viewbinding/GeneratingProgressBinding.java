/*
 * Binds a generating-progress card whose root is a RadiusCardView, holding a content container,
 * description and progress texts, a loading background view and a Lottie-based progress icon.
 * There is no inflate method here, so callers pass an already inflated root to bind. bind resolves
 * the five children in a fixed order and fails on the first one missing. The @NonNull markers
 * state the contract bind enforces: a binding is created only once every field has a view.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valreria.evdanix.chat.layout.holder.progressloading.ImageWebpLoadingBgView;
import com.valreria.evdanix.chat.layout.holder.progressloading.RadiusCardView;
import com.valreria.chat.common.R;
import com.zenlafen.lottieadapter.LottieAdapterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GeneratingProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView generatingProgress;
    @NonNull
    public final ImageWebpLoadingBgView loadingBackground;
    @NonNull
    private final RadiusCardView rootView;
    @NonNull
    public final LottieAdapterView progressIcon;

    private GeneratingProgressBinding(@NonNull RadiusCardView rootView, @NonNull LinearLayout contentContainer, @NonNull TextView description, @NonNull TextView generatingProgress, @NonNull ImageWebpLoadingBgView loadingBackground, @NonNull LottieAdapterView progressIcon) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.description = description;
        this.generatingProgress = generatingProgress;
        this.loadingBackground = loadingBackground;
        this.progressIcon = progressIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RadiusCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GeneratingProgressBinding bind(@NonNull View rootView) {
        int id = R.ResourceIds.content_container;
        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            id = R.ResourceIds.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.ResourceIds.generating_progress;
                TextView generatingProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (generatingProgress != null) {
                    id = R.ResourceIds.loading_background;
                    ImageWebpLoadingBgView loadingBackground = (ImageWebpLoadingBgView) ViewBindings.findChildViewById(rootView, id);
                    if (loadingBackground != null) {
                        id = R.ResourceIds.progress_icon;
                        LottieAdapterView progressIcon = (LottieAdapterView) ViewBindings.findChildViewById(rootView, id);
                        if (progressIcon != null) {
                            // rootView is cast only after all five lookups succeed, so a root that
                            // is not a RadiusCardView raises ClassCastException even though every
                            // child was found.
                            return new GeneratingProgressBinding((RadiusCardView) rootView, contentContainer, description, generatingProgress, loadingBackground, progressIcon);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
