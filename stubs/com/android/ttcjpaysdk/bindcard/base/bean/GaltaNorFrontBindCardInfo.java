package com.android.ttcjpaysdk.bindcard.base.bean;

import java.io.Serializable;

/** Stand-in for the payment SDK's card-binding info of an answer (no member is read here). */
public class GaltaNorFrontBindCardInfo implements Serializable {
}
