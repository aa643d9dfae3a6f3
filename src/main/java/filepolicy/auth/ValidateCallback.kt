package filepolicy.auth

/** Takes the answer of an asynchronous file policy check. */
interface ValidateCallback {
    fun onValidated(result: AuthResult2)
}
