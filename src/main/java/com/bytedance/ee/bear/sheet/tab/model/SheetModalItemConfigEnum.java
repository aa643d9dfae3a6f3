package com.bytedance.ee.bear.sheet.tab.model;

import com.bytedance.ee.bear.sheet.R;

/** The rows a sheet's modal panel may show, by the id the sheet's page sends, with the icon shown at a row's start. */
public enum SheetModalItemConfigEnum {
    /**
     * The id strings must match what the sheet's page sends exactly, because getModalItem compares
     * them with equals.
     */
    INSERT_TEXT("insertText", R.drawable.sheet_toolbar_text),
    INSERT_NUMBER("insertNumber", R.drawable.sheet_toolbar_number),
    INSERT_DATE("insertDate", R.drawable.sheet_toolbar_date),
    INSERT_FORMULA("insertFormula", R.drawable.sheet_toolbar_formula),
    MENTION("mention", R.drawable.sheet_toolbar_at),
    EDIT_IN_CARD("editRowInCard", R.drawable.sheet_toolbar_card);

    public final String id;
    public final int leftIconRes;

    SheetModalItemConfigEnum(String id, int leftIconRes) {
        this.id = id;
        this.leftIconRes = leftIconRes;
    }

    /** The modal item of {@code id}; null for an id this build doesn't know. */
    public static SheetModalItemConfigEnum getModalItem(String id) {
        // Linear scan in declaration order; a null or unknown id matches nothing and falls through
        // to null, so callers must handle a null result.
        for (SheetModalItemConfigEnum item : values()) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }
}
