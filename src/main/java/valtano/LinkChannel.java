/*
 * Defines exactly three link channels, each pairing a channel name with an analytics scene and
 * location read from AnalyticConstant. The constructor is private, so these constants are the only
 * instances.
 */
package valtano;

import com.bytedance.ee.bear.middleground.docsdk.analytic.AnalyticConstant;

public class LinkChannel {

    public static final LinkChannel MAIL =
            new LinkChannel("mail", AnalyticConstant.LinkScene.EMAIL.getScene(),
              AnalyticConstant.LinkLocation.EMAIL_BODY.getLocation());
    public static final LinkChannel MINI_PROGRAM =
            new LinkChannel("mini_program", AnalyticConstant.LinkScene.GADGET.getScene(),
              AnalyticConstant.LinkLocation.OP_GADGET.getLocation());
    public static final LinkChannel CALENDAR =
            new LinkChannel("calendar", AnalyticConstant.LinkScene.CALENDAR.getScene(),
              AnalyticConstant.LinkLocation.EVENT_DESCRIPTION.getLocation());

    /**
     * The fields are set once in the constructor and afterwards only read through the getters.
     */
    private String name;
    private String scene;
    private String location;

    private LinkChannel(String name, String scene, String location) {
        this.name = name;
        this.scene = scene;
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getScene() {
        return scene;
    }
}
