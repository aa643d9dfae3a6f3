/*
 * Plain holder; canEditFirstLevel defaults to false when absent.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

/** What the space allows: whether first-level nodes may be edited. */
public class SpacePerm {
    public boolean canEditFirstLevel;

    public SpacePerm() {
    }
}
