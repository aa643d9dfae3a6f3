// The workplace app center's workplace template description: its id, name, kind
// ("low_code" or "web"), the update notice the server sends with it and its container's settings.
// Two descriptions with the same id are the same template (in another version maybe).
package com.ss.android.appcenter.business.net.template;

import com.ss.android.appcenter.business.net.template.container.TemplateUpdateInfo;

import config.LowCodeTemplateConfig;
import config.WebTemplateConfig;

/**
 * Describes one template as Gson fills it: the kind string picks which of the two container
 * settings applies, and identity rests on the id alone.
 */
public class TemplateInfo {
    public static final String TYPE_LOW_CODE = "low_code";
    public static final String TYPE_WEB = "web";

    public String id;
    public String name;
    public String tplType;
    public TemplateUpdateInfo updateInfo;
    public LowCodeTemplateConfig lowCodeConfig;
    public WebTemplateConfig webConfig;

    public boolean isLowCodeType() {
        return TYPE_LOW_CODE.equals(tplType);
    }

    public boolean isWebType() {
        return TYPE_WEB.equals(tplType);
    }

    /** The container settings of the template's kind: a LowCodeTemplateConfig or a WebTemplateConfig. */
    public Object containerInfo() {
        // A missing config of the template's kind yields a fresh empty one, never null; an unknown
        // or null kind yields null, so callers check the kind first.
        if (isLowCodeType()) {
            return lowCodeConfig != null ? lowCodeConfig : new LowCodeTemplateConfig();
        }
        if (isWebType()) {
            return webConfig != null ? webConfig : new WebTemplateConfig();
        }
        return null;
    }

    public TemplateInfo duplicate() {
        // Shallow: the copy shares updateInfo and both configs with this object, so a change to
        // one of them shows through both.
        TemplateInfo copy = new TemplateInfo();
        copy.id = id;
        copy.name = name;
        copy.tplType = tplType;
        copy.updateInfo = updateInfo;
        copy.lowCodeConfig = lowCodeConfig;
        copy.webConfig = webConfig;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, null ids included, so two descriptions with null ids are equal and a
        // HashSet keeps just one of each id.
        return o instanceof TemplateInfo && java.util.Objects.equals(id, ((TemplateInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "TemplateInfo{id=" + id + ", name=" + name + ", type=" + tplType + "}";
    }
}
