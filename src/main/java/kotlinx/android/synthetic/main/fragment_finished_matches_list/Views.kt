// The views of layout fragment_finished_matches_list that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_finished_matches_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pridero.android.R

/**
 * These two repeat the fragment_choose_match_player properties with the same ids, so a file
 * importing both packages must pick one by alias or qualified name.
 */
val Fragment.search_input_layout: TextInputLayout get() = requireView().findViewById(R.id.search_input_layout)
val Fragment.search: TextInputEditText get() = requireView().findViewById(R.id.search)
val Fragment.empty_search_match_state_content: TextView get() = requireView().findViewById(R.id.empty_search_match_state_content)
/**
 * Found anew on each read, so keep one reference when setting an adapter and layout manager
 * together.
 */
val Fragment.finished_matches_list: RecyclerView get() = requireView().findViewById(R.id.finished_matches_list)
