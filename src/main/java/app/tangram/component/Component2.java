/*
 * Declares what every card component gives the layout: an id, a style, and a method that builds
 * its layout node.
 */
package app.tangram.component;

import com.ss.android.lark.tangram.base.style.TCStyle;

import layout.node.VirtualNode2;

/**
 * A node of a card's component tree: its id (the tag its view carries), its style, and the layout
 * model it is measured and drawn from. The model is built anew on each call, from the component
 * and its children.
 */
public interface Component2 {
    String getUniqueId();

    TCStyle getStyle();

    VirtualNode2 toModel();
}
