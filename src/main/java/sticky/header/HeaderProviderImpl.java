/*
 * Hands out a sticky header view for an adapter position by asking a CachedItemViewFactory. The
 * factory is built over the adapter and over an orientation wrapper around the given
 * OrientationProvider. invalidate swaps in a new factory, so later lookups go to it instead of the
 * old one.
 */
package sticky.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.orientation.OrientationProvider;
import ui.layout.LayoutOrientation;
import ui.recycler.CachedItemViewFactory;

/**
 * Builds each header from the adapter (the same header id shares one view) through
 * {@link CachedItemViewFactory}, sized across the list's scroll direction.
 */
public class HeaderProviderImpl implements HeaderProvider {
    private final RecyclerAdapter adapter;
    private final LayoutOrientation orientation;
    private CachedItemViewFactory factory;

    public HeaderProviderImpl(RecyclerAdapter adapter, OrientationProvider orientationProvider) {
        this.adapter = adapter;
        // Adapts OrientationProvider to LayoutOrientation by forwarding both questions, with
        // getOrientation going to getOrientation6.
        this.orientation = new LayoutOrientation() {
            @Override
            public int getOrientation(RecyclerView recyclerView) {
                return orientationProvider.getOrientation6(recyclerView);
            }

            @Override
            public boolean isReverseLayout(RecyclerView recyclerView) {
                return orientationProvider.isReverseLayout(recyclerView);
            }
        };
        this.factory = new CachedItemViewFactory(adapter, orientation);
    }

    @Override
    public View getHeaderView(RecyclerView parent, int position) {
        // Positions out of range and positions whose item id is negative have no header and return
        // null. For example, position 5 in an adapter of 5 items returns null.
        if (position < 0 || position >= adapter.getItemCount() || adapter.getItemId(position) < 0) {
            return null;
        }
        return factory.createItemView(parent, position);
    }

    @Override
    public void invalidate() {
        factory = new CachedItemViewFactory(adapter, orientation);
    }
}
