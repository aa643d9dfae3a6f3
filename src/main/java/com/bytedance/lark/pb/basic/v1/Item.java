/*
 * A plain holder: the constructor stores the four values as given, nulls included, and all fields
 * are final, so an Item never changes after construction.
 */
package com.bytedance.lark.pb.basic.v1;

/** An item of a team's feed as the server sends it: its id, its parent item, the entity it shows, whether hidden. */
public final class Item {
    public final Long id;
    public final Long parent_id;
    public final Long entity_id;
    public final Boolean is_hidden;

    public Item(Long id, Long parent_id, Long entity_id, Boolean is_hidden) {
        this.id = id;
        this.parent_id = parent_id;
        this.entity_id = entity_id;
        this.is_hidden = is_hidden;
    }
}
