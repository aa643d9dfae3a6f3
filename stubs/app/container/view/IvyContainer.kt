// Stand-in for the ivy (Lynx) kit's page container: the view a script page renders into. The
// script engine is not rebuilt; the container's view stays empty.
package app.container.view

import android.view.View

interface IvyContainer {
    /** The view the page is shown in. */
    val rootView: View?
}
