/*
 * Adapts a PinItem to the CardDataSource2 interface, so a card can read its title, summary,
 * avatar, chat name and formatted times, and sends clicks and action codes back to a
 * PinItemListener. Every getter reads the item stored by setItem, so setItem must be called first
 * or the getters hit a null item.
 */
package pin3;

import android.content.Context;
import android.view.View;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.pin.PinModule;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.utils.TimeFormatUtils;

import app.feed.bucket.PinItem;
import app.lang.HookManager;
import card.CardDataSource2;

public class PinItemPresenter implements CardDataSource2<PinItem> {

    private Context context;
    private PinItem item;
    /**
     * May be null, and then both click handlers do nothing.
     */
    private CaltaZoAdapter.PinItemListener listener;

    public PinItemPresenter(Context context, CaltaZoAdapter.PinItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public boolean isEditable() {
        return item.isEditable();
    }

    @Override
    public boolean isRemovable() {
        // Always false whatever the item says, unlike isEditable, which asks the item.
        return false;
    }

    @Override
    public String getSummary() {
        return item.getSummary();
    }

    @Override
    public String getTimeText() {
        boolean showAbsoluteTime = PinModule.getInstance().pinActionHandler.isShowAbsoluteTime();
        // A missing last-read record gives 0, which is still passed to the formatter.
        long lastReadTime = item.getLastReadInfo() == null ? 0L : item.getLastReadInfo().getTimeStamp();
        return TimeFormatUtils.formatRelativeTime(context, lastReadTime, showAbsoluteTime, HookManager.getInstance().getLanguageDependency().isEn());
    }

    @Override
    public String getCreateTimeText() {
        boolean showAbsoluteTime = PinModule.getInstance().pinActionHandler.isShowAbsoluteTime();
        // Create time is multiplied by 1000 before formatting, while the last-read timestamp in
        // getTimeText is passed unscaled.
        return TimeFormatUtils.formatRelativeTime(context, item.getMessage().getCreateTime() * 1000L, showAbsoluteTime, HookManager.getInstance().getLanguageDependency().isEn());
    }

    @Override
    public String getAvatarKey() {
        return item.getAvatarKey();
    }

    @Override
    public String getChatName() {
        return item.getChatName();
    }

    @Override
    public void setItem(PinItem item) {
        this.item = item;
    }

    @Override
    public void onActionClick(int action, PinItem item) {
        // The field is read once into a local, so the null check and the calls use the same
        // reference.
        CaltaZoAdapter.PinItemListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // Only these three codes reach the listener, and every other action is ignored; the item
        // argument is forwarded, not the stored field.
        switch (action) {
            case 65297:
                listener.onItemRefresh(item);
                break;
            case 65298:
                listener.onItemDismiss(item);
                break;
            case 65299:
                listener.onItemAvatarClick(item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(View view, PinItem item) {
        CaltaZoAdapter.PinItemListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(view, item);
        }
    }

    @Override
    public Message getMessage() {
        return item.getMessage();
    }
}
