/*
 * Ordinals follow declaration order with UNKNOWN at 0, so reordering the entries changes every
 * ordinal-based value.
 */
package com.bytedance.lark.pb.space.drive.v1;

/**
 * The business that a drive file belongs to, as the drive requests name it.
 */
public enum DriveRenreVo {
    DriveRenreVo_UNKNOWN,
    DriveRenreVo_CCM,
    DriveRenreVo_MAIL,
    DriveRenreVo_CALENDAR,
    DriveRenreVo_BASE,
    DriveRenreVo_TASK,
    DriveRenreVo_MINI_APP,
    DriveRenreVo_IM,
    DriveRenreVo_WORKFLOW
}
