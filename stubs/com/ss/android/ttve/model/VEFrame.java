// Stand-in for the video editing SDK's frame (com.ss.android.ttve.model): a bitmap or its pixels in a
// byte buffer, with rotation and timestamp.
package com.ss.android.ttve.model;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class VEFrame {
    private final Bitmap bitmap;
    private final ByteBuffer buffer;
    private final int width;
    private final int height;
    private final int rotation;
    private final long timestamp;

    private VEFrame(Bitmap bitmap, ByteBuffer buffer, int width, int height, int rotation, long timestamp) {
        this.bitmap = bitmap;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }

    public static VEFrame createBitmapFrame(Bitmap bitmap, int rotation, long timestamp) {
        return bitmap == null ? null : new VEFrame(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotation, timestamp);
    }

    /** The bitmap's pixels copied into a direct buffer (RGBA). */
    public static VEFrame createByteBufferFrame(Bitmap bitmap, long timestamp) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        buffer.rewind();
        return new VEFrame(null, buffer, bitmap.getWidth(), bitmap.getHeight(), 0, timestamp);
    }

    public Bitmap getBitmap() { return bitmap; }
    public ByteBuffer getByteBuffer() { return buffer; }
}
