/*
 * Holds CPU monitoring switches and collection intervals; each interval is stored in seconds, set
 * in seconds through its setter, and read back in milliseconds through its getter, while toString
 * shows the raw seconds.
 */
package perf.cpu;

/**
 * CPU 总体配置
 */


public class CpuConfig {
    /**
     * 是否允许数据上报
     */
    private boolean enableUpload;
    /**
     * 是否采集所有的进程数据
     */
    private boolean collectAllProcess;
    /**
     * 前台页面下进程信息采集时长间隔(单位：s)
     */
    private long frontCollectInterval = 2 * 60L;
    /**
     * 后台页面下进程信息采集时长间隔(单位：s)
     */
    private long backCollectInterval = 10 * 60L;
    /**
     * 监控时长间隔(单位：s)
     */
    private long monitorInterval = 20 * 60L;
    /**
     * 前台页面下线程采集时长间隔(单位：s)
     */
    private long frontThreadCollectInterval = 2 * 60L;
    /**
     * 后台页面下线程信息采集时长间隔(单位：s)
     */
    private long backThreadCollectInterval = 10 * 60L;

    /**
     * Multiplies the stored seconds by 1000, so the default 10 * 60 = 600 s comes back as 600000
     * ms; the other interval getters convert the same way.
     */
    public long getBackCollectInterval() {
        return backCollectInterval * 1000;
    }

    public long getBackThreadCollectInterval() {
        return backThreadCollectInterval * 1000;
    }

    public long getFrontCollectInterval() {
        return frontCollectInterval * 1000;
    }

    public long getFrontThreadCollectInterval() {
        return frontThreadCollectInterval * 1000;
    }

    public long getMonitorInterval() {
        return monitorInterval * 1000;
    }

    /**
     * Like enableUpload, this flag defaults to false because its field has no initializer.
     */
    public boolean isCollectAllProcess() {
        return collectAllProcess;
    }

    public boolean isEnableUpload() {
        return enableUpload;
    }

    /**
     * Expects seconds, not the milliseconds the matching getter returns; passing a getter result
     * back in would make the next read 1000 times larger.
     */
    public void setBackCollectInterval(long backCollectInterval) {
        this.backCollectInterval = backCollectInterval;
    }

    public void setBackThreadCollectInterval(long backThreadCollectInterval) {
        this.backThreadCollectInterval = backThreadCollectInterval;
    }

    public void setCollectAllProcess(boolean collectAllProcess) {
        this.collectAllProcess = collectAllProcess;
    }

    public void setEnableUpload(boolean enableUpload) {
        this.enableUpload = enableUpload;
    }

    public void setFrontCollectInterval(long frontCollectInterval) {
        this.frontCollectInterval = frontCollectInterval;
    }

    public void setFrontThreadCollectInterval(long frontThreadCollectInterval) {
        this.frontThreadCollectInterval = frontThreadCollectInterval;
    }

    public void setMonitorInterval(long monitorInterval) {
        this.monitorInterval = monitorInterval;
    }

    @Override
    public String toString() {
        // Prints each field under an m-prefixed label that differs from the field name, and shows
        // the intervals as stored seconds rather than the milliseconds the getters return.
        return "CpuConfig{" +
                "mEnableUpload=" + enableUpload +
                ", mCollectAllProcess=" + collectAllProcess +
                ", mFrontCollectInterval=" + frontCollectInterval +
                ", mBackCollectInterval=" + backCollectInterval +
                ", mMonitorInterval=" + monitorInterval +
                ", mFrontThreadCollectInterval=" + frontThreadCollectInterval +
                ", mBackThreadCollectInterval=" + backThreadCollectInterval +
                '}';
    }
}
