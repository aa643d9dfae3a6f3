/*
 * Binds the top bar of a realtime call. bind checks nine required children in a fixed order and
 * fails on the first one missing. inflate places the layout's content into the given parent and
 * then binds the parent itself. As a result, getRoot returns that parent rather than a view owned
 * by the layout.
 */
package valreria.callview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.av_call.R;
import com.valreria.av_call.view.SceneModeButton;
import com.valreria.common_ui.view.NoSpaceTextView;
import com.valreria.common_ui.widget.roundlayout.CustomRoundImageView;
import com.zenlafen.lottieadapter.LottieAdapterView;

import view.ApiProxy;

/**
 * View binding for valreria_layout_realtime_call_top; all nine child views are required, and the root
 * is the view that was passed in.
 */
public final class RealtimeCallTopBinding implements ViewBinding {
    /**
     * After inflate this is the caller's parent ViewGroup; after a direct bind it is whatever view
     * was passed in.
     */
    private final View rootView;
    /**
     * Every public field is non-null once bind returns, because bind throws before construction if
     * any lookup fails.
     */
    public final ImageView flashlightIcon;
    public final NoSpaceTextView realtimeCallName;
    public final FrameLayout realtimeCallNameContainer;
    public final SceneModeButton realtimeCallSceneButtonTop;
    public final CustomRoundImageView realtimeCallSubtitleButton;
    public final LottieAdapterView realtimeCallTopStatusAnim;
    public final AppCompatImageView realtimeMore;
    public final AppCompatImageView realtimeTakePhotoOnLeft;
    public final ImageView switchCamera;

    /**
     * Private, so bind is the only way to obtain an instance, and only after all nine lookups
     * succeed.
     */
    private RealtimeCallTopBinding(View rootView, ImageView flashlightIcon, NoSpaceTextView realtimeCallName, FrameLayout realtimeCallNameContainer, SceneModeButton realtimeCallSceneButtonTop, CustomRoundImageView realtimeCallSubtitleButton, LottieAdapterView realtimeCallTopStatusAnim, AppCompatImageView realtimeMore, AppCompatImageView realtimeTakePhotoOnLeft, ImageView switchCamera) {
        this.rootView = rootView;
        this.flashlightIcon = flashlightIcon;
        this.realtimeCallName = realtimeCallName;
        this.realtimeCallNameContainer = realtimeCallNameContainer;
        this.realtimeCallSceneButtonTop = realtimeCallSceneButtonTop;
        this.realtimeCallSubtitleButton = realtimeCallSubtitleButton;
        this.realtimeCallTopStatusAnim = realtimeCallTopStatusAnim;
        this.realtimeMore = realtimeMore;
        this.realtimeTakePhotoOnLeft = realtimeTakePhotoOnLeft;
        this.switchCamera = switchCamera;
    }

    public static RealtimeCallTopBinding bind(View view) {
        // id is reassigned before each lookup so that, on failure, it still holds the id that was
        // not found.
        int id = R.id.flashlightIcon;
        ImageView flashlightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (flashlightIcon != null) {
            id = R.id.realtime_call_name;
            NoSpaceTextView realtimeCallName = (NoSpaceTextView) ViewBindings.findChildViewById(view, id);
            if (realtimeCallName != null) {
                id = R.id.realtime_call_name_container;
                FrameLayout realtimeCallNameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (realtimeCallNameContainer != null) {
                    id = R.id.realtime_call_scene_button_top;
                    SceneModeButton realtimeCallSceneButtonTop = (SceneModeButton) ViewBindings.findChildViewById(view, id);
                    if (realtimeCallSceneButtonTop != null) {
                        id = R.id.realtime_call_subtitle_button;
                        CustomRoundImageView realtimeCallSubtitleButton = (CustomRoundImageView) ViewBindings.findChildViewById(view, id);
                        if (realtimeCallSubtitleButton != null) {
                            id = R.id.realtime_call_top_status_anim;
                            LottieAdapterView realtimeCallTopStatusAnim = (LottieAdapterView) ViewBindings.findChildViewById(view, id);
                            if (realtimeCallTopStatusAnim != null) {
                                id = R.id.realtime_more;
                                AppCompatImageView realtimeMore = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (realtimeMore != null) {
                                    id = R.id.realtime_take_photo_on_left;
                                    AppCompatImageView realtimeTakePhotoOnLeft = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (realtimeTakePhotoOnLeft != null) {
                                        id = R.id.switchCamera;
                                        ImageView switchCamera = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (switchCamera != null) {
                                            return new RealtimeCallTopBinding(view, flashlightIcon, realtimeCallName, realtimeCallNameContainer, realtimeCallSceneButtonTop, realtimeCallSubtitleButton, realtimeCallTopStatusAnim, realtimeMore, realtimeTakePhotoOnLeft, switchCamera);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, if flashlightIcon exists but
        // realtime_call_name does not, id is realtime_call_name, and the message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RealtimeCallTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the layout content goes into it and it becomes the bound
        // root.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The inflated view is not used; bind searches viewGroup, so all nine children must end up
        // inside the parent.
        ApiProxy.inflateView(layoutInflater, R.layout.valreria_layout_realtime_call_top, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the view given to bind, which after inflate is the parent.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
