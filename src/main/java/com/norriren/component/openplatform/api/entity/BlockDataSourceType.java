/*
 * A plain enum with no fields; callers tell its two values apart.
 */
package com.norriren.component.openplatform.api.entity;

/** What a block's mount data is: its guide info or its entity. */
public enum BlockDataSourceType {
    GUIDE_INFO,
    ENTITY
}
