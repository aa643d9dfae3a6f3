/*
 * Holds one server-described card component. Every field is set once, and only the child id list
 * can still change, through the list that getChildIds returns.
 */
package com.ss.android.lark.export.entity;

import com.ss.android.lark.tangram.base.style.TCStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * One component of a URL card as the server describes it: its kind, its property (of the kind's
 * property type), its style and the ids of its children in the card's elements.
 */
public class CardComponent {
    private final Type type;
    private final Object property;
    private final TCStyle style;
    private final List<String> childIds;

    public CardComponent(Type type, Object property, TCStyle style, List<String> childIds) {
        this.type = type;
        this.property = property;
        this.style = style;
        // The children are copied, so later changes to the caller's list don't reach here. A null
        // list becomes an empty one, so getChildIds never returns null.
        this.childIds = childIds == null ? new ArrayList<>() : new ArrayList<>(childIds);
    }

    public Type getType() { return type; }
    public Object getProperty() { return property; }
    public TCStyle getStyle() { return style; }
    /**
     * Returns the copy itself, so a caller's edits change this component's children.
     */
    public List<String> getChildIds() { return childIds; }
}
