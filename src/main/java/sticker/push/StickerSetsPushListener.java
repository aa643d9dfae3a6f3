/*
 * Callback contract for code reacting to a pushed sticker sets response.
 */
package sticker.push;

import com.ss.android.lark.sticker.dto.PushStickerSetsResponse;

/**
 * StickerSets 推送监听
 */
public interface StickerSetsPushListener {
    void onStickerSetsPushed(PushStickerSetsResponse response);
}
