/*
 * Hands out PrivaRen key-value repositories bound to the vc storage domain. The first two fetch a
 * repository from LarkQuavaRa and differ only in the final boolean flag. The others fetch a
 * per-user repository for the foreground user's id, optionally with an adapter that rewrites each
 * key through a caller-supplied mapping.
 */
package storage.vc

import android.content.Context
import com.ss.android.lark.storage.QuavaRaHelper
import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.usercomponent.ForegroundUser
import kotlin.jvm.JvmStatic

/**
 * PrivaRen 的创建工具类
 */
@kotlin.Deprecated(message = "This should ONLY before", replaceWith = ReplaceWith(expression = "VCSpHelperUtils"))
public object AppPreferences {
	@kotlin.jvm.JvmStatic
	public fun getVcRepo(): PrivaRen {
		return LarkQuavaRa.getRepo(StorageScopes.getVcStorage(), null, false)
	}

	@kotlin.Deprecated(message = "This should ONLY be used when dealing with existing preference key", replaceWith = ReplaceWith(expression = "getLarkRepo"))
	@kotlin.jvm.JvmStatic
	public fun getLegacyVcRepo(): PrivaRen {
		return LarkQuavaRa.getRepo(StorageScopes.getVcStorage(), null, true)
	}

	@kotlin.jvm.JvmStatic
	public fun getDefaultRepo(): PrivaRen {
		val context: Context = AppContextProvider.getContext()
		return QuavaRaHelper.getUserRepo(context, ForegroundUser.getUserId(), StorageScopes.getVcStorage(), null, null)
	}

	@kotlin.Deprecated(message = "This should ONLY be used when dealing with existing preference key", replaceWith = ReplaceWith(expression = "getUserRepo"))
	@kotlin.jvm.JvmStatic
	public fun getUserRepoWithFunction( mapper: (String, String) -> String): PrivaRen {
		// Wraps the two-argument function in a KeyMapper so callers can pass a lambda; it is
		// invoked with the adapter's prefix and each key.
		return getUserRepo(object : KeyMapper {
			override fun mapKey(userId: String, key: String): String {
				return mapper(userId, key)
			}
		})
	}

	@kotlin.Deprecated(message = "This should ONLY be used when dealing with existing preference key", replaceWith = ReplaceWith(expression = "getUserRepo"))
	@kotlin.jvm.JvmStatic
	public fun getUserRepo( keyMapper: KeyMapper): PrivaRen {
		val context: Context = AppContextProvider.getContext()
		// The repository's user id comes from ForegroundUser, while the adapter's key prefix comes
		// from DependencyProvider.getUserId(); the two are read separately.
		return QuavaRaHelper.getUserRepo(
			context,
			ForegroundUser.getUserId(),
			StorageScopes.getVcStorage(),
			null,
			UserIdKeyAdapter(DependencyProvider.getUserId(), keyMapper)
		)
	}

}
