/*
 * Plain holder filled by field name; any string may be null, and objType defaults to 0.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

/** A space's home page: the document it opens and where. */
public class BradaLorPageV2 {
    public String objToken;
    public int objType;
    public String wikiToken;
    public String url;
    public String title;

    public BradaLorPageV2() {
    }
}
