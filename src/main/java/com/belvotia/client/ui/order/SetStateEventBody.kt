/*
 * Routes one OrderStateIntent to the matching call on model.repo, or on model.direction for
 * directions. Each state the returned flow emits goes to a handler or setter on
 * ClientOrderViewModel. Every branch collects its flow with launchIn in model.viewModelScope, so
 * collection stops when the ViewModel is cleared. Branches that use a handler object, such as
 * RoomsUpdater, build it fresh for each call and pass it the model. The other branches call
 * numbered setters on the model directly.
 */
package com.belvotia.client.ui.order

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The body of ClientOrderViewModel.setStateEvent: starts the repository call that matches [intent]
 * and hands every state its flow emits (Loading, then one result) to the setter of the LiveData
 * the screens observe. Each branch replaces the job in model.launchIn (model.secondIn for
 * directions) without cancelling the earlier one.
 */
internal suspend fun setStateEventBody(intent: OrderStateIntent, model: ClientOrderViewModel) {
    when (intent) {
        // rooms
        is OrderStateIntent.GetAllHotels -> {
            // The handler is made per intent and invoked once for each emission through onEach
            // below.
            val setAllHotels = SetAllHotelsState(model)
            // launchIn starts collection in a new coroutine and returns at once. So this function
            // finishes before the repository emits anything.
            model.launchIn = model.repo.getAllHotels(intent.auth, intent.page)
                .onEach { setAllHotels(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetRooms -> {
            // Rooms are requested for one hotel, chosen by intent.hotleId, one page at a time.
            val updateRooms = RoomsUpdater(model)
            model.launchIn = model.repo.getRooms(intent.auth, intent.hotleId, intent.page)
                .onEach { updateRooms(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetRoomDetails -> {
            // Room details go straight to model.setRoomDetails3, with no handler object in
            // between.
            model.launchIn = model.repo.getRoomDetails(intent.auth, intent.roomId)
                .onEach { model.setRoomDetails3(it) }
                .launchIn(model.viewModelScope)
        }

        /// bikes
        is OrderStateIntent.GetStationsForSelectedBike -> {
            val handleStations = StationsResultHandler(model)
            // Arguments follow auth in the order lat, lng, bikeId, so stations are looked up
            // around that point for the chosen bike.
            model.launchIn = model.repo.getStationsForSelectedBike(
                intent.auth,
                intent.lat,
                intent.lng,
                intent.bikeId
            ).onEach { handleStations(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetBikes -> {
            val handleBikes = BikesResultHandler(model)
            // The plain bike list is paged by intent.page and takes no location.
            model.launchIn = model.repo.getBikes(intent.auth, intent.page)
                .onEach { handleBikes(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetBikesBySelectedStation -> {
            // Bikes of one station land in the same LiveData as the plain bike list.
            val handleBikes = BikesRetryResultHandler(model)
            // Takes the station's stationID plus a page, so each page of one station is a separate
            // request.
            model.launchIn = model.repo
                .getBikesBySelectedStation(intent.auth, intent.stationID, intent.page)
                .onEach { handleBikes(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetBikeDetails -> {
            val setBikeDetails = SetBikeDetailsState(model)
            model.launchIn = model.repo.getBikeDetails(intent.auth, intent.bikeId)
                .onEach { setBikeDetails(it) }
                .launchIn(model.viewModelScope)
        }

        //delivery
        is OrderStateIntent.GetCategories -> {
            val handleCategories = CategoriesResultHandler(model)
            // Categories are requested with the auth value alone, with no page or location.
            model.launchIn = model.repo.getCategories(intent.auth)
                .onEach { handleCategories(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetPlaces -> {
            val handlePlaces = PlacesResultHandler(model)
            // After auth come the category, the position as lat then lng, and finally the page.
            model.launchIn = model.repo.getPlaces(
                intent.auth,
                intent.categoryId,
                intent.lat,
                intent.lng,
                intent.page
            ).onEach { handlePlaces(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetPlaceDetails -> {
            val handlePlaceDetails = PlaceDetailsResultHandler(model)
            // Place details also send the caller's lat and lng along with placeId.
            model.launchIn = model.repo.getPlaceDetails(
                intent.auth,
                intent.placeId,
                intent.lat,
                intent.lng
            ).onEach { handlePlaceDetails(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.FinishBikeRent -> {
            val setFinishBikeRent = SetFinishBikeRentState(model)
            // The whole bikeRentRequest from the intent is passed to finishBikeReserve unchanged.
            model.launchIn = model.repo.finishBikeReserve(intent.auth, intent.bikeRentRequest)
                .onEach { setFinishBikeRent(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.CalcPeriod -> {
            val setCalcPeriod = SetCalcPeriodState(model)
            // The bike period's calcPeriodRequest is passed whole, and the result is applied
            // through SetCalcPeriodState.
            model.launchIn = model.repo.calcPeriod(intent.auth, intent.calcPeriodRequest)
                .onEach { setCalcPeriod(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.RoomRentCalcPeriod -> {
            // The room period lands in the same LiveData as the bike period.
            val updateCalcPeriod = CalcPeriodUpdater(model)
            // Uses repo.roomRentCalcPeriod with the intent's own calcPeriodRequest, but routes the
            // result through CalcPeriodUpdater.
            model.launchIn = model.repo.roomRentCalcPeriod(intent.auth, intent.calcPeriodRequest)
                .onEach { updateCalcPeriod(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetBikeOrders -> {
            val setBikesOrders = SetBikesOrdersState(model)
            // Bike orders are filtered by intent.statues and paged by intent.page. Room and
            // delivery order lists below use the same two fields.
            model.launchIn = model.repo.getBikesOrders(intent.auth, intent.statues, intent.page)
                .onEach { setBikesOrders(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetBikeOrderDetails -> {
            val updateBikeOrderDetails = BikeOrderDetailsUpdater(model)
            // Details are looked up by intent.order_id only.
            model.launchIn = model.repo.getBikeOrderDetails(intent.auth, intent.order_id)
                .onEach { updateBikeOrderDetails(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.FinishRoomRent -> {
            val updateFinishRoomRent = FinishRoomRentUpdater(model)
            // The whole roomRentRequest is passed to finishRoomReserve and its states go to
            // FinishRoomRentUpdater.
            model.launchIn = model.repo.finishRoomReserve(intent.auth, intent.roomRentRequest)
                .onEach { updateFinishRoomRent(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetRoomOrders -> {
            val updateRoomOrders = RoomOrdersUpdater(model)
            // Room orders take the same status filter and page as bike orders but go to their own
            // updater.
            model.launchIn = model.repo.getRoomOrders(intent.auth, intent.statues, intent.page)
                .onEach { updateRoomOrders(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetRoomOrderDetails -> {
            val updateRoomOrderDetails = RoomOrderDetailsUpdater(model)
            // Room order details are fetched by order_id and applied through
            // RoomOrderDetailsUpdater.
            model.launchIn = model.repo.getRoomOrderDetails(intent.auth, intent.order_id)
                .onEach { updateRoomOrderDetails(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetDirections -> {
            // Travel mode and preference are fixed, as in TripViewModel. Directions go into
            // model.secondIn, so they never replace the job of a running order request.
            val updateDirections = DirectionsUpdater(model)
            // intent.key is passed last, after origin and destination.
            model.secondIn = model.direction.getAllDirectionsPoints(
                "driving",
                "less_driving",
                intent.origin,
                intent.destination,
                intent.key
            ).onEach { updateDirections(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.FinishDeliverOrder -> {
            val updateFinishDeliveryOrder = FinishDeliveryOrderUpdater(model)
            // The whole createDeliveryRequest is sent to createDeliveryOrder.
            model.launchIn = model.repo.createDeliveryOrder(
                intent.auth,
                intent.createDeliveryRequest
            ).onEach { updateFinishDeliveryOrder(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetDeliveryOrders -> {
            val updateDeliveryOrders = DeliveryOrdersUpdater(model)
            // Delivery orders go through getMyDeliveryOrders with status filter and page, in that
            // order after auth.
            model.launchIn = model.repo.getMyDeliveryOrders(
                intent.auth,
                intent.statues,
                intent.page
            ).onEach { updateDeliveryOrders(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.CalcDeliveryCost -> {
            val updateCalcDeliveryCost = CalcDeliveryCostUpdater(model)
            // The whole calcDeliverCostRequest is sent, and the cost result goes to
            // CalcDeliveryCostUpdater.
            model.launchIn = model.repo.calcDeliveryCost(intent.auth, intent.calcDeliverCostRequest)
                .onEach { updateCalcDeliveryCost(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetDeliveryOrderDetails -> {
            val updateDeliveryOrderDetails = DeliveryOrderDetailsUpdater(model)
            // Delivery order details are fetched by order_id.
            model.launchIn = model.repo.getDeliveryOrderDetails(intent.auth, intent.order_id)
                .onEach { updateDeliveryOrderDetails(it) }
                .launchIn(model.viewModelScope)
        }

        //get trips
        is OrderStateIntent.GetTrips -> {
            // Trips are filtered by status alone; no page is sent, unlike getTripsOrders below.
            model.launchIn = model.repo.getTrips(intent.auth, intent.statues)
                .onEach { model.setTrips24(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetTripsOrders -> {
            // Trip orders add a page to the status filter and report through setTrips25 rather
            // than setTrips24.
            model.launchIn = model.repo.getTripsOrders(intent.auth, intent.statues, intent.page)
                .onEach { model.setTrips25(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetCancelReasons -> {
            // Cancel reasons need only auth.
            model.launchIn = model.repo.getCancelReasons(intent.auth)
                .onEach { model.setCancelReasons26(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.CancelRoomRent -> {
            // Here the reservation id comes before auth, unlike the lookups above, and both a
            // reason id and free text are sent.
            model.launchIn = model.repo.cancelRoomRent(
                intent.room_reservation_id,
                intent.auth,
                intent.cancel_reason_id,
                intent.cancel_reason
            ).onEach { model.setCancelRent27(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.CancelBikeRent -> {
            // Same argument order as room cancellation, with orderID first, but results go to
            // setCancelRent28 instead of setCancelRent27.
            model.launchIn = model.repo.cancelBikeRent(
                intent.orderID,
                intent.auth,
                intent.cancel_reason_id,
                intent.cancel_reason
            ).onEach { model.setCancelRent28(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.ChangeBikeReserveStatues -> {
            // The new status travels in intent.statues, after the order id and auth.
            model.launchIn = model.repo.changeBikeReserveStatues(
                intent.orderID,
                intent.auth,
                intent.statues
            ).onEach { model.setChangeBikeStatues29(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.CancelDeliveryTrip -> {
            // Delivery cancellation reports through setCancelRent30, separate from the room and
            // bike setters 27 and 28.
            model.launchIn = model.repo.cancelDelivery(
                intent.orderId,
                intent.auth,
                intent.cancelReasonId,
                intent.reason
            ).onEach { model.setCancelRent30(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetSavedLocations -> {
            // Saved places are filtered by intent.type.
            model.launchIn = model.repo.getSavedPlaces(intent.auth, intent.type)
                .onEach { model.setSavedLocations31(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.GetBikeReviews -> {
            // Reviews for one bikeId, paged by intent.page.
            model.launchIn = model.repo.getAlBikeReviews(intent.auth, intent.bikeId, intent.page)
                .onEach { model.setBikeReviews32(it) }
                .launchIn(model.viewModelScope)
        }
        is OrderStateIntent.SendBikeReview -> {
            // Sends the rating, the text and the orderId the review belongs to, with auth first.
            model.launchIn = model.repo.sendBikeReview(
                intent.auth, intent.bikeId, intent.rateValue, intent.review, intent.orderId
            ).onEach { model.setSendBikeReview33(it) }
                .launchIn(model.viewModelScope)
        }
    }
}
