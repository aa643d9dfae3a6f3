// Stand-in for the push SDK's cross-process callback (its binder interface); no member of it is
// called by the program.
package com.obderel.matrix.push.common.cross_process

interface ICrossProcessCallbackInterface
