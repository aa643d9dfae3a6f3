package com.ss.android.vc.meeting.module.chat.vh;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.vc.R;
import com.ss.android.vc.dependency.DependencyProvider;
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract;

import meeting.reaction.InteractionMessage;

/**
 * A line of the meeting chat: it binds one message into its row with the chat screen's activity and
 * the presenter it asks about participants, translations and sending. The row's avatar is the view
 * {@code R.id.chat_avatar}, when the row has one.
 */
public abstract class NormalMessageVH extends RecyclerView.ViewHolder {
    private View rootView;
    private Activity activity;
    private ChatContract.ViewDependency presenter;

    public NormalMessageVH(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(View view, Activity activity, ChatContract.ViewDependency presenter,
                              InteractionMessage message, MessageBindContext context);

    /** The row this line binds into: the one set last, else the holder's own view. */
    public View getItemRootView() {
        return rootView != null ? rootView : itemView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ChatContract.ViewDependency getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatContract.ViewDependency presenter) {
        this.presenter = presenter;
    }

    /** Opens a link tapped in the line in the system's viewer; an empty link is ignored. */
    protected void onUrlClicked(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Context context = activity != null ? activity : getItemRootView().getContext();
        DependencyProvider.getUrlDependency().openUrl(context, url);
    }

    /** The sender's avatar in the row; null when the row shows none. */
    public ImageView getAvatarView() {
        return getItemRootView().findViewById(R.id.chat_avatar);
    }
}
