/*
 * Declares an empty class with no fields, methods or state.
 */
package com.belvotia.client.models.orders.requests

class CreateDeliveryRequestExternalSyntheticBackport0
