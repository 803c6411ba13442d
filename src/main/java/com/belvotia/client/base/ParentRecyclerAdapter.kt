/*
 * Base RecyclerView adapter that keeps the caller's list itself, not a copy, plus a
 * SharedPrefManager built from the context; the item count is that list's size, so changes to the
 * list show only after the usual notify calls.
 */
package com.belvotia.client.base

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.belvotia.client.preferences.SharedPrefManager

import java.util.ArrayList

abstract class ParentRecyclerAdapter<Item> : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @JvmField
    protected var dataList: ArrayList<Item>
    var mContext: Context
    protected var mSharedPrefManager: SharedPrefManager

    constructor(context: Context, dataList: ArrayList<Item>) {
        this.dataList = dataList
        this.mContext = context
        this.mSharedPrefManager = SharedPrefManager(context)

    }


    override fun getItemCount(): Int {
        return dataList.size
    }
}
