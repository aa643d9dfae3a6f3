/*
 * Holds the security settings as fields that Gson fills by reflection. Fields are matched by their
 * own names, since none is annotated, and there are no setters and no other constructor. The list
 * fields start empty, so keys missing from the stored JSON leave empty lists rather than null, and
 * the booleans read false.
 */
package app.compliance3;

import java.util.ArrayList;
import java.util.List;

/**
 * The security and compliance settings: the switches of the security code and the texts of
 * its guide. Read from the settings that the program keeps (see {@code getLscSettingConfig}).
 */
public final class LscSettingConfig {
    private List<String> titles = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private List<String> buttons = new ArrayList<>();
    private List<String> hints = new ArrayList<>();
    private List<String> links = new ArrayList<>();
    private boolean dismissible;
    private boolean cancelable;
    private boolean visible;
    private boolean skippable;
    /**
     * Starts as an empty GuideLists, so getGuideLists is not null when the key is missing.
     */
    private GuideLists guideLists = new GuideLists();
    private boolean securityPolicyDisabled;
    private boolean conditionAccessDisabled;
    private boolean riskInterceptDialogEnabled;
    /**
     * Has no initializer, unlike the other lists, so it stays null when the stored JSON lacks it.
     */
    private List<String> excludedMonitorPaths;

    public List<String> getTitles() { return titles; }
    public List<String> getImageUrls() { return imageUrls; }
    public List<String> getButtons() { return buttons; }
    public List<String> getHints() { return hints; }
    public List<String> getLinks() { return links; }
    public boolean isDismissible() { return dismissible; }
    public boolean isCancelable() { return cancelable; }
    public boolean isVisible() { return visible; }
    public boolean isSkippable() { return skippable; }
    public GuideLists getGuideLists() { return guideLists; }
    public boolean isSecurityPolicyDisabled() { return securityPolicyDisabled; }
    public boolean isConditionAccessDisabled() { return conditionAccessDisabled; }
    public boolean isRiskInterceptDialogEnabled() { return riskInterceptDialogEnabled; }
    /** Request paths whose start is not reported to the monitor; null when none is set. */
    public List<String> excludedMonitorPaths() { return excludedMonitorPaths; }

    /** The lists of the guide's steps. */
    public static final class GuideLists {
        /**
         * Empty by default, so missing keys read as empty lists here too.
         */
        private List<String> subtitles = new ArrayList<>();
        private List<String> actions = new ArrayList<>();
        private List<String> tags = new ArrayList<>();
        private List<String> steps = new ArrayList<>();

        public List<String> getSubtitles() { return subtitles; }
        public List<String> getActions() { return actions; }
        public List<String> getTags() { return tags; }
        public List<String> getSteps() { return steps; }
    }
}
