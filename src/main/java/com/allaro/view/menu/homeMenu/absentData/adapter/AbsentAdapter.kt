/*
 * Shows attendance records in a RecyclerView, where each row's holder copies one record's date,
 * status, check-in and check-out text into its views. The adapter owns its list, which callers
 * replace wholesale through updateData, and every later bind reads that list by position.
 */
package com.allaro.view.menu.homeMenu.absentData.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allaro.databinding.ItemAbsentBinding
import com.allaro.models.response.AbsentResponse

class AbsentAdapter : RecyclerView.Adapter<AbsentAdapter.AbsentViewHolder>() {

    /**
     * Changed only by updateData, so getItemCount and onBindViewHolder always read the same
     * contents.
     */
    private val absents = mutableListOf<AbsentResponse>()

    class AbsentViewHolder(val binding: ItemAbsentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: AbsentResponse) {
            with(binding) {
                tanggal.text = item.absen_hari_tanggal
                status.text = item.absen_hari_status
                masuk.text = item.absen_hari_cin
                pulang.text = item.absen_hari_cout
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsentViewHolder {
        val binding = ItemAbsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AbsentViewHolder(binding)
    }

    override fun getItemCount(): Int = absents.size

    override fun onBindViewHolder(holder: AbsentViewHolder, position: Int) {
        holder.bindItem(absents[position])
    }

    /**
     * Clearing before adding leaves exactly the new records, with none from earlier calls kept.
     * Entries are copied into the adapter's own list, so later edits to the caller's list are not
     * seen.
     */
    fun updateData(newAbsents: List<AbsentResponse>) {
        absents.clear()
        absents.addAll(newAbsents)
        notifyDataSetChanged()
    }

}
