/*
 * Declares a Stream as a BaseListener with no members of its own, and Result2.Success carries one.
 */
package result

import app.services.BaseListener

public interface Stream: BaseListener
