// The workplace app center's template engine: a template ready to show, with its
// schema root (low-code templates), its description, its state (0 ready, -1 error, -2 the client is
// too old) and where it came from (1 the network, 2 the local cache, 3 made on the client).
package com.ss.android.appcenter.engine.template;

import com.ss.android.appcenter.business.net.template.TemplateInfo;

public class TemplateWrapper {
    public static final int SOURCE_CACHE = 2;

    private TemplateSchema.Root template;
    /**
     * Not set by the constructor, so it stays null until setTemplateInfo runs; setTemplateInfoName
     * does nothing in that time.
     */
    private TemplateInfo templateInfo;
    private int status;
    private int source;

    public TemplateWrapper(TemplateSchema.Root template, int status, int source) {
        this.template = template;
        this.status = status;
        this.source = source;
    }

    public TemplateSchema.Root getTemplate() {
        return template;
    }

    public void setTemplate(TemplateSchema.Root template) {
        this.template = template;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    /** Gives the description the latest name (a renamed template shows it from the cache too). */
    public void setTemplateInfoName(String name) {
        if (templateInfo != null) {
            // Renames the TemplateInfo object itself, so every other holder of the same instance
            // sees the new name too.
            templateInfo.name = name;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Only SOURCE_CACHE has a named constant; any other source reads as not from the cache.
     */
    public boolean isFromCache() {
        return source == SOURCE_CACHE;
    }

    /**
     * The three status checks exclude each other, and a status other than 0, -1 or -2 makes all
     * three false.
     */
    public boolean isDataValid() {
        return status == 0;
    }

    public boolean isStatusError() {
        return status == -1;
    }

    public boolean isStatusClientUpdate() {
        return status == -2;
    }

    @Override
    public String toString() {
        // Leaves out the schema root.
        return "TemplateWrapper{status=" + status + ", source=" + source + ", info=" + templateInfo + "}";
    }
}
