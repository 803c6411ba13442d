/*
 * Groups the app's fixed text keys and integer codes into nested singleton objects by purpose,
 * read as Constant.Group.NAME without creating an instance. Nothing here holds state beyond these
 * values. Members declared const val are copied into callers at compile time, plain val ones are
 * read through the object, and var ones can be reassigned at runtime, so every later reader sees
 * the new value.
 */
package com.belvotia.client.app

class Constant {

    object DB {
        /**
         * Being const, this name is compiled into each caller, so changing it needs every caller
         * rebuilt.
         */
        const val DATABASE_NAME: String = "belvotia_db"
    }

    object OrderStatus {
        /**
         * Statuses are plain strings, so any comparison against them must match spelling and case
         * exactly.
         */
        val NO_ORDERS: String = "noOrder"
        val CREATED_ORDER: String = "orderCreated"
        val ACCEPTED_TRIP: String = "accepted"
        val TRIP_STARTED: String = "tripStarted"
        val ORDER_COST: String = "orderCost"
        /**
         * Unlike its siblings this is var, so any code can overwrite it for the rest of the
         * process.
         */
        var RATE_DRIVER:String = "rateDriver"
    }
    object SharedPrefKey {
        // shared pref name
        const val SHARED_PREF_NAME = "cabers_shared_pref"

        //location
        const val LOCATION = "cabers_location"
        /**
         * If one of these key strings changes, data already saved under the old string is not
         * found by the new one.
         */
        const val LOCATION_NAME = "cabers_location_name"


        const val MOBILE_TYPE = "coffeeLab_mobile_type"
        //token value
        const val TOKEN = "cabers_token_data"
        //device token
        const val DEVICE_TOKEN = "cabers_device_token_data"
        // save user data
        const val USER = "belvotia_user_data"
        const val DELIVERY_PEOPLES = "belvotia_delivery_order"
        //is login value
        const val LOGIN_STATUS = "cabers_login_status"
        //app language
        const val App_LANGUAGE = "cabers_language"
        //is play intro value
        const val PLAY_INTRO = "cabers_play_intro"
        /**
         * Declared val rather than const, so it is read from the object instead of being compiled
         * into callers.
         */
        val IS_nOTIFICATION = "katra_NOTIFICATION"
        //is select language value
        const val APP_LANGUAGE = "TALENT_APP_LANGUAGE"
        //ringtone
        const val RING_TONE = "cabers_ring_tone"
        //vibration
        const val VIBRATION = "cabers_vibration"
        //user location lat and lng
        const val MY_LNG = "katra_user_lng"
        const val MY_LAT = "katra_user_lat"
        //notification and chat data
        const val NOTIFICATIONS_COUNT = "cabers_notifications_count"

        const val GUEST_STATUS = "cabers_guest_status"

        const val FIRST_TIME = "cabers_guest_first_time"
        const val CURRENT_CATEGORY = "current_selected_category"
    }

    object APIsKey {
        const val OS_TYPE: String = "android"
    }

    object BundleData {
        /**
         * These keys are var, so reassigning one changes it for both writers and readers that run
         * afterwards.
         */
        var PLACE_Name = "place_name"
        var bike_rent_data = "bike_rent_data"
        var BIKE_PRICE_PER_HOUR = "price_per_hour"
        var PLACE_ID = "place_id"
        var BIKE_ID = "bike_id"
        var ORDER_ID = "order_id"
        var ORDER = "order_details"
        //register model
        val REGISTER_MODEL = "register_model"
        //family id
        val FAMILY_ID = "familey_id"
        //family model
        val FAMILY_MODEL = "family_model"
        //category
        val CATEGORY = "category"
        //category id
        val CATEGORY_ID = "category_id"
        //food id
        val FOOD_ID = "food_id"
        //food model
        val FOOD_MODEL = "food_model"
        //forget pass
        val FORGET_PASS_MODEL = "forget_pass"
    }

    object NotificationType {
        /**
         * The two values, 0 and 1, are distinct, so either type can be told apart by number.
         */
        val NotificationSound = 0
        val ChatSound = 1
    }

    object ResultData {
        //category
        val CHOOSE_CATEGORIES: String = "choose_categories";
        val CHOOSE_CATEGORIES_ID: String = "choose_categories_id";
        // location
        val CHOOSE_COUNTRY = "choose_country";
        val CHOOSE_CITY = "choose_city";
    }

    object InfinitScroll {
        /**
         * The six values are all distinct, so each can act as its own integer tag.
         */
        val ITEM = 0
        val LOADING = 1
        val SELF_TEXT = 100
        val OTHER_TEXT = 101
        val SELF_IMAGE = 103
        val OTHER_IMAGE = 104
    }

    object LocationConstant {

        var LOCATION = "location"
        var LAT = "lat"
        var LNG = "lng"
    }

    object RequestPermission {

        val Take_PICTURE = 9


        val STORAGE = 1
        val Call = 100
        //photo album request code
        val PHOTO_CHOOSE = 3

        //GPS Enabling Request code
        val GPSEnabling = 300


        var GETLOCATION = 500


        //REQUEST FOR GPS_location
        val REQUEST_GPS_LOCATION = 800
        //REQUEST FOR IMAGES
        val REQUEST_IMAGES = 400
        //REQUEST FOR CALL
        val REQUEST_CALL = 300


    }

    object RequestCode {
        /**
         * Holds the same numbers, 300 and 500, as RequestPermission.GPSEnabling and GETLOCATION,
         * so either name matches the same code.
         */
        val GPS_ENABLING = 300
        val GET_LOCATION = 500
        val CHOOSE_CATEGORIES_RESUTL = 3
        val PICK_LOCATION_RESULT = 258

    }

    object UserActiveMode {
        /**
         * Both modes are var strings, so any code can replace them at runtime.
         */
        var ACTIVE = "active"
        var DEACTIVE = "deactive"
    }
}
