/*
 * Binds the client orders fragment layout, whose root is a LinearLayoutCompat, to typed fields for
 * an empty-state layout, a loading container, two RecyclerViews, a spinner, a SwipeRefreshLayout
 * and a title text. Both inflate overloads end in bind, which takes the root itself as container
 * and then looks up seven child ids in a fixed order. bind returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException whose message holds the resource
 * name of the first missing id.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class FragmentClientOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the root view itself; bind sets it by casting the root, so container and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout emptyLayoutOrders;

  @NonNull
  public final RelativeLayout loadingContainerOrders;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOrders;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentClientOrdersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout emptyLayoutOrders,
      @NonNull RelativeLayout loadingContainerOrders, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvOrders, @NonNull AppCompatSpinner spinnerType,
      @NonNull SwipeRefreshLayout swipeRefreshOrders, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.container = container;
    this.emptyLayoutOrders = emptyLayoutOrders;
    this.loadingContainerOrders = loadingContainerOrders;
    this.rvCategories = rvCategories;
    this.rvOrders = rvOrders;
    this.spinnerType = spinnerType;
    this.swipeRefreshOrders = swipeRefreshOrders;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type throws ClassCastException
      // before any missing id is reported.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // id is assigned before each search and left unchanged by a break; for example, with the
      // empty layout present but spinnerType and titleTV missing, the throw names spinnerType
      // because it is checked first.
      id = R.id.emptyLayoutOrders;
      RelativeLayout emptyLayoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutOrders == null) {
        break missingId;
      }

      id = R.id.loadingContainerOrders;
      RelativeLayout loadingContainerOrders = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerOrders == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      AppCompatSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.swipeRefreshOrders;
      SwipeRefreshLayout swipeRefreshOrders = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshOrders == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass, so each @NonNull field receives a found view.
      return new FragmentClientOrdersBinding((LinearLayoutCompat) rootView, container,
          emptyLayoutOrders, loadingContainerOrders, rvCategories, rvOrders, spinnerType,
          swipeRefreshOrders, titleTV);
    }
    // The message uses the full resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
