/*
 * Binds a pinned location message. All content binding happens inside bindClickListeners, after
 * the base listeners are set. The title falls back to a formatted placeholder and the description
 * is hidden when empty. The map image is loaded with a loading indicator, or a default image is
 * used when there is none. A tap opens the location through the pin badge manager, using this
 * binder's token and the IM scene. Borderless items get a body-coloured border and end padding,
 * and fonts are applied last.
 */
package pin.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.caltazo.viewholder.LocationViewHolder;
import app.font.scale.ViewSizer;
import app.imageloader.RequestListener2;
import app.pin.chat.ImageHelper;

import com.bytedance.supervisor.token.Token;
import com.norriren.component.ui.display.manager.zoom.LarkFont;
import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.chat.entity.location.LocationDescription;
import com.ss.android.lark.chat.entity.message.content.LocationContent;
import com.ss.android.lark.image.ImageLoader;
import com.ss.android.lark.image.api.DataSource;
import com.ss.android.lark.image.api.Target;
import com.ss.android.lark.image.entity.EncryptImage;
import com.ss.android.lark.image.entity.Image;
import com.ss.android.lark.location.dto.Scene;
import com.ss.android.lark.pin.PinModule;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.utils.UIHelper;

import org.jetbrains.annotations.NotNull;

import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

public class LocationBinder extends BaseMessageBinder<LocationViewHolder> {

    /**
     * A single token is created per binder and passed with every location-open request from it.
     */
    private Token openLocationToken = new Token("LARK-PSDA-pin_open_location");

    public LocationBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    protected LocationViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return LocationViewHolder.LocationViewHolderFactory.create(inflater, parent);
    }

    @Override
    protected void bindClickListeners(LocationViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);
        // The cast assumes the message content is LocationContent.
        LocationContent content = (LocationContent) item.getMessage().getContent();
        LocationDescription locationDescription = content.getLocationDescription();
        // An empty name (null or "") falls back to the reply-status location string, with its
        // title placeholder filled by an empty string.
        String title = TextUtils.isEmpty(locationDescription.getName()) ? UIHelper.mustacheFormat(R.string.Lark_Chat_MessageReplyStatusLocation, "title", "") : locationDescription.getName();
        holder.locationTitle.setText(title);
        String desc = locationDescription.getDescription();
        // An empty description hides the view; otherwise it is shown again, which matters when a
        // holder is reused from an item that had no description.
        if (TextUtils.isEmpty(desc)) {
            holder.locationDesc.setVisibility(View.GONE);
        } else {
            holder.locationDesc.setVisibility(View.VISIBLE);
            holder.locationDesc.setText(desc);
        }
        // Only the origin image is used. A missing image set and a missing origin both lead to the
        // default-image branch.
        Image image = content.getImage() != null && content.getImage().getOrigin() != null ? content.getImage().getOrigin() : null;
        if (image != null) {
            // The loading indicator is shown before the request starts, and both load callbacks
            // hide it.
            holder.locationImageLoading.setVisibility(View.VISIBLE);
            // The image is wrapped as an EncryptImage, decoded as a bitmap and center-cropped. The
            // holder drawable is the placeholder, and the filler colour is shown on error.
            ImageLoader.with(this.context).load(new EncryptImage(image))
                    .placeholder(R.drawable.common_chat_window_image_item_holder)
                    .error(UIUtils.getDrawable(this.context, R.color.bg_filler))
                    .asBitmap()
                    .centerCrop()
                    .listener(new RequestListener2() {
                        @Override
                        public boolean onLoadFailed(Exception e, Object model, Target target, boolean isFirstResource) {
                            holder.locationImageLoading.setVisibility(View.GONE);
                            // On failure the error drawable is shown centered inside rather than
                            // cropped.
                            holder.locationImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            holder.locationImageLoading.setVisibility(View.GONE);
                            // On success the scale type is set back to CENTER_CROP, which undoes a
                            // CENTER_INSIDE left by an earlier failed load on this holder.
                            holder.locationImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return false;
                        }
                    })
                    .into(holder.locationImage);
        } else {
            holder.locationImageLoading.setVisibility(View.GONE);
            // With no image, the indicator is hidden and a default image is loaded through
            // ImageHelper.
            ImageHelper.companion.loadDefaultImage(this.context, holder.locationImage);
        }
        // The click captures this item and its content, so the holder opens whichever location it
        // was last bound to.
        holder.locationBubble.setOnClickListener(view -> {
            openLocation(item, content, view);
        });
        holder.locationBubble.setOnLongClickListener(createLongClickListener(item));
        // Borderless items get the body colour as their bubble border and 12dp of end padding on
        // both text views.
        if (item.isBorderless()) {
            holder.locationBubble.setBorderColor(UIUtils.getColor(this.context, R.color.bg_body));
            holder.locationDesc.setPaddingRelative(0, 0, UIHelper.dp2px(12f), 0);
            holder.locationTitle.setPaddingRelative(0, 0, UIHelper.dp2px(12f), 0);
        }
        applyTextStyles(holder);
    }

    private void openLocation(PinItem item, LocationContent content, View view) {
        // The open request carries the message, this binder's token, the IM scene and the location
        // content.
        PinModule.getInstance().pinBadgeManager.openLocation(context, item.getMessage(), openLocationToken, Scene.IM.INSTANCE, content);
    }

    private void applyTextStyles(LocationViewHolder holder) {
        // The title uses BODY1 and the description CAPTION0, so both follow the font scale.
        ViewSizer.applyFont(holder.locationTitle, LarkFont.BODY1);
        ViewSizer.applyFont(holder.locationDesc, LarkFont.CAPTION0);
    }

}
