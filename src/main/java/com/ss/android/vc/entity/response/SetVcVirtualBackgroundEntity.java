/*
 * Holds the backgrounds list by reference: the setter stores the list it is given, and the getter
 * returns that same list, which is null until set.
 */
package com.ss.android.vc.entity.response;

import com.ss.android.vc.entity.background.VirtualBackgroundInfo;

import java.util.List;

/** The user's virtual backgrounds after setting them. */
public class SetVcVirtualBackgroundEntity {
    private List<VirtualBackgroundInfo> infoList;

    public List<VirtualBackgroundInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<VirtualBackgroundInfo> infoList) {
        this.infoList = infoList;
    }
}
