/*
 * A bare enum: the constants carry no numeric value, only their names and declaration order.
 */
package com.bytedance.lark.pb.basic.v1;

/** Where a request's data is read from: the local store, or the server first. */
public enum SyncDataStrategy {
    LOCAL,
    FORCE_SERVER
}
