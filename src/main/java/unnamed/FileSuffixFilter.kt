/*
 * Filters entries for a file listing. onlyFolder is checked first and accepts only directories;
 * onlyFile comes next and accepts only regular files. Otherwise directories always pass, and files
 * pass when suffixes is null or empty, or when any entry satisfies matchesSuffix.
 */
package unnamed

import java.io.File
import java.io.FileFilter

class FileSuffixFilter(@JvmField var suffixes: Array<String>?, @JvmField var onlyFolder: Boolean, @JvmField var onlyFile: Boolean) : FileFilter {
    override fun accept(file: File): Boolean {
        if (onlyFolder) {
            return file.isDirectory
        }

        if (onlyFile) {
            return file.isFile
        }

        if (file.isDirectory) {
            return true
        }

        if (suffixes == null || suffixes!!.isEmpty()) {
            return true
        }

        for (endSuffix in suffixes!!) {
            if (matchesSuffix(file.name, endSuffix)) {
                return true
            }
        }
        return false
    }

}
