// The workplace app center's answer to the template list request.
package com.ss.android.appcenter.business.net.template;

import java.util.List;

/**
 * Holds the status code and the parsed template list; Gson leaves the list null when the answer
 * has none.
 */
public class TemplateListResponse {
    public int code;
    public Data data;

    public static class Data {
        public List<TemplateInfo> templateList;
    }
}
