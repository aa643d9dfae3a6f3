/*
 * Binds a picture pin cell. The shared message binding runs first, then one image is chosen per
 * item and handed to ImageLoader, which loads it into the holder's imageView. Subclasses supply
 * only the two images; the view holder comes from MediaViewHolder's factory.
 */
package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.lark.image.ImageLoader;
import com.ss.android.lark.image.entity.Image;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

import app.caltazo.viewholder.MediaViewHolder;
import app.feed.bucket.PinItem;

/**
 * The base of the picture cells (images, videos): the cell shows the thumbnail, or the origin
 * when there is no thumbnail, loaded from its first url (its key when it has none).
 */
public abstract class ImageBaseBinder extends BaseMessageBinder<MediaViewHolder> {

    public ImageBaseBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    protected abstract Image getOriginImage(PinItem pinItem);

    protected abstract Image getThumbnailImage(PinItem pinItem);

    @Override
    public MediaViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return MediaViewHolder.MediaViewHolderFactory.create(inflater, parent);
    }

    @Override
    public void bindContent(MediaViewHolder holder, int position, PinItem item) {
        // The base binding runs first, so the image load below is the last thing done to the
        // holder.
        super.bindContent(holder, position, item);
        Image image = getThumbnailImage(item);
        if (image == null) {
            image = getOriginImage(item);
        }
        Object model = null;
        if (image != null) {
            // For example, urls [a, b] load a, and empty urls load the key. With neither image,
            // the model stays null and is still passed to load.
            model = image.getUrls().isEmpty() ? image.getKey() : image.getUrls().get(0);
        }
        ImageLoader.with(context).load(model).into(holder.imageView);
    }
}
