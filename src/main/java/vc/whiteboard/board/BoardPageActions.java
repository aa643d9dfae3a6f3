/*
 * Operations the page list hands off: selecting pages, removing pages and loading page snapshots.
 */
package vc.whiteboard.board;

public interface BoardPageActions {

    void registerCallback(SnapshotCallback callback);

    void selectPage(long pageId);

    void removePage(long pageId);

    void loadSnapshot(long pageId, SnapshotCallback callback);
}
