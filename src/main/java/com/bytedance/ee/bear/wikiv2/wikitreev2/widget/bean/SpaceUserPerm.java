/*
 * Gson holder whose four flags default to false, so an absent flag reads as not allowed.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean;

/** What the current user may do in the space. */
public class SpaceUserPerm {
    public boolean view_wiki_collaborator;
    public boolean view_wiki_info;
    public boolean star_wiki;
    public boolean view_wiki_general_info;

    public SpaceUserPerm() {
    }
}
