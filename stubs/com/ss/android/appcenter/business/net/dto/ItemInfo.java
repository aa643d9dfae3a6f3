// Stand-in for the workplace app center SDK's item (app) description, as the server sends it.
package com.ss.android.appcenter.business.net.dto;

public class ItemInfo {
}
