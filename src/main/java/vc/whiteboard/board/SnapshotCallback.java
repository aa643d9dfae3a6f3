/*
 * Reports the outcome of a snapshot load, with the page id on success.
 */
package vc.whiteboard.board;

public interface SnapshotCallback {
    void onSuccess(long pageId);

    void onError();
}
