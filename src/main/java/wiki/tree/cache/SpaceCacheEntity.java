/*
 * Holds a space's fields plus its home document and boolean flags. EldeVikManagerImpl stores the
 * whole object as Gson JSON in the root table, so every public field is persisted, and fields
 * absent from stored JSON read back as null, 0 or false.
 */
package wiki.tree.cache;

/**
 * The root entry of one cached wiki tree: the space the tree belongs to.
 */
public class SpaceCacheEntity {
    public String spaceId;
    public String spaceName;
    public String spaceIcon;
    public String tenantId;
    public String description;
    public boolean isStar;
    public int spaceType;
    public int wikiScope;
    public int openSharing;
    public int ownerPermType;
    public String createUid;
    public String coverOrigin;
    public String coverThumbnail;
    public String coverKey;
    public boolean coverIsGraphDark;
    public String coverColorValue;
    public String homeObjToken;
    public int homeObjType;
    public String homeWikiToken;
    public String homeUrl;
    public String homeTitle;
    public boolean canEditFirstLevel;
    public boolean viewWikiCollaborator;
    public boolean viewWikiInfo;
    public boolean starWiki;
    public boolean viewWikiGeneralInfo;

    public SpaceCacheEntity() {
    }
}
