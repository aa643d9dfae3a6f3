/*
 * Binds a shared group-chat message onto the calendar-style holder. The title is the shared-group
 * message tip with the chat name appended; only the tip part is coloured. The content view is
 * hidden.
 */
package pin.binder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.caltazo.viewholder.CalendarViewHolder2;

import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.chat.entity.message.content.ShareGroupChatContent;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.utils.UIHelper;

import org.jetbrains.annotations.NotNull;

import app.feed.bucket.PinItem;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;

public class ShareGroupChatBinder extends BaseMessageBinder<CalendarViewHolder2> {


    public ShareGroupChatBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }


    @Override
    public void bind(@NonNull CalendarViewHolder2 holder, int position, @NonNull PinItem item) {
        super.bind(holder, position, item);

        // The cast assumes the message content is ShareGroupChatContent, and the next step assumes
        // getChat is not null.
        ShareGroupChatContent content = (ShareGroupChatContent) item.getMessage().getContent();
        String messageTip = UIHelper.getString(R.string.Lark_MessageType_SHARE_GROUP_CHAT);
        String chatName = content.getChat().getName();
        // 标题
        SpannableString title = new SpannableString(messageTip + chatName);
        // The colour covers indices 0 to messageTip.length() minus one. For example, a 5-character
        // tip colours characters 0 to 4, and the chat name stays in the default colour.
        title.setSpan(
                new ForegroundColorSpan(UIUtils.getColor(context, R.color.function_info_fill_default)),
                0, messageTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.titleView.setMaxLines(1);// 标题限制为一行
        holder.titleView.setText(title);
        // Only the title is used for this type, so the content view is hidden on every bind.
        holder.contentView.setVisibility(View.GONE);
    }

    @NotNull
    @Override
    public CalendarViewHolder2 createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return CalendarViewHolder2.CalendarViewHolderFactory.create(inflater, parent);
    }
}
