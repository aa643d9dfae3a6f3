/*
 * Holds the route options passed to interceptors and read by PostCard. By default a route opens as
 * a page, replaces nothing and has no source fragment.
 */
package com.bytedance.ee.bear.route;

import androidx.fragment.app.Fragment;

/** How a route is opened: from which fragment, in what style, and whether it replaces the current page. */
public class RouteBean {
    /** How the destination shows: as a full page or floating over the source. */
    public enum DestStyle {
        PAGE,
        FLOAT
    }

    private Fragment sourceFragment;
    private DestStyle destStyle = DestStyle.PAGE;
    private boolean replace;

    public Fragment getSourceFragment() {
        return sourceFragment;
    }

    /**
     * The only setter of the source fragment that PostCard.navigate starts from.
     */
    public void setSourceFragment2(Fragment sourceFragment) {
        this.sourceFragment = sourceFragment;
    }

    public DestStyle getDestStyle() {
        return destStyle;
    }

    public void setDestStyle(DestStyle destStyle) {
        this.destStyle = destStyle;
    }

    public boolean isReplace() {
        return replace;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }
}
