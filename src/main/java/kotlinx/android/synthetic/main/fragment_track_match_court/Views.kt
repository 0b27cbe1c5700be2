// The views of layout fragment_track_match_court that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_track_match_court

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pridero.android.R

/**
 * The same three names exist as View extensions for fragment_track_match_overview; these Fragment
 * ones search the fragment's whole view through requireView().
 */
val Fragment.match_filter_action_container: LinearLayout get() = requireView().findViewById(R.id.match_filter_action_container)
val Fragment.label_filter: TextView get() = requireView().findViewById(R.id.label_filter)
val Fragment.match_filter_shadow: View get() = requireView().findViewById(R.id.match_filter_shadow)
/**
 * The getter's FrameLayout type is checked when read, so another view type under this id throws
 * ClassCastException.
 */
val Fragment.content: FrameLayout get() = requireView().findViewById(R.id.content)
