package device.transfer

/** The audio device transfer layer's state of a device. */
class DeviceInfo2
