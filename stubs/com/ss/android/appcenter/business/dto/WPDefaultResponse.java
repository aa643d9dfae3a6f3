// Stand-in for the workplace app center SDK's default answer type: the body is kept as JSON text.
package com.ss.android.appcenter.business.dto;

public class WPDefaultResponse {
}
