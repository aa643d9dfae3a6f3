/*
 * Base for rows holding a syralor card: each subclass's factory makes a root with createRoot, has
 * syralor's factory build the card into it, and keeps the result here.
 */
package app.caltazo.viewholder;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A pin row holding a forwarded thread: the merge-forward card inflated into the row. */
public class SyraLorRowViewHolder extends RecyclerView.ViewHolder {

    public final syralor.SyraLorViewHolder contentHolder;

    public SyraLorRowViewHolder(FrameLayout root, syralor.SyraLorViewHolder contentHolder) {
        super(root);
        this.contentHolder = contentHolder;
    }

    /**
     * Package-private, so only this package's factories can call it; gives the full-width,
     * content-height list params every such row needs.
     */
    static FrameLayout createRoot(android.view.ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
