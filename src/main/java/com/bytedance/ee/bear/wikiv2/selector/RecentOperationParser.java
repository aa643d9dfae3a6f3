/*
 * Turns the recent-operations JSON answer into a RecentOperationResult, keeping the order of the
 * entries.
 */
package com.bytedance.ee.bear.wikiv2.selector;

import com.bytedance.ee.bear.contract.NetService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the recent-operations answer: {"data": {"operations": [{"token", "title", "is_wiki"}]}}.
 * Entries without a token are skipped; a body that is not JSON fails the request.
 */
public class RecentOperationParser implements NetService.Request2<RecentOperationResult> {
    @Override
    public RecentOperationResult parse(String data) throws Exception {
        RecentOperationResult result = new RecentOperationResult();
        // The JSONObject constructor throws for a body that is not JSON, which fails the request.
        JSONObject dataJson = new JSONObject(data).optJSONObject("data");
        JSONArray operations = dataJson == null ? null : dataJson.optJSONArray("operations");
        // A missing data object or operations array gives an empty result, not an error.
        if (operations == null) {
            return result;
        }
        for (int i = 0; i < operations.length(); i++) {
            JSONObject item = operations.optJSONObject(i);
            // optString gives "" for a missing token, so those entries are dropped. Entries that
            // are not objects are dropped too.
            if (item == null || item.optString("token").isEmpty()) {
                continue;
            }
            // A missing title becomes "" and a missing is_wiki becomes false.
            result.getOperations().add(new RecentOperationResult.Operation(
                    item.optString("token"), item.optString("title"), item.optBoolean("is_wiki")));
        }
        return result;
    }
}
