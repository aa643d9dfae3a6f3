/*
 * Model contract for loading recent folder paths and recent operations, each delivered as an
 * RxJava Flowable.
 */
package selector.navigation

import com.bytedance.ee.bear.list.DocumentListInfo
import com.bytedance.ee.bear.wikiv2.selector.RecentOperationResult
import com.norriren.framework.mvp.IModel

import io.reactivex.Flowable

interface RecentListModel: IModel {
    fun getRecentFolderPaths(): Flowable<DocumentListInfo>
    fun getRecentOperations(): Flowable<RecentOperationResult>
}
