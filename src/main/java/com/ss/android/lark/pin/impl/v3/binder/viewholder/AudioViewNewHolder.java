/*
 * Builds a voice-message row entirely in code and keeps its parts as public final fields for
 * whatever binds the row. Factory.create makes the tree. It is a full-width root frame holding a
 * vertical column. In the column, a row with the play bar and then the unread icon sits above the
 * recognized text.
 */
package com.ss.android.lark.pin.impl.v3.binder.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget.PlayControlBar;

/** A pin row holding a voice message: the player bar with its unread dot, above the recognized text. */
public class AudioViewNewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout mAudioView;
    public final PlayControlBar mPlayControlBar;
    public final ImageView mUnreadTipsIv;
    public final TextView mRecognizedTv;

    /**
     * Only root becomes the item view; the other four are its descendants, passed in so binders
     * reach them without lookups.
     */
    public AudioViewNewHolder(FrameLayout root, LinearLayout audioView, PlayControlBar bar, ImageView unread, TextView recognized) {
        super(root);
        this.mAudioView = audioView;
        this.mPlayControlBar = bar;
        this.mUnreadTipsIv = unread;
        this.mRecognizedTv = recognized;
    }

    public static class Factory {
        public static AudioViewNewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            FrameLayout root = new FrameLayout(context);
            // RecyclerView.LayoutParams because the root is the item view: full width, with height
            // wrapping its content.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout audioView = new LinearLayout(context);
            audioView.setOrientation(LinearLayout.VERTICAL);
            // A LinearLayout is horizontal by default, so the unread icon sits right of the bar.
            LinearLayout barRow = new LinearLayout(context);
            PlayControlBar bar = new PlayControlBar(context);
            barRow.addView(bar);
            ImageView unread = new ImageView(context);
            barRow.addView(unread);
            audioView.addView(barRow);
            TextView recognized = new TextView(context);
            audioView.addView(recognized);
            root.addView(audioView);
            return new AudioViewNewHolder(root, audioView, bar, unread, recognized);
        }
    }
}
