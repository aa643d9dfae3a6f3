/*
 * Pairs a row's non-null id with its optional field name.
 */
package app.profile.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One row of a profile page: the id it is reported and looked up under, and the field's name
 * (its label; null when the row has none).
 */
public class ProfileFieldItem {
    @NonNull
    private final String itemId;
    @Nullable
    private final String fieldName;

    /**
     * Stores the values as given; the annotations are not checked at runtime, so a null id is not
     * rejected here.
     */
    public ProfileFieldItem(@NonNull String itemId, @Nullable String fieldName) {
        this.itemId = itemId;
        this.fieldName = fieldName;
    }

    @NonNull
    public String getItemId() {
        return itemId;
    }

    @Nullable
    public String getFieldName() {
        return fieldName;
    }

    /** The name the row is labelled with: its field's name. */
    @Nullable
    public String getItemName() {
        // Same value as getFieldName, so it is null when the row has no label.
        return fieldName;
    }
}
