/*
 * Holds the template string, the values for its keys and the creation time in final fields; every
 * one may be null, and the map is kept as given, not copied.
 */
package com.ss.android.lark.pb.entities;

import java.util.Map;

/** A team event as the server sends it: a text template whose keys name entities, their values, and when it happened. */
public final class TeamEvent {
    public final String mtemplate;
    public final Map<String, TeamEventTemplateValue> mtemplateKv;
    public final Long mcreate_time;

    public TeamEvent(String mtemplate, Map<String, TeamEventTemplateValue> mtemplateKv, Long mcreate_time) {
        this.mtemplate = mtemplate;
        this.mtemplateKv = mtemplateKv;
        this.mcreate_time = mcreate_time;
    }
}
