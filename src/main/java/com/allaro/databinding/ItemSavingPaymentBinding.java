/*
 * View binding for item_saving_payment. bind finds chanel, iv, payedOn and type under the
 * LinearLayout root and stores them as public final fields, while inflate creates that layout and
 * routes it through bind. The constructor is private and only bind calls it, so a binding instance
 * always carries all four views non-null.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class ItemSavingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chanel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView payedOn;

  @NonNull
  public final TextView type;

  private ItemSavingPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView chanel,
      @NonNull ImageView iv, @NonNull TextView payedOn, @NonNull TextView type) {
    this.rootView = rootView;
    this.chanel = chanel;
    this.iv = iv;
    this.payedOn = payedOn;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent by hand
    // instead. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_saving_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv is absent, chanel is found, id becomes R.id.iv and that lookup returns null.
    // The break then skips the remaining lookups, and the thrown message names the iv resource.
    missingId: {
      id = R.id.chanel;
      TextView chanel = ViewBindings.findChildViewById(rootView, id);
      if (chanel == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.payedOn;
      TextView payedOn = ViewBindings.findChildViewById(rootView, id);
      if (payedOn == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemSavingPaymentBinding((LinearLayout) rootView, chanel, iv, payedOn, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
