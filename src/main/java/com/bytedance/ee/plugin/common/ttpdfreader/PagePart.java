/*
 * An immutable pairing, fixed at construction, of a page index with the bitmap rendered for it;
 * the getter returns the same bitmap object it was given, not a copy.
 */
package com.bytedance.ee.plugin.common.ttpdfreader;

import android.graphics.Bitmap;

/** One rendered page of a PDF: its index and the bitmap it was drawn into. */
public class PagePart {
    private final int pageIndex;
    private final Bitmap renderedBitmap;

    public PagePart(int pageIndex, Bitmap renderedBitmap) {
        this.pageIndex = pageIndex;
        this.renderedBitmap = renderedBitmap;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Bitmap getRenderedBitmap() {
        return renderedBitmap;
    }
}
