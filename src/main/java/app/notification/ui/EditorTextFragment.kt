/*
 * Shows the first message of a list as selectable text whose selection menu lacks select-all, cut
 * and paste. onViewCreated renders the message into the edit field and installs actionModeCallback
 * as its selection callback. Each onResume posts a delayed long click on that field, which
 * simulates a long press on it. The lateinit messages and actionModeCallback must be assigned
 * before onViewCreated runs, or it throws.
 */
package app.notification.ui

import android.os.Bundle
import android.text.InputType
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.common.MessageFormatter
import app.databinding.FragmentEditorTextBinding
import app.ui.base.BaseBindingDaggerFragment
import com.melrinia.mobile.vestochka.R
import java.io.Serializable

class EditorTextFragment : BaseBindingDaggerFragment<FragmentEditorTextBinding>() {
    lateinit var messages : Serializable
    lateinit var actionModeCallback: ActionCallback
    companion object {
        fun newInstance(message: Collection<Pair<String,String>>) = EditorTextFragment().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because putSerializable needs a Serializable value and
                // a Collection need not be one.
                putSerializable("KEY_MESSAGE_ID", ArrayList(message))
            }
        }
    }

    private class LongClickRunnable(private val binding: FragmentEditorTextBinding) : Runnable {
        override fun run() {
            binding.placeholderEditText.performLongClick()
        }
    }

    inner class ActionCallback : ActionMode.Callback {
        /**
         * Returning false leaves every item click to the default handling.
         */
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Only these three items are removed; whatever else the system puts in the menu stays.
            menu.removeItem(android.R.id.selectAll)
            menu.removeItem(android.R.id.cut)
            menu.removeItem(android.R.id.paste)

            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            mode.invalidate()
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }

    }

    override val layoutId: Int
        get() = R.layout.fragment_editor_text

    override fun onResume() {
        super.onResume()
        binding.placeholderEditText.postDelayed(LongClickRunnable(binding), resources.getInteger(R.integer.editor_length).toLong())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // первый элемент списка: пара (текст, MIME-тип)
        val indexedValue = (messages as ArrayList<*>)[0] as Pair<*, *>
        // Fails if messages is empty or if its first element is not a Pair of two strings.
        val messageText = MessageFormatter.toSpanned(indexedValue.first as String, indexedValue.second as String, true)
        binding.placeholderEditText.setText(messageText)
        binding.placeholderEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.placeholderEditText.setTextIsSelectable(true)
        binding.placeholderEditText.setCustomSelectionActionModeCallback(actionModeCallback)
        binding.backImage.setOnClickListener {
            fragmentManager?.popBackStack()
        }
    }
}
