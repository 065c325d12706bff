/*
 * Shows a list of SavingPayment records in a RecyclerView. initData copies the given records into
 * the adapter's own list and redraws every row. onCreateViewHolder inflates one row binding per
 * holder. onBindViewHolder fills that row from the record at its position, and Glide loads the
 * record's image by URL into the row's image view.
 */
package com.allaro.view.menu.homeMenu.savingPayment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.allaro.databinding.ItemSavingPaymentBinding
import com.allaro.models.SavingPayment

class SpAdapter : RecyclerView.Adapter<SpAdapter.SpViewHolder>() {
    private val items: MutableList<SavingPayment> = mutableListOf()

    class SpViewHolder(val binding: ItemSavingPaymentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: SavingPayment) {
            binding.apply {
                chanel.text = item.chanel
                type.text = item.typePayment
                payedOn.text = item.date
                Glide.with(root.context)
                    .load(item.img_url)
                    .into(iv)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpViewHolder {
        val binding = ItemSavingPaymentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SpViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SpViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    /**
     * Replaces the whole list and redraws every row. The records are copied into the adapter's
     * list, so later changes to the caller's list do not show until initData is called again.
     */
    fun initData(data: MutableList<SavingPayment>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
