package com.valreria.office

/** The office document an assistant chat is opened on; an empty slides token means none. */
class GarviRixParam(val slidesToken: String = "")
