/*
 * Displays feedback items in a RecyclerView as cards that show the text and the date. The adapter
 * owns its list, and updateData replaces it wholesale. Tapping a card navigates from the feedback
 * list to the feedback form and passes the item's id, text and date as navigation arguments.
 */
package com.allaro.view.menu.feedback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.allaro.databinding.ItemFeedbackCardListBinding
import com.allaro.models.response.FeedbackResponse
import com.allaro.view.menu.feedback.FeedbackListFragmentDirections

class FeedbackAdapter : RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {

    /**
     * The adapter keeps its own list. Later changes to the caller's list do not reach the adapter
     * until updateData is called again.
     */
    private val feedbacks: MutableList<FeedbackResponse.DataFeedback.ItemFeedback> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding =
            ItemFeedbackCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return feedbacks.size
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bindItem(feedbacks[position])
    }

    fun updateData(newFeedbacks: List<FeedbackResponse.DataFeedback.ItemFeedback>) {
        // Clearing first makes the new list replace the old one; duplicate items in the input are
        // kept as they are.
        feedbacks.clear()
        feedbacks.addAll(newFeedbacks)
        // A full refresh rebinds every row, without per-item change animations.
        notifyDataSetChanged()
    }

    class FeedbackViewHolder(val binding: ItemFeedbackCardListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: FeedbackResponse.DataFeedback.ItemFeedback) {
            binding.tvFeedback.text = item.feedback_keterangan
            binding.tvDate.text = item.feedback_when

            // Opens the form with this feedback so it can be edited or deleted
            binding.container1.setOnClickListener {
                val action = FeedbackListFragmentDirections.actionFeedbackListFragmentToFeedbackFormFragment22(
                    item.feedback_id, item.feedback_keterangan, item.feedback_when
                )
                // findNavController searches the clicked view's parents, so the list has to sit
                // inside a NavHost when the click happens.
                it.findNavController().navigate(action)
            }
        }
    }
}
