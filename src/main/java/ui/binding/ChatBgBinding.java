/*
 * Collects the views that make up a chat background: a background video view, a background image,
 * two input-area images and a top mask image. inflate gives the layout and a required parent to
 * ApiProxy.inflateIntoParent, then binds the parent, so the holder's root is that parent. bind
 * searches the five IDs in a fixed order and stops at the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.view.ImmerseBgVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ChatBgBinding implements ViewBinding {
    public final SimpleDraweeView bgImage;
    public final ImageView inputBg;
    public final ImageView inputTopBg;
    public final ImmerseBgVideoView videoView;
    /**
     * Kept private; the root is exposed only through getRoot, which returns the view that was
     * given to bind.
     */
    private final View rootView;
    public final ImageView topImmerseMask;

    private ChatBgBinding(View rootView, ImmerseBgVideoView immerseBgVideoView, SimpleDraweeView simpleDraweeView, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.rootView = rootView;
        this.videoView = immerseBgVideoView;
        this.bgImage = simpleDraweeView;
        this.inputBg = imageView;
        this.inputTopBg = imageView2;
        this.topImmerseMask = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The nested checks mean a later child is looked up only once every earlier one was found. For
     * example, if bg_video_view and chat_bg_image exist but ivInputBg does not, id still holds
     * R.id.ivInputBg and the exception names that resource.
     */
    public static ChatBgBinding bind(View view) {
        int id = R.id.bg_video_view;
        ImmerseBgVideoView immerseBgVideoView = (ImmerseBgVideoView) ViewBindings.findChildViewById(view, id);
        if (immerseBgVideoView != null) {
            id = R.id.chat_bg_image;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
            if (simpleDraweeView != null) {
                id = R.id.ivInputBg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ivInputTopBg;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ivTopImmerseMask;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            return new ChatBgBinding(view, immerseBgVideoView, simpleDraweeView, imageView, imageView2, imageView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns a holder whose root is parent; a null parent throws before anything is inflated.
     */
    public static ChatBgBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateIntoParent(layoutInflater, R.layout.valreria_layout_chat_bg, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
