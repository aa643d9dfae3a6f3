package wiki.tree.cache;

/**
 * One membership row linking a space to the list identified by type, type id and class id.
 */
public class SpaceListRef {
    public String spaceId;
    public int spaceListType;
    public String spaceTypeId;
    public String spaceClassId;

    public SpaceListRef() {
    }
}
