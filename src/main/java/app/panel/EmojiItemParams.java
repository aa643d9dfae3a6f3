/*
 * Holds the reaction panel grid's pixel sizes and column count. They are set once in the
 * constructor and read through getters. The class is final with final fields and no setters, so an
 * instance never changes after it is made.
 */
package app.panel;

/**
 * The sizes of the reaction panel's grid, in pixels: an item's width, an emoji's size, the space
 * after each item, a title's height, the panel's width, its left and right padding, and how many
 * items a row holds.
 */
public final class EmojiItemParams {
    private final int itemWidth;
    private final int emojiSize;
    private final int itemSpacing;
    private final int titleHeight;
    private final int panelWidth;
    private final int paddingLeft;
    private final int paddingRight;
    private final int columnCount;

    /**
     * No value is checked, so a zero or negative size or column count is stored as given.
     */
    public EmojiItemParams(int itemWidth, int emojiSize, int itemSpacing, int titleHeight, int panelWidth,
                           int paddingLeft, int paddingRight, int columnCount) {
        this.itemWidth = itemWidth;
        this.emojiSize = emojiSize;
        this.itemSpacing = itemSpacing;
        this.titleHeight = titleHeight;
        this.panelWidth = panelWidth;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.columnCount = columnCount;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /**
     * Returns the same field as getItemWidth. emojiSize() and panelWidth() mirror their
     * get-prefixed twins the same way, so either form reads one value.
     */
    public int itemWidth() {
        return itemWidth;
    }

    public int getEmojiSize() {
        return emojiSize;
    }

    public int emojiSize() {
        return emojiSize;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    public int getPanelWidth() {
        return panelWidth;
    }

    public int panelWidth() {
        return panelWidth;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
