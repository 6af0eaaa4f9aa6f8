/*
 * Lets the user choose a time of day on three wheel pickers (half-day, hour and minute) and toggle
 * a stored on/off flag. initView reads the EXTRA_SWITCH_ON extra into the companion flag, which
 * selects the storage key and title to use. It then parses two stored "hour<separator>minute"
 * strings, turns the chosen 24-hour value into a half-day index plus a 12-hour index, and
 * positions the wheels. updateSwitchIcon shows the boolean stored under switchState, so
 * switchState must be set before it runs.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.BarUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.databinding.ActivityAutoSwitchBinding
import com.xmiles.tool.base.activity.AbstractActivity
import unnamed.AmPmListener
import unnamed.AutoSwitchClickListener
import unnamed.HourListener
import unnamed.MinuteListener
import unnamed.MmkvStore
import unnamed.StringDecoder
import unnamed.ToggleClickListener
import unnamed.WheelAdapter
import java.util.ArrayList

class AutoSwitchActivity: AbstractActivity<ActivityAutoSwitchBinding>() {
    override fun getBinding(inflater: LayoutInflater): ActivityAutoSwitchBinding {
        return ActivityAutoSwitchBinding.inflate(inflater);
    }


    override fun initData() {

    }

    override fun initView() {
        BarUtils.setStatusBarVisibility(this,false)
        // A missing intent or extra gives false, which leads to the off-time branch further down.
        isSwitchOn = intent?.getBooleanExtra(EXTRA_SWITCH_ON, false) ?: false
        // This is assigned before updateSwitchIcon is called, because that method reads the
        // boolean stored under this key.
        switchState = StringDecoder.decode(if (isSwitchOn) "" else "")
        binding.tvTitle.text = StringDecoder.decode(if (isSwitchOn) "" else "")
        updateSwitchIcon()

        binding.autoSwitchIv.setOnClickListener(ToggleClickListener(this))
        binding.tvFinish.setOnClickListener(AutoSwitchClickListener(this))


        // Two-digit minute labels, zero-padded below 10
        for (i in 0 until 60) {
            if (i<10){
                // Values 0–9 get the decoded prefix joined to the digit, and 10–59 use the plain
                // number. Each list index therefore equals its minute, so a stored minute can be
                // used directly as currentItem.
                minuteOptions.add(StringDecoder.decode("")+i)
            }else{
                minuteOptions.add(i.toString())
            }
        }

        val options: MutableList<String> = ArrayList()
        options.add(0, amPmOptions[0])
        options.add(1, hourOptions[8])
        options.add(2, minuteOptions[0])

        binding.options1.adapter = WheelAdapter(amPmOptions)
        binding.options2.adapter = WheelAdapter(hourOptions)
        binding.options3.adapter = WheelAdapter(minuteOptions)


        // Parsing happens only when the stored string is non-empty and contains the separator.
        // Otherwise the hour and minute stay at 0. The first two parts must be decimal integers
        // for toInt to succeed.
        val onTime = MmkvStore.getString(StringDecoder.decode(""))
        var onHour = 0
        var onMinute = 0
        if (!TextUtils.isEmpty(onTime)) {
            if (onTime.contains(StringDecoder.decode(""))) {
                val onParts = onTime.split(StringDecoder.decode(""))
                onHour = onParts[0].toInt()
                onMinute = onParts[1].toInt()
            }
        }

        // The off time is parsed whether or not the off branch is used.
        val offTime = MmkvStore.getString(StringDecoder.decode(""))
        var offHour = 0
        var offMinute = 0
        if (!TextUtils.isEmpty(offTime)) {
            if (offTime.contains(StringDecoder.decode(""))) {
                val offParts = offTime.split(StringDecoder.decode(""))
                offHour = offParts[0].toInt()
                offMinute = offParts[1].toInt()
            }
        }
        // Hours from 12 on select the second half-day entry and are shown in 12-hour form
        if (isSwitchOn) {
            // Example: a stored 18 and 30 give half-day index 1, hour index 6 and minute index 30.
            // A stored 0 gives index 0 on all three wheels.
            binding.options1.currentItem = 0
            if (onHour >= 12) {
                binding.options1.currentItem = 1
                onHour -= 12
            }
            binding.options2.currentItem = onHour
            binding.options3.currentItem = onMinute
        } else {
            binding.options1.currentItem = 0
            if (offHour >= 12) {
                binding.options1.currentItem = 1
                offHour -= 12
            }
            binding.options2.currentItem = offHour
            binding.options3.currentItem = offMinute
        }


        // All three wheels are non-cyclic and show three rows. Their selection listeners are
        // shared singletons, not objects built for this instance.
        binding.options1.setTextSize(25.0f)
        binding.options1.setCyclic(false)
        binding.options1.setItemsVisibleCount(3)
        binding.options1.setLineSpacingMultiplier(2.0f)
        binding.options1.setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
        binding.options1.setOnItemSelectedListener(AmPmListener.INSTANCE)

        binding.options2.setTextSize(25.0f)
        binding.options2.setCyclic(false)
        binding.options2.setItemsVisibleCount(3)
        binding.options2.setLineSpacingMultiplier(2.0f)
        binding.options2.setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
        binding.options2.setOnItemSelectedListener(HourListener.INSTANCE)


        binding.options3.setTextSize(25.0f)
        binding.options3.setCyclic(false)
        binding.options3.setItemsVisibleCount(3)
        binding.options3.setLineSpacingMultiplier(2.0f)
        binding.options3.setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
        binding.options3.setOnItemSelectedListener(MinuteListener.INSTANCE)
    }


    fun updateSwitchIcon() {
        // The stored boolean defaults to false when unset, which picks the closed icon.
        val (iconRes, text) = if (MmkvStore.getBool(switchState, false)) {
            R.drawable.icon_location_open2 to StringDecoder.decode("")
        } else {
            R.drawable.icon_location_close2 to StringDecoder.decode("")
        }
        binding.autoSwitchIv.setImageResource(iconRes)
    }




    /**
     * Has two entries, matching the half-day indexes 0 and 1 chosen in initView.
     */
    val amPmOptions = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
    /**
     * Twelve labels indexed 0–11, matching the 12-hour index that initView computes.
     */
    val hourOptions = listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    /**
     * Starts empty at construction and gets its 60 entries in initView, before the minute wheel's
     * adapter is created.
     */
    val minuteOptions :MutableList<String> = ArrayList()

    companion object {
        var sOptionList: List<String> = emptyList()
        // Lives in the companion, so every instance and listener shares it. Each initView
        // overwrites it.
        var isSwitchOn: Boolean = false
        val EXTRA_SWITCH_ON: String = StringDecoder.decode("")
        // Storage key for the toggle's boolean, reassigned in initView from the extra.
        var switchState: String = StringDecoder.decode("") // To store the current switch state
    }
}
