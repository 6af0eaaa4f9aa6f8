package com.lorvaria.base.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One memory boost, keyed by the time it ran (auto-boost history). */
@Entity(tableName = "boost_table")
data class Boost(
    @PrimaryKey val date: String,
    val percentage: Double
)
