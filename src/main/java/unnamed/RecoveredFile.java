/*
 * Holds one recoverable file's path, type, modification date and size, both as a number and as
 * text, copied from a PictureRecovery record by fromRecovery. checked stays false there, and the
 * file name that fromRecovery reads is not stored.
 */
package unnamed;

import com.lorvaria.base.database.PictureRecovery;

/**
 * 可恢复文件的条目
 */
public class RecoveredFile {

    public String filePath;
    public String fileType;
    public long dateModified;
    public String fileSizeStr;
    public long fileSize;
    public boolean checked;


    public static RecoveredFile fromRecovery(PictureRecovery video) {
        RecoveredFile view = new RecoveredFile();
        view.filePath = video.getFilePath();
        String name = video.getFileName();

        view.fileSize = video.getFileSize();
        view.fileSizeStr = video.getFileSizeStr();
        view.dateModified = video.getDateModified();
        view.fileType = video.getFileType();
        return view;
    }

}
