/*
 * Fetches profile data through the SDK sender and keeps every profile the server returns in
 * memory, keyed by chatter id. send turns the sender's callback into a suspending call that
 * resumes with Success or Failure, so an error reply reaches callers as a value, not an exception.
 * loadNetProfile fills the cache that loadLocalProfile reads, so a local load finds a profile only
 * after a server load of the same chatter on this instance.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.contact.v2.GetUserProfileResponse
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.profile.func.manage.ManagementChatter
import com.ss.android.lark.profile.func.v3.userprofile.section.SectionPiece
import com.ss.android.lark.sdk.SdkSender
import kotlinx.coroutines.suspendCancellableCoroutine
import profiledata.UserProfileData
import result.ResultWrapper
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

/**
 * Where the profile page's data comes from: the server (through the SDK's sender) and the
 * profiles it answered before, kept here as the local copy.
 */
open class UserProfileModel {
    /**
     * Keyed by chatter id; an entry is replaced on each successful server load and never removed.
     */
    private val localProfiles = ConcurrentHashMap<String, UserProfileData>()

    /** The profile last loaded from the server, or a failure when there is none. */
    open suspend fun loadLocalProfile(chatterId: String): ResultWrapper<UserProfileData> =
        localProfiles[chatterId]?.let { ResultWrapper.Success(it) }
            ?: ResultWrapper.Failure(NoSuchElementException("no local profile of $chatterId"))

    open suspend fun loadNetProfile(chatterId: String): ResultWrapper<UserProfileData> {
        val result = send<UserProfileData>(Command.GET_USER_PROFILE, mapOf("chatter_id" to chatterId))
        // Only a Success replaces the cached copy; a failure leaves the older copy in place.
        if (result is ResultWrapper.Success) localProfiles[chatterId] = result.data
        return result
    }

    /** The managers of the departments in [fieldOrders], by department id; none when the server can't say. */
    open suspend fun getManagedDepartmentManagers(fieldOrders: List<GetUserProfileResponse.Field>): Map<String, ManagementChatter> {
        // Collects the ids of all the given fields; when there are none, no request is sent.
        val ids = fieldOrders.flatMap { it.ids }
        if (ids.isEmpty()) return emptyMap()
        val result = send<Map<String, ManagementChatter>>(Command.GET_MANAGED_DEPARTMENT_MANAGERS, mapOf("department_ids" to ids))
        // A failed request becomes an empty map, so callers can't tell a failure from having no
        // managers.
        return (result as? ResultWrapper.Success)?.data ?: emptyMap()
    }

    open suspend fun getSectionPieces(chatterId: String): ResultWrapper<Map<String, List<SectionPiece>>> =
        send(Command.GET_PROFILE_SECTION_TABS, mapOf("chatter_id" to chatterId))

    private suspend fun <T> send(command: Command, request: Any): ResultWrapper<T> =
        suspendCancellableCoroutine { cont ->
            SdkSender.asynSendRequestNonWrap(command, request, object : IGetDataCallback<T> {
                override fun onError(err: ErrorResult) {
                    // The error's message is carried as a RuntimeException inside Failure.
                    cont.resume(ResultWrapper.Failure(RuntimeException(err.message)))
                }

                override fun onSuccess(data: T) {
                    cont.resume(ResultWrapper.Success(data))
                }
            }, null)
        }
}
