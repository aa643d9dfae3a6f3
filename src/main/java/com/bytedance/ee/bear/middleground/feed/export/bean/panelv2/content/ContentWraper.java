/*
 * A plain generic holder that pairs a server type name with data of type T; both stay null until
 * set.
 */
package com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content;

/** A notice's content in the documents' notice panel: its data type (as the server names it) and its parsed data. */
public class ContentWraper<T> {
    private String dataType;
    private T data;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
