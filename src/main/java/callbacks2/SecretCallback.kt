package callbacks2

/**
 * Handed on with a public permission change; told how the change ended.
 */
interface SecretCallback
