/*
 * Binds a FrameLayout layout that holds a VideoPlayView and a FrameLayout container, looking both
 * up by id under the root. inflate obtains the view through ApiProxy.inflateView, attaches it to
 * the parent only when z2 is true, and hands it to bind. bind either returns a binding holding all
 * three views or throws for the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.video.VideoPlayView;

import view.ApiProxy;

public final class CreationDetailPromptVideoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final VideoPlayView viewerVideoView;
    public final FrameLayout viewerVideoViewContainer;

    private CreationDetailPromptVideoBinding(FrameLayout frameLayout, VideoPlayView videoPlayView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.viewerVideoView = videoPlayView;
        this.viewerVideoViewContainer = frameLayout2;
    }

    public static CreationDetailPromptVideoBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup returns null and
        // control falls through to the throw, the message names that id. For example, a missing
        // container leaves i at R.id.viewer_video_view_container.
        int i = R.id.viewer_video_view;
        VideoPlayView videoPlayView = (VideoPlayView) ViewBindings.findChildViewById(view, i);
        if (videoPlayView != null) {
            i = R.id.viewer_video_view_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                return new CreationDetailPromptVideoBinding((FrameLayout) view, videoPlayView, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CreationDetailPromptVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        View inflate = ApiProxy.inflateView(layoutInflater, R.layout.valreria_creation_detail_prompt_video_layout, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
