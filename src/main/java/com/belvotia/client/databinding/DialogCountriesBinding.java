/*
 * Binds the countries dialog layout, whose root is a CardView, to typed fields. Both inflate
 * overloads end in bind, which either returns a binding holding every view or throws naming the
 * first id it could not find, so no field of a built binding is null.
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

public final class DialogCountriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCountriesConfirm;

  /**
   * Points at the same object as the root view: bind fills it by casting the root, not by looking
   * up an id.
   */
  @NonNull
  public final CardView cvCountries;

  @NonNull
  public final CardView cvCountriesConfirm;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final AppCompatTextView tvCountriesTitle;

  private DialogCountriesBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCountriesConfirm, @NonNull CardView cvCountries,
      @NonNull CardView cvCountriesConfirm, @NonNull RecyclerView rvCountries,
      @NonNull AppCompatTextView tvCountriesTitle) {
    this.rootView = rootView;
    this.btnCountriesConfirm = btnCountriesConfirm;
    this.cvCountries = cvCountries;
    this.cvCountriesConfirm = cvCountriesConfirm;
    this.rvCountries = rvCountries;
    this.tvCountriesTitle = tvCountriesTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id first, so a break leaves the missing one there; lookups
    // run in the order below, so with cvCountriesConfirm and rvCountries both absent the message
    // names cvCountriesConfirm.
    missingId: {
      id = R.id.btnCountriesConfirm;
      AppCompatButton btnCountriesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCountriesConfirm == null) {
        break missingId;
      }

      // The root doubles as cvCountries; this cast throws ClassCastException for a non-CardView
      // root before the later ids are checked.
      CardView cvCountries = (CardView) rootView;

      id = R.id.cvCountriesConfirm;
      CardView cvCountriesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvCountriesConfirm == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.tvCountriesTitle;
      AppCompatTextView tvCountriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesTitle == null) {
        break missingId;
      }

      return new DialogCountriesBinding((CardView) rootView, btnCountriesConfirm, cvCountries,
          cvCountriesConfirm, rvCountries, tvCountriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
