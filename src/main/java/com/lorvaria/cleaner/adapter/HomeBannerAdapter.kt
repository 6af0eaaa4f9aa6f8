/*
 * Creates a full-size ImageView for every banner item, all using the same drawable. On bind it
 * attaches a click listener that carries this adapter and the item. The view type is the item's
 * own type, so RecyclerView keeps holders of different types apart even though they look alike.
 */
package com.lorvaria.cleaner.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R
import unnamed.BannerItemClickListener
import unnamed.TypedItem

/** 首页轮播：每一项是一张横幅图，点击把该项的类型交给 listener。 */
class HomeBannerAdapter(private val items: List<TypedItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnBannerItemClickListener {
        fun onItemClick(itemType: Int)
    }

    var listener: OnBannerItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.setImageResource(R.drawable.home_button_bg)
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new listener is set on every bind, so a recycled view always reports the item now at
        // its position.
        holder.itemView.setOnClickListener(BannerItemClickListener(this, items[position]))
    }

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun getItemCount(): Int = items.size
}
