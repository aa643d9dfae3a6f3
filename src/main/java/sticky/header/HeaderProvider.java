package sticky.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the header view of an adapter position, built once per header and kept until
 * {@link #invalidate()}.
 */
public interface HeaderProvider {
    /** The header over that position, measured and laid out; null when the position has none. */
    View getHeaderView(RecyclerView parent, int position);

    /** Drops the kept headers, so the next lookup builds them afresh. */
    void invalidate();
}
