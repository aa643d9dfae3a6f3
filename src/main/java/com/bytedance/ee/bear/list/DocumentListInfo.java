/*
 * Holds the one list a page parser fills.
 */
package com.bytedance.ee.bear.list;

import com.bytedance.ee.bear.list.dto.Document;

import java.util.ArrayList;
import java.util.List;

/** A page of documents a list request answered with. */
public class DocumentListInfo {
    /**
     * Starts as an empty mutable list, so a parser can add to it directly; the setter replaces it
     * outright.
     */
    private List<Document> documentList = new ArrayList<>();

    public List<Document> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<Document> documentList) {
        this.documentList = documentList;
    }
}
