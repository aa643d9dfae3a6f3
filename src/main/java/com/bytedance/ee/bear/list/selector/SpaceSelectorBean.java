/*
 * Holds a selected space document's fields and carries them between screens as a Parcelable.
 * writeToParcel writes five strings, then the space type, then the two flags as 1 or 0, and the
 * Parcel constructor reads them in exactly that order. A field added to one side must go at the
 * same place on the other, or every later value is read into the wrong field.
 */
package com.bytedance.ee.bear.list.selector;

import android.os.Parcel;
import android.os.Parcelable;

/** The space document a selector acts on ("extra_space_bean"): its token (title), type, shown name (subtitle) and icon. */
public class SpaceSelectorBean implements Parcelable {
    /**
     * The strings start empty, so a partly filled bean still parcels no nulls. A setter given null
     * does pass that null through the parcel.
     */
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String iconUrl = "";
    private String ownerId = "";
    private int spaceType;
    private boolean locked;
    /**
     * A new bean starts enabled and unlocked until a setter says otherwise.
     */
    private boolean enabled = true;

    public SpaceSelectorBean() {
    }

    protected SpaceSelectorBean(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        ownerId = in.readString();
        spaceType = in.readInt();
        // Any non-zero int reads as true, which matches the 1 or 0 written in writeToParcel.
        locked = in.readInt() != 0;
        enabled = in.readInt() != 0;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public int getSpaceType() { return spaceType; }
    public void setSpaceType(int spaceType) { this.spaceType = spaceType; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeString(ownerId);
        dest.writeInt(spaceType);
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpaceSelectorBean> CREATOR = new Creator<SpaceSelectorBean>() {
        @Override
        public SpaceSelectorBean createFromParcel(Parcel in) {
            return new SpaceSelectorBean(in);
        }

        @Override
        public SpaceSelectorBean[] newArray(int size) {
            return new SpaceSelectorBean[size];
        }
    };
}
