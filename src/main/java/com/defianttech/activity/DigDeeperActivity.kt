/*
 * Runs the photo recovery page. onCreate wires the list and buttons and starts a background scan.
 * The scan's listener stores each picture in Room and in a locked in-memory list. When the scan
 * finishes, the sorted list goes to scanResult and UpdateResultsTask. Sorting, deleting and
 * exporting are handed to helper objects built with this activity, and those helpers read its
 * public state: photoAdapter, photoCount, viewModel and the companion mode. A picture deleted in
 * the preview comes back through onActivityResult as a list position.
 */
package com.defianttech.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.defianttech.diskdiggerpro.R
import com.defianttech.diskdiggerpro.databinding.ActivityBigDeeperLayoutBinding
import com.lorvaria.base.database.PictureRecovery
import com.lorvaria.base.database.XmRoomDatabase
import com.lorvaria.base.view.NewAdTipView
import com.xm.ark.adcore.core.AdWorker
import kotlin.jvm.internal.Ref
import unnamed.AppServiceProvider
import unnamed.DeleteSelectedPhotosTask
import unnamed.DigDeeperClickListener
import unnamed.ExportDialog
import unnamed.ExportFilesTask
import unnamed.ImageCompressTask
import unnamed.ProgressDialog
import unnamed.MediaSelectionState
import unnamed.PhotoSearchClickListener
import unnamed.PictureScanner
import unnamed.RefreshTask
import unnamed.RecoveredFile
import unnamed.ScanListener
import unnamed.ScanFinishDialog
import unnamed.ScanResultObserver
import unnamed.ThreadHelper
import unnamed.UpdateResultsTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Photo recovery: scans the folders PictureScanner reads, lists the found pictures by month, deletes the checked ones. */
@Route(path = "/recovered/DigDeeperActivity")
class DigDeeperActivity : AppCompatActivity() {

    lateinit var binding: ActivityBigDeeperLayoutBinding
    /**
     * The one adapter behind the list; adapter, photoList and getResultAdapter all expose this
     * same instance.
     */
    val photoAdapter = PhotoAdapter()
    val adapter: PhotoAdapter get() = photoAdapter
    /** A scan result is still being shown (UpdateResultsTask clears it). */
    var updating = false
    /**
     * Pictures still shown; set from the scan, lowered after a preview delete, and copied into
     * viewModel.photoNumber when an export starts.
     */
    var photoCount = 0
    val scanResult = MutableLiveData<List<RecoveredFile>>()
    /**
     * The scanner adds to this list while onFinished copies it, so every access goes through
     * synchronized(found).
     */
    private val found = ArrayList<RecoveredFile>()
    val viewModel = DigDeeperViewModel()
    var adWorker: AdWorker? = null
    var preloadWorker: AdWorker? = null
    var adTipView: NewAdTipView? = null
    var exportDialog: ExportDialog? = null
    /**
     * Built on first use only; the export invokable at the end of this file shows it.
     */
    val progressDialogLazy = lazy { ProgressDialog(this) }

    fun viewModel(): DigDeeperViewModel = viewModel

    val photoList: List<RecoveredFile> get() = photoAdapter.data

    fun showPhotos(list: ArrayList<*>, mode: Int) = showResults(list, mode)

    /** Shows the pictures newest first (mode 1) or largest first (mode 2). */
    fun showResults(list: List<*>, mode: Int) {
        // The companion field is shared by every instance and keeps the order chosen last.
        DigDeeperActivity.mode = mode
        // Entries that are not RecoveredFile are dropped, so a list of other types shows as empty.
        val files = list.filterIsInstance<RecoveredFile>()
        // The adapter gets a sorted copy and the incoming list keeps its order. In mode 2, sizes
        // 3, 9, 5 show as 9, 5, 3; any other mode sorts by time.
        photoAdapter.setNewData(if (mode == 2) files.sortedByDescending { it.fileSize } else files.sortedByDescending { it.dateModified })
    }

    /** Export state: unlocked (VIP) or behind the ad; pictures found by the scan and left now. */
    class DigDeeperViewModel : ViewModel() {
        val exportUnlocked = MutableLiveData<Boolean>()
        /**
         * Set once in onFinished; unlike photoNumber it does not follow later deletes.
         */
        var totalCount = 0
        val photoNumber = MutableLiveData<Int>()
    }

    /** Exports the checked pictures (reward ad first unless unlocked). */
    fun exportFiles() {
        // Only checked items are taken, as file paths in list order.
        val chosen = ArrayList(photoAdapter.data.filter { it.checked }.map { it.filePath })
        viewModel.photoNumber.value = photoCount
        // The first IntRef carries how many paths were chosen; the other two are fresh counters
        // that start at zero.
        ExportFilesTask(Ref.IntRef().apply { element = chosen.size }, this, chosen, Ref.IntRef(), Ref.IntRef()).run()
    }

    /**
     * Generics are erased at run time, so the cast never fails; the adapter still holds
     * RecoveredFile items.
     */
    @Suppress("UNCHECKED_CAST")
    fun getResultAdapter(): BaseQuickAdapter<Any?, BaseViewHolder> =
        photoAdapter as BaseQuickAdapter<Any?, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBigDeeperLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titlebar.setLeftContent("深度查找")
        binding.titlebar.clickCallback = { finish() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = photoAdapter
        binding.tvDelete.setOnClickListener {
            // Deletion runs on a worker thread; the task gets the activity plus an empty list and
            // a zeroed counter.
            ThreadHelper.execute(DeleteSelectedPhotosTask(this, ArrayList(), Ref.IntRef()))
        }
        // The VIP flag is read once here, so export starts out locked or unlocked.
        viewModel.exportUnlocked.value = AppServiceProvider.getInstance().appService.isVip()
        binding.exportImageView.setOnClickListener { exportFiles() }
        findViewById<View>(R.id.tv_sort_time).setOnClickListener(PhotoSearchClickListener(this))
        findViewById<View>(R.id.tv_sort_size).setOnClickListener(DigDeeperClickListener(this))
        // A null item (position out of range) opens nothing.
        photoAdapter.setOnItemClickListener { _, _, position ->
            val item = photoAdapter.getItem(position) ?: return@setOnItemClickListener
            // Request code 1 and the position sent here are what onActivityResult checks to drop
            // the row.
            startActivityForResult(Intent(this, PreviewActivity::class.java)
                .putExtra("filePath", item.filePath).putExtra("position", position), 1)
        }
        // ScanResultObserver is attached before the scan starts and receives the list set in
        // onFinished while the page is started.
        scanResult.observe(this, ScanResultObserver(this))
        startScan()
    }

    /** A picture deleted in the preview leaves the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or extra gives -1, which the index check then rejects.
        val position = data?.getIntExtra("position", -1) ?: -1
        // Only an OK result for request 1 with an in-range position removes a row; position 4 in a
        // 3-item list is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && position in photoAdapter.data.indices) {
            photoAdapter.data.removeAt(position)
            // Keeps the count in step so the next export reports what is left.
            photoCount = photoAdapter.data.size
            RefreshTask(this, null).run()
        }
    }

    /**
     * On one worker thread the three source tasks run one after another, and then finishScan is
     * called with the listener.
     */
    private fun startScan() {
        val scanner = PictureScanner(this)
        scanner.listener = object : ScanListener<MediaSelectionState> {
            override fun onMediaAdded(picture: PictureRecovery) {
                val dao = XmRoomDatabase.getInstance(this@DigDeeperActivity).pictureRecoveryDao()
                // A path already stored is not inserted again, so repeated scans keep one row per
                // path.
                if (dao.countByFilePath(picture.filePath) == 0L) dao.insert(picture)
                // The in-memory list gets every picture, including ones already in the database.
                synchronized(found) { found.add(RecoveredFile.fromRecovery(picture)) }
            }

            override fun onFinished() {
                // The list is copied and sorted newest first under the lock, so later changes to
                // found don't touch it.
                val list = synchronized(found) { ArrayList(found.sortedByDescending { it.dateModified }) }
                // The two counts start equal, but only photoCount follows later deletes.
                photoCount = list.size
                viewModel.totalCount = list.size
                scanResult.value = list
                UpdateResultsTask(list, this@DigDeeperActivity).run()
                ScanFinishDialog(this@DigDeeperActivity).show()
            }
        }
        ThreadHelper.execute {
            scanner.vendorGalleryTask.run()
            scanner.wechatTask.run()
            scanner.qqTask.run()
            scanner.finishScan(scanner.listener)
        }
    }

    /** The found pictures, newest first; the month shows above the first picture of each month. */
    class PhotoAdapter : BaseQuickAdapter<RecoveredFile, BaseViewHolder>(R.layout.item_recovered_photo) {
        /**
         * Month key in the device locale; rows with equal keys share one header.
         */
        private val month = SimpleDateFormat("yyyy-MM", Locale.getDefault())

        override fun convert(helper: BaseViewHolder, item: RecoveredFile) {
            // convert is not given an index, so the row's position is looked up in the data list.
            val position = data.indexOf(item)
            val date = month.format(Date(item.dateModified))
            // A row opens a month when it is first or its month differs from the row above; with
            // months A, A, B only rows 0 and 2 show the header. Sorted by size, one month can head
            // several rows.
            val first = position <= 0 || month.format(Date(data[position - 1].dateModified)) != date
            helper.setText(R.id.tv_date, date).setGone(R.id.tv_date, first)
            helper.setText(R.id.tv_size, item.fileSizeStr)
            Glide.with(mContext).load(item.filePath).into(helper.getView<ImageView>(R.id.iv_photo))
            val check = helper.getView<CheckBox>(R.id.cb_check)
            // The listener is cleared first because a recycled row would otherwise write the new
            // check state into the item it showed before.
            check.setOnCheckedChangeListener(null)
            check.isChecked = item.checked
            check.setOnCheckedChangeListener { _, checked -> item.checked = checked }
        }
    }

    companion object {
        /** How the list is sorted: 1 by time, 2 by size. */
        @JvmField
        var mode = 1
    }
}

/** The export itself, once let through: progress shows while the checked pictures are compressed into the pictures. */
class `DigDeeperActivity$exportFiles$1$1$1$1`(
    private val activity: DigDeeperActivity,
    private val candidates: ArrayList<*>,
    private val successCounter: Ref.IntRef,
    private val failureCounter: Ref.IntRef
) : () -> Unit {
    /**
     * The dialog shows on the calling thread, and compression runs on a worker; the two counters
     * are the same IntRef objects the caller holds, so both sides see one count.
     */
    override fun invoke() {
        activity.progressDialogLazy.value.show()
        ThreadHelper.execute(ImageCompressTask(activity, candidates, successCounter, failureCounter))
    }
}
