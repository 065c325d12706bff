/*
 * Lists FileSiswa entries in a RecyclerView. Each row shows the entry's name and an upload button,
 * plus a download button when the entry has both a link and a file name. updateData replaces the
 * whole list and redraws every row. The listener set through setListener is handed to each row at
 * bind time and receives the clicked item.
 */
package com.allaro.view.menu.profileMenu.file.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allaro.databinding.ItemFileSiswaBinding
import com.allaro.models.response.FileResponse

class FileAdapter : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    interface FileAdapterInterface {
        fun uploadFile(itemSiswa: FileResponse.FileSiswa)
        fun downloadFile(item: FileResponse.FileSiswa)
    }

    private val files: MutableList<FileResponse.FileSiswa> = arrayListOf()
    /**
     * Null until setListener is called. Rows bound before then keep a null listener, and their
     * clicks do nothing until they are bound again.
     */
    private var listener: FileAdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding =
            ItemFileSiswaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bindItem(files[position], listener)
    }

    fun setListener(listener: FileAdapterInterface) {
        this.listener = listener
    }

    fun updateData(newFiles: List<FileResponse.FileSiswa>) {
        files.clear()
        files.addAll(newFiles)
        notifyDataSetChanged()
    }

    class FileViewHolder(val binding: ItemFileSiswaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: FileResponse.FileSiswa, listener: FileAdapterInterface?) {
            binding.name.text = item.kelengkapan_kelompok_nama

            // Only a file that has already been uploaded can be downloaded
            if (item.link_file.isNullOrEmpty() || item.filename.isNullOrEmpty()) {
                binding.unduh.visibility = View.GONE
            } else {
                binding.unduh.visibility = View.VISIBLE
            }

            // Visibility and both click handlers are set again on every bind, replacing those of
            // the row's previous item, so a recycled view never shows a stale button state or
            // calls back with a stale item.
            binding.unggah.setOnClickListener {
                listener?.uploadFile(item)
            }
            binding.unduh.setOnClickListener {
                listener?.downloadFile(item)
            }
        }
    }
}
