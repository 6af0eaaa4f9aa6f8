/*
 * Static helpers for files and sizes: deleting single files and whole directory trees, recreating
 * an empty file, turning byte counts into text with B, KB, MB or GB units at steps of 1024, and
 * reading a file into a UTF-8 string. Most failures come back as false or null returns with the
 * stack trace printed, not as exceptions. readFile opens the file and passes the stream to
 * readStream for decoding.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileUtils3 {
    public static final int DEFAULT_FLAG = 0;

    static {
        // The path is read but not kept.
        Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Multiplies by 10 before the integer divide to keep one truncated decimal: 1600000 bytes
     * gives 16000000 / 1048576 = 15, so 1.5. Inputs above Long.MAX_VALUE / 10 overflow the
     * product.
     */
    public static float bytesToMb(long bytes) {
        long tmp = bytes * 10L / (1024L * 1024L);
        return tmp / 10f;
    }

    public static boolean deleteFile(String fileName) {
        // Null, empty or blank names and paths that do not exist return false; otherwise the
        // result is whatever File.delete reports.
        if (fileName == null || "".equals(fileName.trim())) {
            return false;
        }
        File file = new File(fileName);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static boolean deleteDirectory(String dir) {
        String dirFormat = dir;
        // The trailing separator is added before the path is turned into a File.
        if (!dirFormat.endsWith(File.separator)) {
            dirFormat += File.separator;
        }
        File dirFile = new File(dirFormat);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Depth-first: files are deleted directly and subdirectories recursively, stopping at the
        // first failure, so the entries after it stay in place and false is returned.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        // The directory itself goes last, since File.delete fails on a non-empty directory.
        if (dirFile.delete()) {
            return true;
        }
        return false;
    }

    public static File createFile(String path, boolean delete) {
        File file = new File(path);
        // With delete false, an existing file is removed so it is recreated empty; if the file
        // does not exist, a sibling at path plus ".png" is removed instead. With delete true, an
        // existing file is kept as it is.
        if (!delete) {
            if (file.exists()) {
                file.delete();
            } else {
                File tmpFile = new File(path + ".png");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }
        // Missing parent directories are created first because createNewFile fails without them;
        // errors are only printed, so the returned File may not exist.
        if (!file.exists()) {
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Picks the largest unit the size reaches; MB and KB drop the decimal above 100, so 1536 gives
     * "1.5 KB" and 157286400 gives "150 MB". String.format uses the default locale, so the decimal
     * mark can differ.
     */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) {
            float tmp = (float) size / (1024L * 1024L * 1024L);
            return String.format("%.1f GB", tmp);
        }
        if (size >= 1024 * 1024) {
            float tmp = (float) size / (1024L * 1024L);
            return String.format(tmp > 100f ? "%.0f MB" : "%.1f MB", tmp);
        }
        if (size >= 1024) {
            float tmp = (float) size / (1024L);
            return String.format(tmp > 100f ? "%.0f KB" : "%.1f KB", tmp);
        }
        return String.format("%d B", size);
    }

    /**
     * Returns the number and the unit as two strings. Whole values print without a decimal, and
     * others are rounded half up to scale places: 2048 gives "2" and "KB", and 1843 gives 1.7998,
     * rounded to "1.8" and "KB".
     */
    public static String[] splitSizeWithScale(long totalSize, int scale) {
        String[] result = new String[2];
        BigDecimal bigDecimal = new BigDecimal((double) totalSize);
        if (totalSize < 1024) {
            result[1] = "B";
        } else if (totalSize < 1024 * 1024) {
            bigDecimal = new BigDecimal(totalSize / 1024f);
            result[1] = "KB";
        } else if (totalSize < 1024 * 1024 * 1024) {
            bigDecimal = new BigDecimal(totalSize / (1024f * 1024f));
            result[1] = "MB";
        } else {
            bigDecimal = new BigDecimal(totalSize / (1024f * 1024f * 1024f));
            result[1] = "GB";
        }
        if (bigDecimal.doubleValue() % 1 == 0) {
            result[0] = String.valueOf((long) bigDecimal.floatValue());
        } else {
            result[0] = String.valueOf(bigDecimal.setScale(scale, RoundingMode.HALF_UP).floatValue());
        }
        return result;
    }

    public static String[] splitSize(long totalSize) {
        return splitSizeWithScale(totalSize, 1);
    }

    public static String formatSizeText(long totalSize) {
        // The two parts are joined without a space, so 1536 gives "1.5KB".
        String[] sizeParts = splitSizeWithScale(totalSize, 1);
        if (sizeParts.length == 2) {
            return sizeParts[0] + sizeParts[1];
        }
        return null;
    }

    public static String formatGigabytes(long totalSize) {
        // Always in GB, even for small sizes: 536870912 gives "0.5 GB".
        float tmp = totalSize / (1024F * 1024F * 1024F);
        return String.format("%.1f GB", tmp);
    }

    public static String readFile(String filePath) {
        // Null, empty or missing paths return null, and so does any failure while reading, since
        // readStream also returns null on error.
        if (filePath == null || "".equals(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // Every path out of the method closes the stream; Throwables that are not Exceptions
            // are rethrown after closing.
            String str = readStream(inputStream, "UTF-8");
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable ex) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw ex;
        }
    }

    public static String readStream(InputStream is, String encoding) {
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter stringWriter = new StringWriter();
            // An unknown encoding name makes this constructor throw, which is caught below and
            // turns into a null result.
            inputStreamReader = new InputStreamReader(is, encoding);
            char[] buff = new char[4096];
            int read;
            // Copies in chunks of 4096 chars until read returns -1 at the end of the stream.
            while ((read = inputStreamReader.read(buff)) != -1) {
                stringWriter.write(buff, 0, read);
            }
            String str = stringWriter.toString();
            // Closing the reader also closes the underlying stream.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable ex) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw ex;
        }
    }
}
