package com.ss.android.lark.pb.usearch

/** The answer to storing the search settings (such as the chosen engine); it carries no fields. */
class PutSearchSettingsResponse
