/*
 * Fills the auto-function result screen when the observed boost records change. It builds a list
 * of day strings and matches each record to a day by its date to form a percentage series. The
 * latest value goes to the size label and the histogram. It then appends three CleanBoostBean rows
 * to the shared items list: random counts when the latest value is non-zero, zeroed placeholder
 * rows otherwise. Finally it hands the list to the histogram adapter.
 */
package unnamed

import android.widget.TextView

import androidx.lifecycle.Observer

import com.lorvaria.base.database.Boost
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.CleanBoostBean
import com.lorvaria.cleaner.databinding.ActivityAutoFuncationResultBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity

import kotlin.random.Random

class BoostResultObserver(
    private val activity: AutoFuncationResultActivity,
    private val items: ArrayList<CleanBoostBean>
) : Observer<Any> {
    override fun onChanged(t: Any) {
        // The observed value must be a List of Boost entries; any other type makes this cast throw
        // ClassCastException.
        t as List<Boost?>
        with(receiver = activity) {
            val listData = ArrayList<Double>()
            val date = ArrayList<String>()
            // The innermost call starts from now minus four day lengths. Each outer call subtracts
            // one fewer day length from the previous result, and all of them receive the same date
            // list. The outer date.add runs regardless, so date holds at least one entry.
            date.add(
                DateFormatter.format(
                    CommonHelper.addFormattedDate(
                        "",
                        CommonHelper.addFormattedDate(
                            "",
                            CommonHelper.addFormattedDate(
                                "",
                                CommonHelper.addFormattedDate(
                                    "",
                                    System.currentTimeMillis() - oneDayMillis * 4,
                                    date
                                ) - oneDayMillis * 3,
                                date
                            ) - oneDayMillis * 2,
                            date
                        ) - oneDayMillis,
                        date
                    ),
                    StringDecoder.decode("")
                )
            )
            // i tracks the position in date, so each listData slot lines up with its day string.
            var i = 0
            date.forEach { day ->
                listData.add(0.0)
                // Each day first gets 0.0, and a record whose date equals the day overwrites it;
                // with several matches the last one in t wins. Example: days [A, B] and one record
                // dated B with 12.5 give listData [0.0, 12.5].
                if (t.isNotEmpty()) {
                    t.forEach { boost ->
                        if (boost != null && boost.date != null && boost.date == day) {
                            listData[i] = boost.percentage
                        }
                    }
                }
                i++
            }
            val tvSize = findViewById<TextView>(R.id.tv_size)
            // The last slot is the latest day's value, and the index is valid because date, and so
            // listData, has at least one entry.
            val currentProcess = CommonHelper.roundTwoDecimals(listData[listData.size - 1])
            tvSize.text = "$currentProcess%"
            findViewById<TextView>(R.id.tv_unit).text = ""
            LogUtils.log(StringDecoder.decode("") + date)
            LogUtils.log(StringDecoder.decode("") + listData)
            val data = CommonHelper.roundTwoDecimals(listData[listData.size - 1])
            (binding as ActivityAutoFuncationResultBinding).histogram.setData(
                listData,
                date,
                "$data%"
            )

            // A latest value of exactly 0.0 selects the placeholder branch; anything else gets
            // random counts.
            if (data != 0.0) {
                val random = Random.Default
                // The random count falls between 1 and 20 inclusive and is used both as the count
                // and as its label text.
                val cleanApk = (1..20).random(random)
                items.add(
                    CleanBoostBean(
                        R.drawable.ic_hide_apk,
                        StringDecoder.decode(""),
                        cleanApk,
                        20,
                        "$cleanApk"
                    )
                )
                val cleanApplication = (1..10).random(random)
                items.add(
                    CleanBoostBean(
                        R.drawable.ic_application,
                        StringDecoder.decode(""),
                        cleanApplication,
                        10,
                        "$cleanApplication"
                    )
                )
                // The memory row's count is the latest percentage truncated by toInt, e.g. 37.8
                // becomes 37.
                items.add(
                    CleanBoostBean(
                        R.drawable.ic_memeory,
                        StringDecoder.decode(""),
                        data.toInt(),
                        300,
                        StringHelper2.appendAndToString("", StringBuilder().append(data))
                    )
                )

                findViewById<TextView>(R.id.tv_desc).text =
                    DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode("")) +
                        StringDecoder.decode("") + data + StringDecoder.decode("")
            } else {
                items.add(
                    CleanBoostBean(
                        R.drawable.ic_hide_apk,
                        StringDecoder.decode(""),
                        0,
                        20,
                        StringDecoder.decode("")
                    )
                )
                items.add(
                    CleanBoostBean(
                        R.drawable.ic_application,
                        StringDecoder.decode(""),
                        0,
                        10,
                        StringDecoder.decode("")
                    )
                )
                items.add(
                    CleanBoostBean(
                        R.drawable.ic_memeory,
                        StringDecoder.decode(""),
                        0,
                        300,
                        StringDecoder.decode("")
                    )
                )

                findViewById<TextView>(R.id.tv_desc).text =
                    DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode("")) +
                        StringDecoder.decode("")

            }

            // If histogramAdapter is null, no adapter is updated, but items has still been
            // extended.
            histogramAdapter?.setNewData(items)
        }
    }
}
