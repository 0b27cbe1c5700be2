/*
 * Keeps a list's items in a mutable list and passes row clicks to listeners. Subclasses create
 * ViewHolder rows. Each row stores the position and item it was last bound with, and on a click or
 * long click hands both to the adapter's current listener. Rows must therefore call bind from
 * onBindViewHolder before clicks can reach anyone. ItemClickListener serves child views instead,
 * and finds the row from the view's R.id.position tag. The mutators change data but never notify
 * RecyclerView, so callers call a notify method after them.
 */
package com.pridero.android.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.R

/**
 * Base adapter holding the items of a list; a click or long click on a row reaches the listener
 * with the row's position and item.
 */
abstract class RecyclerViewAdapter<M, VH : RecyclerViewAdapter.ViewHolder<in M>>(protected val context: Context) :
        RecyclerView.Adapter<VH>() {

    /**
     * Built once from the context, so subclasses can inflate rows.
     */
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Public and mutable; getItemCount and getItem both read it, and a direct change also goes
     * unnotified.
     */
    val data: MutableList<M> = mutableListOf()

    /**
     * Number of items held, even when a subclass shows fewer rows
     */
    val actualSize: Int
        get() = data.size

    /**
     * ViewHolder reads these directly on each click. While one is null, clicks are ignored and
     * long clicks report false.
     */
    private var onItemClickListener: OnItemClickListener<M>? = null
    private var onItemLongClickListener: OnItemLongClickListener<M>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<M>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener<M>?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * An out-of-range position gives null instead of throwing, e.g. getItem(5) on three items.
     * ItemClickListener relies on this to skip stale tags.
     */
    fun getItem(position: Int): M? = data.getOrNull(position)

    fun addAll(items: List<M>) {
        data.addAll(items)
    }

    fun clear() {
        data.clear()
    }

    /**
     * Replaces the contents rather than appending; swap makes the same call.
     */
    fun setData(items: List<M>) {
        data.clear()
        data.addAll(items)
    }

    fun swap(items: List<M>) = setData(items)

    override fun getItemCount(): Int = data.size

    interface OnItemClickListener<M> {
        fun onItemClick(adapter: RecyclerViewAdapter<M, *>, position: Int, item: M)
    }

    interface OnItemLongClickListener<M> {
        fun onItemLongClick(adapter: RecyclerViewAdapter<M, *>, position: Int, item: M): Boolean
    }

    /**
     * One listener for a view in many rows: the clicked view's R.id.position tag names the row.
     */
    class ItemClickListener<M>(private val adapter: RecyclerViewAdapter<M, *>) : View.OnClickListener {
        private var onItemClick: OnItemClickListener<M>? = null

        fun setOnItemClick(onItemClick: OnItemClickListener<M>?) {
            this.onItemClick = onItemClick
        }

        override fun onClick(view: View) {
            // A view without an Int position tag is ignored, and so is a tag past the end of data.
            val position = view.getTag(R.id.position) as? Int ?: return
            adapter.getItem(position)?.let { onItemClick?.onItemClick(adapter, position, it) }
        }
    }

    /**
     * Row that passes its clicks and long clicks, with the position and item of its last bind, to
     * the adapter's listeners.
     */
    open class ViewHolder<T>(private val adapter: RecyclerViewAdapter<T, *>, itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        /**
         * These stay NO_POSITION and null until the first bind, so an unbound row never calls a
         * listener.
         */
        private var boundPosition = RecyclerView.NO_POSITION
        private var boundItem: T? = null

        init {
            itemView.setOnClickListener {
                boundItem?.let { adapter.onItemClickListener?.onItemClick(adapter, boundPosition, it) }
            }
            itemView.setOnLongClickListener {
                // Returns the listener's result, so the listener decides whether the long click is
                // consumed. It is false when nothing is bound or no listener is set.
                boundItem?.let { adapter.onItemLongClickListener?.onItemLongClick(adapter, boundPosition, it) } ?: false
            }
        }

        open fun bind(position: Int, item: T) {
            boundPosition = position
            boundItem = item
        }
    }
}
