// The views of layout fragment_settings that the code reads, found by id as Kotlin Android Extensions found them.
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.pridero.android.R

/**
 * Every property here calls requireView(), so reading one before onCreateView or after
 * onDestroyView throws IllegalStateException instead of returning a view.
 */
val Fragment.view_tracking_settings: TextView get() = requireView().findViewById(R.id.view_tracking_settings)
val Fragment.view_tutorial: TextView get() = requireView().findViewById(R.id.view_tutorial)
val Fragment.view_contact: TextView get() = requireView().findViewById(R.id.view_contact)
val Fragment.view_terms_of_service: TextView get() = requireView().findViewById(R.id.view_terms_of_service)
val Fragment.view_privacy_policy: TextView get() = requireView().findViewById(R.id.view_privacy_policy)
/**
 * Nothing is cached between reads, so text read through this property always comes from the view
 * currently in the fragment.
 */
val Fragment.email: TextInputEditText get() = requireView().findViewById(R.id.email)
/**
 * Found on each call, like the rest; keep one reference when setting a listener and its enabled
 * state together.
 */
val Fragment.button_subscribe: MaterialButton get() = requireView().findViewById(R.id.button_subscribe)
val Fragment.button_delete_tracking_data: MaterialButton get() = requireView().findViewById(R.id.button_delete_tracking_data)
