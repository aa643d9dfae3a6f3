/*
 * Pairs a name with a background in public final fields; this name is stored separately from the
 * background's own name.
 */
package com.ss.android.vc.entity.background;

/** One of the user's virtual backgrounds: its name and the background. */
public class VirtualBackgroundInfo {
    public final String name;
    public final VirtualBackground background;

    public VirtualBackgroundInfo(String name, VirtualBackground background) {
        this.name = name;
        this.background = background;
    }
}
