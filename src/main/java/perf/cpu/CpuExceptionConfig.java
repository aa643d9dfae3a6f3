/*
 * Holds the thresholds and switches for CPU exception reporting: process limits for foreground and
 * background, a per-thread limit, per-scene and per-process limit maps, and two counts. Values are
 * plain fields changed only through setters; the maps start as null and are stored and returned by
 * reference, so whoever fills them shares them with every reader.
 */
package perf.cpu;

import java.util.Map;

/**
 * CPU 对应异常上报配置
 */


public class CpuExceptionConfig {

    /**
     * 是否打开开关
     */
    private boolean isOpen;

    /**
     * 是否采集主线程信息
     */
    private boolean isCollectMainThread;

    /**
     * Both processCount and threadCount default to 0 and have no unit or range check; any int
     * passed to their setters is kept as is.
     */
    private int processCount;

    private int threadCount;

    /**
     * 是否开启细节配置检测
     */
    private boolean isDetailEnabled;

    /**
     * 后台进程时 app cpu率最大阈值(单位：%)
     */
    private double maxProcessBackCpuSpeed = 3;
    /**
     * 前台进程时 app cpu率最大阈值(单位：%)
     */
    private double maxProcessForeCpuSpeed = 6;
    /**
     * 单个线程 cpu率最大阈值(单位：%)
     */
    private double maxThreadCpuRate = 0.05;
    /**
     * 是否采集所有的进程数据
     */
    private boolean isCollectAllProcess;

    /**
     * 场景开关
     */
    private boolean isSceneCheckEnabled = true;

    /**
     * 后台场景 cpu 阈值
     */
    private Map<String, Double> backSceneMaxSpeedMap;

    /**
     * 前台场景 cpu 阈值
     */
    private Map<String, Double> foreSceneMaxSpeedMap;

    /**
     * 进程 cpu 阈值
     */
    private Map<String, Double> processMaxSpeedMap;


    /**
     * Returns the stored map itself, or null if no setter has run; edits made through the result
     * change this config's thresholds.
     */
    public Map<String, Double> getBackSceneMaxSpeedMap() {
        return backSceneMaxSpeedMap;
    }

    public Map<String, Double> getForeSceneMaxSpeedMap() {
        return foreSceneMaxSpeedMap;
    }

    /**
     * Defaults are 3 for the background process limit, 6 for the foreground one and 0.05 for a
     * single thread, each in the percent unit given by the field comments.
     */
    public double getMaxProcessBackCpuSpeed() {
        return maxProcessBackCpuSpeed;
    }

    public double getMaxProcessForeCpuSpeed() {
        return maxProcessForeCpuSpeed;
    }

    public double getMaxThreadCpuRate() {
        return maxThreadCpuRate;
    }

    public Map<String, Double> getProcessMaxSpeedMap() {
        return processMaxSpeedMap;
    }

    public int getProcessCount() {
        return processCount;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isCollectAllProcess() {
        return isCollectAllProcess;
    }

    public boolean isCollectMainThread() {
        return isCollectMainThread;
    }

    public boolean isDetailEnabled() {
        return isDetailEnabled;
    }

    /**
     * Unlike the other switches, scene checking starts enabled, since its field is initialized to
     * true.
     */
    public boolean isSceneCheckEnabled() {
        return isSceneCheckEnabled;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Keeps the caller's map reference without copying, so later changes to that map show through
     * the getter; passing null makes the getter return null.
     */
    public void setBackSceneMaxSpeedMap(Map<String, Double> backSceneMaxSpeedMap) {
        this.backSceneMaxSpeedMap = backSceneMaxSpeedMap;
    }

    public void setCollectAllProcess(boolean collectAllProcess) {
        isCollectAllProcess = collectAllProcess;
    }

    public void setCollectMainThread(boolean collectMainThread) {
        isCollectMainThread = collectMainThread;
    }

    public void setDetailEnabled(boolean detailEnabled) {
        isDetailEnabled = detailEnabled;
    }

    public void setSceneCheckEnabled(boolean sceneCheckEnabled) {
        isSceneCheckEnabled = sceneCheckEnabled;
    }

    public void setForeSceneMaxSpeedMap(Map<String, Double> foreSceneMaxSpeedMap) {
        this.foreSceneMaxSpeedMap = foreSceneMaxSpeedMap;
    }

    public void setMaxProcessBackCpuSpeed(double maxProcessBackCpuSpeed) {
        this.maxProcessBackCpuSpeed = maxProcessBackCpuSpeed;
    }

    public void setMaxProcessForeCpuSpeed(double maxProcessForeCpuSpeed) {
        this.maxProcessForeCpuSpeed = maxProcessForeCpuSpeed;
    }

    public void setMaxThreadCpuRate(double maxThreadCpuRate) {
        this.maxThreadCpuRate = maxThreadCpuRate;
    }

    public void setProcessMaxSpeedMap(Map<String, Double> processMaxSpeedMap) {
        this.processMaxSpeedMap = processMaxSpeedMap;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setProcessCount(int processCount) {
        this.processCount = processCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public String toString() {
        // Leaves out processCount, threadCount, isDetailEnabled, isSceneCheckEnabled and
        // processMaxSpeedMap, so logged output does not show them.
        return "CpuExceptionConfig{" +
                "isOpen=" + isOpen +
                ", isCollectMainThread=" + isCollectMainThread +
                ", maxProcessBackCpuSpeed=" + maxProcessBackCpuSpeed +
                ", maxProcessForeCpuSpeed=" + maxProcessForeCpuSpeed +
                ", maxThreadCpuRate=" + maxThreadCpuRate +
                ", isCollectAllProcess=" + isCollectAllProcess +
                ", backSceneMaxSpeedMap=" + backSceneMaxSpeedMap +
                ", foreSceneMaxSpeedMap=" + foreSceneMaxSpeedMap +
                '}';
    }
}
