/*
 * Pairs a tree's child node rows with its root space entry.
 */
package wiki.tree.cache;

import java.util.List;

public class EldeVikSnapshot {
    public List<EldeVikNode> children;
    public SpaceCacheEntity root;

    public EldeVikSnapshot() {
    }
}
