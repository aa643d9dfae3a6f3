/*
 * Model contract for the wiki selector. It fetches the root folder token and the document list and
 * creates a document from an Activity, each as a Flowable, and it also selects tabs.
 */
package selector.navigation

import android.app.Activity

import com.bytedance.ee.bear.contract.create.DocumentCreateInfo
import com.bytedance.ee.bear.list.DocumentListInfo
import com.bytedance.ee.bear.wikiv2.selector.GetMyRootFolderTokenResult
import com.norriren.framework.mvp.IModel

import io.reactivex.Flowable

interface WikiSelectorModel : IModel{
    fun getMyRootFolderToken(): Flowable<GetMyRootFolderTokenResult>

    fun createDocument(activity: Activity): Flowable<DocumentCreateInfo>

    fun getDocumentList(): Flowable<DocumentListInfo>

    fun selectTab(position: Int)
}
