/*
 * Shows three quick-reply rows and a custom text field, and sends the chosen text to an app the
 * user picks from the system share chooser. Tapping a row marks only that row's image as selected,
 * shows only that row's send button and hides the keyboard. Typing, clicking or touching the field
 * clears the row selection, and the custom send button appears only while the field holds text.
 * Each send button reads the text of its own view and passes it to messageContact. All state lives
 * in the views' selected flags and visibilities, and every handler rewrites the full set.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import databinding.FragmentMessagesCallEndBinding

class MessagesCallEndFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so the companion helpers and send methods throw
     * UninitializedPropertyAccessException if called before the view exists.
     */
    private lateinit var binding: FragmentMessagesCallEndBinding

    companion object {
        // Entry points for the shared click listeners; they run the handlers this screen wires.
        @JvmStatic
        fun onMessagesActionClick(fragment: MessagesCallEndFragment, view: View) = fragment.binding.relMessageFirst.callOnClick()

        @JvmStatic
        fun handleClick(fragment: MessagesCallEndFragment, view: View) = fragment.binding.relMessageSecond.callOnClick()

        @JvmStatic
        fun onViewClick(fragment: MessagesCallEndFragment, view: View) = fragment.binding.relMessageThird.callOnClick()

        /**
         * This and deselectAll both fire relMessageAdd's handler, which deselects every row and
         * hides all four send buttons.
         */
        @JvmStatic
        fun clearSelection(fragment: MessagesCallEndFragment, view: View) = fragment.binding.relMessageAdd.callOnClick()

        @JvmStatic
        fun deselectAll(fragment: MessagesCallEndFragment, view: View) = fragment.binding.relMessageAdd.callOnClick()

        /**
         * The click reaches the listener set last on textMessageAdd, not the one set earlier in
         * onCreateView.
         */
        @JvmStatic
        fun showMessageAddField(fragment: MessagesCallEndFragment, view: View) = fragment.binding.textMessageAdd.callOnClick()

        /**
         * A companion object may call the private instance method, so outside callers can send
         * without a reference to binding.
         */
        @JvmStatic
        fun sendFirstMessage(fragment: MessagesCallEndFragment, view: View) = fragment.sendFirstMessage()

        @JvmStatic
        fun sendSecondMessage(fragment: MessagesCallEndFragment, view: View) = fragment.sendSecondMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessagesCallEndBinding.inflate(inflater, container, false)
        val view = binding.root

        // Example: tapping the first row leaves imgFirstMessage selected and imgFirstSend as the
        // only visible send button, including the custom one.
        binding.relMessageFirst.setOnClickListener {
            binding.imgFirstMessage.isSelected = true
            binding.imgSecondMessage.isSelected = false
            binding.imgThirdMessage.isSelected = false
            binding.imgFirstSend.visibility = View.VISIBLE
            binding.imgSecondSend.visibility = View.GONE
            binding.imgThirdSend.visibility = View.GONE
            binding.imgCustomSend.visibility = View.GONE
            hideKeyboard(requireActivity())
        }

        binding.relMessageSecond.setOnClickListener {
            binding.imgFirstMessage.isSelected = false
            binding.imgSecondMessage.isSelected = true
            binding.imgThirdMessage.isSelected = false
            binding.imgFirstSend.visibility = View.GONE
            binding.imgSecondSend.visibility = View.VISIBLE
            binding.imgThirdSend.visibility = View.GONE
            binding.imgCustomSend.visibility = View.GONE
            hideKeyboard(requireActivity())
        }

        //Third Button
        binding.relMessageThird.setOnClickListener {
            binding.imgFirstMessage.isSelected = false
            binding.imgSecondMessage.isSelected = false
            binding.imgThirdMessage.isSelected = true
            binding.imgFirstSend.visibility = View.GONE
            binding.imgSecondSend.visibility = View.GONE
            binding.imgThirdSend.visibility = View.VISIBLE
            binding.imgCustomSend.visibility = View.GONE
            hideKeyboard(requireActivity())
        }

        // Unlike the row handlers, this one does not hide the keyboard, and it also hides the
        // custom send button whatever the field holds.
        binding.relMessageAdd.setOnClickListener {
            binding.imgFirstMessage.isSelected = false
            binding.imgSecondMessage.isSelected = false
            binding.imgThirdMessage.isSelected = false
            binding.imgFirstSend.visibility = View.GONE
            binding.imgSecondSend.visibility = View.GONE
            binding.imgThirdSend.visibility = View.GONE
            binding.imgCustomSend.visibility = View.GONE
        }

        binding.textMessageAdd.setOnClickListener {
            binding.imgFirstMessage.isSelected = false
            binding.imgSecondMessage.isSelected = false
            binding.imgThirdMessage.isSelected = false
            binding.imgFirstSend.visibility = View.GONE
            binding.imgSecondSend.visibility = View.GONE
            binding.imgThirdSend.visibility = View.GONE
            binding.imgCustomSend.visibility = View.GONE
        }

        binding.imgFirstSend.setOnClickListener { sendFirstMessage() }
        binding.imgSecondSend.setOnClickListener { sendSecondMessage() }
        binding.imgThirdSend.setOnClickListener { sendThirdMessage() }
        binding.imgCustomSend.setOnClickListener { sendCustomMessage() }


        // Keeps the custom send button in step with the field's contents on every edit,
        // independent of clicks or touches.
        binding.textMessageAdd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Typing into the field drops any row selection, so only one send button is ever
                // shown.
                if (s.toString().isNotEmpty()) {
                    binding.imgCustomSend.visibility = View.VISIBLE
                    binding.imgFirstMessage.isSelected = false
                    binding.imgSecondMessage.isSelected = false
                    binding.imgThirdMessage.isSelected = false
                    binding.imgFirstSend.visibility = View.GONE
                    binding.imgSecondSend.visibility = View.GONE
                    binding.imgThirdSend.visibility = View.GONE
                } else {
                    // Example: deleting the last character leaves s empty, so the custom button
                    // hides but no row is reselected.
                    binding.imgCustomSend.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Being set after the listener above, this one stays in effect on the field, so a click
        // shows the custom send button only when the field holds text.
        binding.textMessageAdd.setOnClickListener {
            binding.imgFirstMessage.isSelected = false
            binding.imgSecondMessage.isSelected = false
            binding.imgThirdMessage.isSelected = false
            binding.imgFirstSend.visibility = View.GONE
            binding.imgSecondSend.visibility = View.GONE
            binding.imgThirdSend.visibility = View.GONE
            binding.imgCustomSend.visibility =
                if (binding.textMessageAdd.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }


        // Every branch returns false, so the EditText still gets the touch for its own focus,
        // cursor and click handling.
        binding.textMessageAdd.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                // On release the custom button follows the text. With text present, the field is
                // focused and the cursor is moved to the end of the text.
                MotionEvent.ACTION_UP -> {
                    if (binding.textMessageAdd.text.isNullOrEmpty()) {
                        binding.imgCustomSend.visibility = View.GONE
                    } else {
                        binding.imgCustomSend.visibility = View.VISIBLE
                        binding.textMessageAdd.requestFocus()
                        binding.textMessageAdd.setSelection(binding.textMessageAdd.text.length)
                        return@setOnTouchListener false

                    }
                }
                // On press only the rows and their send buttons are cleared. The custom button
                // keeps its state until the release or a text change.
                MotionEvent.ACTION_DOWN -> {
                    binding.imgFirstMessage.isSelected = false
                    binding.imgSecondMessage.isSelected = false
                    binding.imgThirdMessage.isSelected = false
                    binding.imgFirstSend.visibility = View.GONE
                    binding.imgSecondSend.visibility = View.GONE
                    binding.imgThirdSend.visibility = View.GONE
                }
            }

            false
        }


        return view
    }


    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the app.
     * startActivity needs the fragment to be attached.
     */
    private fun messageContact(message: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        // The flag is set on the inner share intent, not on the chooser intent that is actually
        // started.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(shareIntent, "Send Message via"))
    }

    /**
     * Takes the window token from the focused view, or from a new detached View when nothing has
     * focus, so no null is dereferenced. The flags value 0 asks for no extra behaviour.
     */
    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken, 0
        )
    }

    /**
     * The keyboard is hidden only after the chooser is requested. The quick sends skip this
     * because tapping their row already hid it.
     */
    private fun sendCustomMessage() {
        messageContact(binding.textMessageAdd.text.toString())
        hideKeyboard(requireActivity())
    }

    /**
     * The sent text is whatever the matching quick-message view shows at the moment of the tap.
     */
    private fun sendThirdMessage(){
        messageContact(binding.textQuickMessageTextThird.text.toString())
    }

    private fun sendSecondMessage() {
        messageContact(binding.textQuickMessageTextSecond.text.toString())
    }

    private fun sendFirstMessage() {
        messageContact(binding.textQuickMessageText.text.toString())
    }
}
