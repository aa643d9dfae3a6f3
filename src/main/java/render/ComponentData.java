/*
 * An immutable snapshot filled through Builder: each setter stores one value and returns the
 * builder for chaining, and build copies the values into a new ComponentData.
 */
package render;

import model.WorkplaceConfig;

import java.util.HashMap;
import java.util.Map;

/** How a component is rendered once its block tells its config: theme, frame, enabled, extras. */
public class ComponentData {
    public final WorkplaceConfig config;
    public final boolean darkMode;
    public final boolean enabled;
    public final boolean showFrame;
    public final Map<String, Object> extras;

    private ComponentData(Builder builder) {
        this.config = builder.config;
        this.darkMode = builder.darkMode;
        this.enabled = builder.enabled;
        this.showFrame = builder.showFrame;
        // The extras map is copied, so entries put on the builder after build don't reach this
        // instance; the values themselves are shared.
        this.extras = new HashMap<>(builder.extras);
    }

    public static class Builder {
        private WorkplaceConfig config;
        private boolean darkMode;
        private boolean enabled;
        /**
         * Defaults when unset: the frame is shown, dark mode and enabled are off, and config is
         * null.
         */
        private boolean showFrame = true;
        private final Map<String, Object> extras = new HashMap<>();

        public Builder setConfig(WorkplaceConfig config) {
            this.config = config;
            return this;
        }

        public Builder setDarkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setShowFrame(boolean showFrame) {
            this.showFrame = showFrame;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        /**
         * Can be called more than once; each result gets its own copy of the extras gathered so
         * far.
         */
        public ComponentData build() {
            return new ComponentData(this);
        }
    }
}
