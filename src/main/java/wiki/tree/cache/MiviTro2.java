/*
 * Plain mutable holder for one cached knowledge space: public fields and no behaviour. Strings
 * left unset stay null, and numbers and flags stay 0 or false.
 */
package wiki.tree.cache;

/**
 * One cached knowledge space row (table t_wiki_space), keyed by space id; the space lists point at
 * it through SpaceListRef rows.
 */
public class MiviTro2 {
    public String spaceId;
    public String spaceName;
    public String description;
    public String spaceIcon;
    public String tenantId;
    public String coverOrigin;
    public String coverThumbnail;
    public String coverKey;
    public boolean coverIsGraphDark;
    public String coverColorValue;
    public String rootToken;
    public int spaceType;
    public int wikiScope;
    public boolean isStar;
    public String browseTime;
    public int ownerPermType;
    public int openSharing;
    public int tagType;
    public String tagValue;
    public String iconInfo;

    public MiviTro2() {
    }
}
