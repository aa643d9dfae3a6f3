/*
 * An immutable key of four values. equals and hashCode compare all four, and updateDiskCacheKey
 * feeds the same four into the digest, so the memory and disk caches agree on which drawn pages
 * are the same.
 */
package com.bytedance.ee.bear.drive.view.preview.ttreader.pdf.tron.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * A page of a local PDF file, drawn at a width and height, as Glide loads it; it is also the
 * cache key of the drawn page.
 */
public class PDFPageModel implements Key {
    private final String filePath;
    private final int pageIndex;
    private final int width;
    private final int height;

    public PDFPageModel(String filePath, int pageIndex, int width, int height) {
        this.filePath = filePath;
        this.pageIndex = pageIndex;
        this.width = width;
        this.height = height;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Joins the values into one UTF-8 string. For example, page 3 of /a.pdf at 200×300 gives
        // "/a.pdf#3@200x300"; the separators keep neighbouring values from running together.
        messageDigest.update((filePath + "#" + pageIndex + "@" + width + "x" + height).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PDFPageModel)) {
            return false;
        }
        PDFPageModel other = (PDFPageModel) o;
        // Compares the ints first and the path last; a null path equals only another null path.
        return pageIndex == other.pageIndex && width == other.width && height == other.height
                && Objects.equals(filePath, other.filePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filePath, pageIndex, width, height);
    }
}
