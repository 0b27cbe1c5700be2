// The views of layout fragment_track_match_court that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_track_match_court.view

import android.view.View
import android.widget.TextView
import com.pridero.android.R

/**
 * Searches the receiver and everything below it, the receiver counting if it has this id; the
 * Fragment-based properties of this layout live one package up.
 */
val View.court_side_ad: TextView get() = findViewById(R.id.court_side_ad)
val View.court_side_deuce: TextView get() = findViewById(R.id.court_side_deuce)
