/*
 * Mutable cached tree-node row whose fields are all strings or primitives, so clone's
 * field-by-field copy shares no mutable state with the source.
 */
package wiki.tree.cache;

import log3.BearLogger;

public final class EldeVikNode implements Cloneable {
    public String tenantId;
    public String objToken;
    public String nodeToken;
    public int objType;
    public String title;
    public String ownerName;
    public double sortOrder;
    public int level;
    public String ownerId;
    public String url;
    public boolean hasChildren;
    public String relationToken;
    public String coverUrl;
    public boolean isExpanded;
    public boolean isVisible;
    public boolean isStar;
    public boolean isShared;
    public int childCount;
    public String parentToken;
    public String iconInfo;
    public String spaceName;

    public EldeVikNode() {
    }

    @Override
    public EldeVikNode clone() {
        // If Object.clone fails, the error is logged and a blank node is returned instead of
        // throwing.
        try {
            EldeVikNode copy = (EldeVikNode)super.clone();
            return copy;
        } catch (Exception e) {
            BearLogger.errorTagged("DBTreeNode", "clone DBTreeNode fail. " + e);
            return new EldeVikNode();
        }
    }
}
