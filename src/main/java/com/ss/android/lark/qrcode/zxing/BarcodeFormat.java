/*
 * Lists barcode formats as constants that an encode call can name.
 */
package com.ss.android.lark.qrcode.zxing;

/** The barcode formats the program's QR encoder is asked for (only QR_CODE is written). */
public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417, QR_CODE,
    RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}
