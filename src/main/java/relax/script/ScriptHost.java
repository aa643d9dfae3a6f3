/*
 * A pure contract with no default methods, so every implementer must supply all seven. Events and
 * properties are addressed by name strings, and event params arrive as a raw, unchecked Map.
 */
package relax.script;

import java.util.Map;

import app.docs2.DocType2;

public interface ScriptHost {
   void dispatchEvent(String name, Map params);

   String getName();

   void setAttribute(String key, int code, String value);

   void removeListener(String name);

   boolean hasProperty(String name);

   boolean isReady();

   void invokeHandler(String name, DocType2 doc, String argument);
}
