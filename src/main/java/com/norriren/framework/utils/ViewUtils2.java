/*
 * Gets a LayoutInflater for a view's context, so inflated children take that context's theme and
 * resources.
 */
package com.norriren.framework.utils;

import android.view.LayoutInflater;
import android.view.View;

/** View helpers of the framework. */
public final class ViewUtils2 {
    private ViewUtils2() {
    }

    /** The inflater of the view's context, for inflating children into it. */
    public static LayoutInflater getInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
