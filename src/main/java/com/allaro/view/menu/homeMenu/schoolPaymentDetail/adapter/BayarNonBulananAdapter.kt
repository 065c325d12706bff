/*
 * Shows Bill items in a RecyclerView, one row each with the bill's name and amount text.
 * updateData swaps the adapter's private list, which getItemCount and onBindViewHolder then read
 * by position.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allaro.databinding.ItemBayarNonBulananBinding
import com.allaro.models.response.bills.Bill

class BayarNonBulananAdapter: RecyclerView.Adapter<BayarNonBulananAdapter.BayarNonBulananViewHolder>() {

    private val bills = mutableListOf<Bill>()

    class BayarNonBulananViewHolder(val binding: ItemBayarNonBulananBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindItem(item: Bill){
            binding.title.text = item.kewajiban_nama
            binding.price.text = item.nominal_tagihan
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BayarNonBulananViewHolder {
        val view = ItemBayarNonBulananBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BayarNonBulananViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bills.size
    }

    override fun onBindViewHolder(holder: BayarNonBulananViewHolder, position: Int) {
        holder.bindItem(bills[position])
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not shown until updateData runs again.
     */
    fun updateData(newBills: List<Bill>) {
        bills.clear()
        bills.addAll(newBills)
        // Full refresh: all rows rebind, with no per-item change animations.
        notifyDataSetChanged()
    }

}
