/*
 * Plain data holder; title and content are null until assigned.
 */
package com.norriren.component.blockit.data;

/** The guide (onboarding tip) a block shows when it is first mounted. */
public class BlockGuideInfo {
    public String title;
    public String content;
}
