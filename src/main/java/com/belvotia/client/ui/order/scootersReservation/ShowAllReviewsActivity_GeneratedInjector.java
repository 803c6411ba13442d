/*
 * Declares the method Hilt uses to inject a ShowAllReviewsActivity.
 */
package com.belvotia.client.ui.order.scootersReservation;

public interface ShowAllReviewsActivity_GeneratedInjector {
  void injectShowAllReviewsActivity(ShowAllReviewsActivity showAllReviewsActivity);
}
