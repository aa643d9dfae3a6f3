/*
 * Abstract cache for a wiki node tree: the public methods chain abstract lookups, inserts and
 * deletes into replace, clear and snapshot operations, and subclasses supply the storage.
 * buildTreeSnapshot reads a tree's children and root into an EldeVikSnapshot, which replaceTree or
 * replaceVirtualTree later write back. Each replace step removes old rows before writing new ones,
 * so that order must hold. Members without a modifier are package-private, so only classes in this
 * package can implement them.
 */
package wiki.tree.cache;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode;

import java.util.ArrayList;
import java.util.List;

import app.util.collection.CollectionUtils2;
import app.util.collection.ListUtils;
import kotlin.collections.CollectionsKt;
import log3.BearLogger;

public abstract class EldeVikManager {
    public EldeVikManager() {
    }

    /**
     * Writes nothing unless the children pass the non-empty check and root is set; then rows under
     * root.spaceId are deleted, the children saved and the root entry written last.
     */
    public void replaceTree(EldeVikSnapshot snapshot) {
        if (!CollectionUtils2.isEmpty(snapshot.children)) {
            if (snapshot.root != null) {
                deleteNodesByToken(snapshot.root.spaceId);
                saveNodes(snapshot.children);
                insertTreeRoot(snapshot.root);
            }
        }
    }

    public abstract void insertSpaceRefs(List<EldeVikNode> nodes);

    /**
     * Deletes the refs of the given tokens in the space, then inserts nodes as refs; the two lists
     * are not checked against each other.
     */
    public void replaceSpaceRefs(String spaceId, List<String> tokens, List<EldeVikNode> nodes) {
        deleteRefsByIds(spaceId, tokens);
        insertSpaceRefs(nodes);
    }

    /**
     * Clears the refs of a single token, then writes the node rows before the ref rows.
     */
    public void replaceListRefs(String spaceId, String token, List<EldeVikNode> refs, List<EldeVikNode> nodes) {
        deleteRefsByIds(spaceId, ListUtils.singletonList(token));
        insertNodeList(nodes);
        insertSpaceRefs(refs);
    }

    public void clearByWikiToken(String token) {
        deleteNodesByToken(token);
        deleteRelationsByToken(token);
    }

    /**
     * Finds the root by space id and root token; only with a non-empty relationToken are the child
     * tokens parsed from it, looked up and written back. Any exception is logged and swallowed, so
     * replaceVirtualTree still saves its nodes.
     */
    public void refreshVirtualRelation(VirtualNode virtualNode) {
        EldeVikNode rootNode = findNode(virtualNode.getSpaceId(), virtualNode.getRootToken());
        if (rootNode != null && !TextUtils.isEmpty(rootNode.relationToken)) {
            try {
                ArrayList<String> childTokens = EldeVikMapper.parseChildTokens(rootNode);
                if (!CollectionUtils2.isEmpty(childTokens)) {
                    List<EldeVikNode> childNodes = findNodesByTokens(childTokens);
                    // insertNodeArray takes varargs, so the list is copied into an array of the
                    // same size.
                    EldeVikNode[] nodeArray = new EldeVikNode[childNodes.size()];

                    for(int index = 0; index < nodeArray.length; ++index) {
                        nodeArray[index] = childNodes.get(index);
                    }

                    insertNodeArray(nodeArray);
                }
            } catch (Exception e) {
                BearLogger.errorTagged("DBTreeNode", "deleteAndInsertVirtualRelation, delete node fail: " + e);
            }

        }
    }

    /**
     * If the root lookup yields null, replaceTree on this snapshot writes nothing.
     */
    public EldeVikSnapshot buildTreeSnapshot(String token) {
        List<EldeVikNode> children = findChildNodes(token);
        SpaceCacheEntity root = findTreeRoot(token);
        EldeVikSnapshot snapshot = new EldeVikSnapshot();
        snapshot.children = children;
        snapshot.root = root;
        return snapshot;
    }

    public void replaceVirtualTree(VirtualNode virtualNode, EldeVikSnapshot snapshot) {
        if (!CollectionUtils2.isEmpty(snapshot.children)) {
            if (snapshot.root != null) {
                refreshVirtualRelation(virtualNode);
                saveNodes(snapshot.children);
                insertTreeRoot(snapshot.root);
            }
        }
    }

    abstract void saveNodes(List<EldeVikNode> nodes);

    public abstract int countNodes();

    public abstract LiveData<List<String>> observeTokens();

    public abstract List<String> listAllTokens();

    public abstract EldeVikNode findNode(String spaceId, String objToken);

    /**
     * Example: with objToken empty, findNodeByToken(token) decides; with token "a" and objToken
     * "b", findNode("a", "b") is used, so token acts as the space id.
     */
    public boolean hasNode(String token, String objToken) {
        return TextUtils.isEmpty(objToken) ? findNodeByToken(token) != null : findNode(token, objToken) != null;
    }

    public abstract EldeVikNode findNodeByToken(String token);

    public abstract List<EldeVikNode> findNodesByTokens(List<String> tokens);

    public abstract SpaceCacheEntity findTreeRoot(String token);

    public abstract void insertTreeRoot(SpaceCacheEntity root);

    public abstract List<EldeVikNode> findChildNodes(String token);

    public abstract void updateNodeMeta(String nodeToken, String spaceId, String title, String iconInfo);

    /**
     * The listed children's old rows are removed, then the node and the children are written anew.
     */
    public void replaceNodeAndChildren(EldeVikNode node, List<EldeVikNode> children) {
        this.deleteNodes(children);
        // The written list holds node first, then the children in their given order.
        List<EldeVikNode> rows = CollectionsKt.arrayListOf(node);
        rows.addAll(children);
        this.insertNodeList(rows);
    }

    abstract void deleteNodes(List<EldeVikNode> nodes);

    abstract int deleteNodesByToken(String token);

    abstract int deleteRelationsByToken(String token);

    public abstract int deleteRefsByIds(String spaceId, List<String> tokens);

    abstract void insertNodeList(List<EldeVikNode> nodes);

    abstract int insertNodeArray(EldeVikNode... nodes);
}
