/*
 * Holds a previewed file's type, extension and size. The fields are final, so a model never
 * changes after construction; a new file needs a new model.
 */
package app.preview3;

/** The file being previewed: its type, extension and size in bytes. */
public class FileModel {
    private final String fileType;
    private final String fileExtension;
    private final long fileSize;

    public FileModel(String fileType, String fileExtension, long fileSize) {
        this.fileType = fileType;
        this.fileExtension = fileExtension;
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public long getFileSize() {
        return fileSize;
    }
}
