/*
 * Delivers an EditionListResult on success; a failure carries no details.
 */
package zalledor;

import com.bytedance.ee.bear.document.editionmanager.data.EditionListResult;

/**
 * 版本列表回调
 */
public interface EditionListCallback {
    void onSuccess(EditionListResult editionListResult);

    void onFail();
}
