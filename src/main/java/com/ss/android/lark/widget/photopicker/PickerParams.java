/*
 * Holds the options a photo picker is opened with as one immutable value. The constructor sets
 * every field once, and the getters only read them back.
 */
package com.ss.android.lark.widget.photopicker;

/**
 * How a photo picker is opened: single or multiple selection, how many photos may be picked, and
 * which media it lists (1 images, 2 videos, 3 images and videos).
 */
public class PickerParams {
    private final boolean multiSelect;
    private final int maxSelectCount;
    private final boolean singleSelectInPreview;
    private final boolean restrictWhenEmpty;
    private final int mediaType;

    /**
     * Takes the options in field order and stores them unchecked, so any count or media number is
     * kept. The three booleans sit side by side, so swapping two of them at a call site still
     * compiles but changes how the picker behaves.
     */
    public PickerParams(boolean multiSelect, int maxSelectCount, boolean singleSelectInPreview,
                        boolean restrictWhenEmpty, int mediaType) {
        this.multiSelect = multiSelect;
        this.maxSelectCount = maxSelectCount;
        this.singleSelectInPreview = singleSelectInPreview;
        this.restrictWhenEmpty = restrictWhenEmpty;
        this.mediaType = mediaType;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /** In preview only one photo may be picked. */
    public boolean isSingleSelectInPreview() {
        return singleSelectInPreview;
    }

    /** The mixed image and video list restricts items even before anything is selected. */
    public boolean isRestrictWhenEmpty() {
        return restrictWhenEmpty;
    }

    public int getMediaType() {
        return mediaType;
    }
}
