/*
 * Holds package-filter settings that Gson fills from the JSON keys rs_value, rs_list,
 * white_pkg_list and min_install_time; an absent min_install_time leaves -1.
 */
package pkg.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 包过滤配置
 */
public class PkgFilterConfig {
    @SerializedName(value = "rs_value")
    public int filterValue;
    @SerializedName(value = "rs_list")
    public List<String> filterPkgList; // 包名规则
    @SerializedName(value = "white_pkg_list")
    public List<String> whitePkgList; //不过滤app
    @SerializedName(value = "min_install_time")
    public long minInstallTime = -1; // 安装包最小时间过滤条件
}
