/*
 * Drives the adapter in runTest's virtual time, with the test scope as the adapter's scope, so the
 * countdowns advance only when the test moves the clock.
 */
package com.elberex.learningprograms.screens.details_trajectory

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.elberex.learningprograms.screens.details_trajectory.LearningNodesAdapter.Item
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LearningNodesAdapterTest {
    @Test
    fun boundHoldersCountDownAndThenTellTheOwner() = runTest {
        val finished = mutableListOf<Item>()
        val adapter = LearningNodesAdapter(this, object : LearningNodesAdapter.Listener {
            override fun onTimerFinish(item: Item) {
                finished += item
            }
        })
        val info = Item.Info("Trajectory", 3)
        val node = Item.Node("Node", 3)
        val nodeWithoutTime = Item.Node("Done", 0)
        adapter.items = listOf(info, node, nodeWithoutTime)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Creates and binds a holder for each position by hand, as a RecyclerView would, and
        // binding launches the timers.
        val holders = adapter.items.indices.map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        assertTrue(holders[0] is LearningNodesAdapter.InfoHolder && holders[1] is LearningNodesAdapter.NodeHolder)
        // Reads child 1, the timer text, of the first two holders' layouts.
        fun timers() = holders.take(2).map { ((it.itemView as LinearLayout).getChildAt(1) as TextView).text.toString() }

        runCurrent()
        assertEquals(listOf("3", "3"), timers())
        // runCurrent runs the launched timers up to their first wait: the items with 3 show 3, and
        // the item with 0 finishes at once.
        assertEquals(listOf(nodeWithoutTime), finished)
        // At 999 ms the text is unchanged, and the step to 1000 ms ticks it once.
        advanceTimeBy(999)
        assertEquals(listOf("3", "3"), timers())
        advanceTimeBy(1)
        runCurrent()
        assertEquals(listOf("2", "2"), timers())
        advanceTimeBy(1000)
        runCurrent()
        assertEquals(listOf("1", "1"), timers())
        assertEquals(listOf(nodeWithoutTime), finished)
        advanceTimeBy(1000)
        runCurrent()
        // At 3000 ms both finish, in launch order: info before node.
        assertEquals(listOf(nodeWithoutTime, info, node), finished)
    }
}
