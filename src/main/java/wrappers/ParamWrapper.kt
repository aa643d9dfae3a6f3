/*
 * Event2 carrying one LoadingConfig, fixed when the event is built.
 */
package wrappers

import app.event.bus2.Event2
import galtanor.securityloading.LoadingConfig

class ParamWrapper(val target: LoadingConfig) : Event2()
