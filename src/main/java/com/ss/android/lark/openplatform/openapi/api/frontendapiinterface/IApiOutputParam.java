/*
 * Implemented by API results that serialize themselves for the JS side.
 */
package com.ss.android.lark.openplatform.openapi.api.frontendapiinterface;

import org.json.JSONObject;

/** What a gadget API gives back to JS: its result as a JSON object. */
public interface IApiOutputParam {
    JSONObject toJson();
}
