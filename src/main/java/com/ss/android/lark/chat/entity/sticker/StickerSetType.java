/*
 * Pairs each sticker set type with a fixed number; forNumber maps a number back to its type by
 * scanning the constants.
 */
package com.ss.android.lark.chat.entity.sticker;

/** Whose sticker set it is: the user's own or one from the sticker shop. */
public enum StickerSetType {
    UNKNOWN(0),
    CUSTOM(1),
    SHOP(2);

    private final int number;

    StickerSetType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The type of the number; null for a number no type has. */
    public static StickerSetType forNumber(int number) {
        // Walks values(), which builds a new array on each call, and compares numbers, so 2 gives
        // SHOP.
        for (StickerSetType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
