/*
 * Holds one requested template switch: the target id, an optional tag and params, and a flag that
 * is set once the id has been found in a template list.
 */
package workplace3;

import java.util.HashMap;

/**
 * 模板变更请求
 */
public class TemplateChangeRequest {
    private final String templateId;
    private final String tag;
    private final HashMap<String, String> params;
    /**
     * Starts false and only markConsumed changes it; nothing sets it back to false.
     */
    private boolean consumed;

    public TemplateChangeRequest(String templateId, String tag, HashMap<String, String> params) {
        this.templateId = templateId;
        this.tag = tag;
        this.params = params;
    }

    public void markConsumed() {
        consumed = true;
    }

    public String getTag() {
        return tag;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
