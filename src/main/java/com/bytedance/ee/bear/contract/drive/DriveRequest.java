/*
 * Carries one drive file request as public mutable fields, all set by the constructor; the
 * receiver reads name, type and code and answers through callback.
 */
package com.bytedance.ee.bear.contract.drive;

import com.norriren.framework.callback.IGetDataCallback;

/**
 * A request about a drive file sent from a message: the file's name, its kind, the source code
 * (null for a message) and the callback that takes the answer.
 */
public class DriveRequest {
    public String name;
    public String type;
    public Integer code;
    public IGetDataCallback<String> callback;

    public DriveRequest(String name, String type, Integer code, IGetDataCallback<String> callback) {
        this.name = name;
        this.type = type;
        this.code = code;
        this.callback = callback;
    }
}
