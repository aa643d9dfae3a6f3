// The workplace app center's answer to the template preview request: the one
// template to preview.
package com.ss.android.appcenter.business.net.template;

/**
 * Holds the status code and the data that pairs a template id with its description.
 */
public class TemplateDetailResponse {
    public int code;
    public Data data;

    public static class Data {
        public String tplId;
        public TemplateInfo template;

        /** The previewed template's description (its id is the answer's template id). */
        public TemplateInfo toTemplateInfo() {
            // Works on a copy so the parsed template keeps its own id; with no template it returns
            // a bare description holding only the id.
            TemplateInfo info = template != null ? template.duplicate() : new TemplateInfo();
            info.id = tplId;
            return info;
        }
    }
}
