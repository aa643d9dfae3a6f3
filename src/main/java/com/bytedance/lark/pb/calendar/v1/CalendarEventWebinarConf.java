/*
 * Stores the JSON as an unparsed string. A null becomes the empty string, so readers never see a
 * null conf_json.
 */
package com.bytedance.lark.pb.calendar.v1;

import java.io.Serializable;

/** The webinar settings of a calendar event: the meeting settings it carries, as the server's JSON. */
public final class CalendarEventWebinarConf implements Serializable {
    public final String conf_json;

    public CalendarEventWebinarConf(String conf_json) {
        this.conf_json = conf_json != null ? conf_json : "";
    }
}
