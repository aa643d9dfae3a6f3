// The workplace app center's template update notice: how an update is applied
// ("silent", "prompt" or "force") and the title and text of the dialog that tells of it.
package com.ss.android.appcenter.business.net.template.container;

/**
 * Holds an update notice's kind, title and text as plain fields with read-only getters.
 */
public class TemplateUpdateInfo {
    public String type;
    public String title;
    public String desc;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String log() {
        // A one-line form for logs; unset fields print as "null".
        return "type=" + type + ",title=" + title + ",desc=" + desc;
    }
}
