/*
 * The base class for list-shaped profile fields. The item id and field name go to
 * ProfileFieldItem, the tip is kept here, and each subclass supplies its rows through getItems.
 */
package com.ss.android.lark.profile.func.v3.userprofile.fields.listinfos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.profile.view.ProfileFieldItem;

/**
 * A profile field that shows a list of rows ([T]) under one title, with an optional tip beside
 * the title.
 */
public abstract class InfoListItemModel<T> extends ProfileFieldItem {
    @Nullable
    private final String tips;

    public InfoListItemModel(@NonNull String itemId, @Nullable String fieldName, @Nullable String tips) {
        super(itemId, fieldName);
        this.tips = tips;
    }

    /**
     * Shorthand for a field without a tip.
     */
    public InfoListItemModel(@NonNull String itemId, @Nullable String fieldName) {
        this(itemId, fieldName, null);
    }

    @Nullable
    public String getTips() {
        return tips;
    }

    @NonNull
    public abstract List<T> getItems();
}
