/*
 * Supplies wiki tree page ids by listing all node tokens from the database's tree-node DAO.
 */
package wiki.tree;

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase;

import java.util.List;

/**
 * 知识空间树
 */
public class EldeVikIdSource implements WikiPageIdSource {
    @Override
    public List<String> getPageIds() {
        return WikiDatabase.getInstance().treeNodeDao().listAllTokens();
    }
}
