package com.valreria.network.http

/** A request's state together with the data its answer carried, null until it succeeds. */
class AsyncData<T>(val async: AsyncState<*>, val data: T?)
