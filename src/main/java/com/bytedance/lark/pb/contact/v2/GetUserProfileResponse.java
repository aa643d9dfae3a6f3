/*
 * Holds the profile's fields as a list of Field entries in display order. Both the outer list and
 * each field's id list become empty lists when null, so neither needs a null check.
 */
package com.bytedance.lark.pb.contact.v2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** A user's profile as the server answers it: its fields in the order the page shows them. */
public final class GetUserProfileResponse implements Serializable {
    public final List<Field> field_orders;

    public GetUserProfileResponse(List<Field> field_orders) {
        this.field_orders = field_orders != null ? field_orders : Collections.emptyList();
    }

    /** One field of a profile: its key (e.g. B-ADMINISTER-DEPARTMENT), its name and its ids. */
    public static final class Field implements Serializable {
        public final String key;
        public final String name;
        /** The ids the field refers to (departments of a department field ...). */
        public final List<String> ids;

        /**
         * key and name are stored as given and may be null; only ids gets a default.
         */
        public Field(String key, String name, List<String> ids) {
            this.key = key;
            this.name = name;
            this.ids = ids != null ? ids : Collections.emptyList();
        }
    }
}
