// Stand-in for the Lynx rendering engine's error (com.zenlafen.tasm): its message and code.
package com.zenlafen.tasm

class LynxError(val msg: String?, val errorCode: Int?)
