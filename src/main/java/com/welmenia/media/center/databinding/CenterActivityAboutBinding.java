/*
 * Holds typed references to the views of the center_activity_about layout, so each view is found
 * by id only once. Both inflate overloads end in bind, which is the only place that resolves the
 * thirteen child ids and pairs them with the root. bind checks the ids in declaration order and
 * stops at the first one it cannot find. Because of this, a layout edit that drops or renames one
 * of these views fails inside bind, with that view's resource name, rather than later as a null
 * view.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementRoot;

  @NonNull
  public final LinearLayout applyReportAgreementRoot;

  @NonNull
  public final TextView company;

  @NonNull
  public final FrameLayout iconRoot;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView ivLogoAttribution;

  @NonNull
  public final TextView licenseNumber;

  @NonNull
  public final LinearLayout privacyPolicyRoot;

  @NonNull
  public final TextView programLicenseNumber;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed bind's null
   * check.
   */
  private CenterActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreementRoot, @NonNull LinearLayout applyReportAgreementRoot, @NonNull TextView company, @NonNull FrameLayout iconRoot, @NonNull ImageView iconView, @NonNull ImageView ivLogoAttribution, @NonNull TextView licenseNumber, @NonNull LinearLayout privacyPolicyRoot, @NonNull TextView programLicenseNumber, @NonNull TitleBar titleBar, @NonNull TextView tvName, @NonNull TextView tvReport, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.agreementRoot = agreementRoot;
    this.applyReportAgreementRoot = applyReportAgreementRoot;
    this.company = company;
    this.iconRoot = iconRoot;
    this.iconView = iconView;
    this.ivLogoAttribution = ivLogoAttribution;
    this.licenseNumber = licenseNumber;
    this.privacyPolicyRoot = privacyPolicyRoot;
    this.programLicenseNumber = programLicenseNumber;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated view, but bind needs the inflated view. The parent is still passed so the root
    // gets layout params from it.
    View root = inflater.inflate(R.layout.center_activity_about, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break it still names the view that was not found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.agreementRoot;
      // findViewById searches the root and its whole subtree. A view found under the id but of
      // another class makes the cast throw ClassCastException.
      LinearLayout agreementRoot = (LinearLayout) rootView.findViewById(id);
      if (agreementRoot == null) {
        break missingId;
      }

      id = R.id.applyReportAgreementRoot;
      LinearLayout applyReportAgreementRoot = (LinearLayout) rootView.findViewById(id);
      if (applyReportAgreementRoot == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = (TextView) rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.iconRoot;
      FrameLayout iconRoot = (FrameLayout) rootView.findViewById(id);
      if (iconRoot == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivLogoAttribution;
      ImageView ivLogoAttribution = (ImageView) rootView.findViewById(id);
      if (ivLogoAttribution == null) {
        break missingId;
      }

      id = R.id.licenseNumber;
      TextView licenseNumber = (TextView) rootView.findViewById(id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.privacyPolicyRoot;
      LinearLayout privacyPolicyRoot = (LinearLayout) rootView.findViewById(id);
      if (privacyPolicyRoot == null) {
        break missingId;
      }

      id = R.id.programLicenseNumber;
      TextView programLicenseNumber = (TextView) rootView.findViewById(id);
      if (programLicenseNumber == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast runs only after all ids are found. A layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new CenterActivityAboutBinding((LinearLayout) rootView, agreementRoot, applyReportAgreementRoot, company, iconRoot, iconView, ivLogoAttribution, licenseNumber, privacyPolicyRoot, programLicenseNumber, titleBar, tvName, tvReport, tvVersion);
    }
    // Turns the id into its full resource name in the package:id/entry form, so the message names
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a caller that does not catch it crashes while
    // inflating.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
