/*
 * Wraps one image set. Unlike most contents here it is mutable: setImageSet may replace the
 * picture after construction.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.image.entity.BaseImageSet;

/** An image message's content: the picture's sizes. */
public class ImageContent {

    private BaseImageSet imageSet;

    public ImageContent(BaseImageSet imageSet) {
        this.imageSet = imageSet;
    }

    public BaseImageSet getImageSet() {
        return imageSet;
    }

    public void setImageSet(BaseImageSet imageSet) {
        this.imageSet = imageSet;
    }
}
