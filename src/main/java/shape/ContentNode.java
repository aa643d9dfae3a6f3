package shape;

import java.util.List;

/** One content of a shape layer (a path, a fill, a stroke, a trim, a repeater, a group). */
public interface ContentNode {
    /** Tells the content which contents come before and after it in its group. */
    void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter);
}
