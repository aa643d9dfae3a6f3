/*
 * Binds the video detail control views: download and share buttons with their frames, a loading
 * spinner, an operation container and a player progress view. Unlike the other bindings here,
 * inflate takes a required parent, inflates the layout with that parent, then binds the parent
 * itself. The binding's root is therefore the caller's ViewGroup, and its children are found
 * anywhere beneath it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.video.progress.PlayerProgressView;

import proxy.ApiProxy;

public final class UserVideoDetailControlBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever was passed to bind; through inflate it is the
     * parent ViewGroup supplied by the caller.
     */
    private final View root;
    public final AppCompatImageView downloadIcon;
    public final ProgressBar downloadInnerLoading;
    public final FrameLayout downloadLayout;
    public final LinearLayout opContainer;
    public final PlayerProgressView playerProgress;
    public final AppCompatImageView shareIcon;
    public final FrameLayout shareLayout;

    /**
     * The parameter order differs from the field order: loading, download frame, download icon,
     * share icon, container, progress, share frame. bind's call must match this order.
     */
    private UserVideoDetailControlBinding(View rootView, ProgressBar progressBar, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, PlayerProgressView playerProgressView, FrameLayout frameLayout2) {
        this.root = rootView;
        this.downloadInnerLoading = progressBar;
        this.downloadLayout = frameLayout;
        this.downloadIcon = appCompatImageView;
        this.shareIcon = appCompatImageView2;
        this.opContainer = linearLayout;
        this.playerProgress = playerProgressView;
        this.shareLayout = frameLayout2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Seven lookups run in the order download_inner_loading, download_layout, ic_download,
     * ic_share, op_container, player_progress, share_layout, and the first null stops the chain.
     * For example, if ic_share is missing, id is R.id.ic_share at the throw. rootView is stored
     * without a cast, so any View type is accepted as root.
     */
    public static UserVideoDetailControlBinding bind(View rootView) {
        int id = R.id.download_inner_loading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.download_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.ic_download;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.ic_share;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView2 != null) {
                        id = R.id.op_container;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.player_progress;
                            PlayerProgressView playerProgressView = (PlayerProgressView) ViewBindings.findChildViewById(rootView, id);
                            if (playerProgressView != null) {
                                id = R.id.share_layout;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (frameLayout2 != null) {
                                    return new UserVideoDetailControlBinding(rootView, progressBar, frameLayout, appCompatImageView, appCompatImageView2, linearLayout, playerProgressView, frameLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a non-null parent. Lookups then search all of the parent's children in child order,
     * so a view that parent already held with one of these IDs, placed earlier, would be bound
     * instead of the newly inflated one.
     */
    public static UserVideoDetailControlBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_user_video_detail_control_view, parent);
            // Binds parent rather than a returned view, which is why getRoot yields the caller's
            // container.
            return bind(parent);
        }
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // any inflation is attempted.
        throw new NullPointerException("parent");
    }
}
