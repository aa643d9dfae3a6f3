package ccm.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The documents' private storage of a user: the preferences file of that user, named after its id.
 */
class CcmPrivaRenProvider @JvmOverloads constructor(val userId: String = "") {
    /** The user's private preferences in [context]. */
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ccm_private_$userId", Context.MODE_PRIVATE)
}
