/*
 * Holds a sticker set in a mutable Serializable bean: its identity and author, three images,
 * version and update time, texts, its stickers, their archive, and the user's permission and paid
 * flag. Setters store what they get with no checks. Serializing it also writes the nested Sticker
 * list and Archive, which are Serializable. Fields of other classes, such as the images, must be
 * serializable too for writing to succeed.
 */
package com.ss.android.lark.chat.entity.sticker;

import com.ss.android.lark.image.entity.Image;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** A set of stickers: who made it, its images, version, stickers, archive and what the user may do. */
public class StickerSet implements Serializable {
    /** What the user may do with the set. */
    public enum Perm {
        /**
         * Numbers are held apart from the ordinal. For example, forNumber(1) gives USABLE,
         * forNumber(2) gives PREVIEW_ONLY, and a number with no constant, such as 5, gives null.
         */
        UNKNOWN(0),
        USABLE(1),
        PREVIEW_ONLY(2);

        private final int number;

        Perm(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** The permission of the number; null for a number none has. */
        public static Perm forNumber(int number) {
            for (Perm perm : values()) {
                if (perm.number == number) {
                    return perm;
                }
            }
            return null;
        }
    }

    private String stickerSetId;
    /**
     * A new set counts as CUSTOM until setStickerSetType is called.
     */
    private StickerSetType stickerSetType = StickerSetType.CUSTOM;
    private String authorId;
    private Image cover;
    private Image preview;
    private Image icon;
    private long version;
    private long updateTime;
    private String title;
    private String description;
    /**
     * Starts as the shared immutable empty list; adding to it throws
     * UnsupportedOperationException, so callers must set their own list first.
     */
    private List<Sticker> stickers = Collections.emptyList();
    private Archive archive;
    /**
     * Defaults to USABLE, not UNKNOWN, so a set built without a permission counts as USABLE.
     */
    private Perm perm = Perm.USABLE;
    private boolean hasPaid;

    public String getStickerSetId() { return stickerSetId; }
    public void setStickerSetId(String stickerSetId) { this.stickerSetId = stickerSetId; }
    public StickerSetType getStickerSetType() { return stickerSetType; }
    public void setStickerSetType(StickerSetType stickerSetType) { this.stickerSetType = stickerSetType; }
    public String getAuthorId() { return authorId; }
    public void setAuthorId(String authorId) { this.authorId = authorId; }
    public Image getCover() { return cover; }
    public void setCover(Image cover) { this.cover = cover; }
    public Image getPreview() { return preview; }
    public void setPreview(Image preview) { this.preview = preview; }
    public Image getIcon() { return icon; }
    public void setIcon(Image icon) { this.icon = icon; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public List<Sticker> getStickers() { return stickers; }
    /**
     * Stores the argument as given, so passing null makes getStickers return null, unlike the
     * empty default.
     */
    public void setStickers(List<Sticker> stickers) { this.stickers = stickers; }
    public Archive getArchive() { return archive; }
    public void setArchive(Archive archive) { this.archive = archive; }
    public Perm getPerm() { return perm; }
    public void setPerm(Perm perm) { this.perm = perm; }
    public boolean isHasPaid() { return hasPaid; }
    public void setHasPaid(boolean hasPaid) { this.hasPaid = hasPaid; }
}
