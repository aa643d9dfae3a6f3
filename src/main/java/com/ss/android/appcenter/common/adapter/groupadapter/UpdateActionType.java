// The workplace app center's group adapter update kinds
// (com.ss.android.appcenter.common.adapter.groupadapter): what an item update did.
package com.ss.android.appcenter.common.adapter.groupadapter;

/**
 * Three update kinds: an item changed, was removed, or is loading.
 */
public enum UpdateActionType {
    UPDATE,
    REMOVE,
    LOADING
}
