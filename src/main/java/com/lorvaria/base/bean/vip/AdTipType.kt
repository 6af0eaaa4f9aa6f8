/*
 * The preview's export passes ExportImg to NewAdTipView; Default is the other choice.
 */
package com.lorvaria.base.bean.vip

/** Which unlock the ad tip view announces. */
enum class AdTipType {
    Default,
    ExportImg
}
