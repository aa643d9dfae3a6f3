/*
 * A namespace for permission scopes. Info pairs a scope name with its permission code; both are
 * set in the constructor and never change.
 */
package com.ss.android.lark.openplatform.common.permission.permission;

/** The permission scopes an open-platform app may ask the user for. */
public final class PermissionScope {
    private PermissionScope() {
    }

    /** One scope: its name and the permission code it grants. */
    public static final class Info {
        private final String scope;
        private final int code;

        public Info(String scope, int code) {
            this.scope = scope;
            this.code = code;
        }

        public String getScope() {
            return scope;
        }

        public int getCode() {
            return code;
        }
    }
}
