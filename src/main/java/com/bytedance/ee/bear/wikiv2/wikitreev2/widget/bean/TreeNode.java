/*
 * Carries one node between the server (Gson fills the snake_case fields), the tree builders and
 * Android components through Parcelable. The parcel constructor must read the fields in exactly
 * the order writeToParcel writes them. detail_info, isSpaceDocument and spaceDocumentEntity are
 * not written, so a parcelled copy comes back with null, false and null for them.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One node of a wiki tree as the server sends it (gson names). A shortcut node points at another
 * node, its origin, by origin_wiki_token and origin_space_id.
 */
public class TreeNode implements Parcelable {
    public String space_id;
    public String wiki_token;
    public String obj_token;
    public int obj_type;
    public String title;
    public String parent_wiki_token;
    public double sort_id;
    public int wiki_node_type;
    public String origin_wiki_token;
    public String origin_space_id;
    public boolean is_star;
    public boolean has_child;
    public boolean secret_key_delete;
    public boolean is_explorer_star;
    public boolean origin_is_external;
    public int entity_delete_flag;
    public String iconInfo;
    /** The address that opens the node's document. */
    public String url;
    /** The node's detail; kept by the tree cache, not parcelled. */
    public WikiDetailInfo detail_info;
    /** True when the node stands for a Space document, given in {@link #spaceDocumentEntity}. */
    public boolean isSpaceDocument;
    public com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.SpaceEntity spaceDocumentEntity;

    public TreeNode() {
    }

    /**
     * Reads in writeToParcel's order: the strings and numbers, then the five flags as one boolean
     * array, then entity_delete_flag, iconInfo and url.
     */
    protected TreeNode(Parcel in) {
        space_id = in.readString();
        wiki_token = in.readString();
        obj_token = in.readString();
        obj_type = in.readInt();
        title = in.readString();
        parent_wiki_token = in.readString();
        sort_id = in.readDouble();
        wiki_node_type = in.readInt();
        origin_wiki_token = in.readString();
        origin_space_id = in.readString();
        // Must be exactly 5 long, the length written, or readBooleanArray throws. Adding a flag
        // means changing both sides.
        boolean[] flags = new boolean[5];
        in.readBooleanArray(flags);
        is_star = flags[0];
        has_child = flags[1];
        secret_key_delete = flags[2];
        is_explorer_star = flags[3];
        origin_is_external = flags[4];
        entity_delete_flag = in.readInt();
        iconInfo = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(space_id);
        dest.writeString(wiki_token);
        dest.writeString(obj_token);
        dest.writeInt(obj_type);
        dest.writeString(title);
        dest.writeString(parent_wiki_token);
        dest.writeDouble(sort_id);
        dest.writeInt(wiki_node_type);
        dest.writeString(origin_wiki_token);
        dest.writeString(origin_space_id);
        // The five flags go as one array in this order, which the reading constructor indexes 0 to
        // 4.
        dest.writeBooleanArray(new boolean[]{is_star, has_child, secret_key_delete, is_explorer_star, origin_is_external});
        dest.writeInt(entity_delete_flag);
        dest.writeString(iconInfo);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Creator<TreeNode> CREATOR = new Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel in) {
            return new TreeNode(in);
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };

    public boolean isShortcut() {
        // A null or empty origin_wiki_token means an ordinary node.
        return !TextUtils.isEmpty(origin_wiki_token);
    }

    /**
     * The token of the node this one stands for: the origin of a shortcut, else its own.
     */
    public String getOriginToken() {
        // For example, a shortcut with wiki_token b and origin_wiki_token a gives a, while a
        // normal node gives its own wiki_token.
        return isShortcut() ? origin_wiki_token : wiki_token;
    }
}
