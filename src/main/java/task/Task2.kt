/*
 * Declares an abstract JsBridgeFragment subtype with no members of its own.
 */
package task

import app.jsbridge5.JsBridgeFragment

abstract class Task2 : JsBridgeFragment()
