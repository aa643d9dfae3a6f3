/*
 * Binds a pinned media message on the shared media holder. The base image binder receives the
 * origin image from the image set and a thumbnail chosen by the pin list navigator. On bind, the
 * play label is shown only when the item was not cleaned as CSAM, receiving is not restricted and
 * preview is permitted. The label is always resized to 24dp. The play label and the image both
 * forward taps to the adapter listener, and secondary-button motion on the image is forwarded as
 * an item touch.
 */
package pin.binder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.caltazo.viewholder.MediaViewHolder;

import com.ss.android.lark.auditsdk.v2.receivecheck.entity.IMFileResult;
import com.ss.android.lark.chat.entity.message.content.MediaContent;
import com.ss.android.lark.image.entity.Image;
import com.ss.android.lark.image.entity.QuareNexScene;
import com.ss.android.lark.pin.PinModule;
import com.ss.android.lark.pin.impl.utils.PinPermissionUtil;
import com.ss.android.lark.utils.UIHelper;

import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

public class MediaBinder extends ImageBaseBinder {

    public MediaBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    /**
     * Forwards a play-label tap to the adapter listener; nothing happens when there is no
     * listener.
     */
    private void onMediaClick(PinItem item, View v) {
        if (listener != null) listener.onItemViewClick(v, item);
    }

    /**
     * The dp size is converted to pixels and used for both width and height. This requires the
     * view to already have layout params, because lp is changed in place.
     */
    private void setSquareSize(ImageView v, int dpSize) {
        int pxSize = UIHelper.dp2px(dpSize);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = pxSize;
        lp.height = pxSize;
        v.setLayoutParams(lp);
    }

    @Override
    protected Image getOriginImage(PinItem pinItem) {
        MediaContent content = (MediaContent) pinItem.getMessage().getContent();
        return content.getImageSet().getOrigin();
    }

    @Override
    protected Image getThumbnailImage(PinItem pinItem) {
        MediaContent content = (MediaContent) pinItem.getMessage().getContent();
        // Unlike the origin, the thumbnail shown is chosen by the navigator from the media
        // content.
        return PinModule.getInstance().pinListNavigator.getThumbnailShowImage(content);
    }

    @Override
    public void bind(@NonNull MediaViewHolder holder, int position, @NonNull PinItem item) {
        super.bind(holder, position, item);
        holder.imageView.setVisibility(View.VISIBLE);
        // audit
        IMFileResult imFileResult = item.getMessage().getValidateIMFileResult() == null ? null : item.getMessage().getValidateIMFileResult().getResultType();
        QuareNexScene cleanScene = PinModule.getInstance().pinListNavigator.getQuareNexScene(item.getMessage());
        // A null scene counts as not cleaned; only a CSAM-delete scene hides the play label on
        // this ground.
        boolean isFilterClean = (cleanScene != null) && cleanScene.isCSAMDelete();
        PinPermissionUtil.ReceiveAuthorizationState receiveState = PinPermissionUtil.getReceiveAuthorizationState(imFileResult);
        boolean permitAuth = PinPermissionUtil.isReceiveRestricted(receiveState);
        // The play label is visible only when all three checks pass: not cleaned, receive not
        // restricted, and preview permitted. Any failure hides it.
        if (isFilterClean) {
            holder.playLabel.setVisibility(View.GONE);
        } else if (permitAuth) {
            holder.playLabel.setVisibility(View.GONE);
        } else {
            if (PinPermissionUtil.hasPreviewPermission(item)) {
                holder.playLabel.setVisibility(View.VISIBLE);
            } else {
                holder.playLabel.setVisibility(View.GONE);
            }
        }
        // The 24dp size is applied on every bind, whatever the visibility decided above.
        setSquareSize(holder.playLabel, 24);
    }

    private void onMediaTap(PinItem item, View v) {
        // Forwards an image tap to the adapter listener in the same way as a play-label tap.
        if (listener != null) listener.onItemViewClick(v, item);
    }

    @Override
    protected void bindClickListeners(MediaViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);
        holder.playLabel.setOnClickListener(v -> onMediaClick(item, v));

        holder.imageView.setOnClickListener(v -> onMediaTap(item, v));

        holder.imageView.setOnLongClickListener(createLongClickListener(item));
        // The play label and the image each get their own long-click listener for the same item.
        holder.playLabel.setOnLongClickListener(createLongClickListener(item));
        holder.imageView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                // A secondary-button event is consumed whenever a listener exists, whatever
                // onItemTouch returns. Without a listener, or for other events, false is returned.
                if (event.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    if (listener != null) {
                        listener.onItemTouch(v, item, event);
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
