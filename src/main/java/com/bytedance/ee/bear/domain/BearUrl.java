/*
 * Holds the parts of an address in public mutable fields; the constructor sets only type and
 * token, and the rest stay null until assigned.
 */
package com.bytedance.ee.bear.domain;

/** A document address taken apart: the document's type and token, and where it was opened from. */
public class BearUrl {
    public String type;
    public String token;
    public String from;
    public String subFrom;
    public String startUrl;
    public String fileId;

    public BearUrl(String type, String token) {
        this.type = type;
        this.token = token;
    }

    /** The document type; the same as {@link #type}. */
    public String getA() {
        return type;
    }

    /** Where the document was opened from; the same as {@link #from}. */
    public String getH() {
        return from;
    }

    /** The {@link app.docs2.DocType2} code of {@link #type}; the default type's code when the name is none of them. */
    public int typeCode() {
        for (app.docs2.DocType2 docType : app.docs2.DocType2.values()) {
            // Calls equals on the enum's name, so a null type never matches and falls through to
            // the default.
            if (docType.typeName().equals(type)) {
                return docType.code();
            }
        }
        return app.docs2.DocType2.DEFAULT.code();
    }

    @Override
    public String toString() {
        // Prints only type and from, leaving out the token and the other fields.
        return "BearUrl{type=" + type + ", from=" + from + "}";
    }
}
