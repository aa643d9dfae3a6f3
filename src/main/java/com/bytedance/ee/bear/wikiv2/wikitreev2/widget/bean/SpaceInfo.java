/*
 * Plain holder filled by Gson or field by field in code. GetSpaceInfoPuller sets only space_id,
 * space_name and owner_perm_type, leaving the rest null, false or 0.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

/**
 * A knowledge space as the tree request and the tree cache carry it: its names, cover, scope and
 * home page.
 */
public class SpaceInfo {
    /**
     * May be "" when GetSpaceInfoPuller fills it and neither the answer nor the request had an id.
     */
    public String space_id;
    public String space_name;
    public String space_icon;
    public String tenant_id;
    public String description;
    public boolean is_star;
    public int space_type;
    public int wiki_scope;
    public int open_sharing;
    public int owner_perm_type;
    public String create_uid;
    public SpaceCover space_cover;
    /** The space's home page; read and written only while the home page flag is on. */
    public BradaLorPageV2 homePageV2;

    public SpaceInfo() {
    }

    /** The space's cover image. */
    public static class SpaceCover {
        public String origin;
        public String thumbnail;
        public String key;
        public boolean is_graph_dark;
        public String color_value;

        public SpaceCover() {
        }
    }
}
