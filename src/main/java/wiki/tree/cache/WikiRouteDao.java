/*
 * Abstract store of route entries that link a wiki token to an object token. replaceRoute deletes
 * older entries for the same token before inserting, and the implementation runs both steps in one
 * transaction.
 */
package wiki.tree.cache;

import java.util.List;

public abstract class WikiRouteDao {
    public WikiRouteDao() {
    }

    public void replaceRoute(WikiRouteEntry entry) {
        if (entry.inSpace) {
            deleteByWikiToken(entry.wikiToken);
        } else {
            deleteByObjToken(entry.objToken);
        }

        insertRoute(entry);
    }

    abstract void insertRoute(WikiRouteEntry entry);

    public void deleteByRoute(WikiRouteEntry entry) {
        deleteByWikiToken(entry.wikiToken);
        deleteByObjToken(entry.objToken);
    }

    abstract void deleteByWikiToken(String wikiToken);

    abstract void deleteByObjToken(String objToken);

    public abstract int deleteAllRoutes();

    public abstract List<WikiRouteEntry> findRecentRoutes(int limit);
}
