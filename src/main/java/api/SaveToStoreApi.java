/*
 * An interface only. Callers hand each method a DriveRequest for the file.
 */
package api;

import com.bytedance.ee.bear.contract.drive.DriveRequest;

/** Saves a message's file to the nut store or the space store, and previews a nut store file. */
public interface SaveToStoreApi {
    void getPrinoNexUrl(DriveRequest driveRequest);

    void saveToNutStore(String fileName, DriveRequest driveRequest);

    /**
     * Takes the request first and the file name second, the reverse of saveToNutStore.
     */
    void saveToSpaceStore(DriveRequest driveRequest, String fileName, String parentNode, String ownType);
}
