package device.transfer

/** The audio device transfer layer's result of a scan. */
class TransferError
