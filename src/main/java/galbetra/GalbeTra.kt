package galbetra

/**
 * What a sensitive API's hook is: the code that handles its calls, which registers in
 * [GalbeTraSupervisor] under the API's name.
 */
interface GalbeTra
