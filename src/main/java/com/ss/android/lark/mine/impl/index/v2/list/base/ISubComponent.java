/*
 * The contract a profile list entry meets: the view it supplies and whether it shows.
 */
package com.ss.android.lark.mine.impl.index.v2.list.base;

import android.view.View;

/** One entry of the profile page's list: its view, shown while it is enabled. */
public interface ISubComponent {
    View getContent();

    boolean isEnabled();
}
