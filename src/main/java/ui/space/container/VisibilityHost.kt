/*
 * Contract for a tagged component with settable, queryable visibility and a release call.
 */
package ui.space.container

public interface VisibilityHost {

    public fun getTag(): String

    public fun setVisible(visible: Boolean)

    public fun isVisible(): Boolean

    public fun release()

}
