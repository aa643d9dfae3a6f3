/*
 * ViewHolder that caches child lookups by id in a SparseArray, so findViewById runs at most once
 * per found id. Its setters return the holder so calls can be chained.
 */
package ui.recycler5;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public BaseViewHolder setImage(int viewId, Drawable image) {
        ((ImageView) this.getView(viewId)).setImageDrawable(image);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) this.getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean display) {
        this.getView(viewId).setVisibility(display ? View.VISIBLE : View.GONE);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            // An id that is not found stores null, so it is searched again on the next call.
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // Unchecked cast; asking for the wrong view type throws ClassCastException at the caller.
        return (T) view;
    }
}
