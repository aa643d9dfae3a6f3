/*
 * Mutable holder for a whiteboard page's id, page number and sharing flag; toString prints all
 * three fields.
 */
package whiteboard;

public class WhiteboardPage {
    public long pageId;
    public boolean isSharing;
    public int pageNum;

    @Override
    public String toString() {
        return "WhiteboardPage{" +
                "pageId=" + this.pageId +
                ", pageNum=" + this.pageNum +
                ", isSharing=" + this.isSharing +
                '}';
    }
}
