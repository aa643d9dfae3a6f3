/*
 * Abstract RecyclerView adapter base typed by item T and holder VH; it adds no members.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
}
