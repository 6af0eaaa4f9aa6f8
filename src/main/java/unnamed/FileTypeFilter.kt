/*
 * Accepts a file when its name matches any entry of filterArray, checking entries in order and
 * stopping at the first hit. An entry for which isOtherType() holds instead accepts names that
 * match none of the known image, video, audio, text, office, pdf or zip suffixes. One filter can
 * therefore combine specific suffixes with a catch-all for everything else.
 */
package unnamed

import java.io.File
import java.io.FileFilter

/**
 * 根据文件后缀名 筛选文件
 */
class FileTypeFilter(var filterArray: Array<String>, isOther: Boolean) : FileFilter {

    /**
     * An empty filterArray accepts nothing, since the loop never runs and false is returned.
     */
    override fun accept(file: File): Boolean {
        for (filter in filterArray) {
            val shouldFilter: Boolean
            if (filter.isOtherType()) {
                // 文件后缀不属于以下任何类型时才通过
                val fileName = file.name
                val shouldFilterImage =
                    fileName.matchesSuffix("png") ||
                            fileName.matchesSuffix("jpg") ||
                            fileName.matchesSuffix("jpeg") ||
                            fileName.matchesSuffix("gif")
                val shouldFilterVideo = fileName.matchesSuffix("mp4") ||
                        fileName.matchesSuffix("3gp")
                val shouldFilterAudio = fileName.matchesSuffix("mp3") ||
                        fileName.matchesSuffix("aac") ||
                        fileName.matchesSuffix("wav") ||
                        fileName.matchesSuffix("m4a")
                val shouldFilterTxt = fileName.matchesSuffix("txt") ||
                        fileName.matchesSuffix("xml") ||
                        fileName.matchesSuffix("json")
                val shouldFilterDoc = fileName.matchesSuffix("doc") ||
                        fileName.matchesSuffix("docx")
                val shouldFilterXls = fileName.matchesSuffix("xls") ||
                        fileName.matchesSuffix("xlsx")
                val shouldFilterPpt = fileName.matchesSuffix("ppt") ||
                        fileName.matchesSuffix("pptx")
                val shouldFilterPdf = fileName.matchesSuffix("pdf")
                val shouldFilterZip = fileName.matchesSuffix("zip")
                // Example: for "notes.md" none of the lists match, so this entry passes it.
                // "a.pdf" fails this entry and can only pass through another entry.
                shouldFilter = !(shouldFilterImage ||
                        shouldFilterVideo ||
                        shouldFilterAudio ||
                        shouldFilterTxt ||
                        shouldFilterDoc ||
                        shouldFilterXls ||
                        shouldFilterPpt ||
                        shouldFilterPdf ||
                        shouldFilterZip)
            } else {
                shouldFilter = file.name.matchesSuffix(filter)
            }

            if (shouldFilter) {
                return true
            }
        }
        return false
    }


}
