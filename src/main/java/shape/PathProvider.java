/*
 * Gives one path; ContentGroup merges these from its children under its transform.
 */
package shape;

import android.graphics.Path;

/** A content that gives a path (for strokes and fills to draw). */
public interface PathProvider extends ContentNode {
    Path getPath();
}
