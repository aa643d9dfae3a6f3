/*
 * Groups the pin list's callback contract with its footer row: the host implements PinItemListener
 * to react to taps, long presses, pointer presses and item updates, and the footer item carries
 * its own visibility flag.
 */
package com.ss.android.lark.pin.impl;

import android.view.MotionEvent;
import android.view.View;

import app.feed.bucket.PinItem;

/** The chat's pin list: the row kinds it holds and what it tells its host about the rows. */
public class CaltaZoAdapter {

    /** What the host of the pin list does on the rows' taps and actions. */
    public interface PinItemListener {
        /** A tap on the row. */
        void onItemClick(View view, PinItem item);

        /** A tap on the row's content (an image, a file, a card). */
        void onItemViewClick(View view, PinItem item);

        /** A long press: the host opens the row's menu; true when it did. */
        boolean onItemLongClick(View view, PinItem item);

        /** A secondary (right) button press on the content; true when the host took it. */
        boolean onItemTouch(View view, PinItem item, MotionEvent event);

        void onItemRefresh(PinItem item);

        void onItemDismiss(PinItem item);

        void onItemAvatarClick(PinItem item);
    }

    /** The row below the last pin, shown only while visible is on. */
    public static class PinFooterItem extends PinItem {
        /**
         * Public and mutable, so a holder can toggle the footer in place without replacing the
         * item.
         */
        public boolean visible;

        public PinFooterItem(boolean visible) {
            this.visible = visible;
        }
    }
}
