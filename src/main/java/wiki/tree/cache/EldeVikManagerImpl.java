/*
 * Implements the wiki tree cache's storage with raw SQL on the Room database's writable
 * connection. toValues and fromCursor map nodes to and from rows and must name the same columns as
 * NODE_COLUMNS. Node and reference writes go through insertAll, which replaces rows on a
 * primary-key clash inside one transaction. Tree roots are stored whole as Gson JSON in one
 * column, so new SpaceCacheEntity fields need no schema change. Only observeTokens is reactive: it
 * refreshes when Room's invalidation tracker sees the node table change.
 */
package wiki.tree.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached wiki tree's tables in the wiki database: the nodes (one row per wiki token, the space
 * id in space_id), the list references (rows of the same form, keyed by space and token) and each
 * space's tree root (kept as JSON, keyed by the space id).
 */
public final class EldeVikManagerImpl extends EldeVikManager {
    public static final String NODE_TABLE = "t_wiki_tree_node";
    public static final String REF_TABLE = "t_wiki_tree_ref";
    public static final String ROOT_TABLE = "t_wiki_tree_root";
    /**
     * Shared column list of the node and reference tables. toValues and fromCursor use these
     * names, so a column added here must be added to both.
     */
    private static final String NODE_COLUMNS = "`space_id` TEXT, `wiki_token` TEXT NOT NULL, `obj_token` TEXT, `obj_type` INTEGER NOT NULL, "
            + "`title` TEXT, `owner_name` TEXT, `sort_order` REAL NOT NULL, `level` INTEGER NOT NULL, `owner_id` TEXT, `url` TEXT, "
            + "`has_children` INTEGER NOT NULL, `relation_token` TEXT, `cover_url` TEXT, `is_expanded` INTEGER NOT NULL, "
            + "`is_visible` INTEGER NOT NULL, `is_star` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `child_count` INTEGER NOT NULL, "
            + "`icon_info` TEXT, `space_name` TEXT, `tenant_id` TEXT";
    /**
     * The reference table makes space_id NOT NULL and keys on (space_id, wiki_token), so a token
     * can appear once per space. The node table keys on wiki_token alone, so a token has one row
     * there. The replace only takes effect while NODE_COLUMNS contains the exact text "`space_id`
     * TEXT,".
     */
    public static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `" + NODE_TABLE + "` (" + NODE_COLUMNS + ", PRIMARY KEY(`wiki_token`))",
        "CREATE TABLE IF NOT EXISTS `" + REF_TABLE + "` (" + NODE_COLUMNS.replace("`space_id` TEXT,", "`space_id` TEXT NOT NULL,")
                + ", PRIMARY KEY(`space_id`, `wiki_token`))",
        "CREATE TABLE IF NOT EXISTS `" + ROOT_TABLE + "` (`space_id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`space_id`))",
    };
    public static final String[] TABLES = {NODE_TABLE, REF_TABLE, ROOT_TABLE};

    private final RoomDatabase database;
    private final Gson gson = new Gson();

    public EldeVikManagerImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Every method, reads included, goes through this writable handle.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    private static ContentValues toValues(EldeVikNode node) {
        ContentValues v = new ContentValues();
        // space_id holds the node's parentToken; findChildNodes, findNode and deleteNodesByToken
        // match on it.
        v.put("space_id", node.parentToken);
        // wiki_token is the NOT NULL primary key, so a node with no token is stored under the
        // empty string, and all such nodes share that one row.
        v.put("wiki_token", node.nodeToken == null ? "" : node.nodeToken);
        v.put("obj_token", node.objToken);
        v.put("obj_type", node.objType);
        v.put("title", node.title);
        v.put("owner_name", node.ownerName);
        v.put("sort_order", node.sortOrder);
        v.put("level", node.level);
        v.put("owner_id", node.ownerId);
        v.put("url", node.url);
        // Booleans are stored as 1 or 0; fromCursor reads any non-zero value as true.
        v.put("has_children", node.hasChildren ? 1 : 0);
        v.put("relation_token", node.relationToken);
        v.put("cover_url", node.coverUrl);
        v.put("is_expanded", node.isExpanded ? 1 : 0);
        v.put("is_visible", node.isVisible ? 1 : 0);
        v.put("is_star", node.isStar ? 1 : 0);
        v.put("is_shared", node.isShared ? 1 : 0);
        v.put("child_count", node.childCount);
        v.put("icon_info", node.iconInfo);
        v.put("space_name", node.spaceName);
        v.put("tenant_id", node.tenantId);
        return v;
    }

    /**
     * Looks each column up by name, so it works on any result holding all these columns, whatever
     * their order. getColumnIndexOrThrow throws if one is absent.
     */
    private static EldeVikNode fromCursor(Cursor c) {
        EldeVikNode n = new EldeVikNode();
        n.parentToken = c.getString(c.getColumnIndexOrThrow("space_id"));
        n.nodeToken = c.getString(c.getColumnIndexOrThrow("wiki_token"));
        n.objToken = c.getString(c.getColumnIndexOrThrow("obj_token"));
        n.objType = c.getInt(c.getColumnIndexOrThrow("obj_type"));
        n.title = c.getString(c.getColumnIndexOrThrow("title"));
        n.ownerName = c.getString(c.getColumnIndexOrThrow("owner_name"));
        n.sortOrder = c.getDouble(c.getColumnIndexOrThrow("sort_order"));
        n.level = c.getInt(c.getColumnIndexOrThrow("level"));
        n.ownerId = c.getString(c.getColumnIndexOrThrow("owner_id"));
        n.url = c.getString(c.getColumnIndexOrThrow("url"));
        n.hasChildren = c.getInt(c.getColumnIndexOrThrow("has_children")) != 0;
        n.relationToken = c.getString(c.getColumnIndexOrThrow("relation_token"));
        n.coverUrl = c.getString(c.getColumnIndexOrThrow("cover_url"));
        n.isExpanded = c.getInt(c.getColumnIndexOrThrow("is_expanded")) != 0;
        n.isVisible = c.getInt(c.getColumnIndexOrThrow("is_visible")) != 0;
        n.isStar = c.getInt(c.getColumnIndexOrThrow("is_star")) != 0;
        n.isShared = c.getInt(c.getColumnIndexOrThrow("is_shared")) != 0;
        n.childCount = c.getInt(c.getColumnIndexOrThrow("child_count"));
        n.iconInfo = c.getString(c.getColumnIndexOrThrow("icon_info"));
        n.spaceName = c.getString(c.getColumnIndexOrThrow("space_name"));
        n.tenantId = c.getString(c.getColumnIndexOrThrow("tenant_id"));
        return n;
    }

    /**
     * Maps every row through fromCursor. try-with-resources closes the cursor even if mapping
     * throws. When nothing matches, the result is an empty list, not null.
     */
    private List<EldeVikNode> queryNodes(String sql, Object[] args) {
        List<EldeVikNode> result = new ArrayList<>();
        try (Cursor c = db().query(sql, args)) {
            while (c.moveToNext()) {
                result.add(fromCursor(c));
            }
        }
        return result;
    }

    /**
     * Builds count comma-separated question marks for an IN clause; for example, 3 gives "?,?,?"
     * and 0 gives an empty string, so callers return early on empty lists.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Writes every non-null node in one transaction, replacing any row with the same primary key.
     * Null entries are skipped, and a null or empty list opens no transaction.
     */
    private void insertAll(String table, List<EldeVikNode> nodes) {
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        SupportSQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (EldeVikNode node : nodes) {
                if (node != null) {
                    db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, toValues(node));
                }
            }
            // Without this mark, endTransaction rolls the batch back, so an exception in any
            // insert discards every row written before it.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertSpaceRefs(List<EldeVikNode> nodes) {
        insertAll(REF_TABLE, nodes);
    }

    @Override
    void saveNodes(List<EldeVikNode> nodes) {
        insertAll(NODE_TABLE, nodes);
    }

    @Override
    public int countNodes() {
        try (Cursor c = db().query("SELECT COUNT(*) FROM `" + NODE_TABLE + "`")) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @Override
    public LiveData<List<String>> observeTokens() {
        // Room's invalidation tracker reruns listAllTokens whenever the node table changes. The
        // false argument runs that query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{NODE_TABLE}, false, this::listAllTokens);
    }

    @Override
    public List<String> listAllTokens() {
        List<String> result = new ArrayList<>();
        try (Cursor c = db().query("SELECT `wiki_token` FROM `" + NODE_TABLE + "`")) {
            while (c.moveToNext()) {
                result.add(c.getString(0));
            }
        }
        return result;
    }

    @Override
    public EldeVikNode findNode(String spaceId, String objToken) {
        List<EldeVikNode> nodes = queryNodes("SELECT * FROM `" + NODE_TABLE + "` WHERE `space_id` = ? AND `obj_token` = ? LIMIT 1",
                new Object[]{spaceId, objToken});
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    @Override
    public EldeVikNode findNodeByToken(String token) {
        List<EldeVikNode> nodes = queryNodes("SELECT * FROM `" + NODE_TABLE + "` WHERE `wiki_token` = ? LIMIT 1", new Object[]{token});
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    @Override
    public List<EldeVikNode> findNodesByTokens(List<String> tokens) {
        // A null or empty list returns a new empty list without querying.
        if (tokens == null || tokens.isEmpty()) {
            return new ArrayList<>();
        }
        // tokens.toArray() supplies the IN values in order, one per placeholder.
        return queryNodes("SELECT * FROM `" + NODE_TABLE + "` WHERE `wiki_token` IN (" + placeholders(tokens.size()) + ")",
                tokens.toArray());
    }

    @Override
    public SpaceCacheEntity findTreeRoot(String token) {
        // A missing row yields null. Otherwise Gson rebuilds the whole root from the JSON in data.
        try (Cursor c = db().query("SELECT `data` FROM `" + ROOT_TABLE + "` WHERE `space_id` = ?", new Object[]{token})) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), SpaceCacheEntity.class) : null;
        }
    }

    @Override
    public void insertTreeRoot(SpaceCacheEntity root) {
        // A root without spaceId is dropped without notice, because space_id is the NOT NULL key;
        // a stored root replaces the previous one for the same space.
        if (root == null || root.spaceId == null) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("space_id", root.spaceId);
        v.put("data", gson.toJson(root));
        db().insert(ROOT_TABLE, SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    @Override
    public List<EldeVikNode> findChildNodes(String token) {
        // Returns all nodes whose stored parentToken equals token, in no set order.
        return queryNodes("SELECT * FROM `" + NODE_TABLE + "` WHERE `space_id` = ?", new Object[]{token});
    }

    @Override
    public void updateNodeMeta(String nodeToken, String spaceId, String title, String iconInfo) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("icon_info", iconInfo);
        // Only title and icon_info change. The row must match both the token and the space_id, and
        // no match updates nothing.
        db().update(NODE_TABLE, SQLiteDatabase.CONFLICT_REPLACE, v, "`wiki_token` = ? AND `space_id` = ?",
                new Object[]{nodeToken, spaceId});
    }

    @Override
    void deleteNodes(List<EldeVikNode> nodes) {
        if (nodes == null) {
            return;
        }
        // Deletes one row per node by primary key, each as its own statement outside any
        // transaction. Nodes without a token are skipped.
        for (EldeVikNode node : nodes) {
            if (node != null && node.nodeToken != null) {
                db().delete(NODE_TABLE, "`wiki_token` = ?", new Object[]{node.nodeToken});
            }
        }
    }

    @Override
    int deleteNodesByToken(String token) {
        // Removes every node stored under this space_id and returns how many went. EldeVikDao
        // calls it before rewriting a tree.
        return db().delete(NODE_TABLE, "`space_id` = ?", new Object[]{token});
    }

    @Override
    int deleteRelationsByToken(String token) {
        return db().delete(REF_TABLE, "`space_id` = ?", new Object[]{token});
    }

    @Override
    public int deleteRefsByIds(String spaceId, List<String> tokens) {
        if (tokens == null || tokens.isEmpty()) {
            return 0;
        }
        // args holds the space id first, then the tokens, in the order of the placeholders. For
        // example, space s with tokens a and b gives [s, a, b] for "space_id = ? AND wiki_token IN
        // (?,?)".
        Object[] args = new Object[tokens.size() + 1];
        args[0] = spaceId;
        for (int i = 0; i < tokens.size(); i++) {
            args[i + 1] = tokens.get(i);
        }
        return db().delete(REF_TABLE, "`space_id` = ? AND `wiki_token` IN (" + placeholders(tokens.size()) + ")", args);
    }

    @Override
    void insertNodeList(List<EldeVikNode> nodes) {
        insertAll(NODE_TABLE, nodes);
    }

    @Override
    int insertNodeArray(EldeVikNode... nodes) {
        // The varargs are copied with nulls included, so the returned count also counts null
        // entries that insertAll skips.
        List<EldeVikNode> list = new ArrayList<>();
        for (EldeVikNode node : nodes) {
            list.add(node);
        }
        insertAll(NODE_TABLE, list);
        return list.size();
    }
}
