/*
 * An immutable holder of the three ids that identify a shown card: its instance, its block type
 * and its owning app, all set once in the constructor.
 */
package card;

/** One card (block) instance shown on a page: its instance id, its block type and its app. */
public class CardInstanceInfo {
    private final String instanceId;
    private final String typeId;
    private final String appId;

    public CardInstanceInfo(String instanceId, String typeId, String appId) {
        this.instanceId = instanceId;
        this.typeId = typeId;
        this.appId = appId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getAppId() {
        return appId;
    }
}
