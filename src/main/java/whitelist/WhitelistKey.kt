package whitelist

import com.obralix.lark.platform.component.storage.clean.resource.ValueType

/** A key that survives a cleaning of its store, with the type its value is kept as. */
data class WhitelistKey(val key: String, val valueType: ValueType)
