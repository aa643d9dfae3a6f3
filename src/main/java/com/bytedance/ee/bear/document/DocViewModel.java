/*
 * Holds an open document's state for the page's plugins and fragments: plain fields set through
 * setters, plus the title and extra data as LiveData that observers watch. getToken falls back
 * from the current address to the origin one. setExtraData publishes a fresh map on the main
 * thread, so observers get a new object on every change.
 */
package com.bytedance.ee.bear.document;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.ee.bear.domain.BearUrl;

import java.util.HashMap;
import java.util.Map;

import app.docs2.DocType2;

/**
 * The open document as its page's plugins and fragments share it: its address (and the one it was
 * opened with), its type, where it was opened from, its title and the extra data put on it.
 */
public class DocViewModel extends ViewModel {
    private BearUrl bearUrl;
    private BearUrl originBearUrl;
    private String originUrl;
    private String documentType;
    private String openSource;
    private final MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Starts as an empty map rather than null; setExtraData still copes if the value is later set
     * to null.
     */
    private final MutableLiveData<Map<String, Object>> docExtra = new MutableLiveData<>(new HashMap<>());

    public BearUrl getBearUrl() { return bearUrl; }
    public void setBearUrl(BearUrl bearUrl) { this.bearUrl = bearUrl; }
    public BearUrl getOriginBearUrl() { return originBearUrl; }
    public void setOriginBearUrl(BearUrl originBearUrl) { this.originBearUrl = originBearUrl; }
    public String getOriginUrl() { return originUrl; }
    public void setOriginUrl(String originUrl) { this.originUrl = originUrl; }
    /** The type name of the document ({@link DocType2#typeName()}). */
    public String getDocumentType() { return documentType; }
    public void setDocumentType(String documentType) { this.documentType = documentType; }
    public String getOpenSource() { return openSource; }
    public void setOpenSource(String openSource) { this.openSource = openSource; }

    /** The document's token: that of its address, else of the one it was opened with. */
    public String getToken() {
        // A present address with a null token falls through to the origin's token; with neither,
        // the result is null.
        if (bearUrl != null && bearUrl.token != null) return bearUrl.token;
        return originBearUrl != null ? originBearUrl.token : null;
    }

    /** The address the document was opened with. */
    public String getUrl() { return originUrl; }

    public MutableLiveData<String> getTitle() { return title; }

    public MutableLiveData<Map<String, Object>> getDocExtra() { return docExtra; }

    /** Puts [value] under [key] in the extra data, and publishes the new data. */
    public void setExtraData(String key, Object value) {
        // LiveData.setValue must run on the main thread, so a call from another thread reposts
        // itself there and returns; the put then happens later, after this call has ended.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> setExtraData(key, value));
            return;
        }
        Map<String, Object> current = docExtra.getValue();
        // Copies the map rather than changing it, so observers holding the old map never see it
        // change and setValue hands them a new object; for example, {a=1} followed by
        // setExtraData("b", 2) publishes a new {a=1, b=2}.
        Map<String, Object> next = current == null ? new HashMap<>() : new HashMap<>(current);
        next.put(key, value);
        docExtra.setValue(next);
    }

    public boolean isType(DocType2 type) {
        // Compares the type's name with the stored name; a null type or an unset documentType
        // gives false.
        return type != null && type.typeName().equals(documentType);
    }
}
