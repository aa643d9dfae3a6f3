package device.transfer

/** The audio device transfer layer's settings for one connection. */
class ConnectConfig
