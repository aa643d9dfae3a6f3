/*
 * A Gson target for the tree answer, also built by TopResultExt for virtual roots. nodes maps each
 * wiki token to its TreeNode, and child_map maps a parent token to its children's tokens in order,
 * starting from root_token.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A space's wiki tree as the server sends it: the space, its nodes by wiki token, each node's
 * children, and (for a path lookup) the path to the target node.
 */
public class WikiRelation {
    public SpaceInfo space;
    public SpacePerm space_perm;
    public SpaceUserPerm user_space_perm;
    /** True when the relation was read back from the tree cache rather than the server. */
    public boolean fromCache;
    /**
     * Starts as an empty Tree, so TopResultExt can fill it right away.
     */
    public Tree tree = new Tree();
    /** 1 when the server resolved the requested path. */
    public Integer pathResolveResult;

    public WikiRelation() {
    }

    /**
     * A relation holds a tree with a root and at least one node.
     */
    public boolean isValid() {
        // For example, a tree with root_token r and an empty nodes map is not valid, even when
        // child_map lists children.
        return tree != null && !TextUtils.isEmpty(tree.root_token) && tree.nodes != null && !tree.nodes.isEmpty();
    }

    public static class Tree {
        public String root_token;
        /** The root's children, in order. */
        public List<String> root_list;
        /** Tokens of the nodes shared with the user, outside the space's own tree. */
        public List<String> shared;
        public Map<String, TreeNode> nodes = new HashMap<>();
        public Map<String, List<String>> child_map = new HashMap<>();
        public List<String> paths;
        public String spaceRootToken;
        public String shared_root_token;

        public Tree() {
        }
    }
}
