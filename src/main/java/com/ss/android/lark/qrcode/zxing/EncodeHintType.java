/*
 * The names of encoder options that an encode call may pass as keys.
 */
package com.ss.android.lark.qrcode.zxing;

/** Hints to the program's QR encoder; each maps onto zxing's hint of the same name. */
public enum EncodeHintType {
    ERROR_CORRECTION, CHARACTER_SET, MARGIN, QR_VERSION, QR_MASK_PATTERN
}
