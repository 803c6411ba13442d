package com.belvotia.client.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    /**
     * With seconds first: parse reads from the start and ignores leftover text, so putting the
     * shorter pattern first would silently drop the seconds.
     */
    private val patterns = listOf("yyyy-M-dd HH:mm:ss", "yyyy-M-dd HH:mm")

    /**
     * Whole hours from startDate to endDate, both "yyyy-M-dd HH:mm:ss" (seconds optional); negative
     * when endDate is earlier. When either date cannot be read the result is Long.MAX_VALUE.
     */
    fun printDifference(startDate: String, endDate: String): Long {
        val start = parse(startDate) ?: return Long.MAX_VALUE
        val end = parse(endDate) ?: return Long.MAX_VALUE
        // toHours truncates toward zero, so 90 minutes gives 1 and minus 90 minutes gives -1.
        return TimeUnit.MILLISECONDS.toHours(end.time - start.time)
    }

    private fun parse(date: String): Date? {
        for (pattern in patterns) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(date.trim())
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }
}
