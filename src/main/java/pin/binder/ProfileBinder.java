/*
 * Binds pinned profile-card messages into list rows. The base class does the shared binding first.
 * This subclass then adds a long-click listener on the card root and hands the message to a
 * ProfileContentBinder, which fills the card.
 */
package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.pin.impl.v3.binder.holderview.profile.ProfileContentBinder;

import app.caltazo.viewholder.ProfileViewHolder;
import app.feed.bucket.PinItem;

public class ProfileBinder extends BaseMessageBinder<ProfileViewHolder> {
    /**
     * One content binder is created for each binder instance and reused for every row it binds.
     */
    private final ProfileContentBinder profileHelper = new ProfileContentBinder();

    public ProfileBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    public ProfileViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ProfileViewHolder.ProfileViewHolderFactory.create(layoutInflater, viewGroup);
    }

    @Override
    protected void bindClickListeners(ProfileViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);
        // The listener comes from the base class's createLongClickListener for this item, so a
        // long press on the card root acts like one on the rest of the row.
        holder.contentHolder.getRootView().setOnLongClickListener(createLongClickListener(item));
    }

    @Override
    public void bindContent(ProfileViewHolder holder, int position, PinItem item) {
        // The base binding runs before the profile card is filled from the message.
        super.bindContent(holder, position, item);
        profileHelper.bindProfile(holder.contentHolder, item.getMessage());
    }
}
