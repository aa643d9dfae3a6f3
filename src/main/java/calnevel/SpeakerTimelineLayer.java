/*
 * A player layer that shows the speaker's name and the seek time centred over the video on
 * speaker-seek events, and hides that text on the matching hide event. Its view is made on first
 * need and reused after that.
 */
package calnevel;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.videoplayer.BasePlayerLayer;
import event.PlayerEvent;
import player.audio.PlayerHost;
import player.layer.LayerView;

/**
 * Shows, while the user moves along a speaker's timeline, whose speech the seek lands in and
 * where.
 */
public class SpeakerTimelineLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {

    public SpeakerTimelineLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmSpeakerTimelineLayer";
    }

    @Override
    public LayerView getLayer() {
        // Made on first use, so a layer that never sees a seek never creates a view.
        if (layer == null) {
            setLayer(new LayerView(getContext(), "MmSpeakerTimelineLayerView", Gravity.CENTER));
        }
        return layer;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        // A seek event without a bundle is ignored.
        if (event == PlayerEvent.SPEAKER_SEEK && data != null) {
            // The name and the formatted time are joined by two spaces; a missing position key
            // reads as 0.
            getLayer().setText(data.getString("speaker_name") + "  "
                    + LayerView.formatTime(data.getInt("current_seek_position")));
            getLayer().show();
        } else if (event == PlayerEvent.HIDE_SPEAKER_SEEK && layer != null) {
            // The null check uses the field rather than getLayer(), so a hide that comes before
            // any seek creates no view.
            layer.hide();
        }
    }
}
