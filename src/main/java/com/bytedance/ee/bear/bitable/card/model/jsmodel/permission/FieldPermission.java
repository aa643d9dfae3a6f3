/*
 * Mutable flags for whether a field can be seen and edited; both stay true until a setter turns
 * them off.
 */
package com.bytedance.ee.bear.bitable.card.model.jsmodel.permission;

/** What the user may do with a field: see it and edit it. */
public class FieldPermission {
    private boolean visible = true;
    private boolean editable = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
