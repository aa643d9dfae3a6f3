/*
 * Groups the panel's menu item type; each item is immutable, built once with all its states, and
 * is read only through getters.
 */
package com.bytedance.ee.bear.doc.blockeditpanel.model;

/** The menus of the documents' block edit panel, as the editor page sends them. */
public class BlockEditPanelMenusModel {

    /** One item of the panel: its id (which picks its built-in look), text, states and custom look. */
    public static class BlockEditPanelMenuItem {
        /**
         * Passed to EMenuItemConfig.getMenuItemConfigById to pick the built-in look; an id that
         * matches no constant gives UNKNOWN.
         */
        private final String id;
        private final String text;
        /**
         * enable, selected and visible are independent flags, and nothing here ties them together,
         * so an item may be both disabled and selected.
         */
        private final boolean enable;
        private final boolean selected;
        private final boolean visible;
        private final CustomEMenuConfig customConfig;

        public BlockEditPanelMenuItem(String id, String text, boolean enable, boolean selected, boolean visible,
                                      CustomEMenuConfig customConfig) {
            this.id = id;
            this.text = text;
            this.enable = enable;
            this.selected = selected;
            this.visible = visible;
            this.customConfig = customConfig;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isVisible() {
            return visible;
        }

        /** The look the page gives the item itself; null for the built-in one. */
        public CustomEMenuConfig getCustomConfig() {
            return customConfig;
        }
    }
}
