/*
 * Holds one tag's text in a final field that the constructor sets once, with no checks.
 */
package com.ss.android.vc.entity.relation;

/** One tag of a meeting's relation to the user's tenant, such as the external tenant's label. */
public class VCTagDataItem {
    private final String textVal;

    public VCTagDataItem(String textVal) {
        this.textVal = textVal;
    }

    public String getTextVal() {
        return textVal;
    }
}
