/*
 * Adapts the program's RequestListener2 to Glide's RequestListener, turning Glide's target into
 * the program's Target and Glide's DataSource into the program's own by name. The listener's
 * return value goes back to Glide unchanged.
 */
package com.ss.android.lark.image;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import app.imageloader.RequestListener2;
import com.ss.android.lark.image.api.DataSource;

/** Hands Glide's end of a load to the program's request listener. */
class GlideListenerBridge<R> implements RequestListener<R> {
    private final RequestListener2 listener;

    GlideListenerBridge(RequestListener2 listener) {
        this.listener = listener;
    }

    private static com.ss.android.lark.image.api.Target wrap(Target<?> target) {
        // The view is looked up on each getView call; a target that is not a ViewTarget gives
        // null.
        return () -> target instanceof ViewTarget ? ((ViewTarget<?, ?>) target).getView() : null;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return listener.onLoadFailed(e, model, wrap(target), isFirstResource);
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target,
                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // valueOf by name needs both enums to share every constant's name; a null source stays
        // null.
        return listener.onResourceReady(resource, model, wrap(target),
                dataSource == null ? null : DataSource.valueOf(dataSource.name()), isFirstResource);
    }
}
