/*
 * Shows a single-choice list whose choices, labels, enabled states and selection come from a
 * Handler that the host looks up by this fragment's key argument. The host context must implement
 * Callback, because the Handler is found through it. The fragment observes the handler's LiveData
 * of choices, wraps each choice in a ChoiceItem and hands the items to the adapter. A click marks
 * the clicked item's id as selected, gives the position and raw choice back to the handler, then
 * tells the callback. Optional arguments replace the content frame's top and bottom padding.
 */
package com.pridero.android.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.core.RecyclerViewAdapter
import com.pridero.android.decorator.LineDecoration
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.TrackingMode

class ChoicesListFragment : InjectableFragment() {

    override val name: String = "ChoicesListFragment"

    override val viewResourceId: Int = R.layout.fragment_list_choices

    /* Arguments */
    private val _key by lazy { arguments?.getString(ARG_KEY) ?: "" }

    /* Handlers */
    private val _callback by lazy { context as Callback }
    /**
     * The handler is cast to Handler<Any> so any choice object can be passed back to it. The
     * lookup is lazy and runs on first use, so the fragment must by then be attached to a context
     * implementing Callback.
     */
    private val _handler by lazy { _callback.getHandler(_key) as Handler<Any> }

    /* Adapter */
    private val _choicesAdapter by lazy { ChoicesListAdapter(context!!) }

    /**
     * Returns null while detached; otherwise asks the handler, which also triggers the lazy
     * handler lookup.
     */
    override val titleResId: Int? get() = context?.let { _handler.getTitleResId() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The top and bottom padding come from the arguments only when their keys exist, so a
        // passed 0 still counts; otherwise the frame keeps its layout values. Left and right
        // padding are always kept.
        this.view!!.findViewById<FrameLayout>(R.id.content).setPadding(
                this.view!!.findViewById<FrameLayout>(R.id.content).paddingLeft,
                arguments?.takeIf { it.containsKey(ARG_PADDING_TOP) }?.getInt(ARG_PADDING_TOP)
                        ?: this.view!!.findViewById<FrameLayout>(R.id.content).paddingTop,
                this.view!!.findViewById<FrameLayout>(R.id.content).paddingRight,
                arguments?.takeIf { it.containsKey(ARG_PADDING_BOTTOM) }?.getInt(ARG_PADDING_BOTTOM)
                        ?: this.view!!.findViewById<FrameLayout>(R.id.content).paddingBottom
        )

        return view
    }

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)

        // The list and its click listener are set up before the observer starts filling the
        // adapter.
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        /* Choices */
        val choicesDivider = resources.getDimensionPixelSize(R.dimen.stroke_feather)

        view!!.findViewById<RecyclerView>(R.id.choices_list).adapter = _choicesAdapter

        // The same stroke_feather size is used as both the divider's width and its height.
        view!!.findViewById<RecyclerView>(R.id.choices_list).addItemDecoration(LineDecoration(
                view!!.findViewById(R.id.choices_list),
                width = choicesDivider,
                height = choicesDivider,
                color = ContextCompat.getColor(context!!, R.color.dividerColor)))

        _choicesAdapter.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener<ChoiceItem> {
            override fun onItemClick(adapter: RecyclerViewAdapter<ChoiceItem, *>, position: Int, item: ChoiceItem) {
                // The setter calls notifyDataSetChanged, so the radio icons redraw at once, before
                // the handler and callback hear of the change.
                _choicesAdapter.selectedChoiceID = item.id
                _handler.onSelectionChanged(position, item.tag)
                _callback.onChoiceSelected()
            }
        })
    }

    private fun setupObservers() {

        // The observer is bound to this fragment's lifecycle, and each emission replaces the
        // adapter's list entirely.
        _handler.getChoices().observe(this, Observer { choices ->
            _choicesAdapter.data.clear()

            /* Tracking modes are reduced to one per title; scoring rules are copied as they are */
            val updatedChoices = when(_key) {
                "TRACKING_MODE" -> uniqueTrackingModes(choices as List<TrackingMode>)
                "SCORING_RULE" -> uniqueScoringRules(choices as List<ScoringRule>)
                else -> choices
            }

            // Each index is a position in the filtered list. For TRACKING_MODE titles A, A, B, the
            // list becomes A, B, so B gets index 1, which matches its adapter position and the
            // position later passed to onSelectionChanged.
            _choicesAdapter.data.addAll(updatedChoices.mapIndexed { index, choice ->
                ChoiceItem(
                        tag = choice,
                        id = _handler.getChoiceID(choice),
                        text = _handler.getChoiceText(choice),
                        description = _handler.getChoiceDescription(choice),
                        isEnabled = _handler.isChoiceEnabled(index, choice),
                        isClickEnabled = _handler.isClickEnabled(index, choice)
                )
            })

            // This is set last, and its setter's notifyDataSetChanged redraws the list after the
            // data has been replaced.
            _choicesAdapter.selectedChoiceID = _handler.getSelectedChoiceID()
        })
    }

    /**
     * Keeps the first mode for each title, in the original order. For titles X, Y, X the result is
     * the first X, then Y.
     */
    private fun uniqueTrackingModes(modes: List<TrackingMode>): List<TrackingMode> {
        // Used only as a set of the titles already seen.
        val unique = hashMapOf<String, Boolean>()
        val updated = arrayListOf<TrackingMode>()

        modes.forEach { mode ->
            if(!unique.containsKey(mode.title)) {
                unique[mode.title] = true
                updated.add(mode)
            }
        }

        return updated
    }

    /**
     * Returns a new list with every rule, in the same order and unchanged.
     */
    private fun uniqueScoringRules(rules: List<ScoringRule>): List<ScoringRule> {
        val updated = arrayListOf<ScoringRule>()

        rules.forEach { rule ->
            updated.add(rule)
        }

        return updated
    }

    /**
     * tag keeps the original choice object so a click can hand it back to the handler unchanged.
     */
    private data class ChoiceItem(val tag: Any,
                                  val id: String,
                                  val text: String,
                                  val description: String = "",
                                  val isEnabled: Boolean = true,
                                  val isClickEnabled: Boolean = true)

    private class ChoicesListAdapter(context: Context) : RecyclerViewAdapter<ChoiceItem,
            ChoicesListAdapter.ViewHolder>(context) {

        /**
         * Rows are marked selected by comparing ids, so null matches no row.
         */
        var selectedChoiceID: String? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(this, inflater.inflate(R.layout.layout_item_choice, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // If two items share an id, both are drawn as selected.
            getItem(position)?.apply { holder.bind(position, this, id == selectedChoiceID) }
        }

        class ViewHolder(adapter: ChoicesListAdapter, itemView: View) : RecyclerViewAdapter.ViewHolder<ChoiceItem>(adapter, itemView) {
            override fun bind(position: Int, item: ChoiceItem) {
                super.bind(position, item)

                // Only isClickEnabled sets the row's enabled state; isEnabled affects just the
                // colors and the radio icon.
                itemView.isEnabled = item.isClickEnabled

                itemView.findViewById<TextView>(R.id.item_text).text = item.text

                itemView.findViewById<TextView>(R.id.item_description).text = item.description
                // A blank description is hidden entirely, so the row reserves no space for it.
                itemView.findViewById<TextView>(R.id.item_description).visibility = if(item.description.isBlank()) View.GONE
                    else View.VISIBLE

                // When clicks are disabled, the text colors are not set here.
                if(item.isClickEnabled) {
                    itemView.findViewById<TextView>(R.id.item_text)
                            .setTextColor(
                                    if(item.isEnabled) itemView.findViewById<TextView>(R.id.item_text).context.resources.getColor(R.color.primary_text_color)
                                    else itemView.findViewById<TextView>(R.id.item_text).context.resources.getColor(R.color.disabledTextColor))

                    itemView.findViewById<TextView>(R.id.item_description)
                            .setTextColor(
                                    if(item.isEnabled) itemView.findViewById<TextView>(R.id.item_text).context.resources.getColor(R.color.hint_text_color)
                                    else itemView.findViewById<TextView>(R.id.item_text).context.resources.getColor(R.color.disabledTextColor))
                }
            }

            /**
             * The radio icon shows as checked only when the item is enabled and selected. Any item
             * that is not enabled gets the disabled icon, whatever its selection.
             */
            fun bind(position: Int, item: ChoiceItem, isSelected: Boolean) {
                bind(position, item)
                (itemView.findViewById<ImageView>(R.id.iv_radio)).setImageResource(
                        if(item.isEnabled && isSelected) R.drawable.ic_radio_button_checked
                        else if(item.isEnabled && !isSelected) R.drawable.ic_radio_button_unchecked
                        else R.drawable.ic_radio_button_unchecked_disabled
                )
            }
        }
    }

    /**
     * The fragment calls these methods with choice objects taken from getChoices; the defaults
     * give an empty description and an enabled, clickable choice.
     */
    interface Handler<T> {
        fun getChoices(): LiveData<List<T>>
        fun getChoiceID(choice: T): String
        fun getChoiceText(choice: T): String
        /**
         * An empty description makes the row hide its description view.
         */
        fun getChoiceDescription(choice: T): String = ""
        fun getSelectedChoiceID(): String?
        fun getTitleResId(): Int
        fun isChoiceEnabled(position: Int, choice: T): Boolean = true
        fun isClickEnabled(position: Int, choice: T): Boolean = true
        /**
         * Receives the position in the filtered list and the original choice object.
         */
        fun onSelectionChanged(position: Int, choice: T)
    }

    /**
     * The host context must implement this interface.
     */
    interface Callback {
        fun onChoiceSelected()
        /**
         * The returned handler is treated as Handler<Any>, so its choice type must match what its
         * own getChoices emits.
         */
        fun getHandler(key: String): Handler<*>
    }

    companion object {

        private const val ARG_KEY = "KEY"
        private const val ARG_PADDING_TOP = "PADDING_TOP"
        private const val ARG_PADDING_BOTTOM = "PADDING_BOTTOM"

        /**
         * Padding values are stored only when they are given, so onCreateView can tell that one is
         * missing and keep the layout's padding instead.
         */
        fun newInstance(key: String, paddingTop: Int? = null, paddingBottom: Int? = null) : ChoicesListFragment {
            val fragment = ChoicesListFragment()

            fragment.arguments = Bundle().apply {
                putString(ARG_KEY, key)
                if (paddingTop != null) {
                    putInt(ARG_PADDING_TOP, paddingTop)
                }
                if (paddingBottom != null) {
                    putInt(ARG_PADDING_BOTTOM, paddingBottom)
                }
            }

            return fragment
        }
    }
}
