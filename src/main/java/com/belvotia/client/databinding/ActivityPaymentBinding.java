/*
 * Binds the activity_payment layout to typed fields: a nested binding for the header bar and a
 * WebView. inflate inflates the layout detached and then calls bind. bind looks up both views and
 * throws with the missing view's resource name if either is absent, and it casts the root to
 * ConstraintLayout.
 */
package com.belvotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvotia.client.R;

public final class ActivityPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout;

    @NonNull
    public final WebView webView;

    private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarWhiteTitleOnlyBlackHoloBackBinding barLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root, not the parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        int id;
        // After any break, id still holds the id that was not found, which the message below
        // reports.
        missingId: {
            id = R.id.barLayout;
            View barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }
            AppBarWhiteTitleOnlyBlackHoloBackBinding binding_barLayout = AppBarWhiteTitleOnlyBlackHoloBackBinding.bind(barLayout);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, after
            // both lookups have already succeeded.
            return new ActivityPaymentBinding((ConstraintLayout) rootView, binding_barLayout,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
