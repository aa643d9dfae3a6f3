package com.bytedance.lark.pb.basic.v1;

/** How a chatter's tenant name may be shown; the server names the values, no first-commit file does. */
public enum TenantNameStatus {
}
