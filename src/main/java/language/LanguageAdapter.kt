/*
 * Binds each triple of flag drawable, display name and language code to an item_language row, and
 * marks the row whose position equals selectedIndex. A tap stores the tapped row's position as the
 * new selection. It then redraws every row with notifyDataSetChanged, so the old mark clears, and
 * passes that row's code to onSelect.
 */
package language

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The language list: each row shows a flag and a name; the picked row is marked and its language
 * code is handed to onSelect.
 */
class LanguageAdapter(
    private val activity: Activity,
    private var selectedIndex: Int,
    private val languages: List<Triple<Int, String, String>>,
    private val onSelect: (String) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    /**
     * Looks up the three row views once per inflated row, so rebinding only changes their content.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val imgFlag: ImageView = view.findViewById(R.id.imgFlag)
        val txtName: TextView = view.findViewById(R.id.txtName)
        val imgSelect: ImageView = view.findViewById(R.id.imgSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (flag, name, code) = languages[position]
        holder.imgFlag.setImageResource(flag)
        holder.txtName.text = name
        holder.imgSelect.setImageResource(if (position == selectedIndex) R.drawable.img_select_yes else R.drawable.img_select_no)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind; for example, tapping
            // row 2 sets selectedIndex to 2, and the redraw gives row 2 img_select_yes.
            selectedIndex = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onSelect(code)
        }
    }
}
