/*
 * Shows a chat thread in a RecyclerView, picking one of eight view types from each message's type
 * (text, image, sound or location) and from whether its sender id equals the id stored for the
 * current user. getItemViewType and onBindViewHolder make the same sender test, so each row gets
 * the layout and holder class that its bind branch expects. The bind then shows one part of the
 * shared row layout and hides the others. All voice rows drive one lazily made MediaPlayer, and a
 * main-thread handler moves the seek bar once a second. Location rows draw a still map with one
 * marker. The screen must set the bottom listener before rows bind, and it calls releasePlayer
 * when it is done.
 */
package com.belvotia.client.ui.chat.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ceylonlabs.imageviewpopup.ImagePopup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belvotia.client.R
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.chat.MessageModel
import com.belvotia.client.preferences.SharedPrefManager
import kotlinx.android.synthetic.main.recycler_item_other_message.view.*
import kotlinx.android.synthetic.main.recycler_item_sender_chat_messages.view.*
import java.util.Locale

/**
 * Messages are kept newest first: addMessage puts a new one at index 0, and addMessages appends
 * pages after the rows already held.
 */
class ChatAdapter(
    private val mContext: Context,
    private val mSharPref: SharedPrefManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set through setOnBottomReachedListener. It is read when the last row binds, so binding that
     * row before the listener is set throws.
     */
    private lateinit var reachBottom: OnReachRecyclerBottom
    private var messages: ArrayList<MessageModel> = ArrayList()
    private var mMap: GoogleMap? = null
    /**
     * One MediaPlayer, together with isPlaying and isPause, is shared by every voice row in the
     * adapter. They stand for the sound in playerSound, so a tap on another row's button loads
     * that row's sound. The screen frees it through releasePlayer when it goes.
     */
    private val mediaPlayerLazy = lazy { MediaPlayer() }
    /**
     * The delegate lets releasePlayer check isInitialized, so a screen where no voice button is
     * tapped never creates a player.
     */
    private val mediaPlayer: MediaPlayer by mediaPlayerLazy
    /**
     * Bound to the main looper, so the progress runnables update the seek bars on the UI thread.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * With isPause this gives three states: true/false means playing playerSound, false/true means
     * paused and resumable, and false/false means nothing loaded or playback finished.
     */
    private var isPlaying = false
    private var isPause = false
    /**
     * Holds the sound string last set as the player's data source. It stays empty until the first
     * tap loads a sound.
     */
    private var playerSound = ""

    /**
     * On an empty list, index 0 is also the end, so both branches append. For example, with 20
     * rows held, 20 more arrive at positions 20 to 39.
     */
    fun addMessages(list: ArrayList<MessageModel>) {
        if (itemCount == 0)
            messages.addAll(0, list)
        else
            messages.addAll(itemCount, list)
        notifyDataSetChanged()
    }

    /**
     * The new message takes index 0, and every row already held moves down one position.
     */
    fun addMessage(message: MessageModel) {
        messages.add(0, message)
        notifyDataSetChanged()
    }

    /**
     * Even types are the current user's rows and odd types are the other party's. Types 2 and 3
     * get holders that run a MapView, while text, sound and image share the plain holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ChatMyMessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_sender_chat_messages, parent, false)
            )
            1 -> ChatOtherMessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_other_message, parent, false)
            )
            2 -> MyChatLocationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_sender_chat_messages, parent, false)
            )
            3 -> OtherChatLocationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_other_message, parent, false)
            )
            4 -> {
                ChatMyMessageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycler_item_sender_chat_messages, parent, false)
                )
            }
            5 -> ChatOtherMessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_other_message, parent, false)
            )
            6 -> {
                ChatMyMessageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycler_item_sender_chat_messages, parent, false)
                )
            }
            7 -> ChatOtherMessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_other_message, parent, false)
            )
            else -> ChatMyMessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_chat_messages, parent, false)
            )
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = messages[position]

        // Each branch sets the visibility of all four content views, since a recycled row may
        // still show another kind of content. A message_type outside these four cases changes
        // nothing here.
        when (model.message_type) {
            "text" -> {
                // This is the same sender test as getItemViewType, so this branch always gets a
                // sender layout. The sender_data!! throws if a message has no sender.
                if (model.sender_data!!.id == mSharPref.getUserData().id) {
                    holder.itemView.mapImageViewMe.visibility = View.GONE
                    holder.itemView.ivMessageImageMe.visibility = View.GONE
                    holder.itemView.linVoiceMessageMe.visibility = View.GONE

                    holder.itemView.tvMyMessage.visibility = View.VISIBLE
                    holder.itemView.tvMyMessage.text = "${model.message}"

                } else {
                    holder.itemView.mapImageViewOther.visibility = View.GONE
                    holder.itemView.ivMessageImageOther.visibility = View.GONE
                    holder.itemView.linVoiceMessageOther.visibility = View.GONE

                    holder.itemView.tvOtherMessage.visibility = View.VISIBLE
                    holder.itemView.tvOtherMessage.text = "${model.message}"
                }
            }
            "image" -> {
                if (model.sender_data!!.id == mSharPref.getUserData().id) {
                    holder.itemView.mapImageViewMe.visibility = View.GONE
                    holder.itemView.ivMessageImageMe.visibility = View.VISIBLE
                    holder.itemView.linVoiceMessageMe.visibility = View.GONE

                    holder.itemView.tvMyMessage.visibility = View.GONE
                    // Here message holds the image address. Glide loads it into the row, and a tap
                    // opens it in the popup.
                    Glide.with(holder.itemView.context).load(model.message)
                        .into(holder.itemView.ivMessageImageMe)
                    holder.itemView.ivMessageImageMe.setOnClickListener {
                        openSelectedImagePopUp(model.message!!)
                    }
                } else {
                    holder.itemView.mapImageViewOther.visibility = View.GONE
                    holder.itemView.ivMessageImageOther.visibility = View.VISIBLE
                    holder.itemView.linVoiceMessageOther.visibility = View.GONE

                    holder.itemView.tvOtherMessage.visibility = View.GONE
                    Glide.with(holder.itemView.context).load(model.message)
                        .into(holder.itemView.ivMessageImageOther)
                    holder.itemView.ivMessageImageOther.setOnClickListener {
                        openSelectedImagePopUp(model.message!!)
                    }
                }
            }
            "sound" -> {
                if (model.sender_data!!.id == mSharPref.getUserData().id) {
                    holder.itemView.mapImageViewMe.visibility = View.GONE
                    holder.itemView.ivMessageImageMe.visibility = View.GONE
                    holder.itemView.linVoiceMessageMe.visibility = View.VISIBLE

                    holder.itemView.tvMyMessage.visibility = View.GONE
                    // The views are found by id on each bind, and new listeners replace the old
                    // ones, so a recycled row controls only its current sound.
                    setVoice(
                        holder.itemView.findViewById(R.id.sbMyChatMessagesMineItemVoice),
                        holder.itemView.findViewById(R.id.ibPlayMyAudio),
                        model.message!!
                    )
                } else {
                    holder.itemView.mapImageViewOther.visibility = View.GONE
                    holder.itemView.ivMessageImageOther.visibility = View.GONE
                    holder.itemView.linVoiceMessageOther.visibility = View.VISIBLE

                    holder.itemView.tvOtherMessage.visibility = View.GONE
                    setVoice(
                        holder.itemView.findViewById(R.id.sbOtherChatMessagesMineItemVoice),
                        holder.itemView.findViewById(R.id.ibPlayOtherAudio),
                        model.message!!
                    )
                }
            }
            "location" -> {
                if (model.sender_data!!.id == mSharPref.getUserData().id) {
                    holder.itemView.mapImageViewMe.visibility = View.VISIBLE
                    holder.itemView.ivMessageImageMe.visibility = View.GONE
                    holder.itemView.linVoiceMessageMe.visibility = View.GONE

                    holder.itemView.tvMyMessage.visibility = View.GONE
                    // Here message holds "lat,lng"; for example, "35.7,51.4" gives LatLng(35.7,
                    // 51.4).
                    val array = model.message!!.split(",")
                    // A missing second part, a non-number or a holder of another class is caught
                    // and dropped, leaving the map visible with no position drawn.
                    try {
                        (holder as MyChatLocationViewHolder).bindMapView(
                            position,
                            LatLng(array[0].toDouble(), array[1].toDouble())
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    holder.itemView.mapImageViewOther.visibility = View.VISIBLE
                    holder.itemView.ivMessageImageOther.visibility = View.GONE
                    holder.itemView.linVoiceMessageOther.visibility = View.GONE

                    holder.itemView.tvOtherMessage.visibility = View.GONE
                    val array = model.message!!.split(",")
                    try {
                        (holder as OtherChatLocationViewHolder).bindMapView(
                            position,
                            LatLng(array[0].toDouble(), array[1].toDouble())
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // The last index holds the oldest loaded message. Each time that row binds, the listener
        // gets true.
        if (position == messages.size - 1) {
            reachBottom.onReachBottom(true)
        }
    }

    override fun getItemCount(): Int = messages.size
    fun setOnBottomReachedListener(onBottomReachedListener: OnReachRecyclerBottom) {
        reachBottom = onBottomReachedListener
    }

    /**
     * For example, an image from another user gives 7, and the same image sent by this user gives
     * 6. Unknown types fall back to the text types 1 and 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messages[position].message_type) {
            "text" -> if (messages[position].sender_data!!.id != mSharPref.getUserData().id) 1 else 0
            "image" -> if (messages[position].sender_data!!.id != mSharPref.getUserData().id) 7 else 6
            "sound" -> if (messages[position].sender_data!!.id != mSharPref.getUserData().id) 5 else 4
            "location" -> if (messages[position].sender_data!!.id != mSharPref.getUserData().id) 3 else 2
            else -> if (messages[position].sender_data!!.id != mSharPref.getUserData().id) 1 else 0
        }
    }


    /**
     * The size, colour, full-screen and close-icon settings are all set before
     * initiatePopupWithGlide loads the address, and only then is the popup shown.
     */
    private fun openSelectedImagePopUp(imageUrl: String) {
        val imagePopup = ImagePopup(mContext)
        imagePopup.windowHeight = 800
        imagePopup.windowWidth = 800
        imagePopup.backgroundColor = Color.BLACK
        imagePopup.isFullScreen = true
        imagePopup.isHideCloseIcon = false
        imagePopup.initiatePopupWithGlide(imageUrl)
        imagePopup.viewPopup()
    }

    /**
     * Runs a MapView outside any activity lifecycle and draws the bound message's point once both
     * the map and a bound position exist.
     */
    inner class MyChatLocationViewHolder : RecyclerView.ViewHolder, OnMapReadyCallback,
        GoogleMap.OnMapClickListener {
        private var mapView: MapView? = null
        private var map: GoogleMap? = null
        private var latLng: LatLng? = null

        constructor(itemView: View) : super(itemView) {
            mapView = itemView.findViewById<View>(R.id.mapImageViewMe) as MapView?
            if (mapView != null) {
                // With no lifecycle forwarded to the view, onCreate with no saved state and
                // onResume start it by hand; getMapAsync then calls onMapReady later.
                mapView?.onCreate(null)
                mapView?.onResume()
                mapView?.getMapAsync(this)
            }
        }

        /**
         * Controls and gestures are turned off, so the map acts as a still picture whose taps go
         * to onMapClick. setMapLocation then draws any position that was bound before the map was
         * ready.
         */
        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(mContext)
            map = googleMap
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.setOnMapClickListener(this)
            setMapLocation(latLng)
        }

        /**
         * Called from both bindMapView and onMapReady; whichever runs second draws, because the
         * first returns early. The tag is set only in bindMapView, after latLng, so a set tag
         * means a position is stored.
         */
        private fun setMapLocation(latLng: LatLng?) {
            if (map == null) return
            if (mapView?.tag == null) return

            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    16f
                )
            )

            // A recycled row's earlier marker goes, so the map shows this message's one point.
            map!!.clear()
            map!!.addMarker(MarkerOptions().position(latLng))
            map!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }

        /**
         * The position is stored before the MapView is tagged, which keeps the order
         * setMapLocation relies on. The MapView tag holds the message model, and the itemView tag
         * holds this holder.
         */
        fun bindMapView(position: Int, latLng: LatLng) {
            this.latLng = latLng
            val message = messages[position]
             itemView.tag = this
            mapView?.tag = message
            setMapLocation(latLng)
        }

        /**
         * Uses the bound position, or the tapped point if none is bound. Locale.ENGLISH keeps a
         * dot as the decimal separator, and %f gives six decimals, so 35.7,51.4 becomes
         * "google.navigation:q=35.700000,51.400000".
         */
        override fun onMapClick(point: LatLng) {
            val gmmIntentUri =
                Uri.parse("google.navigation:q=" + String.format(
                    Locale.ENGLISH, "%f,%f", (latLng ?: point).latitude, (latLng ?: point).longitude))

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Only the Google Maps app may take this intent. The new-task flag lets the stored
            // context start it even when that context is not an activity.
            mapIntent.setPackage("com.google.android.apps.maps")
            mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(mapIntent)
        }
    }

    inner class ChatMyMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ChatOtherMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Handles the map the same way as MyChatLocationViewHolder, but on mapImageViewOther from the
     * other party's layout.
     */
    inner class OtherChatLocationViewHolder : RecyclerView.ViewHolder, OnMapReadyCallback,
        GoogleMap.OnMapClickListener {
        private var mapView: MapView? = null
        private var map: GoogleMap? = null
        private var latLng: LatLng? = null

        constructor(itemView: View) : super(itemView) {
            mapView = itemView.findViewById<View>(R.id.mapImageViewOther) as MapView?
            if (mapView != null) {
                mapView?.onCreate(null)
                mapView?.onResume()
                mapView?.getMapAsync(this)
            }
        }

        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(mContext)
            map = googleMap
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.setOnMapClickListener(this)
            setMapLocation(latLng)
        }

        private fun setMapLocation(latLng: LatLng?) {
            // Returns until the map is ready and bindMapView has tagged the view, so the later of
            // the two calls does the drawing.
            if (map == null) return
            if (mapView?.tag == null) return

            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    16f
                )
            )

            map!!.clear()
            map!!.addMarker(MarkerOptions().position(latLng))
            map!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }

        fun bindMapView(position: Int, latLng: LatLng) {
            this.latLng = latLng
            val message = messages[position]
             itemView.tag = this
            mapView?.tag = message
            setMapLocation(latLng)
        }

        override fun onMapClick(point: LatLng) {
            val gmmIntentUri =
                Uri.parse(
                    "google.navigation:q=" + String.format(
                        Locale.ENGLISH,
                        "%f,%f",
                        (latLng ?: point).latitude,
                        (latLng ?: point).longitude
                    )
                )

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(mapIntent)
        }
    }

    /**
     * Wires one row's seek bar and button to the shared player. Comparing sound with playerSound
     * tells whether the player holds this row's sound, so rows with equal strings count as the
     * same sound.
     */
    private fun setVoice(
        sbChatMessagesMineItemVoice: AppCompatSeekBar,
        ibPlayOtherAudio: AppCompatImageButton,
        sound: String
    ) {

        sbChatMessagesMineItemVoice.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Only user drags seek the player. Updates from changeSeekbarProgress arrive with
            // fromUser false, so they do not feed back into it. Progress and max are both in
            // milliseconds.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        ibPlayOtherAudio.setOnClickListener {
            // This row's sound is playing: pause it and keep it loaded so the next tap resumes
            // from the same point.
            if (isPlaying && sound == playerSound) {
                ibPlayOtherAudio.setImageResource(R.drawable.ic_chat_voice_play)
                mediaPlayer.pause()
                isPlaying = false
                isPause = true
            } else {
                ibPlayOtherAudio.setImageResource(R.drawable.ic_chat_voice_pause)
                // This row's sound is paused: resume it and restart the once-a-second updates,
                // which stopped when the pause ended playback.
                if (isPause && sound == playerSound) {
                    mediaPlayer.start()

                    sbChatMessagesMineItemVoice.max = mediaPlayer.duration
                    changeSeekbarProgress(sbChatMessagesMineItemVoice, mediaPlayer)
                    isPlaying = true
                    isPause = false

                    // After stop the player has to be prepared again. Clearing isPlaying while
                    // isPause is already false sends the next tap down the reset path, which
                    // reloads the sound.
                    mediaPlayer.setOnCompletionListener {
                        mediaPlayer.stop()
                        ibPlayOtherAudio.setImageResource(R.drawable.ic_chat_voice_play)
                        isPlaying = false
                    }
                } else {
                    // Covers another row's sound, no sound yet, or a finished one. reset drops
                    // whatever was loaded, and prepareAsync returns at once, so starting and
                    // setting the bar's max wait for the prepared callback.
                    try {
                        mediaPlayer.reset()
                        playerSound = sound
                        isPause = false
                        mediaPlayer.setDataSource(sound)
                        mediaPlayer.prepareAsync()
                        mediaPlayer.setOnPreparedListener { mp ->
                            mp.start()
                            // The duration is known only after preparing; for example, a 42-second
                            // clip gives a max of 42000.
                            sbChatMessagesMineItemVoice.max = mp.duration
                            changeSeekbarProgress(sbChatMessagesMineItemVoice, mediaPlayer)
                            isPlaying = true
                        }

                        mediaPlayer.setOnCompletionListener {
                            mediaPlayer.stop()
                            ibPlayOtherAudio.setImageResource(R.drawable.ic_chat_voice_play)
                            isPlaying = false
                        }
                    } catch (e: Exception) {
                        // A bad source, or a call made in the wrong player state, lands here and
                        // is only printed.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * This re-posts itself every 1000 ms while the player is playing. The chain ends on the first
     * check after pause, stop or completion, or when releasePlayer drops it.
     */
    private fun changeSeekbarProgress(clientSeekbar: SeekBar, player: MediaPlayer) {

        // currentPosition is in milliseconds, the same unit as the max set from duration.
        clientSeekbar.progress = player.currentPosition

        // Each caller runs this right after start, so isPlaying is true and the chain begins,
        // posting one more update each second.
        if (player.isPlaying) {
            val runnable = Runnable {
                changeSeekbarProgress(clientSeekbar, player)
            }

            progressHandler.postDelayed(
                runnable, 1000
            )
        }
    }

    fun releasePlayer() {
        // A null token removes every pending progress runnable, so none runs against the freed
        // player.
        progressHandler.removeCallbacksAndMessages(null)
        if (mediaPlayerLazy.isInitialized()) mediaPlayer.release()
    }

    /**
     * Ids follow positions, so addMessage at index 0 shifts the id of every row already shown.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
