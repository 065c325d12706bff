/*
 * Shows notifications as a list in a RecyclerView, styling each row as read or unread. Tapping a
 * row opens its detail screen with the whole item, and a long press passes the item's id to the
 * listener. updateData replaces the whole list and redraws every row. The listener is handed to a
 * row only when that row is bound, so setListener should be called before rows are bound.
 */
package com.allaro.view.menu.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.allaro.R
import com.allaro.databinding.ItemNotificationBinding
import com.allaro.models.response.NotificationResponse
import com.allaro.view.menu.notification.NotificationFragmentDirections

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    interface NotificationAdapterInterface {
        fun deleteNotification(id: String)
    }

    /**
     * The adapter owns this list: updateData clears it and refills it from the given list, so
     * later changes to the caller's list are not shown here.
     */
    private val notifications: MutableList<NotificationResponse> = arrayListOf()
    private var listener: NotificationAdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Rows bound before setListener hold a null listener and ignore long presses until they
        // are bound again.
        holder.bindItem(notifications[position], listener)
    }

    fun setListener(listener: NotificationAdapterInterface) {
        this.listener = listener
    }

    fun updateData(newNotifications: List<NotificationResponse>) {
        notifications.clear()
        notifications.addAll(newNotifications)
        // The list is replaced without a diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class NotificationViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindItem(item: NotificationResponse, listener: NotificationAdapterInterface?) {
            val preference = PreferenceManager.getDefaultSharedPreferences(binding.root.context)

            binding.nTitle.setText(item.notif_title)
            // Only the exact value "y" counts as read; any other value, null included, gets the
            // unread icon and bold text.
            if (item.notif_read_status == "y"){
                binding.image.setImageResource(R.drawable.read)

                TextViewCompat.setTextAppearance(binding.nTitle, R.style.SsTextRegular)
                TextViewCompat.setTextAppearance(binding.nSubtitle, R.style.SsTextRegular)
            } else {
                binding.image.setImageResource(R.drawable.unread)

                TextViewCompat.setTextAppearance(binding.nTitle, R.style.SsTextBold)
                TextViewCompat.setTextAppearance(binding.nSubtitle, R.style.SsTextBold)
            }

            // Long subtitles are cut to 45 characters
            if ((item.notif_subtitle?.length ?: 0) > 45){
                // For a 60-character subtitle this shows characters 0 to 44 plus " ...". A null
                // subtitle counts as length 0 and goes to the else branch.
                binding.nSubtitle.setText(item.notif_subtitle?.substring(0,45) + " ...")
            } else {
                binding.nSubtitle.setText(item.notif_subtitle)
            }

            binding.root.setOnClickListener {
                // The whole NotificationResponse travels as the navigation argument, so the detail
                // screen can draw it without fetching it again.
                val action = NotificationFragmentDirections.actionNotificationFragmentToNotificationDetailFragment(item)
                it.findNavController().navigate(action)
            }
            binding.root.setOnLongClickListener {
                // Returning true consumes the long press so no click follows. The !! throws when
                // notif_id is null.
                if (listener != null) listener.deleteNotification(item.notif_id!!)
                true
            }
        }
    }
}
