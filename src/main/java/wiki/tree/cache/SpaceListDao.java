/*
 * Abstract store for space lists: each list is a set of ref rows, keyed by list type, type id and
 * class id, joined to shared space rows. The concrete methods combine the abstract deletes and
 * inserts, and the implementation wraps each in one transaction.
 */
package wiki.tree.cache;

import mivitro.SpaceRefBuilder;

import java.util.List;

public abstract class SpaceListDao {
    public SpaceListDao() {
    }

    public void clearAll() {
        deleteAllRefs();
        deleteAllSpaces();
    }

    /**
     * Unlike insertSpaceList, refs already stored for the same list key are deleted first, so that
     * list ends up holding only the refs built from spaces.
     */
    public void replaceSpaceList(List<MiviTro2> spaces, int spaceListType, String spaceTypeId, String spaceClassId) {
        deleteRefsByTypeAndClass(spaceListType, spaceTypeId, spaceClassId);
        insertSpaces(spaces);
        insertSpaceRefs(SpaceRefBuilder.buildRefs(spaces, spaceListType, spaceTypeId, spaceClassId));
    }

    public void insertSpaceList(List<MiviTro2> spaces, int spaceListType, String spaceTypeId, String spaceClassId) {
        insertSpaces(spaces);
        insertSpaceRefs(SpaceRefBuilder.buildRefs(spaces, spaceListType, spaceTypeId, spaceClassId));
    }

    public abstract int deleteRefsByTypeAndClass(int spaceListType, String spaceTypeId, String spaceClassId);

    public abstract int deleteRefsBySpaceId(int spaceListType, String spaceId);

    public abstract int updateStar(String spaceId, boolean isStar);

    public abstract void deleteAllRefs();

    public abstract void deleteAllSpaces();

    public abstract long[] insertSpaceRefs(List<SpaceListRef> refs);

    public abstract long[] insertSpaces(List<MiviTro2> spaces);

    public abstract List<MiviTro2> findSpaces(int spaceListType, String spaceTypeId, String spaceClassId);
}
