/*
 * mountBlock needs a non-empty id for ID and an entity provider otherwise.
 */
package com.norriren.component.blockit.data;

/** How a block is launched: from an entity handed in, or by its id and url. */
public enum BlockLaunchType {
    ENTITY,
    ID
}
