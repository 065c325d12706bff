/*
 * Lists non-monthly BillReport rows in a RecyclerView, one item per row, copying kewajiban_nama,
 * tanggal_bayar, bayar_via and nominal_bayar into the row's text views, with no month field unlike
 * the monthly list. updateData replaces the adapter-owned list.
 */
package com.allaro.view.menu.homeMenu.paymentReportDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allaro.databinding.ItemLaporanNonBulananBinding
import com.allaro.models.response.billsreport.BillReport

class LaporanNonBulananAdapter : RecyclerView.Adapter<LaporanNonBulananAdapter.LaporanNonBulananViewHolder>() {
    /**
     * Changed only by updateData, so the count RecyclerView reads stays in step with the
     * notification it sends.
     */
    private val reports: MutableList<BillReport> = mutableListOf()

    class LaporanNonBulananViewHolder(val binding: ItemLaporanNonBulananBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: BillReport) {
            binding.apply {
                title.text = item.kewajiban_nama
                payedOn.text = item.tanggal_bayar
                chanel.text = item.bayar_via
                price.text = item.nominal_bayar
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaporanNonBulananViewHolder {
        val binding = ItemLaporanNonBulananBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LaporanNonBulananViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: LaporanNonBulananViewHolder, position: Int) {
        val item = reports[position]
        holder.bindItem(item)
    }

    fun updateData(newReports: List<BillReport>) {
        reports.clear()
        reports.addAll(newReports)
        // Every row is rebound since no per-item difference is computed; items were copied into
        // reports, so later changes to newReports aren't seen.
        notifyDataSetChanged()
    }
}
