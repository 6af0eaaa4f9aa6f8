/*
 * Gives a new document list to the fragment's file adapter, then sizes each coloured segment of
 * the storage bar in proportion to its category's share of the total and redraws the bar. The bar
 * update is skipped when the binding, its bar view or the bar's maximum width is null. A null view
 * model throws.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.databinding.FragmentDocumentBinding
import com.noah.filemanager.fragment.DocumentFragment
import com.zp.z_file.content.ZFileBean

class DocumentChangeObserver(
    val fragment: DocumentFragment
) : Observer<List<ZFileBean>?> {
    override fun onChanged(data: List<ZFileBean>?) {
        fragment.fileAdapter?.setNewData(data)
        (fragment.binding as FragmentDocumentBinding?)?.let {
            it.spaceView?.also { view ->
                fragment.viewModel!!.let { vm ->
                    val totalSize = vm.totalSize
                    val audioSize = vm.sizeAudio
                    val videoSize = vm.sizeVideo
                    val imageSize = vm.sizeImage
                    val docSize = vm.sizeDoc
                    val apkSize = vm.sizeApk
                    val zipSize = vm.sizeZip
                    val otherSize = vm.sizeOther
                    view.maxWidth?.also { maxWidth ->
                        view.apply {
                            // Each width is the category size divided by the total, times the bar
                            // width; for example, 250 of 1000 on a 400 px bar gives 100 px. A zero
                            // total yields NaN or infinity from the float division rather than an
                            // exception.
                            this.audioWidth = audioSize / totalSize.toFloat() * maxWidth
                            this.videoWidth = videoSize / totalSize.toFloat() * maxWidth
                            this.imageWidth = imageSize / totalSize.toFloat() * maxWidth
                            this.docWidth = docSize / totalSize.toFloat() * maxWidth
                            this.apkWidth = apkSize / totalSize.toFloat() * maxWidth
                            this.zipWidth = zipSize / totalSize.toFloat() * maxWidth
                            this.otherWidth = otherSize / totalSize.toFloat() * maxWidth
                            invalidate()
                        }
                    }
                }
            }
        }
    }
}
