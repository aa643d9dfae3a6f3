package com.android.ttcjpaysdk.base.ui.data;

import java.io.Serializable;

/** Stand-in for the payment SDK's dialog button info of an answer (no member is read here). */
public class GaltaNorButtonInfo implements Serializable {
}
