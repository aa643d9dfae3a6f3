/*
 * Pairs the two parts in public fields, both null until assigned.
 */
package com.ss.android.lark.pb.videochat_my_ai;

/** An entry's upgrade offer and trial access as the server sends them. */
public class Entry2FeatureUpgrade {
    public FeatureUpgrade mfeature_upgrade;
    public QualifyAccess mqualify_access;
}
