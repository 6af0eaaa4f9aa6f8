/*
 * Room row for one clean record; the second constructor lets callers pass a whole-number size,
 * which is stored as Double.
 */
package com.lorvaria.base.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One junk clean, keyed by the time it ran, with the size cleaned (auto-clean history). */
@Entity(tableName = "clean_table")
data class Clean(
    @PrimaryKey val date: String,
    val size: Double
) {
    constructor(date: String, size: Int) : this(date, size.toDouble())
}
