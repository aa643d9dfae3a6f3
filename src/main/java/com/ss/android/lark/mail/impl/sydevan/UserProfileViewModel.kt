/*
 * onCreateNameCard sends one asynchronous request and reports its outcome only through
 * nameCardCreated. Each call posts exactly one value.
 */
package com.ss.android.lark.mail.impl.sydevan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.lark.pb.basic.v1.Command
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.log.Log
import com.ss.android.lark.sdk.SdkSender

/**
 * The mail profile card's view model: adds the viewed user to the account's contact cards (a
 * name card) through the server. [nameCardCreated] tells the page how the request ended.
 */
class UserProfileViewModel : ViewModel() {
    val nameCardCreated = MutableLiveData<Boolean>()

    fun onCreateNameCard(context: Context, userId: String?, source: String?) {
        // A null user id or source goes into the request map as null; nothing here checks them.
        val request = mapOf("user_id" to userId, "source" to source)
        SdkSender.asynSendRequestNonWrap(Command.MAIL_CREATE_NAME_CARD, request, object : IGetDataCallback<Boolean> {
            override fun onError(err: ErrorResult) {
                Log.e(TAG, "create name card failed: ${err.message}")
                // An error posts false, so observers see the same value as a server reply of
                // false.
                nameCardCreated.postValue(false)
            }

            override fun onSuccess(data: Boolean) {
                // postValue may run on any thread. LiveData delivers on the main thread and may
                // merge quick successive posts into the last one.
                nameCardCreated.postValue(data)
            }
        }) { true }
    }

    private companion object {
        const val TAG = "MailUserProfileViewModel"
    }
}
