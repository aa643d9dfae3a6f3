package rtc2;

/**
 * The network quality of one remote user.
 */
public class RemoteNetworkQuality {
}
