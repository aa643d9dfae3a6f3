/*
 * Built through Builder with both fields null unless set; the constructor keeps the drawer and the
 * status by reference, without copying or checks.
 */
package com.ss.android.lark.pb.security_event;

/** What an audit event adds beside its objects: the detail drawer and the operation's outcome. */
public final class Extend {
    public final CommonDrawer common_drawer;
    public final Status status;

    private Extend(Builder builder) {
        this.common_drawer = builder.commonDrawer;
        this.status = builder.status;
    }

    public static final class Builder {
        private CommonDrawer commonDrawer;
        private Status status;

        public Builder setCommonDrawer(CommonDrawer commonDrawer) {
            this.commonDrawer = commonDrawer;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        /**
         * Each call makes a new Extend from the current values, so one builder can produce
         * several.
         */
        public Extend build() {
            return new Extend(this);
        }
    }
}
