/*
 * Shows student profiles as rows. A row is marked active when its siswa_id matches the "idSiswa"
 * string in the default shared preferences. Each row loads a round photo from the SchoolConfig
 * that the local database holds for that student, and shortens long names. updateData replaces the
 * list, and onBindViewHolder passes each row its profile and the current listener. Tapping another
 * student's row writes that school's "idAkt", "depUrl" and "depkode" before calling the listener;
 * tapping the active row calls the listener directly.
 */
package com.allaro.view.menu.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allaro.R
import com.allaro.databinding.ItemListAccount2Binding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.services.sqliteservices.AppDatabase

class ListAccountAdapter : RecyclerView.Adapter<ListAccountAdapter.ListAccountViewHolder>() {

    /**
     * The second argument is the config found for the tapped profile's siswa_id, and can be null
     * when the active row is tapped.
     */
    interface ListAccountAdapterListener{
        fun itemOnClickListener(item: StudentProfile, data: SchoolConfig?)
    }
    private val item = mutableListOf<StudentProfile>()
    /**
     * The listener is handed to each row at bind time, so rows bound before setListener keep the
     * old value until they are rebound.
     */
    private var listener : ListAccountAdapterListener? = null

    fun setListener(listener: ListAccountAdapterListener){
        this.listener = listener
    }

    class ListAccountViewHolder(val binding: ItemListAccount2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: StudentProfile, listener: ListAccountAdapterListener?) {

            // Preferences are read on every bind, so the active marker shows the stored id as it
            // was when the row was last bound.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(binding.root.context)
            val idSiswa = sharedPreferences.getString("idSiswa", null)
            val editor = sharedPreferences.edit()

            binding.apply {
                // The non-empty check keeps a blank stored id from matching a profile whose
                // siswa_id is also blank.
                if (idSiswa.isNullOrEmpty().not() && idSiswa == item.siswa_id) {
                    active.visibility = View.VISIBLE
                } else {
                    active.visibility = View.GONE
                }

                // The config lookup runs on every bind, on the thread that binds the row.
                val db = AppDatabase(binding.root.context)
                val data = db.schoolConfigDao().findByIdSiswa(item.siswa_id)

                val img_url = "${data?.foto_path}${data?.siswa_foto}"
                // The placeholder is shown until Glide finishes loading the joined path and file
                // name.
                Glide.with(binding.root.context)
                    .load(img_url)
                    .apply(RequestOptions.circleCropTransform())
                    .override(150, 150)
                    .placeholder(R.drawable.img_default)
                    .centerCrop()
                    .into(image)

                val name = item.siswa_nama
                // For example, a 25-character name shows its first 20 characters plus "...", a
                // 20-character name is unchanged, and a null name stays null.
                val text = if (name.isNullOrEmpty().not() && name!!.length > 20) {
                    "${name.take(20)}..."
                } else {
                    name
                }

                this.name.text = text
                root.setOnClickListener {
                    // Preferences are rewritten only when switching to a different student.
                    if (idSiswa != item.siswa_id) {
                        if (data == null) return@setOnClickListener // no school of this account to switch to
                        editor.putInt("idAkt", data?.id_akt!!.toInt())
                        editor.putString("depUrl", data?.dep_url)
                        editor.putString("depkode", data?.dep_kode)

                        // commit writes synchronously and returns whether it succeeded, so the
                        // listener runs only once the new school's values are saved.
                        if (editor.commit()) {
                            listener?.itemOnClickListener(item, data)
                        }

                    } else {
                        listener?.itemOnClickListener(item, data)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAccountViewHolder = ListAccountViewHolder(
        ItemListAccount2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int = item.size

    override fun onBindViewHolder(holder: ListAccountViewHolder, position: Int) {
        holder.bindItem(item[position], listener)
    }

    /**
     * Copies the entries into the adapter's own list and redraws every row, which also recomputes
     * active markers and photos.
     */
    fun updateData(newItem: List<StudentProfile>) {
        item.clear()
        item.addAll(newItem)
        notifyDataSetChanged()
    }
}
