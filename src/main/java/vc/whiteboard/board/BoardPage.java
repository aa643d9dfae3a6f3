/*
 * Holds a whiteboard page id. Equality and hashing use only that id, so two BoardPage objects with
 * the same id count as the same entry in lists, sets and map keys.
 */
package vc.whiteboard.board;

import java.util.Objects;

public class BoardPage {

    private long pageId;

    public BoardPage(long pageId) {
        this.pageId = pageId;
    }

    public long getPageId() {
        return pageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BoardPage boardPage = (BoardPage) o;
        return getPageId() == boardPage.getPageId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPageId());
    }
}
