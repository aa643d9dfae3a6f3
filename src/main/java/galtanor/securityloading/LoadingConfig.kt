package galtanor.securityloading

/**
 * Settings of one security-loading screen, handed on in a wrapper event.
 */
class LoadingConfig
