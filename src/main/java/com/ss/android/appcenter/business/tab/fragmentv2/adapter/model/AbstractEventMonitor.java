// The workplace app center's tab list item model
// (com.ss.android.appcenter.business.tab.fragmentv2.adapter.model): the model of one item of the tab
// list, handed to the list's item listeners; no member is read.
package com.ss.android.appcenter.business.tab.fragmentv2.adapter.model;

/**
 * Declares no members; it serves only as an abstract type for subclasses to share.
 */
public abstract class AbstractEventMonitor {
}
