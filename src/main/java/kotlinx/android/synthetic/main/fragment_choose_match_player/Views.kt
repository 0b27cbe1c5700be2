// The views of layout fragment_choose_match_player that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_choose_match_player

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pridero.android.R

/**
 * requireView() throws IllegalStateException when the fragment has no view, so these properties
 * may be read only between onCreateView and onDestroyView, and each read repeats the search.
 */
val Fragment.search_input_layout: TextInputLayout get() = requireView().findViewById(R.id.search_input_layout)
/**
 * The fragment_finished_matches_list package declares the same names with the same ids, so
 * importing both packages' names into one file makes calls ambiguous unless one is aliased.
 */
val Fragment.search: TextInputEditText get() = requireView().findViewById(R.id.search)
val Fragment.player_state_group: FrameLayout get() = requireView().findViewById(R.id.player_state_group)
val Fragment.empty_player_state_group: LinearLayout get() = requireView().findViewById(R.id.empty_player_state_group)
val Fragment.empty_search_player_state_content: TextView get() = requireView().findViewById(R.id.empty_search_player_state_content)
val Fragment.button_create_player: MaterialButton get() = requireView().findViewById(R.id.button_create_player)
