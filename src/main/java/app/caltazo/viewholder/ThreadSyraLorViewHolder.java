/*
 * Same as ReplyThreadMergeViewHolder except that syralor's factory builds the card with
 * createThreadItem rather than createItem; both share SyraLorRowViewHolder's root and held card.
 */
package app.caltazo.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A pin row holding a forwarded thread, in the thread card's layout. */
public class ThreadSyraLorViewHolder extends SyraLorRowViewHolder {

    public ThreadSyraLorViewHolder(FrameLayout root, syralor.SyraLorViewHolder contentHolder) {
        super(root, contentHolder);
    }

    public static class ThreadSyraLorViewHolderFactory {
        /**
         * The factory method is named create here, unlike the reply row's createViewHolder.
         */
        public static ThreadSyraLorViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            FrameLayout root = createRoot(parent);
            return new ThreadSyraLorViewHolder(root, syralor.SyraLorViewHolder.Factory.createThreadItem(root));
        }
    }
}
