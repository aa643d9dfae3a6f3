/*
 * DenySource pairs one of these reasons with the UiType of the denied control.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** Why a permission check denied an operation (DEFAULT_NONE: not denied). */
enum class DenyType {
    DEFAULT_NONE,
    DLP_DETECTING,
    DLP_SENSATIVE,
    ADMIN,
    FILE_STRATEGY,
    USER_PERMISSION,
    TT_BLOCK,
    AUDIT_CONTROL
}
