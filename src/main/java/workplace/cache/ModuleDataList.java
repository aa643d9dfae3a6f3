/*
 * Gson holder for the moduleDataList array carried as ModuleResponse's data.
 */
package workplace.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 模块数据列表
 */

public class ModuleDataList {
    @SerializedName("moduleDataList")
    public List<MoveViewModel> moduleDataList; //模块数据
}
