/*
 * A source-only marker, invisible at run time, that documents which String parameters, properties
 * or locals hold an entity type; AuthEntity's entityType carries it.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * Marks a String that names the kind of entity a file policy is checked for (the permission SDK's
 * entity type, e.g. "DOC", "DOCX", "SHEET", "FILE").
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
)
annotation class EntityType
