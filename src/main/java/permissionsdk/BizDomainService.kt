package permissionsdk

/** The SDK's reading of permission responses, as the drive asks it. */
typealias BizDomainService = permission.spi.BizDomainService
