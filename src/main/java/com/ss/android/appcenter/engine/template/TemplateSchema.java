// The workplace app center's template engine: a low-code template's schema as its
// CDN file holds it (a schema version and the root of the template's components).
package com.ss.android.appcenter.engine.template;

import com.google.gson.JsonElement;

public class TemplateSchema {
    public String schemaVersion;
    public Root root;

    /** The root of a template's components, marked with the template it belongs to. */
    public static class Root {
        public String templateId;
        public String md5;
        public String type;
        public JsonElement children;
    }

    /** Whether the schema is of major version 1, the only one this engine reads. */
    public boolean isSchemaVersionOne() {
        // A schema without a version is never read as version one.
        if (schemaVersion == null) {
            return false;
        }
        // Only the text before the first dot counts, trimmed: "1.4.2" and " 1 .0" pass, "10.0"
        // gives "10" and fails, and a version without a dot is taken whole.
        String major = schemaVersion.split("\\.", 2)[0].trim();
        return major.equals("1");
    }
}
