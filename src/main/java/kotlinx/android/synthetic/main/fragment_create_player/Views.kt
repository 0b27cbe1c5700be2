// The views of layout fragment_create_player that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_create_player

import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.pridero.android.R

/**
 * Valid only while the fragment has a view, since requireView() throws otherwise; each read finds
 * the field anew rather than caching it.
 */
val Fragment.first_name: TextInputEditText get() = requireView().findViewById(R.id.first_name)
val Fragment.last_name: TextInputEditText get() = requireView().findViewById(R.id.last_name)
