/*
 * Each row is a bare TextView created in code and used directly as the holder's item view; binding
 * copies the part's name into it. The row count follows the list given to the constructor.
 */
package com.lorvaria.cleaner.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.PostPhonePartDTO

/** The CPU cooler's list of phone parts, one name a row. */
class PhonePartAdapter(private val parts: List<PostPhonePartDTO>) : RecyclerView.Adapter<PhonePartAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = parts.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = parts[position].name
    }
}
