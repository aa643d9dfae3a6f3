/*
 * Converts UI sticker entities back into protobuf Sticker messages through the messages' builders.
 * toPbStickers maps each entity through toPbSticker, which builds the nested image set and its
 * three images. At every level a null input yields null, and a null list yields an empty immutable
 * list. Not every field comes from the entity: the image type is always written as value 1, and a
 * missing mode falls back to value 1.
 */
package sticker.convert;

import com.bytedance.lark.pb.basic.v1.Image;
import com.bytedance.lark.pb.basic.v1.ImageSet;
import com.bytedance.lark.pb.im.v1.Sticker;
import com.ss.android.lark.image.entity.BaseImageSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 贴纸转换器，UI 实体，PB 对象
 */
public class StickerPbConverter {

    private static Image toPbImage(com.ss.android.lark.image.entity.Image image) {
        if (image == null) {
            return null;
        }

        return new Image.Builder()
                .key(image.getKey())
                .urls(image.getUrls())
                .width(image.getWidth())
                .height(image.getHeight())
                .type(Image.Type.fromValue(1))
                .build();
    }

    private static ImageSet toPbImageSet(BaseImageSet imageSet) {
        if (imageSet == null) {
            return null;
        }

        return new ImageSet.Builder()
                .key(imageSet.getKey())
                .origin(toPbImage(imageSet.getOrigin()))
                .thumbnail(toPbImage(imageSet.getThumbnail()))
                .middle(toPbImage(imageSet.getMiddle()))
                .build();
    }

    private static Sticker toPbSticker(com.ss.android.lark.chat.entity.sticker.Sticker sticker) {
        if (sticker == null) {
            return null;
        }

        return new Sticker.Builder()
                .position(sticker.getPosition())
                .image(toPbImageSet(sticker.getImageSet()))
                .description(sticker.getDesc())
                .mode(Sticker.Mode.fromValue(sticker.getMode() != null ? sticker.getMode().getNumber() : 1))
                .hasPaid(sticker.isHasPaid())
                .stickerSetId(sticker.getStickerSetId())
                .stickerId(sticker.getStickerId())
                .smallUrl(sticker.getSmallUrl())
                .build();
    }

    public static List<Sticker> toPbStickers(List<com.ss.android.lark.chat.entity.sticker.Sticker> stickers) {
        if (stickers == null) {
            return Collections.emptyList();
        }

        List<Sticker> stickerList = new ArrayList<>();
        // Order and size are kept, and a null entity becomes a null element in the result list.
        for (com.ss.android.lark.chat.entity.sticker.Sticker sticker : stickers) {
            stickerList.add(toPbSticker(sticker));
        }
        return stickerList;
    }
}
