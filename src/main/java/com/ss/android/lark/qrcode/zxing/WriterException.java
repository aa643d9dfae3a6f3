/*
 * A checked exception that keeps the message and the cause of a failed encode.
 */
package com.ss.android.lark.qrcode.zxing;

/** The QR encoder could not encode the contents (too long for any version, say). */
public final class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
