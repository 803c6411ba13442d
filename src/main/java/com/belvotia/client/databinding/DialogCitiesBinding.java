/*
 * Binds dialog_cities, a CardView root, to a confirm button, an inner CardView, a RecyclerView and
 * a title text view, plus cvCountries, which is the root itself. bind looks up the four children
 * by id and throws on the first one that is absent.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class DialogCitiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCityConfirm;

  /**
   * Found by id, so unlike cvCountries this is a CardView nested inside the root.
   */
  @NonNull
  public final CardView cvCityConfirm;

  /**
   * Holds the same CardView as rootView, so getRoot and cvCountries return the same object.
   */
  @NonNull
  public final CardView cvCountries;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final AppCompatTextView tvCountriesTitle;

  private DialogCitiesBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCityConfirm,
      @NonNull CardView cvCityConfirm, @NonNull CardView cvCountries,
      @NonNull RecyclerView rvCities, @NonNull AppCompatTextView tvCountriesTitle) {
    this.rootView = rootView;
    this.btnCityConfirm = btnCityConfirm;
    this.cvCityConfirm = cvCityConfirm;
    this.cvCountries = cvCountries;
    this.rvCities = rvCities;
    this.tvCountriesTitle = tvCountriesTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCityConfirm;
      AppCompatButton btnCityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCityConfirm == null) {
        break missingId;
      }

      id = R.id.cvCityConfirm;
      CardView cvCityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvCityConfirm == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than searched for, so this step cannot break out and
      // sets no id. The check order of the remaining ids is unchanged.
      CardView cvCountries = (CardView) rootView;

      // If rvCities is missing, id was last set here, so the message names rvCities and not
      // cvCityConfirm, which was already found.
      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.tvCountriesTitle;
      AppCompatTextView tvCountriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object for both the root and cvCountries
      // constructor arguments.
      return new DialogCitiesBinding((CardView) rootView, btnCityConfirm, cvCityConfirm, cvCountries,
          rvCities, tvCountriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
