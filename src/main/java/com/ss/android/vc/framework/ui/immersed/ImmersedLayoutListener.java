/*
 * ImmersedUtils calls one of these whenever it lays a listener out: onLayoutImmersed with the
 * screen's composer while the mode is on, otherwise onLayoutNonImmersed, which by default does
 * nothing.
 */
package com.ss.android.vc.framework.ui.immersed;

/**
 * A meeting view laid out for immersed mode (the bars hidden while the user is idle): it attaches
 * its views to the composer's transforms, or lays them out plainly when immersed mode is off.
 */
public interface ImmersedLayoutListener {
    void onLayoutImmersed(ImmersedComposer composer);

    default void onLayoutNonImmersed() {
    }
}
