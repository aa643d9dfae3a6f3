/*
 * Holds a single nullable reference to number field settings, stored as given with no copying or
 * checks.
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** The settings of a custom field, by its type (null for the types it is not). */
public final class TaskFieldSettings implements Serializable {
    public final NumberFieldSettings number_field_settings;

    public TaskFieldSettings(NumberFieldSettings number_field_settings) {
        this.number_field_settings = number_field_settings;
    }
}
