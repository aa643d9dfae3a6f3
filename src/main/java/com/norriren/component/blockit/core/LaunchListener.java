/*
 * mountBlock installs one that sets the core's launched flag.
 */
package com.norriren.component.blockit.core;

/** Told when the page says the block's launch is done. */
public interface LaunchListener {
    void onReady();
}
