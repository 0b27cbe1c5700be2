/*
 * Shows a bottom sheet listing menu entries that the host callback supplies, and reports which
 * entry was tapped. When the view is created, setupViews asks the callback for its items and wraps
 * each one in a MenuItem with its display text and enabled flag. It then loads these rows into
 * ItemListAdapter. A row click hands the original item back through onItemSelected and then
 * dismisses the sheet. The inflated layout is kept in contentView and returned again on later
 * onCreateView calls.
 */
package com.pridero.android.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.R
import com.pridero.android.core.AlertBottomSheetDialogFragment
import com.pridero.android.core.AlertDialogInterface
import com.pridero.android.core.RecyclerViewAdapter

class BottomMenuDialogFragment : AlertBottomSheetDialogFragment<BottomMenuDialogFragment.Callback>() {

    /**
     * Hosts must implement getItems and onItemSelected. By default every item is enabled, is
     * labelled with toString, and button presses do nothing.
     */
    interface Callback : AlertDialogInterface.Callback {

        fun getItems(): List<Any>

        fun <T> isItemEnabled(position: Int, item: T): Boolean = true

        fun <T> getItemText(item: T): String = item.toString()

        override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {}

        fun <T> onItemSelected(position: Int, item: T)

    }

    private var contentView: View? = null
    /**
     * Built on first use in setupViews. The context must be attached by then, or context!! throws.
     */
    private val itemAdapter by lazy { ItemListAdapter(context!!) }

    companion object {
        fun newInstance(): BottomMenuDialogFragment {
            return BottomMenuDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only the first time, so each later call returns the same View object.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_bottom_menu, container, false)

        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()


    }

    private fun setupViews() {

        view!!.findViewById<RecyclerView>(R.id.menu_list)
                .apply {
                    adapter = itemAdapter
                }
        // Clears and refills the list on every setup. Without a callback the list ends up empty.
        // The index given to isItemEnabled is the item's position in the getItems list.
        itemAdapter.data.also { data ->
            data.clear()
            data.addAll(callback?.getItems()?.run {
                mapIndexed { index, any ->
                    MenuItem(any, callback?.getItemText(any) ?: "", callback?.isItemEnabled(index, any) ?: true)
                }
            } ?: emptyList())
        }

        itemAdapter.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener<MenuItem> {
            override fun onItemClick(adapter: RecyclerViewAdapter<MenuItem, *>, position: Int, item: MenuItem) {
                // Passes item.tag, which is the caller's own object from getItems, not the
                // MenuItem wrapper.
                callback?.onItemSelected(position, item.tag)
                dismiss()
            }
        })

    }

    /**
     * tag holds the caller's item so the selection callback can return it unchanged.
     */
    private data class MenuItem(val tag: Any, val text: String, val isEnabled: Boolean = true)

    private class ItemListAdapter(context: Context) : RecyclerViewAdapter<MenuItem, ItemListAdapter.ViewHolder>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(this, inflater.inflate(R.layout.layout_item_menu, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A null item at this position leaves the row unbound.
            getItem(position)?.apply {
                holder.bind(position, this)
            }
        }

        class ViewHolder(adapter: ItemListAdapter, itemView: View) : RecyclerViewAdapter.ViewHolder<MenuItem>(adapter, itemView) {
            override fun bind(position: Int, item: MenuItem) {
                super.bind(position, item)
                // The enabled state was computed once in setupViews from isItemEnabled.
                itemView.isEnabled = item.isEnabled
                itemView.findViewById<TextView>(R.id.menu_item)
                        .apply {
                            text = item.text
                        }
            }
        }


    }


}
