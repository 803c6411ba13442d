/*
 * Binds each notification model to a card row, setting the background by read state, loading the
 * icon with Glide, and filling in the title, body and creation text. A tap goes out through
 * NotificationListener as the notification's id. The adapter never changes the list itself: the
 * owner that shares the list replaces rows and calls the notify methods.
 */
package com.belvotia.client.ui.notifications

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvotia.client.R
import com.belvotia.client.base.ParentRecyclerAdapter
import com.belvotia.client.models.notifications.NotificationsResponse

class NotificationsAdapter(
    context: Context,
    dataList: ArrayList<NotificationsResponse.NotificationModel>,
    private val mListener: NotificationListener
) : ParentRecyclerAdapter<NotificationsResponse.NotificationModel>(context, dataList) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View =
            LayoutInflater.from(mContext).inflate(R.layout.recycler_item_notifications, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row reads straight from the shared list, so the owner must update the list before
        // notifying a position.
        val dataItem: NotificationsResponse.NotificationModel = dataList[position]

        // Items without a read timestamp get a tinted background
        holder.itemView.findViewById<CardView>(R.id.cvNotificationsItem).setCardBackgroundColor(
            if (dataItem.read_at.isNullOrEmpty()) Color.parseColor("#30000000") else Color.WHITE
        )

        // The placeholder icon shows until the image from dataItem.image is loaded into the row's
        // icon view.
        Glide.with(mContext).load(dataItem.image)
            .placeholder(R.drawable.ic_notifications_1)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivNotificationsItemIcon))

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvNotificationsItemTitle).text = dataItem.title
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvNotificationsItemBody).text = dataItem.body
        // created_at is shown as received, with no formatting.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvNotificationsItemAgo).text = dataItem.created_at

        // The listener is set on every bind and replaces the one from the row's previous item, so
        // a recycled row reports the id of the item it now shows.
        holder.itemView.setOnClickListener {
            mListener.onNotificationClicked(dataItem.id)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface NotificationListener {
        fun onNotificationClicked(notificationId: String)
    }
}
