/*
 * Groups two enums whose string values go into analytics events: the product a link was opened in
 * and the spot inside it. The private constructor keeps the holder from being instantiated.
 */
package com.bytedance.ee.bear.middleground.docsdk.analytic;

/** The values the documents' analytics events name: where a document link was opened from. */
public final class AnalyticConstant {
    private AnalyticConstant() {
    }

    /** The product a document link was opened in. */
    public enum LinkScene {
        EMAIL("email"),
        GADGET("gadget"),
        CALENDAR("calendar");

        /**
         * The string sent in events, returned by getScene; for example, CALENDAR gives "calendar".
         */
        private final String scene;

        LinkScene(String scene) {
            this.scene = scene;
        }

        public String getScene() {
            return scene;
        }
    }

    /** The place in that product the link sat. */
    public enum LinkLocation {
        EMAIL_BODY("email_body"),
        OP_GADGET("op_gadget"),
        EVENT_DESCRIPTION("event_description");

        private final String location;

        LinkLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }
    }
}
