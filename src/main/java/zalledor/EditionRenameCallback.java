/*
 * Delivers EditionRenameNetExecutor.Names on success; a failure carries no details.
 */
package zalledor;

import com.bytedance.ee.bear.document.editionmanager.executor.EditionRenameNetExecutor;

/**
 * 版本重命名回调
 */
public interface EditionRenameCallback {
    void onSuccess(EditionRenameNetExecutor.Names names);
    void onFail();
}
