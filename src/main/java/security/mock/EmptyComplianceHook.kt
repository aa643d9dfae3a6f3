package security.mock

import applock.Marker2

/*
 *  空的ComplianceHook
 */
class EmptyComplianceHook : Marker2
