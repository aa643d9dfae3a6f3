// Stand-in for the hybrid container SDK's business-id parameter (com.bytedance.ies.bullet.deprecate.fake):
// the business id a container's services are registered for.
package com.bytedance.ies.bullet.deprecate.fake

class ContainerBidParam(val bid: String)
