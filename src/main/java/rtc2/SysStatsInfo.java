/*
 * Two public double usage figures, both 0.0 until assigned.
 */
package rtc2;

public class SysStatsInfo {
    //cpu使用率
    public double cpuUsage;
    //内存使用率
    public double memoryUsage;
}
