/*
 * The four levels, ordered from least to most recovery.
 */
package com.ss.android.lark.qrcode.zxing.qrcode.decoder;

/** A QR code's error correction level: about 7%, 15%, 25% or 30% of its codewords can be restored. */
public enum ErrorCorrectionLevel {
    L, M, Q, H
}
