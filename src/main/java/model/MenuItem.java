/*
 * A plain data holder of public fields with no behaviour.
 */
package model;

import com.google.gson.JsonObject;

/** An item of a block's menu: its key, its name by locale and its icon. */
public class MenuItem {
    public String key;
    public JsonObject name;
    public String iconUrl;
}
