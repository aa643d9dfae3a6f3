package com.valreria.platform

/**
 * What the flow pages need from the host app, looked up through the service registry. Its
 * services (account, audio, chat, clipboard, creation, artifacts) join it with the parts that
 * define their types.
 */
interface IFlowSdkDepend
