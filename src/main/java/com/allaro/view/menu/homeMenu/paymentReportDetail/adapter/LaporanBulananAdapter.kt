/*
 * Lists monthly bill report rows in a RecyclerView, one MonthlyBillReport per row, copying
 * kewajiban_nama, kewajiban_bulan_tahun, tanggal_bayar, bayar_via and nominal_bayar into the row's
 * text views. updateData replaces the adapter-owned list that binding reads by position.
 */
package com.allaro.view.menu.homeMenu.paymentReportDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allaro.databinding.ItemLaporanBulananBinding
import com.allaro.models.response.billsreport.MonthlyBillReport

class LaporanBulananAdapter : RecyclerView.Adapter<LaporanBulananAdapter.LaporanBulananViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder, so it should change only through updateData,
     * which notifies the RecyclerView.
     */
    private val reports: MutableList<MonthlyBillReport> = mutableListOf()

    class LaporanBulananViewHolder(val binding: ItemLaporanBulananBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: MonthlyBillReport) {
            binding.apply {
                title.text = item.kewajiban_nama
                month.text = item.kewajiban_bulan_tahun
                payedOn.text = item.tanggal_bayar
                chanel.text = item.bayar_via
                price.text = item.nominal_bayar
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaporanBulananViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; parent is still
        // given so the row's layout params resolve.
        val binding = ItemLaporanBulananBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LaporanBulananViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: LaporanBulananViewHolder, position: Int) {
        val item = reports[position]
        holder.bindItem(item)
    }

    fun updateData(newReports: List<MonthlyBillReport>) {
        reports.clear()
        reports.addAll(newReports)
        // Rebinds every row since no per-item change is computed; an empty input leaves zero rows.
        notifyDataSetChanged()
    }
}
