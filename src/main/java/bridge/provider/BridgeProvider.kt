package bridge.provider

/**
 * Gives a container's bridge methods; registered in [app.service6.ServiceManager2] for a business
 * id (or the default one).
 */
interface BridgeProvider
