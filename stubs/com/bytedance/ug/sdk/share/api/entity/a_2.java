// Stand-in for the share SDK's extra params of a share (com.bytedance.ug.sdk.share.api.entity,
// shrunk name): the extra object a channel reads (such as a mini program's page).
package com.bytedance.ug.sdk.share.api.entity;

public class a_2 {
    private final Object extra;

    public a_2(Object extra) {
        this.extra = extra;
    }

    /** The extra object. */
    public Object d() {
        return extra;
    }
}
