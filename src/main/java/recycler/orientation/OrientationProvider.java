/*
 * Abstracts how a RecyclerView's layout direction and reverse flag are looked up.
 */
package recycler.orientation;

import androidx.recyclerview.widget.RecyclerView;

public interface OrientationProvider {

    int getOrientation6(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
