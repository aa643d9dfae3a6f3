package scope

import com.ss.android.lark.storage.StorageDomain

/** The storage domains of the meeting modules' settings: the user's own and the one every user shares. */
object MoveViewModel {
    @JvmField
    val webView = Domains(StorageDomain(null, "vc"))

    class Domains(private val root: StorageDomain) {
        fun userScope(): StorageDomain = StorageDomain(root, "user")

        fun globalScope(): StorageDomain = StorageDomain(root, "global")
    }
}
