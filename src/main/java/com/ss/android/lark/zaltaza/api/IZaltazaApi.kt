package com.ss.android.lark.zaltaza.api

/** The API that the work-item module offers the rest of the program. */
interface IZaltazaApi
