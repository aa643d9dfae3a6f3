/*
 * Groups three enums whose getters give the lowercase string each constant carries into analytics
 * events.
 */
package com.bytedance.ee.bear.contract;

/**
 * Values the documents' analytics events carry: how a document was opened, and where and in which
 * scene a link was tapped.
 */
public final class AnalyticConstant {
    private AnalyticConstant() {
    }

    public enum OpenType {
        WIKI_CREATE_NEW("wiki_create_new");

        /**
         * The string sent in the event. name() would give the uppercase constant name instead.
         */
        private final String type;

        OpenType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum LinkLocation {
        EMAIL_BODY("email_body"),
        EVENT_DESCRIPTION("event_description"),
        OP_GADGET("op_gadget");

        private final String location;

        LinkLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }
    }

    public enum LinkScene {
        CALENDAR("calendar"),
        EMAIL("email"),
        GADGET("gadget");

        private final String scene;

        LinkScene(String scene) {
            this.scene = scene;
        }

        public String getScene() {
            return scene;
        }
    }
}
