/*
 * A flag and a time that are fixed at construction, since the class has no setters.
 */
package com.ss.android.lark.renvivo.dto;

/** The lean mode of this device: whether it is on, and when it was last changed. */
public class RenviVo implements Cloneable {
    private boolean deviceInRenviVo;
    private long updateTime;

    /**
     * The no-argument form leaves the flag false and the time 0.
     */
    public RenviVo() {
    }

    public RenviVo(boolean deviceInRenviVo, long updateTime) {
        this.deviceInRenviVo = deviceInRenviVo;
        this.updateTime = updateTime;
    }

    public boolean isDeviceInRenviVo() {
        return deviceInRenviVo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public RenviVo clone() {
        // Copies by building a new object instead of calling super.clone, so no
        // CloneNotSupportedException can arise.
        return new RenviVo(deviceInRenviVo, updateTime);
    }
}
