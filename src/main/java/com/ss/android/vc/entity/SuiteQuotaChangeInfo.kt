package com.ss.android.vc.entity

/** A change of the tenant's meeting quota, as its push carries it. */
class SuiteQuotaChangeInfo
