package app.galtanor.verify

import org.json.JSONObject

/** The params a payment's pre-verify runs with: the pay type it verifies and the extras it carries. */
class PreVerifyParams(val payType: String, val extra: JSONObject = JSONObject())
