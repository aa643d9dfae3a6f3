/*
 * Reuses SyraLorRowViewHolder's root and held card; only the factory differs, asking syralor's
 * factory for the reply card inside a shared root.
 */
package app.caltazo.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A pin row holding forwarded replies of a thread, in the reply card's layout. */
public class ReplyThreadMergeViewHolder extends SyraLorRowViewHolder {

    public ReplyThreadMergeViewHolder(FrameLayout root, syralor.SyraLorViewHolder contentHolder) {
        super(root, contentHolder);
    }

    public static class ReplyThreadMergeViewHolderFactory {
        /**
         * Named createViewHolder, not create as in the other row factories, so callers must use
         * this name.
         */
        public static ReplyThreadMergeViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            FrameLayout root = createRoot(parent);
            return new ReplyThreadMergeViewHolder(root, syralor.SyraLorViewHolder.Factory.createItem(root));
        }
    }
}
