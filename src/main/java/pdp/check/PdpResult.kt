package pdp.check

/** The validator names the policy decision result in this spelling. */
typealias PdpResult = PDPResult
