/*
 * Carries a selector's settings between screens as a Parcelable by writing three ints: the type's
 * ordinal (-1 for none), the request code and the scope's ordinal. The Parcel constructor reads
 * them back in that same order, so any new field must go at the same place in both writeToParcel
 * and the constructor.
 */
package com.bytedance.ee.bear.list.selector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a target selector is opened ("extra_config"): what it selects for, the request code its
 * result goes back under, and the scope it lists.
 */
public class SelectorConfig implements Parcelable {
    private SelectorType selectorType;
    private int requestCode;
    /**
     * Defaults to ALL, so a config whose scope is never set lists everything.
     */
    private SelectorScope selectorScope = SelectorScope.ALL;

    public SelectorConfig() {
    }

    protected SelectorConfig(Parcel in) {
        int type = in.readInt();
        // -1 stands for an unset type and maps back to null. Any other value indexes the enum, so
        // 1 gives WIKI_MOVE_TO.
        selectorType = type < 0 ? null : SelectorType.values()[type];
        requestCode = in.readInt();
        selectorScope = SelectorScope.values()[in.readInt()];
    }

    public SelectorType getSelectorType() { return selectorType; }
    public void setSelectorType(SelectorType selectorType) { this.selectorType = selectorType; }
    public int getRequestCode() { return requestCode; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
    public SelectorScope getSelectorScope() { return selectorScope; }
    public void setSelectorScope(SelectorScope selectorScope) { this.selectorScope = selectorScope; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enum values travel as ordinals, so the writer and the reader must share the same
        // constant order of SelectorType and SelectorScope.
        dest.writeInt(selectorType == null ? -1 : selectorType.ordinal());
        dest.writeInt(requestCode);
        dest.writeInt(selectorScope.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectorConfig> CREATOR = new Creator<SelectorConfig>() {
        @Override
        public SelectorConfig createFromParcel(Parcel in) {
            return new SelectorConfig(in);
        }

        @Override
        public SelectorConfig[] newArray(int size) {
            return new SelectorConfig[size];
        }
    };
}
