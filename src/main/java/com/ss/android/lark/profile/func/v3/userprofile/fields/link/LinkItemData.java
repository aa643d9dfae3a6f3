/*
 * An immutable holder for one link; every field may be null and is set once in the constructor.
 */
package com.ss.android.lark.profile.func.v3.userprofile.fields.link;

import androidx.annotation.Nullable;

import ui.base2.ViewState;

/**
 * One link of a profile's link field: the text shown, the address a tap opens, the kind of link
 * (reported with the tap) and the text's style (null: plain).
 */
public class LinkItemData {
    @Nullable
    private final String linkValue;
    @Nullable
    private final String linkUrl;
    @Nullable
    private final String linkTypeName;
    @Nullable
    private final ViewState linkInfo;

    /**
     * Arguments are stored as given, without checks, so a null value or url reaches whatever binds
     * the row.
     */
    public LinkItemData(@Nullable String linkValue, @Nullable String linkUrl, @Nullable String linkTypeName,
            @Nullable ViewState linkInfo) {
        this.linkValue = linkValue;
        this.linkUrl = linkUrl;
        this.linkTypeName = linkTypeName;
        this.linkInfo = linkInfo;
    }

    @Nullable
    public String getLinkValue() {
        return linkValue;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public String getLinkTypeName() {
        return linkTypeName;
    }

    /**
     * Returns the same ViewState object that was passed in.
     */
    @Nullable
    public ViewState getLinkInfo() {
        return linkInfo;
    }
}
