/*
 * A plain mutable bean with a no-argument constructor. Until set, code is 0, which counts as
 * success, and msg and data are null.
 */
package com.bytedance.ee.bear.contract;

/** A server answer read into its parts: the code (0 for success), the message and the data. */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
