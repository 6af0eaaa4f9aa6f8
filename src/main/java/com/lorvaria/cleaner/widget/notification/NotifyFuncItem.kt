package com.lorvaria.cleaner.widget.notification

/** One function slot of the resident notification: its name, icon, function key and route path. */
data class NotifyFuncItem(val name: String, val icon: Int, val jumpRootKey: Int, val path: String)
