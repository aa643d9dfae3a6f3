/*
 * Holds one content and key pair for the picker. It has no children, since getPickDatas returns
 * null, and both values are fixed at construction.
 */
package picker.model;

import java.util.List;

import picker.PickerData;

public class PickDataItem implements PickerData.PickItem {
    private String key;
    private String content;
    public PickDataItem(String content,String key){
        this.content = content;
        this.key = key;
    }
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public List<PickerData.PickItem> getPickDatas() {
        return null;
    }

    @Override
    public String getKey() {
        return key;
    }
}
