/*
 * Shows share options as RecyclerView rows, each with the option's icon and label. A tap on a row
 * passes its option to the callback given at construction, then reports the tapped view to the
 * Sensors Data click tracker.
 */
package com.vallatix.share.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallatix.share.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ShareOptionsAdapter(
    private val options: List<ShareOption>,
    private val onItemClick: (ShareOption) -> Unit
) : RecyclerView.Adapter<ShareOptionsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_option, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }


    override fun getItemCount(): Int = options.size


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconImageView: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val labelTextView: TextView = itemView.findViewById(R.id.textViewLabel)


        fun bind(option: ShareOption) {
            iconImageView.setImageResource(option.iconRes)
            labelTextView.text = option.label
            // Set again on every bind, so a recycled row reports the option it now shows, not an
            // earlier one.
            itemView.setOnClickListener {
                onItemClick(option)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
