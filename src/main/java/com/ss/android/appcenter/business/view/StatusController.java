// The workplace app center's page status view: the states a workplace page shows.
package com.ss.android.appcenter.business.view;

/**
 * Holds only the Status enum, naming error and preview states.
 */
public class StatusController {
    public enum Status { ERROR_V2, PREVIEW_ERROR, PREVIEW_STARTED }
}
