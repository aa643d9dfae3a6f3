/*
 * Binds a pinned group-card message by delegating content rendering to a GroupCardContentBinder,
 * after the base binding has run. It also attaches the item's long-click listener to the card,
 * header and footer views of the content holder.
 */
package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.caltazo.viewholder.GroupCardViewHolder;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.pin.impl.v3.binder.holderview.groupcard.GroupCardContentBinder;

import org.jetbrains.annotations.NotNull;

import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

/**
 * DESC : 群名片
 */
public class GroupCardBinder extends BaseMessageBinder<GroupCardViewHolder> {

    /**
     * One content binder per binder instance is reused for every item this binder binds.
     */
    private final GroupCardContentBinder cardHelper = new GroupCardContentBinder();

    public GroupCardBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    private void bindGroupCard(GroupCardViewHolder holder, PinItem item) {
        Message message = item.getMessage();
        // Messages without content are skipped, which leaves the holder's card content exactly as
        // the previous bind left it.
        if (message == null || message.getContent() == null) {
            return;
        }
        // The borderless flag is passed through so the content binder can style the card for
        // borderless items.
        cardHelper.bindGroupCard(holder.contentHolder, message, item.isBorderless());
    }


    @Override
    public void bind(@NonNull GroupCardViewHolder holder, int position, @NonNull PinItem item) {
        super.bind(holder, position, item);
        bindGroupCard(holder, item);

    }

    @NonNull
    @NotNull
    @Override
    public GroupCardViewHolder createViewHolder(@NonNull @NotNull LayoutInflater inflater, @NonNull @NotNull ViewGroup parent) {
        return GroupCardViewHolder.GroupCardViewHolderFactory.create(inflater, parent);
    }

    @Override
    protected void bindClickListeners(GroupCardViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);
        // Each of the three views gets its own long-click listener from createLongClickListener,
        // all for the same item.
        holder.contentHolder.getCardView().setOnLongClickListener(createLongClickListener(item));
        holder.contentHolder.getHeaderView().setOnLongClickListener(createLongClickListener(item));
        holder.contentHolder.getFooterView().setOnLongClickListener(createLongClickListener(item));
    }
}
