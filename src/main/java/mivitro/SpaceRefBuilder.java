/*
 * Turns a list of spaces into SpaceListRef rows that all share one list type, type id and class
 * id, each carrying only its own space's id.
 */
package mivitro;

import java.util.ArrayList;
import java.util.List;

import wiki.tree.cache.MiviTro2;
import wiki.tree.cache.SpaceListRef;

/**
 * Builds the membership rows that place each space of a list in that list.
 */
public final class SpaceRefBuilder {
    private SpaceRefBuilder() {
    }

    /**
     * One ref a space, in the list's order; a null list gives no refs.
     */
    public static List<SpaceListRef> buildRefs(List<MiviTro2> spaces, int spaceListType, String spaceTypeId, String spaceClassId) {
        List<SpaceListRef> refs = new ArrayList<>();
        // A null list gives an empty, modifiable list; duplicates in the input give duplicate
        // refs.
        if (spaces == null) {
            return refs;
        }
        for (MiviTro2 space : spaces) {
            SpaceListRef ref = new SpaceListRef();
            ref.spaceId = space.spaceId;
            ref.spaceListType = spaceListType;
            ref.spaceTypeId = spaceTypeId;
            ref.spaceClassId = spaceClassId;
            refs.add(ref);
        }
        return refs;
    }
}
