/*
 * Carries one wiki node between screens as a Parcelable, together with a nested NodePerm that
 * holds three permission flags. The Parcel constructor and writeToParcel must read and write the
 * fields in exactly the same order and with the same types, because a Parcel stores no field
 * names. NodePerm follows the same rule inside its own pair of methods. String fields start as
 * empty strings, but a setter can store null, and a null then comes back as null after a parcel
 * round trip. The structure and perm fields have no default, so they may be null; getPermission is
 * the accessor that creates a blank NodePerm when needed.
 */
package com.bytedance.ee.bear.wikiv2.selector;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A wiki node that a selector acts on or chose ("extra_wiki_bean"): its wiki and object tokens, its
 * space, where it sits in the tree (parent, structure of the path to it, root) and what the user may
 * do with it ({@link NodePerm}).
 */
public class WikiSelectorBean implements Parcelable {

    /** What the user may do with a wiki node. */
    public static class NodePerm implements Parcelable {
        /**
         * All three flags default to false, so a NodePerm made with the no-argument constructor
         * grants nothing.
         */
        public boolean can_move;
        public boolean can_create;
        public boolean canEditFirstLevel;

        public NodePerm() {
        }

        /**
         * Reads the flags in the order writeToParcel wrote them; any nonzero int counts as true.
         */
        protected NodePerm(Parcel in) {
            can_move = in.readInt() != 0;
            can_create = in.readInt() != 0;
            canEditFirstLevel = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each flag goes out as 1 or 0, in the order can_move, can_create, canEditFirstLevel.
            // A new field must be added at the same place here and in the Parcel constructor.
            dest.writeInt(can_move ? 1 : 0);
            dest.writeInt(can_create ? 1 : 0);
            dest.writeInt(canEditFirstLevel ? 1 : 0);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public String toString() {
            return "NodePerm{can_move=" + can_move + ", can_create=" + can_create + ", canEditFirstLevel=" + canEditFirstLevel + "}";
        }

        /**
         * The framework rebuilds NodePerm through this static CREATOR, for example when the outer
         * Parcel constructor calls readParcelable.
         */
        public static final Creator<NodePerm> CREATOR = new Creator<NodePerm>() {
            @Override
            public NodePerm createFromParcel(Parcel in) {
                return new NodePerm(in);
            }

            @Override
            public NodePerm[] newArray(int size) {
                return new NodePerm[size];
            }
        };
    }
    /**
     * Strings default to empty rather than null, so a bean that is only partly filled still
     * parcels and reads back with empty strings.
     */
    private String wikiToken = "";
    private String spaceId = "";
    private String objToken = "";
    private int objType;
    private String title = "";
    private String name = "";
    private String token = "";
    private String parentToken = "";
    private String originWikiToken = "";
    private String originSpaceId = "";
    private String ownerId = "";
    private String docToken = "";
    private int docType;
    private String srcToken = "";
    private String originToken = "";
    private int nodeType;
    private long fileSize;
    private boolean myDocs;
    private boolean myLibrary;
    private boolean shortcut;
    private boolean hasChildren;
    private boolean wikiRoot;
    private boolean rootNode;
    private boolean locked;
    private boolean shared;
    /**
     * The path to the node as a list of strings. It is null until set, and writeStringList with
     * createStringArrayList keeps a null list null across a parcel.
     */
    private ArrayList<String> structure;
    /**
     * Null until set; getPermission gives a read that is never null.
     */
    private NodePerm perm;

    public WikiSelectorBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. A single mismatch in order or
     * type would shift every field read after it.
     */
    protected WikiSelectorBean(Parcel in) {
        wikiToken = in.readString();
        spaceId = in.readString();
        objToken = in.readString();
        objType = in.readInt();
        title = in.readString();
        name = in.readString();
        token = in.readString();
        parentToken = in.readString();
        originWikiToken = in.readString();
        originSpaceId = in.readString();
        ownerId = in.readString();
        docToken = in.readString();
        docType = in.readInt();
        srcToken = in.readString();
        originToken = in.readString();
        nodeType = in.readInt();
        // fileSize is a long, read with readLong to match writeLong; reading it as an int would
        // misalign everything that follows.
        fileSize = in.readLong();
        // Eight flags follow as ints, in the order myDocs, myLibrary, shortcut, hasChildren,
        // wikiRoot, rootNode, locked, shared.
        myDocs = in.readInt() != 0;
        myLibrary = in.readInt() != 0;
        shortcut = in.readInt() != 0;
        hasChildren = in.readInt() != 0;
        wikiRoot = in.readInt() != 0;
        rootNode = in.readInt() != 0;
        locked = in.readInt() != 0;
        shared = in.readInt() != 0;
        // Gives null if a null list was written, otherwise a new ArrayList of the strings.
        structure = in.createStringArrayList();
        // writeParcelable stores the class name before the data, so reading it back needs a class
        // loader that can find NodePerm. A null perm comes back null.
        perm = in.readParcelable(NodePerm.class.getClassLoader());
    }

    public String getWikiToken() { return wikiToken; }
    public void setWikiToken(String wikiToken) { this.wikiToken = wikiToken; }
    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public String getObjToken() { return objToken; }
    public void setObjToken(String objToken) { this.objToken = objToken; }
    public int getObjType() { return objType; }
    public void setObjType(int objType) { this.objType = objType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getParentToken() { return parentToken; }
    public void setParentToken(String parentToken) { this.parentToken = parentToken; }
    public String getOriginWikiToken() { return originWikiToken; }
    public void setOriginWikiToken(String originWikiToken) { this.originWikiToken = originWikiToken; }
    public String getOriginSpaceId() { return originSpaceId; }
    public void setOriginSpaceId(String originSpaceId) { this.originSpaceId = originSpaceId; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getDocToken() { return docToken; }
    public void setDocToken(String docToken) { this.docToken = docToken; }
    public int getDocType() { return docType; }
    public void setDocType(int docType) { this.docType = docType; }
    public String getSrcToken() { return srcToken; }
    public void setSrcToken(String srcToken) { this.srcToken = srcToken; }
    public String getOriginToken() { return originToken; }
    public void setOriginToken(String originToken) { this.originToken = originToken; }
    public int getNodeType() { return nodeType; }
    public void setNodeType(int nodeType) { this.nodeType = nodeType; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public boolean isMyDocs() { return myDocs; }
    public void setMyDocs(boolean myDocs) { this.myDocs = myDocs; }
    public boolean isMyLibrary() { return myLibrary; }
    public void setMyLibrary(boolean myLibrary) { this.myLibrary = myLibrary; }
    public boolean isShortcut() { return shortcut; }
    public void setShortcut(boolean shortcut) { this.shortcut = shortcut; }
    public boolean hasChildren() { return hasChildren; }
    public void setHasChildren(boolean hasChildren) { this.hasChildren = hasChildren; }
    public boolean isWikiRoot() { return wikiRoot; }
    public void setWikiRoot(boolean wikiRoot) { this.wikiRoot = wikiRoot; }
    public boolean isRootNode() { return rootNode; }
    public void setRootNode(boolean rootNode) { this.rootNode = rootNode; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean isShared() { return shared; }
    public void setShared(boolean shared) { this.shared = shared; }
    /**
     * Returns the stored list itself, not a copy, so a caller's changes also change this bean.
     */
    public ArrayList<String> getStructure() { return structure; }
    public void setStructure(ArrayList<String> structure) { this.structure = structure; }
    public NodePerm getPerm() { return perm; }
    public void setPerm(NodePerm perm) { this.perm = perm; }

    /** The node's permission, never null (an unknown one when none was given). */
    public NodePerm getPermission() {
        // With no perm, creates a default NodePerm (all flags false) and stores it. Later calls to
        // getPerm and getNodePerm then see that same object, not null.
        if (perm == null) {
            perm = new NodePerm();
        }
        return perm;
    }

    /** The node's permission as it was given (null when none was). */
    public NodePerm getNodePerm() { return perm; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor one for one; the strings and ints here are
        // interleaved exactly as they are read.
        dest.writeString(wikiToken);
        dest.writeString(spaceId);
        dest.writeString(objToken);
        dest.writeInt(objType);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(token);
        dest.writeString(parentToken);
        dest.writeString(originWikiToken);
        dest.writeString(originSpaceId);
        dest.writeString(ownerId);
        dest.writeString(docToken);
        dest.writeInt(docType);
        dest.writeString(srcToken);
        dest.writeString(originToken);
        dest.writeInt(nodeType);
        dest.writeLong(fileSize);
        dest.writeInt(myDocs ? 1 : 0);
        dest.writeInt(myLibrary ? 1 : 0);
        dest.writeInt(shortcut ? 1 : 0);
        dest.writeInt(hasChildren ? 1 : 0);
        dest.writeInt(wikiRoot ? 1 : 0);
        dest.writeInt(rootNode ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(shared ? 1 : 0);
        // A null structure is written as a null list and read back as null.
        dest.writeStringList(structure);
        // The flags are passed on to NodePerm.writeToParcel, which does not use them.
        dest.writeParcelable(perm, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this CREATOR to rebuild beans from a parcel; newArray backs typed array
     * reads.
     */
    public static final Creator<WikiSelectorBean> CREATOR = new Creator<WikiSelectorBean>() {
        @Override
        public WikiSelectorBean createFromParcel(Parcel in) {
            return new WikiSelectorBean(in);
        }

        @Override
        public WikiSelectorBean[] newArray(int size) {
            return new WikiSelectorBean[size];
        }
    };
}
