/*
 * A plain Java bean for the page's table data. Its nested ReportEvent carries an event name and a
 * parameter map through getters and setters, both null until set.
 */
package com.bytedance.ee.bear.bitable.card.model.jsmodel;

import java.util.Map;

/** The table data the page sends to a card. */
public class TableDataModel {
    /** An event a field reports when it is entered or left: its name and parameters. */
    public static class ReportEvent {
        private String name;
        private Map<String, Object> params;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
    }
}
