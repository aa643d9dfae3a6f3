package wiki.tree;

import java.util.List;

/**
 * 页面id来源接口
 */
public interface WikiPageIdSource {
    /**
     * 获取id列表
     */
    List<String> getPageIds();
}
