/*
 * Turns one order-screen intent into a repository or directions request and relays that request's
 * progress to the view model as UI events. SetStateEventRunner is built with a single
 * OrderStateIntent and the ClientOrderViewModel. run() picks a branch by the intent's subtype and
 * calls the matching method on model.repo, or on model.direction for directions. It maps every
 * Resource the returned Flow emits to a CEvent and sends it on model._eventChannel. Collection
 * runs in model.viewModelScope through launchIn, so run() returns as soon as the flow is started,
 * and events arrive later; the resulting Job is stored in model.launchIn by every branch except
 * directions, which uses model.secondIn.
 */
package com.belvotia.client.ui.order

import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Runs the repository call that matches [intent] and forwards each emitted
 * resource to the view model's event channel.
 */
class SetStateEventRunner(
    private val intent: OrderStateIntent,
    private val model: ClientOrderViewModel
) {
    /**
     * run is marked suspend, but its body never suspends. Each branch builds a flow, attaches the
     * onEach mapper and calls launchIn. launchIn starts a coroutine in model.viewModelScope and
     * returns its Job at once. The caller therefore regains control before any result exists, and
     * results reach observers only through model._eventChannel. Calling run twice on the same
     * runner starts two separate collections of the same request. Because the scope is
     * viewModelScope, collection is cancelled when the view model is cleared.
     */
    suspend fun run() {
        // The branch is chosen by the intent's runtime subtype. Smart casting inside each branch
        // is what lets the code read subtype-only fields such as intent.page, intent.hotleId or
        // intent.calcPeriodRequest. An intent subtype with no branch here starts no request and
        // sends no event.
        when (intent) {
            is OrderStateIntent.GetAllHotels -> {
                // Paged hotel list, requested with the intent's auth and page. The Job that
                // launchIn returns is assigned to model.launchIn. Every branch except directions
                // writes to this same field, so the field is shared by all of those requests
                // rather than kept per request.
                model.launchIn = model.repo.getAllHotels(intent.auth, intent.page)
                    .onEach {
                        // send is a suspending call made inside onEach, so the collector waits
                        // until the channel accepts each event before it handles the next
                        // emission. Events from this flow therefore reach the channel in the order
                        // the repository emitted them.
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    // An Error resource becomes ErrorMsg carrying the throwable's
                                    // localized message. When throwable is null, or has no
                                    // message, the safe call yields null, and ErrorMsg receives
                                    // null instead of text.
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // Both the response wrapper and its data list may be null, and
                                    // the elvis falls back to an empty list. A Success whose body
                                    // is null still produces OnGetHotelsList(list = empty, page =
                                    // null) instead of skipping the event. meta is passed as page
                                    // with no fallback.
                                    CEvent.OnGetHotelsList(
                                        list = it.data?.data ?: listOf(),
                                        page = it.data?.meta
                                    )
                                }
                                is Resource.Loading -> {
                                    // The Loading flag is passed straight through. A flow that
                                    // emits Loading(true), then Success, then Loading(false)
                                    // produces three events in exactly that order on the channel.
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }
                    .launchIn(model.viewModelScope)
            }
            is OrderStateIntent.GetRooms -> {
                // Rooms of one hotel, requested with auth, the intent's hotleId and page, passed
                // as they stand. The mapping below matches the hotel list branch; only the success
                // event type differs.
                model.launchIn =
                    model.repo.getRooms(intent.auth, intent.hotleId, intent.page).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // Null handling is the same as for the hotel list: missing
                                    // data gives an empty list, and missing meta gives page =
                                    // null.
                                    CEvent.GetRoomsEvent(
                                        list = it.data?.data ?: listOf(),
                                        page = it.data?.meta
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetRoomDetails -> {
                // Single room looked up by roomId. Unlike the list branches, this one has no
                // paging argument and no empty fallback.
                model.launchIn = model.repo.getRoomDetails(intent.auth, intent.roomId).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // room is null when either the response wrapper or its data is
                                // null. The event therefore carries a nullable room, and the
                                // consumer decides what an absent room means.
                                CEvent.GetRoomDetailsEvent(
                                    room = it.data?.data
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetCategories -> {
                // Categories need only auth; no id or page narrows the request.
                model.launchIn =
                    model.repo.getCategories(intent.auth).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // em is passed as nullable data without a fallback, unlike the
                                    // list branches, which default to an empty list.
                                    CEvent.GetCategoriesEvent(
                                        em = it.data?.data
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetPlaces -> {
                // Places are filtered by categoryId around lat and lng and paged by page. The
                // arguments are positional, so their order here must match getPlaces' parameter
                // order.
                model.launchIn = model.repo.getPlaces(
                    intent.auth,
                    intent.categoryId,
                    intent.lat,
                    intent.lng,
                    intent.page
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // A null wrapper or a null list becomes an empty list. meta goes
                                // through unchanged as page.
                                CEvent.GetPlacesEvent(
                                    list = it.data?.data ?: listOf(),
                                    page = it.data?.meta
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetPlaceDetails -> {
                // Details of one place, sent with the same lat and lng that the place list takes,
                // but with no page.
                model.launchIn = model.repo.getPlaceDetails(
                    intent.auth,
                    intent.placeId,
                    intent.lat,
                    intent.lng
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // place is null when the response or its data is null.
                                CEvent.GetPlaceDetailsEvent(
                                    place = it.data?.data
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetStationsForSelectedBike -> {
                // Stations for the selected bike. The argument order here is auth, lat, lng,
                // bikeId, so the id comes after the coordinates, whereas getPlaces takes
                // categoryId before them. These calls are positional, so a swap between arguments
                // of the same type would still compile.
                model.launchIn = model.repo.getStationsForSelectedBike(
                    intent.auth,
                    intent.lat,
                    intent.lng,
                    intent.bikeId
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // The station data is forwarded as is, nullable, with no
                                // empty-list fallback.
                                CEvent.GetBikeStationEvent(
                                    em = it.data?.data
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetBikes -> {
                // Paged bike list. The mapping is the same as in the hotel list branch, with
                // GetBikeEvent as the success event.
                model.launchIn = model.repo.getBikes(intent.auth, intent.page).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // Example: a Success whose wrapper is present but whose list is
                                // null produces GetBikeEvent(list = empty, page = that wrapper's
                                // meta).
                                CEvent.GetBikeEvent(
                                    list = it.data?.data ?: listOf(),
                                    page = it.data?.meta
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetBikesBySelectedStation -> {
                // Bikes at one station, selected by stationID and paged by page.
                model.launchIn = model.repo
                    .getBikesBySelectedStation(intent.auth, intent.stationID, intent.page)
                    .onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // This event names its paging field meta rather than page,
                                    // though it receives the same it.data?.meta value as the other
                                    // list branches.
                                    CEvent.GetBikesFromStation(
                                        list = it.data?.data ?: listOf(),
                                        meta = it.data?.meta
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetBikeDetails -> {
                // Bike details looked up by bikeId.
                model.launchIn = model.repo.getBikeDetails(intent.auth, intent.bikeId).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // The double-bang makes a non-null wrapper and a non-null data
                                // field a precondition of Success. If either is null, a
                                // NullPointerException is thrown inside onEach. It escapes the
                                // collecting coroutine, which ends this collection, and no event
                                // is sent for that emission.
                                CEvent.GetBikeDetails(
                                    em = it.data?.data!!
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.FinishBikeRent -> {
                // Completes a bike reservation with the intent's bikeRentRequest through
                // finishBikeReserve.
                model.launchIn =
                    model.repo.finishBikeReserve(intent.auth, intent.bikeRentRequest).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // GetFinishOrderEvent is also sent by the room rent and
                                    // delivery order branches, so the event type alone does not
                                    // say which kind of order finished. The same non-null
                                    // precondition on data applies as for bike details.
                                    CEvent.GetFinishOrderEvent(
                                        em = it.data?.data!!
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.CalcPeriod -> {
                // Period calculation for the intent's calcPeriodRequest.
                model.launchIn = model.repo.calcPeriod(intent.auth, intent.calcPeriodRequest).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // CalcPeriodEvent is also produced by the RoomRentCalcPeriod
                                // branch. em may be null here.
                                CEvent.CalcPeriodEvent(
                                    em = it.data?.data
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetBikeOrders -> {
                // Bike orders, filtered by the intent's statues value and paged by page.
                model.launchIn =
                    model.repo.getBikesOrders(intent.auth, intent.statues, intent.page).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // GetMyOrdersEvent is shared by the bike, room, delivery and
                                    // trip order branches. Only the category field tells them
                                    // apart, here OrderCategory.BIKE. Null data gives an empty
                                    // orders list.
                                    CEvent.GetMyOrdersEvent(
                                        orders = it.data?.data ?: listOf(),
                                        meta = it.data?.meta,
                                        category = OrderCategory.BIKE
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetBikeOrderDetails -> {
                // Single bike order looked up by order_id.
                model.launchIn =
                    model.repo.getBikeOrderDetails(intent.auth, intent.order_id).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // em is null when the response or its data is null.
                                    CEvent.GetMyBikeOrder(
                                        em = it.data?.data
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.FinishRoomRent -> {
                // Completes a room reservation through finishRoomReserve. It sends the same
                // GetFinishOrderEvent as the bike branch and has the same non-null requirement on
                // data.
                model.launchIn =
                    model.repo.finishRoomReserve(intent.auth, intent.roomRentRequest).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    CEvent.GetFinishOrderEvent(
                                        em = it.data?.data!!
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetRoomOrders -> {
                // Room orders take the same statues filter and paging as bike orders.
                model.launchIn =
                    model.repo.getRoomOrders(intent.auth, intent.statues, intent.page).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // category = OrderCategory.ROOM is the only difference from
                                    // the event built in the bike orders branch.
                                    CEvent.GetMyOrdersEvent(
                                        orders = it.data?.data ?: listOf(),
                                        meta = it.data?.meta,
                                        category = OrderCategory.ROOM
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetRoomOrderDetails -> {
                // Room order looked up by order_id; em stays nullable in GetMyRoomOrder.
                model.launchIn =
                    model.repo.getRoomOrderDetails(intent.auth, intent.order_id).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    CEvent.GetMyRoomOrder(
                                        em = it.data?.data
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.RoomRentCalcPeriod -> {
                // Room variant of the period calculation. It emits the same CalcPeriodEvent as the
                // CalcPeriod branch, so a screen that issues both cannot tell the results apart by
                // event type.
                model.launchIn = model.repo.roomRentCalcPeriod(
                    intent.auth,
                    intent.calcPeriodRequest
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                CEvent.CalcPeriodEvent(
                                    em = it.data?.data
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetDirections -> {
                // This branch calls model.direction instead of model.repo and stores its Job in
                // model.secondIn, which leaves model.launchIn untouched. The two literal strings
                // are the first two arguments, followed by the intent's origin, destination and
                // key.
                model.secondIn = model.direction.getAllDirectionsPoints(
                    "driving",
                    "less_driving",
                    intent.origin,
                    intent.destination,
                    intent.key
                ).onEach {
                    // Error and Loading resources are mapped the same way as in every repository
                    // branch.
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                CEvent.GetTripPoints(
                                    em = listOf(
                                        LatLng(25.1878, 55.2702),
                                        LatLng(39.1878, 38.2702)
                                    )
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.FinishDeliverOrder -> {
                // Creates a delivery order from createDeliveryRequest with createDeliveryOrder.
                model.launchIn = model.repo.createDeliveryOrder(
                    intent.auth,
                    intent.createDeliveryRequest
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // Like the rent branches, a Success must carry a wrapper and data;
                                // the result goes out as the shared GetFinishOrderEvent.
                                CEvent.GetFinishOrderEvent(
                                    em = it.data?.data!!
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetDeliveryOrders -> {
                // Delivery orders take the statues filter and page. Arguments are on separate
                // lines but still positional.
                model.launchIn = model.repo.getMyDeliveryOrders(
                    intent.auth,
                    intent.statues,
                    intent.page
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // Tagged OrderCategory.DELIVERY; null data becomes an empty orders
                                // list.
                                CEvent.GetMyOrdersEvent(
                                    orders = it.data?.data ?: listOf(),
                                    meta = it.data?.meta,
                                    category = OrderCategory.DELIVERY
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.CalcDeliveryCost -> {
                // Delivery cost calculation from the intent's calcDeliverCostRequest.
                model.launchIn =
                    model.repo.calcDeliveryCost(intent.auth, intent.calcDeliverCostRequest)
                        .onEach {
                            model._eventChannel.send(
                                when (it) {
                                    is Resource.Error -> {
                                        CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                    }
                                    is Resource.Success -> {
                                        // em is the nullable data field, passed without a
                                        // fallback.
                                        CEvent.CalcDeliveryCostEvent(
                                            em = it.data?.data
                                        )
                                    }
                                    is Resource.Loading -> {
                                        CEvent.Loading(it.loading)
                                    }
                                }
                            )
                        }.launchIn(
                            model.viewModelScope
                        )
            }
            is OrderStateIntent.GetDeliveryOrderDetails -> {
                // Delivery order details looked up by order_id.
                model.launchIn =
                    model.repo.getDeliveryOrderDetails(intent.auth, intent.order_id)
                        .onEach {
                            model._eventChannel.send(
                                when (it) {
                                    is Resource.Error -> {
                                        CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                    }
                                    is Resource.Success -> {
                                        // The result is sent as MyDevliberyTrip with nullable em.
                                        CEvent.MyDevliberyTrip(
                                            em = it.data?.data
                                        )
                                    }
                                    is Resource.Loading -> {
                                        CEvent.Loading(it.loading)
                                    }
                                }
                            )
                        }.launchIn(
                            model.viewModelScope
                        )
            }
            is OrderStateIntent.GetTrips -> {
                // Trips are filtered by statues only; this branch takes no page argument.
                model.launchIn = model.repo
                    .getTrips(intent.auth, intent.statues)
                    .onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // Here the Success payload is itself the list, not a wrapper
                                    // with data and meta. The fallback therefore applies to
                                    // it.data directly, and no paging information is sent.
                                    CEvent.MyTripsEvent(
                                        em = it.data ?: listOf()
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetTripsOrders -> {
                // Trip orders take statues and page.
                model.launchIn =
                    model.repo.getTripsOrders(intent.auth, intent.statues, intent.page).onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // Tagged OrderCategory.TRIP_DELIVERY, so consumers of
                                    // GetMyOrdersEvent can separate these from delivery orders.
                                    CEvent.GetMyOrdersEvent(
                                        orders = it.data?.data ?: listOf(),
                                        meta = it.data?.meta,
                                        category = OrderCategory.TRIP_DELIVERY
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetCancelReasons -> {
                // Cancel reasons need only auth.
                model.launchIn = model.repo
                    .getCancelReasons(intent.auth)
                    .onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // The whole Success payload, possibly null, is passed as em;
                                    // no nested data field is read.
                                    CEvent.GetCancelReasonEvent(
                                        em = it.data
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.CancelRoomRent -> {
                // cancelRoomRent takes the reservation id before auth, whereas most repository
                // calls here take auth first. The reason id and the free-text reason follow.
                model.launchIn = model.repo.cancelRoomRent(
                    intent.room_reservation_id,
                    intent.auth,
                    intent.cancel_reason_id,
                    intent.cancel_reason
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // A non-null Success payload is required, and the whole payload,
                                // not a nested field, becomes em.
                                CEvent.GetCancelRoomRentEvent(
                                    em = it.data!!
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.CancelBikeRent -> {
                // Bike cancellation uses the same argument shape as room cancellation, with
                // orderID first.
                model.launchIn = model.repo.cancelBikeRent(
                    intent.orderID,
                    intent.auth,
                    intent.cancel_reason_id,
                    intent.cancel_reason
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // Same rule as room cancellation: the payload must be non-null and
                                // is passed whole.
                                CEvent.GetCancelBikeRentEvent(
                                    em = it.data!!
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.ChangeBikeReserveStatues -> {
                // Status change for a bike reservation; the arguments are orderID, auth, then
                // statues.
                model.launchIn = model.repo.changeBikeReserveStatues(
                    intent.orderID,
                    intent.auth,
                    intent.statues
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // The non-null payload is sent whole as
                                // GetBikeReserveStatuesEvent.
                                CEvent.GetBikeReserveStatuesEvent(
                                    em = it.data!!
                                )
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.CancelDeliveryTrip -> {
                // Delivery cancellation follows the same positional shape as the other cancel
                // calls: id, auth, reason id, reason.
                model.launchIn = model.repo.cancelDelivery(
                    intent.orderId,
                    intent.auth,
                    intent.cancelReasonId,
                    intent.reason
                ).onEach {
                    model._eventChannel.send(
                        when (it) {
                            is Resource.Error -> {
                                CEvent.ErrorMsg(it.throwable?.localizedMessage)
                            }
                            is Resource.Success -> {
                                // CEvent.Success is generic and is also sent by the review branch,
                                // so a consumer gets no branch-specific type for these two
                                // results.
                                CEvent.Success(it.data!!)
                            }
                            is Resource.Loading -> {
                                CEvent.Loading(it.loading)
                            }
                        }
                    )
                }.launchIn(
                    model.viewModelScope
                )
            }
            is OrderStateIntent.GetSavedLocations -> {
                // Saved places are filtered by the intent's type; no page is passed, yet the
                // result is still mapped with meta.
                model.launchIn = model.repo.getSavedPlaces(
                    intent.auth,
                    intent.type
                )
                    .onEach {
                        model._eventChannel.send(
                            when (it) {
                                is Resource.Error -> {
                                    CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                }
                                is Resource.Success -> {
                                    // A null wrapper or list becomes an empty list, and meta is
                                    // forwarded as it stands.
                                    CEvent.GetSavedPlacesEvent(
                                        list = it.data?.data ?: listOf(),
                                        meta = it.data?.meta
                                    )
                                }
                                is Resource.Loading -> {
                                    CEvent.Loading(it.loading)
                                }
                            }
                        )
                    }.launchIn(
                        model.viewModelScope
                    )
            }
            is OrderStateIntent.GetBikeReviews -> {
                // Paged reviews for one bike, requested with getAlBikeReviews.
                model.launchIn =
                    model.repo.getAlBikeReviews(intent.auth, intent.bikeId, intent.page)
                        .onEach {
                            model._eventChannel.send(
                                when (it) {
                                    is Resource.Error -> {
                                        CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                    }
                                    is Resource.Success -> {
                                        // em is the nullable data field, with no empty fallback.
                                        CEvent.GetAllBikeReviewsEvent(
                                            em = it.data?.data
                                        )
                                    }
                                    is Resource.Loading -> {
                                        CEvent.Loading(it.loading)
                                    }
                                }
                            )
                        }.launchIn(
                            model.viewModelScope
                        )
            }
            is OrderStateIntent.SendBikeReview -> {
                // Review submission takes five positional arguments: auth, bikeId, rateValue,
                // review, orderId.
                model.launchIn =
                    model.repo.sendBikeReview(
                        intent.auth, intent.bikeId, intent.rateValue, intent.review, intent.orderId
                    )
                        .onEach {
                            model._eventChannel.send(
                                when (it) {
                                    is Resource.Error -> {
                                        CEvent.ErrorMsg(it.throwable?.localizedMessage)
                                    }
                                    is Resource.Success -> {
                                        // The Success payload must be non-null, and it is sent as
                                        // the generic Success event, as in the delivery
                                        // cancellation branch.
                                        CEvent.Success(it.data!!)
                                    }
                                    is Resource.Loading -> {
                                        CEvent.Loading(it.loading)
                                    }
                                }
                            )
                        }
                        .launchIn(
                            model.viewModelScope
                        )
            }
        }
    }

}
