// Stand-in for the payment SDK's security-loading callback type (payment is a host; not rebuilt).
package com.android.ttcjpaysdk.base.service

interface ICJPaySecurityLoadingCallback
