/*
 * Two queries a renderer can make of its list: a nullable view model by class, and the blocks in
 * order.
 */
package app.block5;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * What the list that shows a message's blocks hands its renderers: the view models it holds
 * (looked up by class) and the blocks it shows, in order.
 */
public interface BlockViewModelProvider {
    @Nullable
    <V> V findViewModel(Class<V> clazz);

    List<BlockNode> getBlocks();
}
