/*
 * Shows a list of IntroPage values in a RecyclerView, one item per page. Each bind copies the
 * page's image resource, title and description into child views that the holder looked up once,
 * when it was created.
 */
package app.clicks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynevex.djmixerplayer.remixsong.bassbooster.R

class IntroPageAdapter(val pages: List<IntroPage>) :
    RecyclerView.Adapter<IntroPageAdapter.IntroPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroPageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131558558, parent, false)
        return IntroPageViewHolder(view)
    }

    override fun onBindViewHolder(holder: IntroPageViewHolder, position: Int) {
        val page = pages[position]
        holder.iconView.setImageResource(page.bgRes)
        holder.titleView.text = page.title
        holder.descView.text = page.desc
    }

    override fun getItemCount(): Int = pages.size

    /**
     * Finds the three child views once per holder, so rebinding does not search the view tree
     * again.
     */
    class IntroPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.iv_icon)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val descView: TextView = view.findViewById(R.id.tv_desc)
    }
}
