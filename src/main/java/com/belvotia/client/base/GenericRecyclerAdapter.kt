/*
 * A RecyclerView adapter for a single row layout and any item type. Submitted lists go to an
 * AsyncListDiffer whose currentList drives the item count and binding, while mList keeps its own
 * copy that appendList grows. Callers must register a bind lambda before rows bind, and may add
 * click listeners and a near-bottom callback. The diff treats items as the same when their
 * toString values match, and as unchanged when their hashCodes match.
 */
package com.belvotia.client.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.listners.OnItemClickedGeneric
import com.belvotia.client.listners.OnReachRecyclerBottom
import kotlin.properties.Delegates

class GenericRecyclerAdapter<T>(val context: Context, private val layoutId: Int)
    : RecyclerView.Adapter<GenericRecyclerAdapter<T>.AdapterViewHolder>() {

    /**
     * Accumulated items, cleared by submitList and submitEmptyList and extended by appendList.
     */
    private val mList by lazy { ArrayList<T>() }
    private var mLayoutId: Int by Delegates.notNull()
    private var mContext = context
    private lateinit var itemClicked: OnItemClickedGeneric<T>
    private lateinit var anyClicked: OnItemClickedGeneric<Any>
    private lateinit var bind: View.(T) -> Unit
    private lateinit var bindAny: View.(Any) -> Unit
    private lateinit var reachBottom: OnReachRecyclerBottom

    init {
        mLayoutId = layoutId
    }

    private val diffCallback =
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            // Two changed items whose hash codes happen to be equal are treated as unchanged, so
            // they are not rebound.
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<T>) {
        mList.clear()
        mList.addAll(list)
        differ.submitList(list)
    }

    /**
     * Resubmits the grown mList and then forces a full rebind with notifyDataSetChanged.
     */
    fun appendList(list: List<T>) {
        mList.addAll(list)
        differ.submitList(mList)
        notifyDataSetChanged()
    }

    /**
     * Same as submitList, but also forces a full rebind.
     */
    fun submitEmptyList(list: List<T>) {
        mList.clear()
        mList.addAll(list)
        differ.submitList(list)
        notifyDataSetChanged()
    }

    fun setOnBindHolder(listener: View.(T) -> Unit) {
        bind = listener
    }

    fun setOnItemClickListener(listener: OnItemClickedGeneric<T>) {
        itemClicked = listener
    }

    fun setOnAnyClickListener(listener: OnItemClickedGeneric<Any>) {
        anyClicked = listener
    }

    fun setOnReachBottom(listener: OnReachRecyclerBottom) {
        reachBottom = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val v = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)
        return AdapterViewHolder(v)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // Items are read from the differ's current list, not from mList.
        val obj = differ.currentList[position]
        if (::reachBottom.isInitialized) {
            // The callback gets true only when the third-last row binds, and false for every other
            // row. For example, with 10 items it fires true at position 7. With fewer than three
            // items, size - 3 is negative, so it is never true.
            if (position == differ.currentList.size - 3) {
                reachBottom.onReachBottom(true)
            } else {
                reachBottom.onReachBottom(false)
            }
        }

        with(holder.itemView) {
            // setOnClickListener keeps only one listener, so when both are set, itemClicked
            // replaces anyClicked.
            if (::anyClicked.isInitialized) setOnClickListener { anyClicked.onItemClicked(obj as Any) }
            if (::itemClicked.isInitialized) {
                setOnClickListener { itemClicked.onItemClicked(obj) }
            }
            // Throws if setOnBindHolder was never called, because bind is lateinit.
            bind.invoke(this, obj)
        }
    }

    inner class AdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
