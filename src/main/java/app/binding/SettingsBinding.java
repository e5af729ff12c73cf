/*
 * Holds final references to the My tab's group layouts, row layouts, spacers and update text, each
 * assigned once in the constructor, plus the DurationViewModel variable. It has no binding logic
 * of its own: a subclass resolves the views from the inflated layout, passes them to the protected
 * constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.DurationViewModel;

/**
 * Binding base of fragment_tab_my (what the data-binding generator would write): the rows of the
 * My tab by their layout ids, and the tab's view model.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  public final LinearLayout group1;
  public final LinearLayout group2;
  public final LinearLayout group3;
  public final LinearLayout lineAbout;
  public final LinearLayout lineAccountInfo;
  public final LinearLayout lineClearCache;
  public final LinearLayout lineContactUs;
  public final LinearLayout linePrivacyPolicy;
  public final LinearLayout lineRecommendApp;
  public final LinearLayout lineRecommendAppToWeiXinFriends;
  public final LinearLayout lineRecommendAppToWeiXinTimeline;
  public final LinearLayout lineRestoreTransaction;
  public final LinearLayout lineSettings;
  public final LinearLayout lineTermsOfServices;
  public final LinearLayout lineUpdate;
  public final LinearLayout lineUpgradeToPro;
  public final Space spacer1;
  public final Space spacer2;
  public final TextView textViewUpdate;
  /**
   * Stays null until something assigns it; only subclasses and classes in this package can reach
   * it.
   */
  protected DurationViewModel viewModel;

  /**
   * Every view is taken by position, and all parameters but the last three share the LinearLayout
   * type. Arguments passed out of order therefore still compile, but leave a field pointing at
   * another row.
   */
  protected SettingsBinding(Object component, View root, int localFieldCount, LinearLayout group1,
      LinearLayout group2, LinearLayout group3, LinearLayout lineAbout, LinearLayout lineAccountInfo,
      LinearLayout lineClearCache, LinearLayout lineContactUs, LinearLayout linePrivacyPolicy,
      LinearLayout lineRecommendApp, LinearLayout lineRecommendAppToWeiXinFriends,
      LinearLayout lineRecommendAppToWeiXinTimeline, LinearLayout lineRestoreTransaction,
      LinearLayout lineSettings, LinearLayout lineTermsOfServices, LinearLayout lineUpdate,
      LinearLayout lineUpgradeToPro, Space spacer1, Space spacer2, TextView textViewUpdate) {
    // ViewDataBinding sizes its table of observed fields from localFieldCount; this class observes
    // nothing itself.
    super(component, root, localFieldCount);
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.lineAbout = lineAbout;
    this.lineAccountInfo = lineAccountInfo;
    this.lineClearCache = lineClearCache;
    this.lineContactUs = lineContactUs;
    this.linePrivacyPolicy = linePrivacyPolicy;
    this.lineRecommendApp = lineRecommendApp;
    this.lineRecommendAppToWeiXinFriends = lineRecommendAppToWeiXinFriends;
    this.lineRecommendAppToWeiXinTimeline = lineRecommendAppToWeiXinTimeline;
    this.lineRestoreTransaction = lineRestoreTransaction;
    this.lineSettings = lineSettings;
    this.lineTermsOfServices = lineTermsOfServices;
    this.lineUpdate = lineUpdate;
    this.lineUpgradeToPro = lineUpgradeToPro;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.textViewUpdate = textViewUpdate;
  }

  /**
   * Each subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(DurationViewModel viewModel);
}
