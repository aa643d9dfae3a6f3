/*
 * Fixes T to this class, so the base builder's chained setters return a UDDialogBuilder.
 */
package com.norriren.component.universe_design.dialog;

import android.content.Context;

/** The plain design system dialog builder. */
public class UDDialogBuilder extends UDBaseDialogBuilder<UDDialogBuilder> {
    public UDDialogBuilder(Context context) {
        super(context);
    }
}
