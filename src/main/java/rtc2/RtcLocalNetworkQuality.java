/*
 * A per-user snapshot of link quality in both directions. For uplink and downlink it holds RTT,
 * loss, absolute and relative bandwidth, and an overall score. Loss figures are doubles and the
 * rest are ints.
 */
package rtc2;

/**
 * All fields are set by the constructor, yet they stay public and writable afterwards.
 */
public class RtcLocalNetworkQuality {
    //用户id
    public String uid;
    //用户对本用户上行rtt测量值
    public int uplinkRttQuality;
    //用户对本用户上行丢包率测量值
    public double uplinkLossQuality;
    //用户对本用户上行绝对带宽测量值
    public int uplinkAbsBwQuality;
    //用户对本用户上行相对带宽测量值
    public int uplinkRelBwQuality;
    //用户对本用户上行全链路质量测量值
    public int uplinkQuality;
    //用户对本用户下行rtt测量值
    public int downlinkRttQuality;
    //用户对本用户下行绝对带宽测量值
    public int downlinkAbsBwQuality;
    //用户对本用户下行相对带宽测量值
    public int downlinkRelBwQuality;
    //用户对本用户下行丢包率测量值
    public double downlinkLossQuality;
    //用户对本用户下行全链路质量测量值
    public int downlinkQuality;

    /**
     * Downlink parameter order differs from field order: downlinkLossQuality comes before the two
     * downlink bandwidth values, while the uplink order matches the fields. An int passed by
     * mistake where a loss double is expected widens silently, whereas a double passed where an
     * int is expected fails to compile.
     */
    public RtcLocalNetworkQuality(String uid, int uplinkRttQuality, double uplinkLossQuality, int uplinkAbsBwQuality,
                                  int uplinkRelBwQuality, int uplinkQuality, int downlinkRttQuality, double downlinkLossQuality,
                                  int downlinkAbsBwQuality, int downlinkRelBwQuality, int downlinkQuality) {
        this.uid = uid;
        this.uplinkRttQuality = uplinkRttQuality;
        this.uplinkLossQuality = uplinkLossQuality;
        this.uplinkAbsBwQuality = uplinkAbsBwQuality;
        this.uplinkRelBwQuality = uplinkRelBwQuality;
        this.uplinkQuality = uplinkQuality;
        this.downlinkRttQuality = downlinkRttQuality;
        this.downlinkLossQuality = downlinkLossQuality;
        this.downlinkAbsBwQuality = downlinkAbsBwQuality;
        this.downlinkRelBwQuality = downlinkRelBwQuality;
        this.downlinkQuality = downlinkQuality;
    }

    /**
     * Prints each direction's loss after its bandwidth figures.
     */
    @Override
    public String toString() {
        return "RtcLocalNetworkQuality{" +
                "uid='" + uid + '\'' +
                ", uplinkRttQuality=" + uplinkRttQuality +
                ", uplinkAbsBwQuality=" + uplinkAbsBwQuality +
                ", uplinkRelBwQuality=" + uplinkRelBwQuality +
                ", uplinkLossQuality=" + uplinkLossQuality +
                ", uplinkQuality=" + uplinkQuality +
                ", downlinkRttQuality=" + downlinkRttQuality +
                ", downlinkAbsBwQuality=" + downlinkAbsBwQuality +
                ", downlinkRelBwQuality=" + downlinkRelBwQuality +
                ", downlinkLossQuality=" + downlinkLossQuality +
                ", downlinkQuality=" + downlinkQuality +
                '}';
    }
}
