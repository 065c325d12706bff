/*
 * Shows MonthlyBill items in a RecyclerView, one row each with the bill's name, month-year and
 * amount text as received. The adapter keeps its own list: updateData replaces its contents, and
 * the list then drives getItemCount and onBindViewHolder by position.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allaro.databinding.ItemBayarSekolahBulananBinding
import com.allaro.models.response.bills.MonthlyBill

class BayarBulananAdapter: RecyclerView.Adapter<BayarBulananAdapter.BayarBulananViewHolder>() {

    private val bills = mutableListOf<MonthlyBill>()

    class BayarBulananViewHolder(val binding: ItemBayarSekolahBulananBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindItem(item: MonthlyBill){
            binding.title.text = item.kewajiban_nama
            binding.month.text = item.kewajiban_bulan_tahun
            // The amount string is displayed unchanged, with no number formatting here.
            binding.price.text = item.nominal_tagihan
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BayarBulananViewHolder {
        val view = ItemBayarSekolahBulananBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BayarBulananViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bills.size
    }

    override fun onBindViewHolder(holder: BayarBulananViewHolder, position: Int) {
        holder.bindItem(bills[position])
    }

    /**
     * Clearing before adding keeps the rows exactly equal to newBills; an empty list leaves no
     * rows.
     */
    fun updateData(newBills: List<MonthlyBill>) {
        bills.clear()
        bills.addAll(newBills)
        // Every row is redrawn without item animations, since old and new lists are not compared.
        notifyDataSetChanged()
    }

}
