package com.lorvaria.cleaner.data

/** One row of the auto clean / boost result: what was handled, how much of its maximum, and the text shown. */
data class CleanBoostBean(
    val icon: Int,
    val name: String,
    val randomNumber: Int,
    val maxNumber: Int,
    val text: String
)
