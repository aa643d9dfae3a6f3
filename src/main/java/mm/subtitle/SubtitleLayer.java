/*
 * A player layer that reacts to PlayerEvent.SHOW_SUBTITLE alone and ignores every other event. It
 * reads the line from the bundle's "subtitle_text" key into a LayerView anchored bottom-centre.
 * getLayer creates that view on first use and reuses it after. Whether the layer shows follows
 * whether the text is empty.
 */
package mm.subtitle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.videoplayer.BasePlayerLayer;
import event.PlayerEvent;
import player.audio.PlayerHost;
import player.layer.LayerView;

/**
 * Shows the subtitle line the player is handed, above the control bar; an empty line hides it.
 */
public class SubtitleLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {

    public SubtitleLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmSubtitleLayer";
    }

    @Override
    public LayerView getLayer() {
        if (layer == null) {
            setLayer(new LayerView(getContext(), "MmSubtitleLayerView", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        return layer;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        if (event != PlayerEvent.SHOW_SUBTITLE) {
            return;
        }
        // A null bundle gives null text, which is empty, so the layer hides.
        CharSequence text = data == null ? null : data.getCharSequence("subtitle_text");
        getLayer().setText(text);
        if (TextUtils.isEmpty(text)) {
            // The getLayer() call above has set the field, so layer is non-null here.
            layer.hide();
        } else {
            layer.show();
        }
    }
}
