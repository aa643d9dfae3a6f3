/*
 * Wraps one optional ResourceCustomization. The outer holder stores it as given, so
 * resource_customization may be null, while the nested class guarantees a non-null question list.
 */
package com.bytedance.lark.pb.calendar.v1;

import java.util.Collections;
import java.util.List;

/** The extra data of a calendar schema; here a meeting room's customization form. */
public final class SchemaExtraData {
    /** The custom questions a meeting room asks when it is booked, and whether it needs them. */
    public static final class ResourceCustomization {
        public final List<String> questions;
        public final boolean required;

        public ResourceCustomization(List<String> questions, boolean required) {
            // A null list becomes empty, so questions can always be iterated.
            this.questions = questions == null ? Collections.emptyList() : questions;
            this.required = required;
        }

        @Override
        public String toString() {
            // For example, questions [a] with required true prints as
            // ResourceCustomization(questions=[a], required=true).
            return "ResourceCustomization(questions=" + questions + ", required=" + required + ")";
        }
    }

    public final ResourceCustomization resource_customization;

    public SchemaExtraData(ResourceCustomization resource_customization) {
        this.resource_customization = resource_customization;
    }
}
