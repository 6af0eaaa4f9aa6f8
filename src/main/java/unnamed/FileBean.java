/*
 * Immutable file record: six strings set in the constructor and read through getters. The size is
 * kept as the text passed in, not as a number.
 */
package unnamed;

/**
 * A file: a recent file on the home page (its type "APK", "image_folder" or the file's suffix, path and folder),
 * and a file row of the junk lists (the short-video list hands its rows on under this name).
 */
public class FileBean implements JunkCleanItem {

    private final String fileName;
    private final String fileType;
    private final String filePath;
    private final String folderName;
    private final String folderPath;
    private final String size;

    /**
     * No argument is checked, so any of them may be null.
     */
    public FileBean(String fileName, String fileType, String filePath, String folderName, String folderPath, String size) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.filePath = filePath;
        this.folderName = folderName;
        this.folderPath = folderPath;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getSize() {
        return size;
    }

    @Override
    public int getItemType() {
        // Fixed at 1 for every instance, whatever the file type.
        return 1;
    }
}
