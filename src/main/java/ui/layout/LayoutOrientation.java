/*
 * Lets header drawing depend on the list's direction without knowing its layout manager.
 */
package ui.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the direction a list lays out in: VERTICAL or HORIZONTAL, and whether it runs reversed.
 */
public interface LayoutOrientation {
    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
