package com.norriren.framework.apiplugin

/** The base that the web container's API plugins extend. */
abstract class ApiPluginBase : ApiPlugin()
