// The views of layout activity_rally_stats that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.activity_rally_stats

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.pridero.android.R

/**
 * Each read searches the activity's window again and nothing is cached, so keep the result in a
 * local when using it several times.
 */
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.cont_rally_stats: LinearLayout get() = findViewById(R.id.cont_rally_stats)
