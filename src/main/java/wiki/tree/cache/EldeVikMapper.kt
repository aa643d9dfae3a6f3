/*
 * Converts wiki tree data between a WikiRelation and a flat cache snapshot. toCacheModel turns
 * each tree node into a row via toEntity and copies the space, permission and home page fields
 * into one root entity. fromCacheModel and fromCacheModelByType rebuild nodes, child_map, root and
 * shared from those rows via toTreeNode and parseChildTokens. Child lists are stored as one
 * comma-joined string per row, written by StringListJoiner and split back by parseChildTokens.
 * Home page fields are copied in either direction only while the home page V2 feature flag is on.
 */
package wiki.tree.cache

import android.text.TextUtils
import app.util.collection.CollectionUtils2
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.SpaceEntity
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpaceInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpacePerm
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpaceUserPerm
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiDetailInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.BradaLorPageV2
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiNodeTypes
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.google.gson.Gson
import flags.FeatureFlags
import log3.BearLogger

object EldeVikMapper {
fun emptyRelation(): WikiRelation {
    return WikiRelation()
}

/**
 * Splits a row's comma-joined child tokens into a new list, so "a,b" gives [a, b]. Returns null
 * when the string is null or empty. StringListJoiner writes an empty string for a null or empty
 * list, so a leaf comes back as null rather than an empty list.
 */
@JvmStatic
fun parseChildTokens(node: EldeVikNode): ArrayList<String>? {
    if (TextUtils.isEmpty(node.relationToken)) {
        return null
    }

    return ArrayList<String>().also {
        val tokens = node.relationToken
        it.addAll(tokens.split(","))
    }
}

/**
 * 获取新的缓存对象
 * @param relation WikiRelation 新数据
 * @return EldeVikSnapshot
 */
fun toCacheModel(relation: WikiRelation): EldeVikSnapshot {
    // 如果数据无效，返回空缓存对象
    val snapshot = EldeVikSnapshot()
    // An invalid relation returns a snapshot with no root or children assigned here.
    if (!relation.isValid) {
        return snapshot
    }

    // root 节点
    val root = SpaceCacheEntity()

    // >> name: space State
    relation.space?.let {
        root.spaceId = it.space_id
        root.spaceName = it.space_name
        root.spaceIcon = it.space_icon
        root.tenantId = it.tenant_id
        root.description = it.description
        root.isStar = it.is_star
        root.spaceType = it.space_type
        root.wikiScope = it.wiki_scope
        root.openSharing = it.open_sharing
        root.ownerPermType = it.owner_perm_type
        root.createUid = it.create_uid

        // Space Cover
        it.space_cover?.let { cover ->
            root.coverOrigin = cover.origin
            root.coverThumbnail = cover.thumbnail
            root.coverKey = cover.key
            root.coverIsGraphDark = cover.is_graph_dark
            root.coverColorValue = cover.color_value
        }
        //home 页
        val homePage = it.homePageV2
        // Missing homePageV2 values fall back to empty strings and type 0. With the flag off, the
        // home fields of root are left untouched.
        if (FeatureFlags.isHomePageV2Enabled()) {
            root.homeObjToken = homePage?.objToken ?: ""
            root.homeObjType = homePage?.objType ?: 0
            root.homeWikiToken = homePage?.wikiToken ?: ""
            root.homeUrl = homePage?.url ?: ""
            root.homeTitle = homePage?.title ?: ""
        }
    }

    // >> name: Space Perm
    relation.space_perm?.let {
        root.canEditFirstLevel = it.canEditFirstLevel
    }

    // >> name: User Space
    relation.user_space_perm?.let {
        root.viewWikiCollaborator = it.view_wiki_collaborator
        root.viewWikiInfo = it.view_wiki_info
        root.starWiki = it.star_wiki
        root.viewWikiGeneralInfo = it.view_wiki_general_info
    }

    // >> name: Nodes
    val childList = ArrayList<EldeVikNode>()

    // Each node becomes one row carrying its own child list from child_map, and a node with no
    // child_map entry gets an empty relationToken. root_list and shared are not stored; the
    // fromCacheModel variants recover them from the rows.
    relation.tree.nodes.values.forEach { node ->
        val child = toEntity(
            node,
            relation.tree.child_map[node.wiki_token]
        )
        child.let { e -> childList.add(e) }
    }

    snapshot.apply {
        children = childList
        this.root = root
    }

    return snapshot
}

/**
 * 将 DB 节点实体转为 TreeNode
 * @param node EldeVikNode 缓存数据
 * @return TreeNode
 */
fun toTreeNode(node: EldeVikNode): TreeNode {
    // Reverses toEntity field for field: each TreeNode field reads back the column toEntity wrote
    // it to, for example is_star from hasChildren and parent_wiki_token from iconInfo. A round
    // trip therefore restores the same values, and detail_info comes back from the JSON held in
    // tenantId.
    return TreeNode().apply {
        // >> name: Nodes
        space_id = node.parentToken
        wiki_token = node.nodeToken
        obj_token = node.objToken
        obj_type = node.objType
        title = node.title
        parent_wiki_token = node.iconInfo
        sort_id = node.sortOrder
        wiki_node_type = node.level
        origin_wiki_token = node.ownerName
        origin_space_id = node.ownerId
        is_star = node.hasChildren
        has_child = node.isStar
        secret_key_delete = node.isExpanded
        is_explorer_star = node.isVisible
        origin_is_external = node.isShared
        entity_delete_flag = node.childCount
        iconInfo = node.spaceName
        detail_info = WikiDetailInfo.fromJson(node.tenantId)

        //  Add spaceDocumentEntity
        try {
            // coverUrl holds the Gson JSON of the space document entity. A parse failure is logged
            // and leaves isSpaceDocument and spaceDocumentEntity unset, and the node is still
            // returned.
            if (!TextUtils.isEmpty(node.coverUrl)) {
                val entity = Gson().fromJson(node.coverUrl, SpaceEntity::class.java)
                isSpaceDocument = entity != null
                spaceDocumentEntity = entity
            }
        } catch (e: Exception) {
            BearLogger.errorTagged("DBTreeNode", "toTreeNode fail: $e")
        }
    }
}

/**
 * Flattens one TreeNode into a cache row. Child tokens are stored comma-joined in relationToken
 * and detail_info as JSON in tenantId, and each field lands in the column that toTreeNode reads it
 * back from.
 */
fun toEntity(node: TreeNode, list: List<String>?): EldeVikNode {
    return EldeVikNode().apply {
        // >> name: Nodes
        parentToken = node.space_id
        nodeToken = node.wiki_token
        objToken = node.obj_token
        objType = node.obj_type
        title = node.title
        iconInfo = node.parent_wiki_token
        sortOrder = node.sort_id
        level = node.wiki_node_type
        ownerName = node.origin_wiki_token
        ownerId = node.origin_space_id
        hasChildren = node.is_star
        relationToken = StringListJoiner.joinWithComma(list)
        isStar = node.has_child
        isExpanded = node.secret_key_delete
        isVisible = node.is_explorer_star
        isShared = node.origin_is_external
        childCount = node.entity_delete_flag
        spaceName = node.iconInfo
        tenantId = WikiDetailInfo.toJson(node.detail_info)

        //  Add spaceDocumentEntity
        try {
            // The entity is serialized only when it is present and isSpaceDocument is set;
            // otherwise coverUrl is not written here.
            if (node.spaceDocumentEntity != null && node.isSpaceDocument) {
                coverUrl = Gson().toJson(node.spaceDocumentEntity)
            }
        } catch (e: Exception) {
            BearLogger.errorTagged("Wiki_TreeNode", "toDbTreeNode fail: $e")
        }
    }
}


/**
 * 将缓存数据组装为 WikiRelation 格式
 * @param rootId String 新数据用于定位跟节点，为空则不定位
 * @return WikiRelation
 */
fun fromCacheModel(snapshot: EldeVikSnapshot, rootId: String): WikiRelation {
    // Returns a bare WikiRelation with fromCache not set when the snapshot has no rows or when no
    // row's nodeToken equals rootId. fromCache is set to true only on the full path at the end.
    val relation = WikiRelation()

    if (CollectionUtils2.isEmpty(snapshot.children)) {
        return relation
    }

    // >> name: tree

    val tree = WikiRelation.Tree().apply {
        root_token = ""
        root_list = ArrayList()
        child_map = HashMap()
        nodes = HashMap()
        shared = null
    }

    // Rows are walked once, and a later row with a repeated nodeToken replaces the earlier one in
    // nodes and child_map.
    snapshot.children?.forEach { node ->
        tree.nodes[node.nodeToken] = toTreeNode(node)

        // child_map
        parseChildTokens(node)?.apply {
            if (!CollectionUtils2.isEmpty(this)) {
                // Leaf nodes get no child_map entry at all rather than an empty list.
                tree.child_map[node.nodeToken] = this
            }
        }

        // root
        if (rootId == node.nodeToken) {
            tree.root_token = node.nodeToken
            // root_list is parsed a second time, so it is a separate list from the child_map
            // entry, and it is null for a root with no children.
            tree.root_list = parseChildTokens(node)
        }

        // shared
        if (TextUtils.equals(node.iconInfo, "wikiroot%shared")) {
            if (tree.shared == null) {
                tree.shared = ArrayList()
            }
            tree.shared.add(node.nodeToken)
        }
    }

    // cache hit
    if (TextUtils.isEmpty(tree.root_token)) {
        return relation
    }
    // 如果存在指定查找 root 但是没有命中 也返回无效结果
    if (!TextUtils.isEmpty(rootId) && !tree.nodes.containsKey(rootId)) {
        return relation
    }
    // >> name: All data
    val space = SpaceInfo()
    // space, spacePerm and userPerm are attached even when snapshot.root is null, in which case
    // they keep their defaults.
    val spacePerm = SpacePerm()
    val userPerm = SpaceUserPerm()
    // >> name: space
    snapshot.root?.let { e ->
        space.space_id = e.spaceId
        space.space_name = e.spaceName
        space.space_icon = e.spaceIcon
        space.tenant_id = e.tenantId
        space.description = e.description
        space.is_star = e.isStar
        space.space_type = e.spaceType
        space.wiki_scope = e.wikiScope
        space.open_sharing = e.openSharing
        space.owner_perm_type = e.ownerPermType
        space.create_uid = e.createUid
        // space Cover
        val cover = SpaceInfo.SpaceCover().apply {
            // A cover object is always attached, even when every stored cover column is empty.
            origin = e.coverOrigin
            thumbnail = e.coverThumbnail
            key = e.coverKey
            is_graph_dark = e.coverIsGraphDark
            color_value = e.coverColorValue
        }
        space.space_cover = cover
        // >> name: Space Perm
        spacePerm.canEditFirstLevel = e.canEditFirstLevel

        // >> name: User Space
        userPerm.view_wiki_info = e.viewWikiInfo
        userPerm.view_wiki_collaborator = e.viewWikiCollaborator
        userPerm.star_wiki = e.starWiki
        userPerm.view_wiki_general_info = e.viewWikiGeneralInfo

        // 知识库首页信息
        if (FeatureFlags.isHomePageV2Enabled()) {
            // homePageV2 is replaced with a fresh object only while the flag is on; otherwise the
            // value SpaceInfo starts with is kept.
            space.homePageV2 = BradaLorPageV2()
            space.homePageV2.objToken = e.homeObjToken
            space.homePageV2.objType = e.homeObjType
            space.homePageV2.wikiToken = e.homeWikiToken
            space.homePageV2.url = e.homeUrl
            space.homePageV2.title = e.homeTitle
        }
    }

    // >> name: Compose
    relation.tree = tree
    relation.space = space
    relation.space_perm = spacePerm
    relation.user_space_perm = userPerm

    // >> name: Cache Flag
    relation.fromCache = true

    return relation
}

/**
 * Tree 缓存是否有效
 * @param tree WikiRelation.Tree
 * @param rootId String?
 * @param wikiNodeType Int 根节点的 wiki_node_type
 */
private fun hasValidRoot(tree: WikiRelation.Tree, rootId: String?, wikiNodeType: Int): Boolean {
    // cache hit
    if (TextUtils.isEmpty(tree.root_token)) {
        return false
    }
    // 如果存在指定查找 root 但是没有命中 也返回无效结果
    if (!TextUtils.isEmpty(rootId) && !tree.nodes.containsKey(rootId)) {
        return false
    }

    // Without rootId, the top is root_token. With rootId, the loop climbs parent_wiki_token links
    // and stops at the highest ancestor still present in nodes. Example: C's parent is B, B's
    // parent is A and A's parent is absent, so rootNodeId becomes A.
    var rootNodeId = tree.root_token
    if (!TextUtils.isEmpty(rootId)) {
        tree.nodes[rootId]?.let {
            var iterator: TreeNode? = it
            while (iterator != null) {
                rootNodeId = iterator.wiki_token
                val parentId = iterator.parent_wiki_token
                iterator = tree.nodes[parentId]
            }
        }
    }

    val rootNode = tree.nodes[rootNodeId] ?: return false
    // The top must either have the requested wiki_node_type or carry a shared token. A shared top
    // is accepted as it is, with no check on its children.
    if (wikiNodeType != rootNode.wiki_node_type && !WikiNodeTypes.isSharedToken(rootNode.wiki_token)) {
        return false
    }
    if (wikiNodeType == rootNode.wiki_node_type) {
        // A top of the matching type with no cached children counts as a miss.
        if (CollectionUtils2.isEmpty(tree.child_map[rootNode.wiki_token])) {
            return false
        }
        //返回的时候，把shared部分摘除
        tree.shared = null
        // This mutates the tree passed in, so the caller's result lacks the shared child_map
        // entry, while the shared rows stay in nodes.
        tree.child_map.remove("wikiroot%shared")
    }
    return true
}

/**
 * 将缓存数据组装为 WikiRelation 格式
 * @param rootId String 新数据用于定位跟节点，为空则不定位
 * @param type Int 根节点的 wiki_node_type
 * @return WikiRelation
 */
fun fromCacheModelByType(
    snapshot: EldeVikSnapshot,
    rootId: String,
    type: Int
): WikiRelation {
    // Differs from fromCacheModel only in how the root is chosen and validated. The root is picked
    // by wiki_node_type, which toEntity stores in level, and is checked through hasValidRoot
    // instead of by an exact token match.
    val relation = WikiRelation()

    if (CollectionUtils2.isEmpty(snapshot.children)) {
        return relation
    }

    // >> name: tree

    val tree = WikiRelation.Tree().apply {
        root_token = ""
        root_list = ArrayList()
        child_map = HashMap()
        nodes = HashMap()
        shared = null
    }

    snapshot.children?.forEach { node ->
        tree.nodes[node.nodeToken] = toTreeNode(node)

        // child_map
        parseChildTokens(node)?.apply {
            if (!CollectionUtils2.isEmpty(this)) {
                tree.child_map[node.nodeToken] = this
            }
        }

        // root
        if (type == node.level) {
            // If several rows have this level, the last one in row order becomes root_token.
            tree.root_token = node.nodeToken
            tree.root_list = parseChildTokens(node)
        }

        // shared
        if (TextUtils.equals(node.iconInfo, "wikiroot%shared")) {
            if (tree.shared == null) {
                tree.shared = ArrayList()
            }
            tree.shared.add(node.nodeToken)
        }
    }

    // cache hit
    if (!hasValidRoot(tree, rootId, type)) {
        return relation
    }

    // >> name: All data
    val space = SpaceInfo()
    val spacePerm = SpacePerm()
    val userPerm = SpaceUserPerm()

    // >> name: space
    snapshot.root?.let { e ->
        space.space_id = e.spaceId
        space.space_name = e.spaceName
        space.space_icon = e.spaceIcon
        space.tenant_id = e.tenantId
        space.description = e.description
        space.is_star = e.isStar
        space.space_type = e.spaceType
        space.wiki_scope = e.wikiScope
        space.open_sharing = e.openSharing
        space.owner_perm_type = e.ownerPermType
        space.create_uid = e.createUid
        // space Cover
        val cover = SpaceInfo.SpaceCover().apply {
            origin = e.coverOrigin
            thumbnail = e.coverThumbnail
            key = e.coverKey
            is_graph_dark = e.coverIsGraphDark
            color_value = e.coverColorValue
        }
        space.space_cover = cover
        // >> name: Space Perm
        spacePerm.canEditFirstLevel = e.canEditFirstLevel

        // >> name: User Space
        userPerm.view_wiki_info = e.viewWikiInfo
        userPerm.view_wiki_collaborator = e.viewWikiCollaborator
        userPerm.star_wiki = e.starWiki
        userPerm.view_wiki_general_info = e.viewWikiGeneralInfo

        // 知识库首页信息
        if (FeatureFlags.isHomePageV2Enabled()) {
            space.homePageV2 = BradaLorPageV2()
            space.homePageV2.objToken = e.homeObjToken
            space.homePageV2.objType = e.homeObjType
            space.homePageV2.wikiToken = e.homeWikiToken
            space.homePageV2.url = e.homeUrl
            space.homePageV2.title = e.homeTitle
        }
    }

    // >> name: Compose
    relation.tree = tree
    // As in fromCacheModel, space and the permission objects are attached even if snapshot.root
    // was null.
    relation.space = space
    relation.space_perm = spacePerm
    relation.user_space_perm = userPerm

    // >> name: Cache Flag
    relation.fromCache = true

    return relation
}
}
