// The workplace app center's default answer type: the body is kept as JSON text.
package com.ss.android.appcenter.business.dto;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class WPDefaultResponse {
}
