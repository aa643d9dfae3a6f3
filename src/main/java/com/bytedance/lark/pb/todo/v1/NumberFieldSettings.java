/*
 * Pairs a display format with a decimal count; both are nullable references, and nothing checks
 * the range of the count.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** How a number field shows its value: the format and the number of decimals kept. */
public final class NumberFieldSettings implements Serializable {
    public final Format format;
    public final Integer decimal_count;

    public NumberFieldSettings(Format format, Integer decimal_count) {
        this.format = format;
        this.decimal_count = decimal_count;
    }

    /**
     * Each format carries a fixed integer from 1 to 5, read through getValue(), and no format maps
     * to 0.
     */
    public enum Format {
        NORMAL(1),
        PERCENTAGE(2),
        CNY(3),
        USD(4),
        CUSTOM_SYMBOL(5);

        private final int value;

        Format(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
