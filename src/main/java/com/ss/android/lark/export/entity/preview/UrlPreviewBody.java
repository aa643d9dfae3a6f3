/*
 * Holds a URL card's body as three parts tied together by id. currentStateId picks an entry of
 * states, and that state's templateId picks an entry of templates, whose Template gives the root
 * component id.
 */
package com.ss.android.lark.export.entity.preview;

import java.util.Collections;
import java.util.Map;

/**
 * A URL card's body: the templates it renders with by id, its states by id (each naming its
 * template and the page the card opens), and the id of the state it is in.
 */
public class UrlPreviewBody {
    private final Map<String, Template> templates;
    private final Map<String, UrlPreviewState> states;
    private final String currentStateId;

    public UrlPreviewBody(Map<String, Template> templates, Map<String, UrlPreviewState> states, String currentStateId) {
        // A null templates map becomes an empty one, so getTemplates never returns null. states
        // and currentStateId are kept as given and may be null.
        this.templates = templates == null ? Collections.<String, Template>emptyMap() : templates;
        this.states = states;
        this.currentStateId = currentStateId;
    }

    public Map<String, Template> getTemplates() { return templates; }
    public Map<String, UrlPreviewState> getStates() { return states; }
    public String getCurrentStateId() { return currentStateId; }

    /** A card template: the id of its root component. */
    public static class Template {
        private final String rootComponentId;

        public Template(String rootComponentId) {
            this.rootComponentId = rootComponentId;
        }

        public String getRootComponentId() { return rootComponentId; }
    }
}
