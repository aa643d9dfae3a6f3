package permission.admin

/**
 * The tenant admin's policy on sharing files outside the tenant: [validatePermission] answers
 * whether a document of the given type code and token may be shared.
 */
interface AdminPolicyValidator {
    fun validatePermission(type: Int, token: String): Boolean
}

/**
 * The policy as the admin settings handed to it: the type codes and the tokens whose external
 * share the admin disabled. With nothing handed to it, every share is allowed.
 */
class AdminPolicyStore : AdminPolicyValidator {
    val disabledTypes: MutableSet<Int> = mutableSetOf()
    val disabledTokens: MutableSet<String> = mutableSetOf()

    override fun validatePermission(type: Int, token: String): Boolean =
        type !in disabledTypes && token !in disabledTokens
}
