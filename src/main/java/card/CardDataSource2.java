/*
 * The contract a pin card reads to fill in its title, summary, times, avatar and chat name, and
 * through which it routes menu actions and view taps back together with the card's item.
 */
package card;

import android.view.View;

import com.ss.android.lark.chat.entity.message.Message;

/** What a pin card shows for its item, and where its taps go. */
public interface CardDataSource2<T> {

    String getTitle();

    boolean isEditable();

    boolean isRemovable();

    String getSummary();

    String getTimeText();

    String getCreateTimeText();

    String getAvatarKey();

    String getChatName();

    void setItem(T item);

    /** An action of the card's menu, by its code. */
    void onActionClick(int action, T item);

    void onViewClick(View view, T item);

    Message getMessage();
}
