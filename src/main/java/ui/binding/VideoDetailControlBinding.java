/*
 * Binds a player progress control for a layout placed under a caller-supplied parent. inflateInto
 * passes the layout and the parent to ApiProxy.inflateView and then binds the parent, so getRoot
 * returns that parent and playerProgress is found beneath it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.video.progress.PlayerProgressView;

import java.util.Objects;

import view.ApiProxy;

public final class VideoDetailControlBinding implements ViewBinding {
    public final PlayerProgressView playerProgress;
    private final View rootView;

    private VideoDetailControlBinding(View view, PlayerProgressView playerProgressView) {
        this.rootView = view;
        this.playerProgress = playerProgressView;
    }

    public static VideoDetailControlBinding bind(View view) {
        int i = R.id.player_progress;
        // This is the only required child; if it is absent, the exception below names
        // player_progress via getResourceName.
        PlayerProgressView playerProgressView = (PlayerProgressView) ViewBindings.findChildViewById(view, i);
        if (playerProgressView != null) {
            return new VideoDetailControlBinding(view, playerProgressView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Inflates the layout into the parent and binds the parent as the root.
    public static VideoDetailControlBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Rejects a null parent with a message naming parent, before anything is inflated or
        // bound.
        Objects.requireNonNull(viewGroup, "parent");
        ApiProxy.inflateView(layoutInflater, R.layout.valreria_creation_video_detail_control_view, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
