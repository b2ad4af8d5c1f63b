/*
 * Opens a card-style date and time picker from the activity and passes the chosen moment, in epoch
 * milliseconds, to an overridable hook. Subclasses take the result by overriding onDateTimeChoose;
 * the picker's own close button does nothing extra.
 */
package com.belveren.perrys.activity

import com.belveren.perrys.BaseNormalTitleActivity
import com.loper7.date_time_picker.dialog.CardDatePickerDialog

open class CreateTopicActivityP : BaseNormalTitleActivity() {

    fun selectStartTime() {
        // year, month, day, hour, minute columns
        val listDisplayType = ArrayList<Int>()
        listDisplayType.add(0)
        listDisplayType.add(1)
        listDisplayType.add(2)
        listDisplayType.add(3)
        listDisplayType.add(4)
        // The allowed range runs from now to seven days ahead: 7*24*60*60*1000 = 604,800,000 ms,
        // which still fits in an Int before it is added to the Long timestamp.
        val currentTimeMillis = System.currentTimeMillis()
        CardDatePickerDialog.builder(this)
            .setTitle("")
            .setDisplayType(listDisplayType)
            .setBackGroundModel(0)
            .showBackNow(false)
            .setDefaultTime(currentTimeMillis)
            .setMaxTime(currentTimeMillis + (1 * 24 * 60 * 60 * 1000 * 7))
            .setMinTime(currentTimeMillis)
            .setThemeColor(0)
            .showDateLabel(true)
            .showFocusDateInfo(false)
            .setWrapSelectorWheel(false)
            .setLabelText("年", "月", "日", "时", "分")
            .setOnChoose("选择", { millize ->
                onDateTimeChoose(millize)
            })
            .setOnCancel("关闭") {

            }
            .build().show()
    }

    /**
     * Called with the picked time once the choose button is pressed; the base version ignores it.
     */
    open fun onDateTimeChoose(dateTime: Long) {

    }



}
