/*
 * Describes one filter group: its title, its options, and flags for how options are selected.
 */
package com.pridero.android.support

data class Filter(
        val title: String,
        val options: List<FilterOption>,
        val isMultiSelect: Boolean,
        val showAll: Boolean = false,
        var isAllSelected: Boolean = false,
        val isSelectable: Boolean = true,
        val refreshCallback: ((FilterOption) -> List<Filter>)? = null) {

    // Falls back to the first option when nothing is selected
    val selectedOptionIdx get() = options.indexOfFirst { it.isSelected }.coerceAtLeast(0)
    /**
     * Returns an empty list when nothing is selected, unlike selectedOptionIdx.
     */
    val selectedOptions get() = options.filter { it.isSelected }

    fun clone(): Filter {
        // Plain copy() would share the options; mapping gives the clone its own copies.
        val optionsCopy = options.map { it.copy() }
        return copy(options = optionsCopy)
    }
}
