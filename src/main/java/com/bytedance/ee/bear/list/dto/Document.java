/*
 * Carries one listed document as a plain mutable bean: each field has a getter and setter with no
 * logic, except that the tag info is never null. Parsers such as DeductionPageEvent fill it field
 * by field, and the same instance may be kept in shared stores such as InsertDatabaseExecutor's
 * map, so a change made through one holder is seen by all. It implements Serializable, which is
 * why the nested TagInfo must be Serializable too: a field of a non-serializable type would make
 * writing the whole document fail.
 */
package com.bytedance.ee.bear.list.dto;

/** A document as the space lists show it: what it is, its owner, its icon and tags, its secret label and its state. */
public class Document implements java.io.Serializable {

    /** The tags a listed document carries: starred, and the dialog its row shows on tap. */
    public static class TagInfo implements java.io.Serializable {
        /**
         * Both tag ints default to 0 in a fresh TagInfo; nothing here limits their range.
         */
        private int starTag;
        private int dialogType;
        /**
         * Null until set, unlike the document's own text fields, which start empty.
         */
        private String dialogText;

        public int getStarTag() { return starTag; }
        public void setStarTag(int starTag) { this.starTag = starTag; }
        public int getDialogType() { return dialogType; }
        public void setDialogType(int dialogType) { this.dialogType = dialogType; }
        public String getDialogText() { return dialogText; }
        public void setDialogText(String dialogText) { this.dialogText = dialogText; }
    }

    /**
     * Starts as an empty TagInfo, and setTagInfo swaps null for a new one, so getTagInfo always
     * returns an object callers can read without a null check.
     */
    private TagInfo tagInfo = new TagInfo();
    /**
     * Token, url, title and subtitle start as empty strings, not null; the setters still accept
     * null, so the default holds only until a caller sets one. An empty token is what
     * InsertDatabaseExecutor refuses to store.
     */
    private String token = "";
    /**
     * A raw type number, kept exactly as given; no check ties it to a known type.
     */
    private int type;
    private String url = "";
    private String title = "";
    private String subtitle = "";
    /**
     * The remaining reference fields have no initializer and stay null until set; primitives start
     * at 0 or false.
     */
    private String thumbnail;
    private boolean locked;
    private boolean owner;
    /**
     * A plain long; this class fixes no unit for it and never compares it.
     */
    private long updateTime;
    private boolean pinned;
    private boolean shortcut;
    private int iconType;
    private boolean offline;
    private String favoriteTag;
    private int rightIcon;
    private String rightIconUrl;
    private boolean template;
    /**
     * iconKey, iconUrl, iconToken and iconSource are independent values; nothing here keeps them
     * consistent with each other or with iconType.
     */
    private String iconKey;
    private String iconUrl;
    private String iconToken;
    private int iconSource;
    /**
     * The four secret label fields are likewise set one by one; a document may hold a level with
     * no label text, or the reverse.
     */
    private String secretLabel;
    private int secretLevel;
    private String secretLabelId;
    private String secretColor;
    private String creatorName;
    private int subType;
    private int docType;
    private boolean external;
    private boolean deleted;
    private String ownerName;
    /**
     * An ownerType of 5 is what FolderVersion.isShareFolderV2 treats as a second-version shared
     * folder.
     */
    private int ownerType;
    private int status;
    private int originType;
    private String originToken;
    private long visitCount;
    private String spaceId;
    private boolean crossTenant;
    private String tenantName;

    /**
     * Every accessor stores or returns exactly what it is given, null included, with no copying or
     * validation.
     */
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean isOwner() { return owner; }
    public void setOwner(boolean owner) { this.owner = owner; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean pinned) { this.pinned = pinned; }
    public boolean isShortcut() { return shortcut; }
    public void setShortcut(boolean shortcut) { this.shortcut = shortcut; }
    public int getIconType() { return iconType; }
    public void setIconType(int iconType) { this.iconType = iconType; }
    public boolean isOffline() { return offline; }
    public void setOffline(boolean offline) { this.offline = offline; }
    public String getFavoriteTag() { return favoriteTag; }
    public void setFavoriteTag(String favoriteTag) { this.favoriteTag = favoriteTag; }
    public int getRightIcon() { return rightIcon; }
    public void setRightIcon(int rightIcon) { this.rightIcon = rightIcon; }
    public String getRightIconUrl() { return rightIconUrl; }
    public void setRightIconUrl(String rightIconUrl) { this.rightIconUrl = rightIconUrl; }
    public boolean isTemplate() { return template; }
    public void setTemplate(boolean template) { this.template = template; }
    public String getIconKey() { return iconKey; }
    public void setIconKey(String iconKey) { this.iconKey = iconKey; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getIconToken() { return iconToken; }
    public void setIconToken(String iconToken) { this.iconToken = iconToken; }
    public int getIconSource() { return iconSource; }
    public void setIconSource(int iconSource) { this.iconSource = iconSource; }
    public String getSecretLabel() { return secretLabel; }
    public void setSecretLabel(String secretLabel) { this.secretLabel = secretLabel; }
    public int getSecretLevel() { return secretLevel; }
    public void setSecretLevel(int secretLevel) { this.secretLevel = secretLevel; }
    public String getSecretLabelId() { return secretLabelId; }
    public void setSecretLabelId(String secretLabelId) { this.secretLabelId = secretLabelId; }
    public String getSecretColor() { return secretColor; }
    public void setSecretColor(String secretColor) { this.secretColor = secretColor; }
    public String getCreatorName() { return creatorName; }
    public void setCreatorName(String creatorName) { this.creatorName = creatorName; }
    public int getSubType() { return subType; }
    public void setSubType(int subType) { this.subType = subType; }
    public int getDocType() { return docType; }
    public void setDocType(int docType) { this.docType = docType; }
    public boolean isExternal() { return external; }
    public void setExternal(boolean external) { this.external = external; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public int getOwnerType() { return ownerType; }
    public void setOwnerType(int ownerType) { this.ownerType = ownerType; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getOriginType() { return originType; }
    public void setOriginType(int originType) { this.originType = originType; }
    public String getOriginToken() { return originToken; }
    public void setOriginToken(String originToken) { this.originToken = originToken; }
    public long getVisitCount() { return visitCount; }
    public void setVisitCount(long visitCount) { this.visitCount = visitCount; }
    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public boolean isCrossTenant() { return crossTenant; }
    public void setCrossTenant(boolean crossTenant) { this.crossTenant = crossTenant; }
    public String getTenantName() { return tenantName; }
    public void setTenantName(String tenantName) { this.tenantName = tenantName; }

    /**
     * Returns the live TagInfo, not a copy, so changing its fields changes this document.
     */
    public TagInfo getTagInfo() { return tagInfo; }
    /**
     * A non-null argument is stored as is, so later changes to it show through this document.
     */
    public void setTagInfo(TagInfo tagInfo) { this.tagInfo = tagInfo == null ? new TagInfo() : tagInfo; }
}
