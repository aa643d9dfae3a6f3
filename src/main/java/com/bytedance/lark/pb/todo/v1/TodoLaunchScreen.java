/*
 * Holds the banner's three strings, turning any null argument into the empty string, so an absent
 * link reads as "" and can be tested with isEmpty().
 */
package com.bytedance.lark.pb.todo.v1;

import java.io.Serializable;

/** The notice banner the task center shows at its top: title, text and the link it opens. */
public final class TodoLaunchScreen implements Serializable {
    public final String title;
    public final String content;
    public final String url;

    public TodoLaunchScreen(String title, String content, String url) {
        this.title = title != null ? title : "";
        this.content = content != null ? content : "";
        this.url = url != null ? url : "";
    }
}
