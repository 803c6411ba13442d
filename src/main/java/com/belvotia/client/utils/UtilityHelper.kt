/*
 * Static helpers for an Android client that format epoch-millisecond timestamps with fixed
 * English-locale patterns and measure media lengths in seconds. They also turn the straight-line
 * distance between two map coordinates into a metre count or a unit-labelled string, and reduce a
 * millisecond gap to its largest whole unit. The helpers share no state, so they can be called in
 * any order, and each formatter builds a fresh SimpleDateFormat per call.
 */
package com.belvotia.client.utils

import android.app.Activity
import android.content.Context
import android.location.Location
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class UtilityHelper {

    companion object {

        /**
         * Compares each date's "yyyyMMdd" text, in the default time zone, with the first one's; at
         * least one date is needed, since dates[0] is read before the loop.
         */
        fun isOnSameDay(vararg dates: Long?): Boolean {
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
            val firstDate = dateFormat.format(dates[0])
            for (mRes in dates) {
                val secondDate = dateFormat.format(mRes)
                if (firstDate != secondDate) {
                    return false
                }
            }
            return true
        }

        /**
         * Anchors the snackbar to the activity's decor view; a null message throws at the non-null
         * assertion.
         */
        fun showSnakeBar(message: String?, context: Activity) {
            val contextView = context.window.decorView
            Snackbar.make(contextView, message!!, Snackbar.LENGTH_SHORT).show()
        }

        /**
         * Both strings are parsed as millisecond values and the gap is truncated to seconds, e.g.
         * "1000" and "4500" give 3500 ms, so 3; non-numeric text throws NumberFormatException.
         */
        fun getDurationMedia(start: String, end: String): Long {
            val startTime = start.toLong()
            val duration = end.toLong() - startTime
            return TimeUnit.MILLISECONDS.toSeconds(duration)
        }

        /**
         * Reads the duration metadata in milliseconds and truncates it to seconds; a source
         * without that key throws at the non-null assertion, and the finally block releases the
         * retriever on both paths.
         */
        fun getSecondsFromUrl(pathStr: String, context: Context): Long {
            val uri = Uri.parse(pathStr)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(context, uri)
                val songDuration = TimeUnit.MILLISECONDS.toSeconds(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong())
                return songDuration
            } finally {
                mediaMetadataRetriever.release()
            }
        }

        /**
         * All these formatters accept the raw millis because SimpleDateFormat formats a Number as
         * a date, and Locale.ENGLISH keeps the digits Latin.
         */
        fun getDate(timestamp: Long): String {
            return SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(timestamp)
        }

        fun getDateWithHour(timestamp: Long): String {
            return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(timestamp)
        }

        /**
         * A null timestamp yields an empty string instead of a formatted time.
         */
        fun getHoursWithSeconds(timestamp: Long?): String {
            return if (timestamp != null) {
                SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(timestamp)
            } else {
                ""
            }
        }

        fun getDay(timestamp: Long): String {
            return SimpleDateFormat("dd", Locale.ENGLISH).format(timestamp)
        }

        fun getMonth(timestamp: Long): String {
            return SimpleDateFormat("MM", Locale.ENGLISH).format(timestamp)
        }

        fun getYear(timestamp: Long): String {
            return SimpleDateFormat("yyyy", Locale.ENGLISH).format(timestamp)
        }

        fun getFullDateTime(timestamp: Long): String {
            return SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(timestamp)
        }

        fun getDistanceString(firstLoc: LatLng, next: LatLng): String {
            val pointA = Location("point A")
            pointA.latitude = firstLoc.latitude
            pointA.longitude = firstLoc.longitude

            val pointB = Location("point B")
            pointB.latitude = next.latitude
            pointB.longitude = next.longitude

            // distanceTo returns metres, so dividing by 1000 gives kilometres.
            val distanceBetween: Float = (pointA.distanceTo(pointB)) / 1000
            Log.d("Distance", "getDistanceString: >> $distanceBetween")


            // Strictly above 1 km the value keeps one decimal with the kilometre label, e.g. 1500
            // m gives "1.5"; exactly 1 km or less falls to the metre branch, e.g. 800 m gives
            // "800".
            if (distanceBetween > 1) {
                val decFormat = DecimalFormat("###.#")
                return decFormat.format(distanceBetween) + " كم "
            } else {
                return DecimalFormat("#.#").format(distanceBetween * 1000) + " متر "

            }
        }

        fun getDistanceNumber(firstLoc: LatLng, secondLoc: LatLng): Int {
            val locationA = Location("point A")
            locationA.latitude = firstLoc.latitude
            locationA.longitude = firstLoc.longitude
            val locationB = Location("point B")
            locationB.latitude = secondLoc.latitude
            locationB.longitude = secondLoc.longitude
            // Metres are truncated toward zero by toInt.
            val distance = locationB.distanceTo(locationA).toInt()

            Log.d("TAAG", distance.toString())

            return distance
        }

        /**
         * The gap is split into days, hours, minutes and seconds, but only the largest non-zero
         * unit is returned; 90061000 ms (1d 1h 1m 1s) gives "1" plus the day label.
         */
        fun getDifferenceBetweenDatesInDetails(millis1: Long, millis2: Long): String {
            //milliseconds
            var different = millis1 - millis2

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli

            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli

            val elapsedSeconds = different / secondsInMilli
            var timeEnded = ""
            if (elapsedDays > 0) timeEnded = "$elapsedDays يوم "
            else if (elapsedHours > 0) timeEnded = "$elapsedHours ساعة "
            else if (elapsedMinutes > 0) timeEnded = "$elapsedMinutes دقيقة "
            else if (elapsedSeconds > 0) timeEnded = "$elapsedSeconds ثانية "
            // A gap under one second, or a negative one, leaves the result empty.
            return timeEnded
        }

        /**
         * Returns whole days when the gap reaches a day, otherwise the leftover hours, otherwise
         * 0; 2 days 5 hours gives 2, while 3 hours 20 minutes gives 3.
         */
        fun getDifferenceBetweenDatesInLong(millis1: Long, millis2: Long): Long {
            //milliseconds
            var different = millis1 - millis2

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli

            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli

            val elapsedSeconds = different / secondsInMilli
            var timeEnded = 0L
            if (elapsedDays > 0) timeEnded = elapsedDays
            else if (elapsedHours > 0) timeEnded += elapsedHours
            return timeEnded
        }
    }

}
