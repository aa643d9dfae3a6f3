/*
 * The marker is kept in source only, so nothing can read it at run time; it only documents which
 * strings name an operation.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * Marks a String that names the operation a file policy is checked for (e.g. "CCM_FILE_DOWNLOAD",
 * "IM_MSG_FILE_COPY").
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
)
annotation class EntityOperate
