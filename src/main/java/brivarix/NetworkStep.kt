package brivarix

/** One extra step (interceptor) a workplace request adds to the chain its request config names. */
interface NetworkStep
