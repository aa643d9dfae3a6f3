/*
 * Supplies the player host with a top layer that shows the record's title and a back action, which
 * calls the host's onBack. The view is built on the first getLayer call and reused after that.
 * Init and every player event re-read the host's settings and show the bar only in full-screen
 * mode.
 */
package com.ss.android.lark.mm.module.newplayer.layer.toolbar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;
import com.ss.android.lark.mm.R;

import app.videoplayer.BasePlayerLayer;
import player.audio.PlayerHost;
import player.layer.LayerView;
import player.settings.PlayerSettings;

/**
 * The full-screen player's top bar: the record's title (else its description) and a back
 * button. It shows in full screen only.
 */
public class ToolbarLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {

    public ToolbarLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmToolbarLayer";
    }

    @Override
    public void onInit() {
        super.onInit();
        refresh();
    }

    @Override
    public LayerView getLayer() {
        if (layer == null) {
            LayerView view = new LayerView(getContext(), "MmToolbarLayerView", Gravity.TOP);
            view.addAction(getContext().getString(R.string.player_back), () -> getHost().onBack());
            setLayer(view);
        }
        return layer;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        // Every event, whatever its kind, refreshes both the text and the visibility, so a mode
        // change is picked up here.
        refresh();
    }

    private void refresh() {
        PlayerSettings settings = (PlayerSettings) getHost().getPlayerData();
        LayerView view = getLayer();
        // An empty or null title falls back to the description: a title of "" with the description
        // "Weekly sync" shows "Weekly sync".
        view.setText(TextUtils.isEmpty(settings.getTitle()) ? settings.getDescription() : settings.getTitle());
        if (getMode() == PlayerLayerMode.FULL) {
            view.show();
        } else {
            view.hide();
        }
    }
}
