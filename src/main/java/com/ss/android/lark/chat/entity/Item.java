/*
 * A plain mutable bean with a getter and setter for each of four fields; all start at 0 or false
 * until set.
 */
package com.ss.android.lark.chat.entity;

/**
 * An item of a team's feed: its id, the item it sits under, the entity it shows (a chat, a doc) and
 * whether the user hid it.
 */
public class Item {
    private long id;
    private long parentId;
    /**
     * A long here, while Chat keeps its entityId as a String.
     */
    private long entityId;
    private boolean hidden;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
