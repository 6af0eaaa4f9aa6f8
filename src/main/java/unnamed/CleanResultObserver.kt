/*
 * Turns the Clean records delivered to AutoFuncationResultActivity into its result screen: a
 * per-date size series for the histogram, the latest size in the header, and five category beans
 * for histogramAdapter. Dates are built first and sizes matched to them by exact date equality.
 * The last date's size then chooses between random category shares and an all-zero set. Everything
 * runs inside activity.run, so findViewById, binding, oneDayMillis and histogramAdapter belong to
 * the activity.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorvaria.base.database.Clean
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.CleanBoostBean
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity
import kotlin.random.Random

class CleanResultObserver(
    private val activity: AutoFuncationResultActivity,
    private val boostBeans: ArrayList<CleanBoostBean>
) : Observer<Any> {
    override fun onChanged(it: Any) {
        this.activity.run {
            // Unchecked cast: a value that is not a list fails here with ClassCastException, while
            // an empty list is accepted and yields all-zero sizes.
            val list = it as MutableList<Clean>
            val sizeList = mutableListOf<Double>()
            // Each nested addFormattedDate call receives dateList and returns a timestamp from
            // which the next offset is subtracted, starting at now minus four days; the outermost
            // result is formatted and appended last, so it is the final entry of dateList.
            val dateList = mutableListOf<String>()
            // Date labels for the chart
            dateList.add(
                CommonHelper.addFormattedDate(
                    "",
                    CommonHelper.addFormattedDate(
                        "",
                        CommonHelper.addFormattedDate(
                            "",
                            CommonHelper.addFormattedDate(
                                "",
                                System.currentTimeMillis() - oneDayMillis * 4,
                                dateList
                            ) - oneDayMillis * 3,
                            dateList
                        ) - oneDayMillis * 2,
                        dateList
                    ) - oneDayMillis,
                    dateList
                ).dateFormat(vg.oo0o000O(""))
            )

            // One size per date, 0.0 where no record matches
            var i = 0
            // i mirrors the forEach index so sizeList stays aligned with dateList; each date
            // starts at 0.0 and every record with an equal date overwrites it, so the last
            // matching record wins.
            dateList.forEach { date ->
                sizeList.add(0.0)
                if (list.isNotEmpty())
                    list.forEach {
                        if (it?.date != null && it.date==(date)) {
                            sizeList[i] = it.size

                        }
                    }
                i++
            }

            // The last size belongs to the date appended last, and dateList always holds at least
            // that one, so the index is never negative.
            findViewById<TextView>(R.id.tv_size)
                .setText(CommonHelper.roundTwoDecimals(sizeList[sizeList.size - 1]).toString())
            findViewById<TextView>(R.id.tv_unit).text = vg.oo0o000O("")
            LogUtils.log(vg.oo0o000O("") + dateList)
            LogUtils.log(vg.oo0o000O("") + sizeList)
            var size=CommonHelper.roundTwoDecimals(sizeList[sizeList.size - 1])
            binding.histogram.setData(
                sizeList,
                dateList,
                size.toString()+ vg.oo0o000O("")
            )
            // A nonzero latest size is split up: the first two beans get random whole values of 1
            // to 20 and 1 to 10 unrelated to size, while the system, ad and apk shares add back up
            // to size.
            if (size != 0.0) {
                // Split the total size into categories with random shares
                var junkValue = (1..20).random(Random)
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_empty_files,
                        vg.oo0o000O(""),
                        junkValue,
                        20,
                        junkValue.toString()
                    )
                )
                var debriValue = (1..10).random(Random)
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_debris_rubbish,
                        vg.oo0o000O(""),
                        debriValue,
                        10,
                        debriValue.toString()
                    )
                )

                // System takes 10 to 30 percent of size; the int field truncates it while the text
                // keeps the decimals.
                var systemValue = CommonHelper.roundTwoDecimals((10..30).random(Random) * 0.01 * size)
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_system_rubbish,
                        vg.oo0o000O(""),
                        systemValue.toInt(),
                        150,
                        StringHelper2.appendAndToString("", StringBuilder().append(systemValue))
                    )
                )
                var adValue = CommonHelper.roundTwoDecimals((25..55).random(Random) * 0.01 * size)
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_ad_rubbish,
                        vg.oo0o000O(""),
                        adValue.toInt(),
                        150,
                        StringHelper2.appendAndToString("", StringBuilder().append(adValue))
                    )
                )
                // Apk gets the remainder: size 100.0, system 20.0 and ad 40.0 leave 40.0, and
                // since system and ad take at most 85 percent it stays positive apart from
                // rounding.
                var apkValue = CommonHelper.roundTwoDecimals(size - systemValue - adValue)
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_apk_rubbish,
                        vg.oo0o000O(""),
                        apkValue.toInt(),
                        150,
                        StringHelper2.appendAndToString("", StringBuilder().append(apkValue))
                    )
                )
                findViewById<TextView>(R.id.tv_desc).text =
                    System.currentTimeMillis()
                        .dateFormat(vg.oo0o000O("")) +
                            vg.oo0o000O("") +
                            CommonHelper.roundTwoDecimals(systemValue + adValue + apkValue) +
                            vg.oo0o000O("")
            } else {
                // With a zero latest size every category gets value 0, and the last three beans
                // use 100 as the fourth argument instead of 150.
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_empty_files, vg.oo0o000O(""), 0,
                        20, vg.oo0o000O("")
                    )
                )
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_debris_rubbish, vg.oo0o000O(""), 0,
                        10, vg.oo0o000O("")
                    )
                )
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_system_rubbish, vg.oo0o000O(""), 0,
                        100, vg.oo0o000O("")
                    )
                )
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_ad_rubbish, vg.oo0o000O(""), 0,
                        100, vg.oo0o000O("")
                    )
                )
                boostBeans.add(
                    CleanBoostBean(
                        R.drawable.ic_apk_rubbish, vg.oo0o000O(""), 0,
                        100, vg.oo0o000O("")
                    )
                )
                findViewById<TextView>(R.id.tv_desc).text =
                    System.currentTimeMillis()
                        .dateFormat(vg.oo0o000O("")) +
                            vg.oo0o000O("")
            }

            // boostBeans is only appended to here, so each change adds five more beans before the
            // list goes to the adapter.
            histogramAdapter?.setNewData(boostBeans)
        }
    }
}
