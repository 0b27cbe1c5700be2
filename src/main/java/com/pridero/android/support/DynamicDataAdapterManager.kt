/*
 * Attaches a RecyclerViewAdapter to a RecyclerView and routes data changes through methods that
 * pair each adapter change with its range notification. invoke() sets the adapter on the list, and
 * the listener setters pass straight through. swap and setData compare the adapter's actualSize
 * before the change with the new list size. clear and addAll report a single removal or insertion.
 * Each method reads actualSize before it changes the adapter.
 */
package com.pridero.android.support

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.core.RecyclerViewAdapter

/**
 * The layoutManager default uses the list's current manager, and !! throws if none is set.
 */
class DynamicDataAdapterManager<M, A : RecyclerViewAdapter<M, out RecyclerViewAdapter.ViewHolder<in M>>>(
        var recyclerView: RecyclerView,
        var layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager!!,
        var adapter: A,
        val context: Context = recyclerView.context) {

    operator fun invoke() {
        recyclerView.adapter = adapter
    }

    fun setOnItemClickListener(onItemClickListener: RecyclerViewAdapter.OnItemClickListener<M>?) {
        adapter.setOnItemClickListener(onItemClickListener)
    }

    fun setOnItemLongClickListener(onItemLongClickListener: RecyclerViewAdapter.OnItemLongClickListener<M>?) {
        adapter.setOnItemLongClickListener(onItemLongClickListener)
    }

    /**
     * Rows present before and after the swap get a change notice; only the size difference is
     * reported as removed or inserted. For example, 5 old and 3 new rows remove positions 3 to 4
     * and change positions 0 to 2.
     */
    fun swap(data: List<M>) {
        // Read before swap, because swap changes actualSize.
        val oldItemCount = adapter.actualSize
        val newItemCount = data.size
        adapter.swap(data)
        when {
            oldItemCount > newItemCount -> adapter.notifyItemRangeRemoved(newItemCount, oldItemCount - newItemCount)
            newItemCount > oldItemCount -> adapter.notifyItemRangeInserted(oldItemCount, newItemCount - oldItemCount)
        }
        if (minOf(oldItemCount, newItemCount) > 0) {
            adapter.notifyItemRangeChanged(0, minOf(oldItemCount, newItemCount))
        }
    }

    fun setData(data: List<M>?) {
        // A null list is handled as clear(). Otherwise notices follow swap's rule: 2 old and 6 new
        // rows insert positions 2 to 5 and change 0 to 1.
        if (data == null) {
            clear()
            return
        }

        val oldItemCount = adapter.actualSize
        val newItemCount = data.size
        adapter.setData(data)
        when {
            oldItemCount > newItemCount -> adapter.notifyItemRangeRemoved(newItemCount, oldItemCount - newItemCount)
            newItemCount > oldItemCount -> adapter.notifyItemRangeInserted(oldItemCount, newItemCount - oldItemCount)
        }
        if (minOf(oldItemCount, newItemCount) > 0) {
            adapter.notifyItemRangeChanged(0, minOf(oldItemCount, newItemCount))
        }
    }

    fun clear() {
        val oldItemCount = adapter.actualSize
        // An empty adapter is neither cleared nor notified.
        if (oldItemCount > 0) {
            adapter.clear()
            adapter.notifyItemRangeRemoved(0, oldItemCount)
        }
    }

    fun addAll(data: List<M>?) {
        // A null or empty list returns without touching the adapter.
        if (data?.isNotEmpty() != true) {
            return
        }

        val oldItemCount = adapter.actualSize
        adapter.addAll(data)
        // New rows go after the existing ones. For example, 4 existing rows plus 3 new ones insert
        // positions 4 to 6.
        adapter.notifyItemRangeInserted(oldItemCount, data.size)
    }
}
