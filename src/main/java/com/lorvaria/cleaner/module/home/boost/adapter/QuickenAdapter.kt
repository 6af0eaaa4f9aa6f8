/*
 * Binds each boost candidate to a bare CheckBox that is itself the row view. Its text is the app
 * name and its state mirrors the item's checked flag. Taps go to a BoostAppCheckListener built on
 * each bind with the item and this adapter.
 */
package com.lorvaria.cleaner.module.home.boost.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import unnamed.BoostAppCheckListener

/** The boost's app list: one check per app, checked apps are boosted. */
class QuickenAdapter(val apps: List<BoostAppInfo>) : RecyclerView.Adapter<QuickenAdapter.Holder>() {

    class Holder(val check: CheckBox) : RecyclerView.ViewHolder(check)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = apps[position]
        holder.check.text = item.appName
        holder.check.isChecked = item.isChecked
        // A click listener fires only on taps, so setting isChecked above during binding never
        // triggers it.
        holder.check.setOnClickListener(BoostAppCheckListener(item, this))
    }
}
