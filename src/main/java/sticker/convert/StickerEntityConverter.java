/*
 * Turns protobuf sticker messages into UI entity objects. The public toStickerSets, toStickerSet
 * and toStickers walk down the nested messages, and each level hands images, image sets, archives
 * and single stickers to a private helper. Every helper returns null for a null input, so an
 * absent sub-message becomes a null field on the entity. A null list becomes an empty immutable
 * list. Enum fields are carried across by their numeric value, and mode, type and perm are set
 * only when the message has them.
 */
package sticker.convert;

import com.bytedance.lark.pb.basic.v1.ImageSet;
import com.ss.android.lark.chat.entity.sticker.Archive;
import com.ss.android.lark.chat.entity.sticker.Sticker;
import com.ss.android.lark.chat.entity.sticker.StickerSet;
import com.ss.android.lark.chat.entity.sticker.StickerSetType;
import com.ss.android.lark.image.entity.BaseImageSet;
import com.ss.android.lark.image.entity.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 贴纸转换器，UI 实体，PB 对象
 */
public class StickerEntityConverter {

    private static Image toImage(com.bytedance.lark.pb.basic.v1.Image image) {
        if (image == null) {
            return null;
        }

        Image entity = new Image();
        entity.setKey(image.key);
        entity.setWidth(image.width);
        entity.setHeight(image.height);
        // The urls are copied into a new ArrayList, so the entity gets its own list rather than
        // the message's list object.
        entity.setUrls(new ArrayList<>(image.urls));
        // The enum is matched by its number, so the entity's Image.Type and the message's type
        // must agree on numeric values.
        entity.setType(Image.Type.forNumber(image.type.getValue()));
        return entity;
    }

    private static BaseImageSet toImageSet(com.bytedance.lark.pb.basic.v1.ImageSet imageSet) {
        if (imageSet == null) {
            return null;
        }

        BaseImageSet entity = new BaseImageSet();
        entity.setKey(imageSet.key);
        entity.setOrigin(toImage(imageSet.origin));
        entity.setThumbnail(toImage(imageSet.thumbnail));
        entity.setMiddle(toImage(imageSet.middle));
        return entity;
    }

    private static Archive toArchive(com.bytedance.lark.pb.im.v1.Archive archive) {
        if (archive == null) {
            return null;
        }

        Archive entity = new Archive();
        entity.setKey(archive.key);
        // Unlike toImage, no copy is made here: the message's urls and params objects are handed
        // straight to the setters.
        entity.setUrls(archive.urls);
        entity.setSize(archive.size);
        entity.setCheckSum(archive.checksum);
        entity.setMime(archive.mime);
        entity.setParams(archive.params);
        return entity;
    }

    private static Sticker toSticker(com.bytedance.lark.pb.im.v1.Sticker sticker) {
        if (sticker == null) {
            return null;
        }

        Sticker entity = new Sticker();
        entity.setPosition(sticker.position);
        entity.setImageSet(toImageSet(sticker.image));
        entity.setDesc(sticker.description);

        // Without a mode in the message, setMode is skipped and the entity keeps whatever default
        // it was constructed with.
        if (sticker.mode != null) {
            entity.setMode(Sticker.Mode.forNumber(sticker.mode.getValue()));
        }

        entity.setHasPaid(sticker.has_paid);
        entity.setStickerSetId(sticker.sticker_set_id);
        entity.setStickerId(sticker.sticker_id);
        entity.setSmallUrl(sticker.small_url);
        return entity;
    }

    public static List<Sticker> toStickers(List<com.bytedance.lark.pb.im.v1.Sticker> stickers) {
        if (stickers == null) {
            // Collections.emptyList is immutable, so a caller that tries to add to the result of a
            // null input gets UnsupportedOperationException.
            return Collections.emptyList();
        }

        List<Sticker> entities = new ArrayList<>();
        // Output keeps input order and size: a null element becomes a null entry, because
        // toSticker returns null for it.
        for (com.bytedance.lark.pb.im.v1.Sticker pbSticker : stickers) {
            entities.add(toSticker(pbSticker));
        }
        return entities;
    }

    public static StickerSet toStickerSet(com.bytedance.lark.pb.im.v1.StickerSet stickerSet) {
        if (stickerSet == null) {
            return null;
        }

        StickerSet entity = new StickerSet();
        entity.setStickerSetId(stickerSet.sticker_set_id);

        // Like mode, type is optional, so setStickerSetType runs only when the message carries
        // one.
        if (stickerSet.type != null) {
            entity.setStickerSetType(StickerSetType.forNumber(stickerSet.type.getValue()));
        }

        entity.setAuthorId(stickerSet.author_id);
        entity.setCover(toImage(stickerSet.cover));
        entity.setPreview(toImage(stickerSet.preview));
        entity.setIcon(toImage(stickerSet.icon));
        entity.setVersion(stickerSet.version);
        entity.setUpdateTime(stickerSet.update_time);
        entity.setTitle(stickerSet.title);
        entity.setDescription(stickerSet.description);
        // Nested stickers go through the same list conversion, so a set without stickers gets an
        // empty list, not null.
        entity.setStickers(toStickers(stickerSet.stickers));
        entity.setArchive(toArchive(stickerSet.archive));

        // Perm is likewise copied by number only when present.
        if (stickerSet.perm != null) {
            entity.setPerm(StickerSet.Perm.forNumber(stickerSet.perm.getValue()));
        }

        entity.setHasPaid(stickerSet.has_paid);
        return entity;
    }

    public static List<StickerSet> toStickerSets(List<com.bytedance.lark.pb.im.v1.StickerSet> stickerSets) {
        if (stickerSets == null) {
            return Collections.emptyList();
        }

        List<StickerSet> entities = new ArrayList<>();
        // Each set is converted with toStickerSet, so a null element yields a null entry in the
        // same position.
        for (com.bytedance.lark.pb.im.v1.StickerSet pbStickerSet : stickerSets) {
            entities.add(toStickerSet(pbStickerSet));
        }
        return entities;
    }
}
