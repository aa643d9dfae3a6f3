/*
 * An immutable pair set once in the constructor. Neither value is checked and there are no
 * setters, so the name may be null too.
 */
package com.ss.android.lark.doc.entity;

import app.docs2.DocType2;

/** A document that a message mentions: its name and kind. */
public class Doc {
    private final String name;
    private final DocType2 docType;

    public Doc(String name, DocType2 docType) {
        this.name = name;
        this.docType = docType;
    }

    public String getName() {
        return name;
    }

    /** The kind; null when unknown. */
    public DocType2 getDocType() {
        return docType;
    }
}
