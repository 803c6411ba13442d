/*
 * Shows a chat screen for one order and one receiver. It loads the message history page by page
 * through ChatViewModel, takes live messages from ChatSocketIO, and lets the user compose one
 * text, voice note, image or location at a time. The pending payload lives in three string fields
 * plus the text box. Choosing one kind of attachment clears the others, and the send click checks
 * them in a fixed order: text, sound, image, then location. Send results come back through the
 * viewModel.message observer, which re-enables the send button and clears the preview of the type
 * that went out. The first successful history page creates the socket, onResume reconnects it, and
 * onDestroy tears it down together with the player, recorder and map view.
 */
package com.belvotia.client.ui.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.gps.PickLocationActivity
import com.belvotia.client.listners.OnAttatchmentTypeSelected
import com.belvotia.client.listners.OnGettingResponseSocketIO
import com.belvotia.client.listners.OnReachRecyclerBottom
import com.belvotia.client.models.chat.MessageModel
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.preferences.SharedPrefManager
import com.belvotia.client.socket.ChatSocketIO
import com.belvotia.client.ui.chat.adapter.ChatAdapter
import com.belvotia.client.ui.chat.sheets.SelectAttatchmentsTypeSheet
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.PermissionUtils
import com.belvotia.client.utils.UploadImages
import com.belvotia.client.utils.UtilityHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import kotlinx.android.synthetic.main.activity_chat_order.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is its own touch listener for the hold-to-record button, map-ready callback for the
 * location preview, attachment-sheet callback and socket listener, so all composer state lives in
 * the fields below.
 */
@AndroidEntryPoint
class ChatOrderActivity : Hilt_ChatOrderActivity(), View.OnTouchListener, OnMapReadyCallback,
                          OnAttatchmentTypeSelected, OnGettingResponseSocketIO<Any> {

    /**
     * Bundle.getInt returns 0 for a missing key, so this `!!` only throws when the intent has no
     * extras at all.
     */
    private val mOrderId: Int by lazy { intent?.extras?.getInt("order_id")!! }
    private val mReceiverId: Int by lazy { intent?.extras?.getInt("receiver_id")!! }
    /**
     * Bundle.getString returns null for a missing key, so a start intent without "receiver_name"
     * throws here on first access.
     */
    private val mReceiverName: String by lazy { intent?.extras?.getString("receiver_name")!! }
    /**
     * Fixed for the life of the activity, so every recording goes to the same file and each new
     * voice note overwrites the previous one.
     */
    private val uuid: String by lazy { UUID.randomUUID().toString() }
    /**
     * Stays null until the first successful history page supplies a chat id, so the onResume
     * reconnect does nothing before then.
     */
    private var mSocket: ChatSocketIO? = null

    //region Variables
    private var current_pos = 0
    /**
     * Tells the play button whether to resume the current player or start fresh playback from the
     * file.
     */
    private var isVoicePaused = false
    /**
     * An empty string means no image is pending; a non-empty value is the path of the compressed
     * copy.
     */
    private var selectedImageForSend = ""
    /**
     * initializeNewRecordingFileName sets this to the recording path, and picking an image or a
     * location clears it.
     */
    private var fileNameRecording = ""
    /**
     * Holds "lat,lng" once a location is picked, or an empty string when no location is pending.
     */
    private var mLocationForSend = ""
    private var mapView: MapView? = null
    private var map: GoogleMap? = null
    private var recorder: MediaRecorder? = null
    private var isRequesting: Boolean = false
    private var permissionToRecordAccepted = false
    private var permissionToReadExternalStorageAccepted = false
    private var permissionToWriteExternalStorageAccepted = false
    private var permissionToCameraAccepted = false
    /**
     * The value getDurationMedia returned for the last kept recording; it is passed along to
     * playAudio.
     */
    private var voiceduration: Long = 0
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Both times are nanoTime values stored as strings, because getDurationMedia takes the start
     * and end as strings.
     */
    private var startTime = "0"
    private lateinit var endTime: String
    /**
     * setAudioProgress replaces this with a new Handler for each playback; completion, reset and
     * onDestroy clear its callbacks.
     */
    private var handler = Handler()
    private lateinit var messagesAdapter: ChatAdapter

    //endregion

    private val imagePickerLauncher = registerImagePicker {
        // Each picked image overwrites selectedImageForSend, so only the last image in the list
        // stays pending.
        for (image in it) {
            var imgPath = image.path
            if (image.path != null) {
                // The compressed copy replaces the original path, so the send branch uploads the
                // copy and not the picked file.
                imgPath = UploadImages().resizeAndCompressImageBeforeSend(this, image.path!!, File(image.path!!).name)
            }
            selectedImageForSend = imgPath
            Glide.with(mContext)
                .load(selectedImageForSend)
                .into(ivBeforeSend)
            // The text is cleared so the text branch of the send click cannot win over the image.
            etChatNewMessage.setText("")
            layout_send_image.visibility = View.VISIBLE
            etChatNewMessage.visibility = View.GONE
            sendVoice.visibility = View.GONE
            sendMessage.visibility = View.VISIBLE
            // Clearing the voice and location payloads leaves the image as the only non-empty
            // choice for the send click.
            fileNameRecording = ""
            mLocationForSend = ""
            Log.v("SendType", "Done Image Selected")
        }
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    override fun initializeComponents() {

        tv_title.text = mReceiverName
        // The player must exist before initializeNewRecordingFileName runs, because that method
        // reads mediaPlayer.isPlaying on the lateinit field.
        mediaPlayer = MediaPlayer()

        //region Check Permissions
        CommonUtil.checkStoragePermission(context = this, activity = this)
        //endregion

        initializeNewRecordingFileName()

        // A touch listener rather than a click listener lets ACTION_DOWN start recording and
        // ACTION_UP stop it, giving press-and-hold behaviour.
        sendVoice.setOnTouchListener(this)

        setUpOnClicksAndTextInputListener()

        // The MapView lifecycle is driven by hand with onCreate(null) and onResume. The map
        // arrives later through onMapReady, and setMapLocation does nothing until it has.
        mapView = findViewById(R.id.mapImageViewBeforeSend)
        if (mapView != null) {
            mapView?.onCreate(null)
            mapView?.onResume()
            mapView?.getMapAsync(this)
        }

        // Requests the first history page; currentPage is still 1 at this point.
        viewModel.setStateEvent(
            ChatState.GetSingleMessage(
                mSharedPrefManager.getAuthToken()!!,
                mOrderId.toString(),
                mReceiverId.toString(),
                currentPage
            )
        )

        setupObservers()
        // messagesAdapter is created here and must exist before any history page reaches
        // onGettingChats, which calls addMessages on it.
        setUpRecyclerView()
    }

    /**
     * Puts the composer back into text mode and prepares a new recording. It stops any playback
     * and its seek-bar updater, releases the player for a fresh one, clears the voice state and
     * sets fileNameRecording to the external files directory plus the uuid with the .m4a
     * extension. It is called at start-up, when the voice note is removed, on each ACTION_DOWN
     * before recording, and after a sound message is sent.
     */
    private fun initializeNewRecordingFileName() {
        // Stopping playback first keeps the seek-bar runnable from polling a player that is about
        // to be released.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            ibChatMessagesMineItemVoice.setImageResource(R.drawable.ic_chat_voice_play)
            handler.removeCallbacksAndMessages(null)
        }
        ibChatMessagesMineItemVoice.setImageResource(R.drawable.ic_chat_voice_play)
        voice_note_layout.visibility = View.GONE
        etChatNewMessage.visibility = View.VISIBLE
        sendVoice.visibility = View.VISIBLE
        sendMessage.visibility = View.GONE
        takeAttach.visibility = View.VISIBLE
        takeImage.visibility = View.VISIBLE
        fileNameRecording = ""
        voiceduration = 0
        current_pos = 0
        isVoicePaused = false
        // A fresh player replaces the old one, which is released.
        mediaPlayer.release()
        mediaPlayer = MediaPlayer()
        sbVoiceBeforeSend.progress = 0
        fileNameRecording = applicationContext.getExternalFilesDir(null).toString() + "/" + uuid + ".m4a"
        Log.v("Playing:New", fileNameRecording)
    }

    private fun setUpOnClicksAndTextInputListener() {

        // Switches between the send and microphone buttons as the text becomes empty or non-empty,
        // so clearing the text with setText("") also brings the microphone back.
        etChatNewMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length == 0) {
                    sendMessage.visibility = View.GONE
                    sendVoice.visibility = View.VISIBLE
                } else {
                    sendMessage.visibility = View.VISIBLE
                    sendVoice.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The button is disabled on every tap; the message observer enables it again on any result
        // other than Loading.
        sendMessage.setOnClickListener {
            val message = etChatNewMessage.text.toString()
            sendMessage.isEnabled = false
            // Typed text takes priority over any pending attachment, and the other payloads are
            // cleared so they are not sent later by accident.
            if (message.isNotEmpty()) {
                Log.v("SendType:", "text")
                fileNameRecording = ""
                selectedImageForSend = ""
                mLocationForSend = ""
                viewModel.setStateEvent(
                    ChatState.SendMessage(mSharedPrefManager.getAuthToken()!!,
                                          mOrderId.toString(),
                                          mReceiverId.toString(),
                                          message,
                                          "text")
                )
                etChatNewMessage.setText("")
            } else if (fileNameRecording.isNotEmpty()) {
                Log.v("SendType:", "sound: " + fileNameRecording)
                viewModel.setStateEvent(
                    ChatState.SendMessage(mSharedPrefManager.getAuthToken()!!,
                                          mOrderId.toString(),
                                          mReceiverId.toString(),
                                          fileNameRecording,
                                          "sound")
                )
            } else if (selectedImageForSend.isNotEmpty()) {
                Log.v("SendType:", "image")
                viewModel.setStateEvent(
                    ChatState.SendMessage(mSharedPrefManager.getAuthToken()!!,
                                          mOrderId.toString(),
                                          mReceiverId.toString(),
                                          selectedImageForSend,
                                          "image")
                )
            } else if (mLocationForSend.isNotEmpty()) {
                Log.v("SendType:", "Location")
                viewModel.setStateEvent(
                    ChatState.SendMessage(mSharedPrefManager.getAuthToken()!!,
                                          mOrderId.toString(),
                                          mReceiverId.toString(),
                                          mLocationForSend,
                                          "location")
                )
            }
        }

        // The camera/gallery button opens the picker directly. The attachment button opens a sheet
        // that reports back through onAttatchSelected.
        takeImage.setOnClickListener {
            imagePickerLauncher.launch(createConfig())
        }

        takeAttach.setOnClickListener {
            val sheet = SelectAttatchmentsTypeSheet(mContext, this)
            sheet.show()
        }

        // Only the image payload is cleared here; the composer returns to text mode with the
        // microphone showing.
        ivRemoveImage.setOnClickListener {
            layout_send_image.visibility = View.GONE
            etChatNewMessage.visibility = View.VISIBLE
            sendVoice.visibility = View.VISIBLE
            sendMessage.visibility = View.GONE
            selectedImageForSend = ""
        }

        ivRemoveMap.setOnClickListener {
            layout_map_before_send.visibility = View.GONE
            etChatNewMessage.visibility = View.VISIBLE
            sendVoice.visibility = View.VISIBLE
            sendMessage.visibility = View.GONE
            mLocationForSend = ""
        }

        // Removing the voice note resets the whole voice composer, including a new player and a
        // fresh recording path.
        ivRemoveVoiceNote.setOnClickListener {
            initializeNewRecordingFileName()
        }

        // Seeking happens only when the thumb is released. Progress is in milliseconds, because
        // setAudioProgress sets max from getDuration.
        sbVoiceBeforeSend.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                current_pos = seekBar.progress
                mediaPlayer.seekTo(current_pos)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The button has three states: playing pauses, paused resumes, and anything else plays the
        // file from the start. After playback completes, isVoicePaused is false, so the next tap
        // replays through playAudio.
        ibChatMessagesMineItemVoice.setOnClickListener {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                isVoicePaused = true
                ibChatMessagesMineItemVoice.setImageResource(R.drawable.ic_chat_voice_play)
            } else if (isVoicePaused) {
                isVoicePaused = false
                mediaPlayer.start()
                ibChatMessagesMineItemVoice.setImageResource(R.drawable.ic_chat_voice_pause)
            } else {
                Log.v("Playing:File", fileNameRecording)
                playAudio(fileNameRecording, voiceduration)
            }
        }
    }

    /**
     * Resets and prepares synchronously on the main thread. If preparation failed,
     * setAudioProgress catches the player's IllegalStateException and does not start the updater.
     */
    private fun playAudio(filePath: String, duration: Long) {
        try {
            Log.v("Playing:", filePath)
            // reset returns a previously used player to the idle state, which setDataSource
            // requires.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(this, Uri.parse(filePath))
            mediaPlayer.prepare()
            mediaPlayer.start()
            ibChatMessagesMineItemVoice.setImageResource(R.drawable.ic_chat_voice_pause)
            // The completion listener stops the progress updater and resets the seek bar once the
            // note finishes.
            setOnMediaCompleteListner()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.v("Playing:Error", e.message.toString())
        }
        setAudioProgress(filePath, duration)
    }

    /**
     * ACTION_DOWN starts a recording, or asks for the microphone permission. ACTION_UP keeps or
     * discards the take depending on its duration. Both return true, because a view that does not
     * consume ACTION_DOWN receives no further events of the gesture. Every other action returns
     * false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The view system always passes a non-null event to onTouch, so the `!!` only turns the
        // platform type into a non-null one.
        val motionEvent = event!!

        when (motionEvent.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                // Either the flag set by onRequestPermissionsResult or a live permission check
                // allows recording.
                if (permissionToRecordAccepted || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // Resetting first hides any earlier voice-note preview and stops its playback
                    // before the file is overwritten.
                    initializeNewRecordingFileName()
                    Glide.with(mContext).load(R.drawable.ic_voice_red).into(sendVoice)
                    recorder = MediaRecorder()
                    // MediaRecorder needs the source before the output format, the encoder after
                    // the format, and every setting before prepare.
                    recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    recorder?.setAudioEncodingBitRate(16000)
                    recorder?.setOutputFile(fileNameRecording)
                    recorder?.setAudioChannels(1)

                    try {
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(200)
                        }
                        recorder?.prepare()
                        // The start time is taken between prepare and start, so the measured
                        // duration covers only the actual recording.
                        startTime = System.nanoTime().toString()
                        recorder?.start()

                    } catch (e1: RuntimeException) {
                        // After a failed prepare or start the recorder is reset but stays
                        // non-null, so ACTION_UP still reaches the release branches.
                        recorder?.reset()
                    } catch (e: FileNotFoundException) {
                        recorder?.reset()
                    }
                } else {
                    // While isRequesting is true, ACTION_UP skips all recorder handling. It is
                    // cleared only when onRequestPermissionsResult reports the grant.
                    isRequesting = true
                    //Request Mic Permissions
                    ActivityCompat.requestPermissions(this,
                                                      arrayOf(Manifest.permission.RECORD_AUDIO),
                                                      REQUEST_RECORD_AUDIO_PERMISSION)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!isRequesting) {
                    endTime = System.nanoTime().toString()
                    // getDurationMedia turns the two nanoTime strings into the duration that is
                    // compared with the threshold below.
                    var duration = UtilityHelper.getDurationMedia(startTime, endTime)
                    etChatNewMessage.setText("")
                    // Notes at or below this duration threshold are discarded, and their
                    // recorder is released.
                    if (recorder != null && duration > 1500000) {
                        try {
                            recorder?.setOnErrorListener { mediaRecorder, i, i2 ->
                                recorder?.reset()
                            }
                            // The recorder is released and set to null so the next ACTION_DOWN
                            // builds a new one, and onDestroy finds nothing left to release.
                            recorder?.reset()
                            recorder?.release()
                            voiceduration = duration
                            Log.v("Action", "Duration: $duration")
                            etChatNewMessage.visibility = View.GONE
                            etChatNewMessage.setText("")
                            recorder = null
                        } catch (e: RuntimeException) {
                            Log.d("ErrorRecord", e.message.toString())
                        }
                        // This switches to the voice-note preview with its send button. It clears
                        // the image and location so that, with the text empty, the send click
                        // takes the sound branch.
                        etChatNewMessage.setText("")
                        selectedImageForSend = ""
                        mLocationForSend = ""
                        voice_note_layout.visibility = View.VISIBLE
                        takeAttach.visibility = View.GONE
                        takeImage.visibility = View.GONE
                        sendVoice.visibility = View.GONE
                        sendMessage.visibility = View.VISIBLE
                    } else if (recorder != null) {
                        recorder?.reset()
                        recorder?.release()
                        recorder = null
                    }
                }
                // The microphone icon goes back to normal on every release, recorded or not.
                Glide.with(mContext).load(R.drawable.ic_voice_black).into(sendVoice)
                return true
            }
            else -> return false
        }
    }


    /**
     * Each request code sets its own flag when granted. On denial, the permission is passed to
     * PermissionUtils.setShouldShowStatus. onResume later asks
     * PermissionUtils.neverAskAgainSelected about the same permission to choose between the
     * settings snackbar and a new request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (REQUEST_RECORD_AUDIO_PERMISSION == requestCode) {
            // grantResults can be empty when the permission dialog is dismissed, so it is checked
            // before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionToRecordAccepted = true
                isRequesting = false
            } else {
                PermissionUtils.setShouldShowStatus(this, Manifest.permission.RECORD_AUDIO)
            }
        }
        if (REQUEST_READ_EXTERNAL == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionToReadExternalStorageAccepted = true
            } else {
                PermissionUtils.setShouldShowStatus(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        if (REQUEST_WRITE_EXTERNAL == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionToWriteExternalStorageAccepted = true
            } else {
                PermissionUtils.setShouldShowStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (REQUEST_CAMERA == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionToCameraAccepted = true
            } else {
                PermissionUtils.setShouldShowStatus(this, Manifest.permission.CAMERA)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // On the first resume mSocket is still null; later resumes reconnect the socket that the
        // history observer created.
        mSocket?.onConnectSocket()

        // Each resume checks all four permissions in turn. A missing one either shows the settings
        // snackbar, when PermissionUtils reports never-ask-again, or is requested again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.RECORD_AUDIO)) {
                displayNeverAskAgainDialog()
            } else {
                //Request Mic Permissions
                ActivityCompat.requestPermissions(this,
                                                  arrayOf(Manifest.permission.RECORD_AUDIO),
                                                  REQUEST_RECORD_AUDIO_PERMISSION)
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                displayNeverAskAgainDialog()
            } else {
                //Request Read Storage Permissions
                ActivityCompat.requestPermissions(this,
                                                  arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                                  REQUEST_READ_EXTERNAL)
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                displayNeverAskAgainDialog()
            } else {
                //Request Write Storage Permissions
                ActivityCompat.requestPermissions(this,
                                                  arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                  REQUEST_WRITE_EXTERNAL)
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For the camera, the never-ask-again case shows no snackbar and makes no request.
            if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.CAMERA)) {
                //Opened Never Ask Again
            } else {
                //Request Camera Permissions
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles a location picked in PickLocationActivity, which returns the coordinates as the
        // "lat" and "lng" double extras.
        if (requestCode == Constant.RequestCode.PICK_LOCATION_RESULT && resultCode == RESULT_OK) {
            val lat = data!!.getDoubleExtra("lat", 0.0)
            val lng = data.getDoubleExtra("lng", 0.0)
            // A latitude of 0.0, which is also the default when the extra is missing, counts as a
            // failed pick and shows a toast.
            if (lat != 0.0) {
                etChatNewMessage.setText("")
                fileNameRecording = ""
                selectedImageForSend = ""
                // For example, lat 30.05 and lng 31.23 give the payload "30.05,31.23", which is
                // sent with type "location".
                mLocationForSend = "$lat,$lng"
                // Without a MapView the payload is still stored, but no preview appears and the
                // send button is not shown.
                if (mapView != null) {
                    setMapLocation(LatLng(lat, lng))
                    etChatNewMessage.setText("")
                    layout_map_before_send.visibility = View.VISIBLE
                    etChatNewMessage.visibility = View.GONE
                    sendVoice.visibility = View.GONE
                    sendMessage.visibility = View.VISIBLE
                }
            } else {
                CommonUtil.makeFailToast(mContext, getString(R.string.failed_location))
            }
        }
    }

    //region Image Picker Functions
    private fun createConfig(): ImagePickerConfig {
        return ImagePickerConfig {
            // SINGLE mode makes the picker return one image, which the launcher callback loops
            // over like a list.
            mode = ImagePickerMode.SINGLE
            theme = R.style.ImagePicker
            language = mSharedPrefManager.getAppLanguage()
            isIncludeVideo = false
            arrowColor = Color.RED
            folderTitle = "Folder"
            imageTitle = getString(R.string.tab_to_select)
            doneButtonText = getString(R.string.done_selected)
            isShowDoneButtonAlways = true
            limit = 10
            isShowCamera = true
            savePath = ImagePickerSavePath("Camera")
            savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, false)
        }
    }
    //endregion

    //region GoogleMaps
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(mContext)

        // setMapLocation checks this field, so a location picked before this callback gets no
        // camera move or marker.
        map = googleMap
        map?.uiSettings?.isZoomControlsEnabled = false
        map?.uiSettings?.isCompassEnabled = false
        map?.uiSettings?.isMyLocationButtonEnabled = false
        map?.uiSettings?.isMapToolbarEnabled = false
        // With all gestures and controls off, the map acts as a static preview of the picked
        // point.
        map?.uiSettings?.setAllGesturesEnabled(false)
    }

    /**
     * Centres the preview at zoom 16 and leaves exactly one marker; it does nothing until
     * onMapReady has stored the map.
     */
    private fun setMapLocation(latLng: LatLng) {
        if (map != null) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            val marker = MarkerOptions().position(latLng)
            // The earlier pick's marker goes, so the map shows this one point.
            map?.clear()
            map?.addMarker(marker)
            map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }
    //endregion

    fun setAudioProgress(fileName: String, duration: Long) {
        try {
            current_pos = mediaPlayer.getCurrentPosition();
            sbVoiceBeforeSend.max = mediaPlayer.getDuration();
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        }
        // A new Handler on the main looper, since Handler() binds to the calling thread's looper.
        handler = Handler();
        // Every 500 ms the runnable copies the player position into the seek bar and posts itself
        // again. For example, at 1500 ms into a 4200 ms note, the bar shows 1500 of 4200. It stops
        // when the completion listener, initializeNewRecordingFileName or onDestroy clears the
        // handler.
        val runnable = object : Runnable {
            override fun run() {
                try {
                    current_pos = mediaPlayer.getCurrentPosition()
                    sbVoiceBeforeSend.progress = current_pos
                    handler.postDelayed(this, 500)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
        handler.postDelayed(runnable, 500)
    }

    /**
     * Type values other than 0 and 1 do nothing. A picked location comes back through
     * onActivityResult, and a picked image through imagePickerLauncher.
     */
    override fun onAttatchSelected(type: Int) {
        when (type) {
            // location
            0 -> {
                PickLocationActivity.startActivity(mContext as AppCompatActivity)
            }
            // image
            1 -> {
                imagePickerLauncher.launch(createConfig())
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read by the lazy properties at the top of the class.
         */
        fun start(act: AppCompatActivity, orderId: Int, receiverId: Int, receiverName: String) {
            val intent = Intent(act, ChatOrderActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("receiver_id", receiverId)
                putExtra("receiver_name", receiverName)
            }
            act.startActivity(intent)
        }

        /**
         * These request codes let onRequestPermissionsResult tell the four permission requests
         * apart.
         */
        const val REQUEST_RECORD_AUDIO_PERMISSION = 105
        const val REQUEST_READ_EXTERNAL = 106
        const val REQUEST_WRITE_EXTERNAL = 107
        const val REQUEST_CAMERA = 108
    }

    //region ChatPagination
    var isLoadingMore = false
    /**
     * Incremented only in onReachBottom, before the request for that page goes out.
     */
    private var currentPage = 1
    /**
     * Starting at true blocks paging until onGettingChats handles the first non-empty page.
     */
    var stopLoading: Boolean = true
    private val viewModel: ChatViewModel by viewModels()
    private var chatId = 0;

    private fun setupObservers() {
        // History results. Loading shows the progress layout; every other result hides it, and
        // errors go to CommonUtil.handleAllKindOfExceptions.
        viewModel.selectedMessages.observe(this) { resource ->
            when (resource) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // A null chat_id becomes 0, and that 0 is what the socket gets if it is
                    // created from this page.
                    chatId = resource.body.chat_id ?: 0
                    Log.e("ChatSocketIO", chatId.toString())
                    // Only the first successful page creates and connects the socket; later pages
                    // reuse it.
                    if (mSocket == null) {
                        mSocket = ChatSocketIO.getInstance(this, chatId.toString(), "NewMessage", mSharedPrefManager.getAuthToken() ?: "")
                        mSocket?.onConnectSocket()
                    }
                    // Both `data` and `meta` must be present on a successful response, or the `!!`
                    // throws.
                    onGettingChats(resource.body.data!!, resource.body.meta!!.last_page)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this, null,
                        null,
                        resource.body.message,
                        resource.code)
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this, null,
                        resource.error,
                        null, null)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this, resource.error,
                        null,
                        null, null)
                }
            }
        }
        // Send results. There is no Loading branch, so the send button stays disabled until a
        // success or error arrives.
        viewModel.message.observe(this) { resource ->
            when (resource) {
                is NetworkResponse.Success -> {
                    sendMessage.isEnabled = true
                    onSendMessage(resource.body.data!!)
                }
                is NetworkResponse.ApiError -> {
                    sendMessage.isEnabled = true
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, null,
                        null,
                        resource.body.message,
                        resource.code)
                }
                is NetworkResponse.NetworkError -> {
                    sendMessage.isEnabled = true
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, null,
                        resource.error,
                        null, null)
                }
                is NetworkResponse.UnknownError -> {
                    sendMessage.isEnabled = true
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, resource.error,
                        null,
                        null, null)
                }
            }
        }
    }

    private fun showAndHideProgress(isLoading: Boolean) {
        if (isLoading) {
            loadingLayoutAllMessages.visibility = View.VISIBLE
        } else {
            loadingLayoutAllMessages.visibility = View.GONE
        }
    }

    /**
     * An empty page changes nothing, and isLoadingMore stays as it was. With lastPage 3, page 1
     * sets stopLoading to false, pages 2 and 3 load as the list reaches its end, and page 3 sets
     * it back to true. With lastPage 1, both checks run on page 1 and paging stays off.
     */
    private fun onGettingChats(items: ArrayList<MessageModel>, lastPage: Int) {
        if (items.isNotEmpty()) {
            messagesAdapter.addMessages(items)
            if (!isLoadingMore) {
                // Position 0 is drawn at the bottom edge because of reverseLayout; the list jumps
                // there only for loads that were not triggered by paging.
                rvMessages.scrollToPosition(0)
            }
            if (currentPage == 1) {
                stopLoading = false
            }
            if (currentPage == lastPage) {
                stopLoading = true
            }
            isLoadingMore = false
        }

    }

    /**
     * Only the preview matching the type the server echoes back is cleared; text needs no reset
     * here because the box was cleared when it was sent.
     */
    private fun onSendMessage(message: MessageModel) {
        if (message.message_type == "sound") {
            initializeNewRecordingFileName()
        } else if (message.message_type == "image") {
            layout_send_image.visibility = View.GONE
            etChatNewMessage.visibility = View.VISIBLE
            sendVoice.visibility = View.VISIBLE
            sendMessage.visibility = View.GONE
            selectedImageForSend = ""
        } else if (message.message_type == "location") {
            layout_map_before_send.visibility = View.GONE
            etChatNewMessage.visibility = View.VISIBLE
            sendVoice.visibility = View.VISIBLE
            sendMessage.visibility = View.GONE
            mLocationForSend = ""
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_chat_order
    override fun isEnableBack(): Boolean = true

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // reverseLayout together with stackFromEnd draws adapter position 0 at the bottom, which
        // is where onGettingChats and the socket callback scroll to.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true
        rvMessages.apply {
            layoutManager = linearLayoutManager
            messagesAdapter = ChatAdapter(mContext, SharedPrefManager(mContext))
            adapter = messagesAdapter
        }
        messagesAdapter.setOnBottomReachedListener(object : OnReachRecyclerBottom {
            override fun onReachBottom(isReach: Boolean) {
                if (!stopLoading) {
                    currentPage += 1
                    viewModel.setStateEvent(
                        ChatState.GetSingleMessage(
                            mSharedPrefManager.getAuthToken()!!,
                            mOrderId.toString(),
                            mReceiverId.toString(),
                            currentPage
                        )
                    )
                }
                // This is set even when no request goes out, and only a non-empty page in
                // onGettingChats clears it.
                isLoadingMore = true
            }
        })
    }

    /**
     * isVoicePaused is not touched here, so after a note finishes the play button takes the
     * fresh-playback branch.
     */
    private fun setOnMediaCompleteListner() {
        mediaPlayer.setOnCompletionListener {
            ibChatMessagesMineItemVoice.setImageResource(R.drawable.ic_chat_voice_play)
            handler.removeCallbacksAndMessages(null)
            sbVoiceBeforeSend.progress = 0
        }
    }

    private fun displayNeverAskAgainDialog() {
        // The snackbar action opens this app's details page in system settings, where denied
        // permissions can be granted.
        val snackbar = Snackbar.make(sendVoice, getString(R.string.no_permissions_graneted), Snackbar.LENGTH_LONG)
        snackbar.setAction(resources.getString(R.string.settings)) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        snackbar.show()
    }

    override fun onDestroy() {
        // The updater is cleared before the player is released so its runnable does not poll a
        // released player.
        handler.removeCallbacksAndMessages(null)
        // The isInitialized checks cover a destroy that happens before initializeComponents has
        // run.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        if (::messagesAdapter.isInitialized) messagesAdapter.releasePlayer()
        recorder?.release()
        recorder = null
        mapView?.onDestroy()
        super.onDestroy()
        mSocket?.onDestroySocket()
    }

    override fun onGettingFromSocket(data: Any?, status: String?, elseNothing: String?) {
        // The socket data must be a MessageModel, since anything else throws at this cast; each
        // new message is followed by a scroll to position 0.
        messagesAdapter.addMessage(data as MessageModel)
        if (messagesAdapter.itemCount != 0) {
            rvMessages.scrollToPosition(0)
        }
    }

    //endregion
}
