/*
 * Builder collects the items, and the private constructor snapshots them into an unmodifiable
 * copy, so later changes to the list passed in do not reach a built drawer.
 */
package com.ss.android.lark.pb.security_event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The detail drawer of an audit event: its items in the order shown. */
public final class CommonDrawer {
    public final List<RenderItem> item_list;

    private CommonDrawer(Builder builder) {
        // An unset list gives an empty item_list; a null list set through setItemList makes this
        // copy throw NullPointerException.
        this.item_list = Collections.unmodifiableList(new ArrayList<>(builder.itemList));
    }

    public static final class Builder {
        private List<RenderItem> itemList = Collections.emptyList();

        public Builder setItemList(List<RenderItem> itemList) {
            this.itemList = itemList;
            return this;
        }

        public CommonDrawer build() {
            return new CommonDrawer(this);
        }
    }
}
