/*
 * Immutable bundle of the fragment host, lifecycle owner, boolean callback and visibility host.
 */
package ui.space.container

import androidx.lifecycle.LifecycleOwner

public class ContainerParams(
    public val host: FragmentContainer,
    public val owner: LifecycleOwner,
    public val callback: (Boolean) -> Unit,
    public val listener: VisibilityHost
)
