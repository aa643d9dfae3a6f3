package sticky.header;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * Takes no view type, so every header shares one holder type.
     */
    VH createViewHolder(ViewGroup parent);

    void bindViewHolder(VH holder, int position);

    /**
     * 返回 position 对应的 header id, 负数表示该 item 没有 header
     */
    long getItemId(int position);

    /**
     * 对应 adapter 整体数据大小
     */
    int getItemCount();
}
