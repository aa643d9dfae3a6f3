/*
 * Builds and keeps the grid of member avatars shown in chat settings, followed by optional add and
 * remove action cells. Each cell is a GroupMemberItem whose type is 1 for a member, 2 for add and
 * 3 for remove. The constructor and setData rebuild the list through resetItems, truncate and
 * reloadItems. updateChatters instead diffs the current cells against a new member list by chatter
 * id, then calls refreshItems. refreshItems strips the action cells, trims the members to
 * visibleCount and appends the action cells again. visibleCount is recomputed from the
 * CountProvider each time so the action cells always fit in one row.
 */
package com.ss.android.lark.chatsetting.impl.setting.pieces.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.ChatChatter;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chatsetting.ChatSettingModule;
import com.ss.android.lark.widget.listener.OnSingleClickListener;
import com.ss.android.lark.chatsetting.impl.setting.pieces.member.GroupMemberAdapter.CountProvider;
import com.ss.android.lark.chatsetting.impl.setting.pieces.member.GroupMemberAdapter.OnItemClickListener;

import avatar.AvatarLoader;

import app.view2.ViewPositionTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 群成员Adapter
 */
public class GroupMemberAdapter extends BaseAdapter {
    private final Context context;
    private OnItemClickListener clickListener;
    private boolean showAddButton;
    /**
     * Member cells come first and action cells last; after a refresh this may be a subList view of
     * the earlier list rather than a separate list.
     */
    List<GroupMemberItem> items = new ArrayList<>();
    private CountProvider countProvider;
    private Chat chat;

    /**
     * Number of member cells kept. It is the column limit minus the slots reserved for the action
     * cells, and it is never below 1.
     */
    private int visibleCount;

    public interface OnItemClickListener {
        void onItemClick(GroupMemberItem item, View view);
    }

    // 显示[+][-]图标
    private void addActionItems() {
        if (!showAddButton) {
            return;
        }
        if (!canAddMembers(chat)) {
            return;
        }

        // 添加成员
        GroupMemberItem addItem = new GroupMemberItem(context);
        addItem.setType(2);
        items.add(addItem);

        // 删除成员
        if (AvatarLoader.canRemoveMembers(chat)&& chat.getUserCount() > 1) {
            GroupMemberItem deleteItem = new GroupMemberItem(context);
            deleteItem.setType(3);
            items.add(deleteItem);
        }
    }

    /**
     * Column count derived from the provider's maximum, through the same width formula that
     * GroupMemberItem uses.
     */
    private int getColumnLimit() {
        return GroupMemberItem.calcColumnCount(countProvider.getMaxCount());
    }

    /**
     * Removes every add and remove cell while keeping the member cells in order, so they can be
     * trimmed and the action cells re-appended at the end.
     */
    private void removeActionItems() {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        Iterator<GroupMemberItem> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            GroupMemberItem item = itemIterator.next();
            if (item.getType() == 2) {
                itemIterator.remove();
            } else if (item.getType() == 3) {
                itemIterator.remove();
            }
        }
    }

    /**
     * For example, a column limit of 7 with removal allowed and 3 users gives 7 - 1 - 1 = 5 member
     * cells. A limit of 1 would give -1, which is raised to 1.
     */
    private void updateVisibleCount() {
        visibleCount = getColumnLimit() - 1;
        if (AvatarLoader.canRemoveMembers(chat) && chat.getUserCount() > 1) {
            visibleCount -= 1;
        }
        if (visibleCount <= 0) {
            visibleCount = 1;
        }
    }

    public GroupMemberAdapter(Context context, List<ChatChatter> chatChatters, Chat chat, boolean isShowAdd, CountProvider countProvider) {
        this.context = context;

        // Chat 可能为 null，最多也就是没有添加和删除按钮
        this.chat = chat;
        this.showAddButton = isShowAdd;
        this.countProvider = countProvider;
        resetItems(chatChatters, chat == null ? 0 : chat.getUserCount());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Appends a member cell for each chatter whose id is not already in items, and cells with no
     * chatter are skipped during the id check. As soon as items already holds more than the column
     * limit, it stops and reports a change, so refreshItems still trims the list. New cells land
     * after any existing action cells, which refreshItems later reorders.
     */
    private boolean addMissingMembers(List<ChatChatter> chatChatters) {
        boolean dataChanged = false;
        for (Chatter chatter : chatChatters) {
            // 判断条件是，如果chatters中有的chatter，不在当前items中,则表示没有
            boolean exists = false;
            for (GroupMemberItem item : items) {
                if (item.getChatter() == null) {
                    continue;
                }
                if (item.getChatter().getId().equals(chatter.getId())) {
                    exists = true;
                    break;
                }
            }

            // 达到显示上限不在添加
            if (items.size() > getColumnLimit()) {
                return true;
            }

            if (!exists) {
                GroupMemberItem item = new GroupMemberItem(context);
                item.setChatter(chatter);
                markAsMember(item, 0, 0);
                items.add(item);
                dataChanged = true;
            }
        }

        return dataChanged;
    }

    /**
     * A null chat never shows the add cell. A secret chat shows it only when the session's
     * secret-chat switch for "group_member_add" is on, and every other chat always shows it.
     */
    private boolean canAddMembers(Chat chat) {
        if (chat == null) {
            return false;
        }

        if (chat.isSecret()) {
            return ChatSettingModule.currentSession().talreRel.isSecretChatEnable("group_member_add");
        } else {
            return true;
        }
    }

    /**
     * Removes member cells whose chatter id no longer appears in the given list. Action cells have
     * no chatter and are left in place.
     */
    private boolean removeAbsentMembers(List<ChatChatter> chatChatters) {
        boolean dataChanged = false;

        Iterator<GroupMemberItem> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            GroupMemberItem item = itemIterator.next();
            if (item.getChatter() == null) {
                continue;
            }

            // 判断条件是，如果items中有的chatter，不在当前chatters中,则表示已经不存在于群组中
            boolean absentInGroupChatChatters = true;
            for (Chatter chatter : chatChatters) {
                if (item.getChatter().getId().equals(chatter.getId())) {
                    absentInGroupChatChatters = false;
                    break;
                }
            }

            if (absentInGroupChatChatters) {
                itemIterator.remove();
                dataChanged = true;
            }
        }

        return dataChanged;
    }

    /**
     * Order matters here. visibleCount must be current before truncation, and the action cells
     * must be removed first so they are neither counted nor cut, and are then re-added at the end.
     */
    private void refreshItems(int size) {
        updateVisibleCount();
        removeActionItems();
        items = truncate(items, size);
        for (int i = 0; i < items.size(); i++) {
            GroupMemberItem memberItem = items.get(i);
            markAsMember(memberItem, i, size);
        }
        addActionItems();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The view type is the cell's type, 1 to 3, or 0 when the position is out of range.
     */
    @Override
    public int getItemViewType(int position) {
        GroupMemberItem item = (GroupMemberItem) getItem(position);
        if (null != item) {
            return item.getType();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupMemberItem item = (GroupMemberItem) getItem(position);
        View view;
        if (item != null) {
            view = item.getView(convertView, parent);
            // A fresh listener is attached on every bind so it captures this position's item. The
            // view is recorded with ViewPositionTracker before the external listener, if any, is
            // told.
            view.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewPositionTracker.getInstance().recordView(v);
                    if (clickListener != null) {
                        clickListener.onItemClick(item, v);
                    }
                }
            });
        } else {
            // For an out-of-range position an empty placeholder View is returned instead of null.
            view = new View(context);
        }
        return view;
    }

    public interface CountProvider {
        int getMaxCount();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * When the list is non-empty, this returns a subList view of its first visibleCount entries,
     * not a copy. An empty or null list yields a new empty list.
     */
    private <T> List<T> truncate(List<T> items, int totalMemberCount) {
        if (CollectionUtils.isEmpty(items)) {
            return new ArrayList<>();
        } else {
            return items.subList(0, Math.min(visibleCount, items.size()));
        }
    }

    /**
     * Wraps each chatter as a member cell in the given order, appends the action cells and
     * notifies the list.
     */
    private void reloadItems(List<ChatChatter> chatChatters, int totalMemberCount) {
        items.clear();
        for (int i = 0; i < chatChatters.size(); i++) {
            ChatChatter chatChatter = chatChatters.get(i);
            GroupMemberItem item = new GroupMemberItem(context);
            item.setChatter(chatChatter);
            markAsMember(item, i, totalMemberCount);
            items.add(item);
        }
        addActionItems();
        notifyDataSetChanged();
    }

    /**
     * For example, with visibleCount 5 and 20 chatters, only the first 5 become cells.
     */
    private void resetItems(List<ChatChatter> chatChatters, int totalMemberCount) {
        updateVisibleCount();
        List<ChatChatter> truncatedChatChatters = truncate(chatChatters, totalMemberCount);
        reloadItems(truncatedChatChatters, totalMemberCount);
    }

    /**
     * 设置群成员列表数据
     *
     */
    public void setData(List<ChatChatter> chatChatters, Chat chat) {
        // An empty or null list leaves the current cells untouched.
        if (CollectionUtils.isEmpty(chatChatters)) {
            return;
        }
        items.clear();
        this.chat = chat;
        resetItems(chatChatters, chat.getUserCount());
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. The stored chat is replaced and the view refreshed only when some
     * cell was removed or added, so an unchanged member list causes no redraw.
     */
    public void updateChatters(Chat chat, List<ChatChatter> chatters) {
        if (chatters == null) {
            return;
        }
        // 检查多余(退群/被移出群）的成员并显示抹掉，检查并显示当前群缺少的成员
        boolean dataChanged = removeAbsentMembers(chatters);
        dataChanged |= addMissingMembers(chatters);
        if (dataChanged) {
            this.chat = chat;
            refreshItems(chatters.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the member type only; position and total do not affect the result.
     */
    private void markAsMember(GroupMemberItem memberItem, int position, int total) {
        memberItem.setType(1);
    }
}
