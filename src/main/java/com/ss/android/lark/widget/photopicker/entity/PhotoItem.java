/*
 * Extends the parcelable Photo with what a previewer needs to load and label an item. The setters
 * fill the fields one by one, and the getters hand them back unchanged.
 */
package com.ss.android.lark.widget.photopicker.entity;

import com.ss.android.lark.image.entity.QuareNexScene;

/**
 * A photo (or video) to preview: how it is loaded (its type, image key, the entity the image is
 * of, and the model handed to the image loader), and whether the server has cleaned its resource
 * and why.
 */
public class PhotoItem extends Photo {
    /**
     * No constructor is declared, so only the default one exists and every field starts at its
     * Java default of 0, false or null. Callers build an item first and then call the setters.
     */
    private int type;
    private String imageKey;
    private String entityId;
    /**
     * Held as Object, so any model the image loader accepts can be stored, and nothing here checks
     * its type.
     */
    private Object loadModel;
    private QuareNexScene quareNexScene;
    private boolean resourceIsCleaned;
    private com.ss.android.lark.chat.entity.message.MessageIdentity messageIdentity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Object getLoadModel() {
        return loadModel;
    }

    public void setLoadModel(Object loadModel) {
        this.loadModel = loadModel;
    }

    public QuareNexScene getQuareNexScene() {
        return quareNexScene;
    }

    public void setQuareNexScene(QuareNexScene quareNexScene) {
        this.quareNexScene = quareNexScene;
    }

    public boolean getResourceIsCleaned() {
        return resourceIsCleaned;
    }

    public void setResourceIsCleaned(boolean resourceIsCleaned) {
        this.resourceIsCleaned = resourceIsCleaned;
    }

    public com.ss.android.lark.chat.entity.message.MessageIdentity getMessageIdentity() {
        return messageIdentity;
    }

    /** Tags the photo with the message (and chat) it belongs to; returns this photo. */
    public PhotoItem setMessageIdentity(com.ss.android.lark.chat.entity.message.MessageIdentity messageIdentity) {
        this.messageIdentity = messageIdentity;
        // The other setters return void, so this is the only one that can be used inside an
        // expression, as in passing new PhotoItem().setMessageIdentity(identity) straight to a
        // caller.
        return this;
    }
}
