/*
 * Holds what a wiki picker needs about its target space and about the source item being placed,
 * built by fromArguments from the picker's argument Bundle. Each field comes from one Bundle key.
 * When a key is absent, strings become empty and numbers and flags become 0 or false. Every field
 * has a setter, so a picker can change a value after reading it, such as the source object type.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2;

import android.os.Bundle;

/**
 * What a wiki picker works on: the target space (the tree it shows) and the source node or
 * document being copied, moved or added as a shortcut, read from the picker's arguments.
 */
public class EldeVikActivityContract {
    private String spaceId;
    private String documentName;
    private String srcToken;
    private int srcObjType;
    private String srcSpaceId;
    private String srcTitle;
    private String srcParentToken;
    private String srcOriginWikiToken;
    private String srcOriginSpaceId;
    private boolean srcIsShortcut;
    private long srcFileSize;
    /**
     * Kept as an int from src_is_lock, not as a boolean; it is 0 when the key is absent.
     */
    private int srcIsLock;

    public EldeVikActivityContract() {
    }

    /** The picker's arguments: "space_id", "space_name" and the "src_*" keys. */
    public static EldeVikActivityContract fromArguments(Bundle args) {
        EldeVikActivityContract contract = new EldeVikActivityContract();
        // With a null Bundle the fields keep their Java defaults: null strings, 0 and false, not
        // the empty strings set below. Readers must handle both null and empty.
        if (args == null) {
            return contract;
        }
        // getString with a default gives the empty string when the key is missing or holds null,
        // so after this point these strings are never null.
        contract.spaceId = args.getString("space_id", "");
        // The document name is read from the space_name key.
        contract.documentName = args.getString("space_name", "");
        contract.srcToken = args.getString("src_token", "");
        // getInt, getBoolean and getLong without a default give 0 or false when the key is absent.
        contract.srcObjType = args.getInt("src_obj_type");
        contract.srcSpaceId = args.getString("src_space_id", "");
        // The source title comes from the plain title key, not a src_ key.
        contract.srcTitle = args.getString("title", "");
        contract.srcParentToken = args.getString("src_parent_token", "");
        // srcOriginWikiToken is read from the key src_origin_token.
        contract.srcOriginWikiToken = args.getString("src_origin_token", "");
        contract.srcOriginSpaceId = args.getString("src_origin_space_id", "");
        contract.srcIsShortcut = args.getBoolean("src_is_shortcut");
        contract.srcFileSize = args.getLong("src_file_size");
        contract.srcIsLock = args.getInt("src_is_lock");
        return contract;
    }

    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public String getDocumentName() { return documentName; }
    public void setDocumentName(String documentName) { this.documentName = documentName; }
    public String getSrcToken() { return srcToken; }
    public void setSrcToken(String srcToken) { this.srcToken = srcToken; }
    public int getSrcObjType() { return srcObjType; }
    public void setSrcObjType(int srcObjType) { this.srcObjType = srcObjType; }
    public String getSrcSpaceId() { return srcSpaceId; }
    public void setSrcSpaceId(String srcSpaceId) { this.srcSpaceId = srcSpaceId; }
    public String getSrcTitle() { return srcTitle; }
    public void setSrcTitle(String srcTitle) { this.srcTitle = srcTitle; }
    public String getSrcParentToken() { return srcParentToken; }
    public void setSrcParentToken(String srcParentToken) { this.srcParentToken = srcParentToken; }
    public String getSrcOriginWikiToken() { return srcOriginWikiToken; }
    public void setSrcOriginWikiToken(String srcOriginWikiToken) { this.srcOriginWikiToken = srcOriginWikiToken; }
    public String getSrcOriginSpaceId() { return srcOriginSpaceId; }
    public void setSrcOriginSpaceId(String srcOriginSpaceId) { this.srcOriginSpaceId = srcOriginSpaceId; }
    public boolean getSrcIsShortcut() { return srcIsShortcut; }
    public void setSrcIsShortcut(boolean srcIsShortcut) { this.srcIsShortcut = srcIsShortcut; }
    public long getSrcFileSize() { return srcFileSize; }
    public void setSrcFileSize(long srcFileSize) { this.srcFileSize = srcFileSize; }
    public int getSrcIsLock() { return srcIsLock; }
    public void setSrcIsLock(int srcIsLock) { this.srcIsLock = srcIsLock; }
}
