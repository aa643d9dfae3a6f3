// Stand-in for the Lynx media SDK's video view (com.bytedance.lynx.media.view): the view a page's video
// plays in; no media engine is here, so it is a plain frame.
package com.bytedance.lynx.media.view;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoMediaView extends FrameLayout {
    public VideoMediaView(Context context) {
        super(context);
    }
}
