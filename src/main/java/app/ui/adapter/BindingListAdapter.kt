package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters the binding adapters create: one row per item, inflated from layoutId
 * through DataBindingUtil and filled by bind.
 */
abstract class BindingListAdapter<T, B : ViewDataBinding>(
    var context: Context,
    var items: ArrayList<T>,
    private val layoutId: Int
) : RecyclerView.Adapter<BindingListAdapter.BindingHolder<B>>() {

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        bind(holder.binding, items[position])
        holder.binding.executePendingBindings()
    }

    abstract fun bind(binding: B, item: T)
}
