/*
 * Shows items in vertical LinearLayouts, each with a title and a timer text, and picks InfoHolder
 * or NodeHolder by whether the item is Info. Binding cancels the holder's previous timer and, when
 * the item has remainingTime, launches runTimer in the owner's scope. The countdown goes through
 * the holder's updateTimerText and then onTimerFinish, which passes the holder's current item to
 * the listener.
 */
package com.elberex.learningprograms.screens.details_trajectory

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The learning nodes of a trajectory, after the trajectory's info item. An item with time left
 * counts it down and then tells the owner.
 */
class LearningNodesAdapter(
    private val scope: CoroutineScope,
    private val listener: Listener
) : RecyclerView.Adapter<LearningNodesAdapter.ItemHolder>() {

    interface Listener {
        fun onTimerFinish(item: Item)
    }

    sealed class Item(val title: String, val remainingTime: Int?) {
        class Info(title: String, remainingTime: Int? = null) : Item(title, remainingTime)
        class Node(title: String, remainingTime: Int? = null) : Item(title, remainingTime)
    }

    /**
     * Any assignment redraws every row through notifyDataSetChanged, even when the new list equals
     * the old one.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract inner class ItemHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        /**
         * The title is added first and the timer second, so the timer text is child 1 of the
         * layout.
         */
        private val titleView = TextView(view.context).also { view.addView(it) }
        private val timerView = TextView(view.context).also { view.addView(it) }
        /**
         * Set by bind before a timer starts, so onTimerFinish reports the item the holder shows
         * now.
         */
        private lateinit var item: Item
        private var timer: Job? = null

        fun bind(item: Item) {
            this.item = item
            titleView.text = item.title
            timerView.text = ""
            // Without this cancel, a recycled holder's old countdown would keep writing the text
            // and would then report the newly bound item as finished.
            timer?.cancel()
            // A null remainingTime starts no timer, but 0 still launches one.
            timer = item.remainingTime?.let { scope.launch { runTimer(it) } }
        }

        protected abstract suspend fun runTimer(remainingTime: Int)

        fun updateTimerText(seconds: Int) {
            timerView.text = seconds.toString()
        }

        fun onTimerFinish() {
            listener.onTimerFinish(item)
        }
    }

    inner class InfoHolder(view: LinearLayout) : ItemHolder(view) {
        override suspend fun runTimer(remainingTime: Int) = startTimer(remainingTime)
    }

    inner class NodeHolder(view: LinearLayout) : ItemHolder(view) {
        override suspend fun runTimer(remainingTime: Int) = startTimer(remainingTime)
    }

    /**
     * Only Info rows get INFO; every other item, Node included, gets NODE.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Item.Info) INFO else NODE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        return if (viewType == INFO) InfoHolder(view) else NodeHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    private companion object {
        const val INFO = 0
        const val NODE = 1
    }
}
