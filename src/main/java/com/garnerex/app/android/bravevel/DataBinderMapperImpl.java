/*
 * Maps the app's layout resource ids and root-view tags to data-binding classes for the androidx
 * data binding library. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local number from 1 to 53. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string, and then builds the matching binding from the
 * component and view. getLayoutId runs the other way, turning a tag back into a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names the three binding variable ids in
 * InnerBrLookup. collectDependencies gives the runtime one further mapper to consult for ids this
 * class does not answer. Every table is filled in a static initializer when its class loads, and
 * the shown methods only read them afterwards.
 */
package com.garnerex.app.android.bravevel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.BraveVelBinding2;
import app.binding.AudioPlayerBinding;
import app.binding.AudioWeightBinding;
import app.binding.AboutInfoBinding;
import app.binding.BandWidthFormBinding;
import app.binding.BandWidthSettingsBinding;
import app.binding.BandWidthUnitBinding;
import app.binding.BuyNowBinding;
import app.binding.BuyPanelBinding;
import app.binding.ConstraintRootBinding;
import app.binding.ContactInfoBinding;
import app.binding.DialogEffectHighPassFilterBinding;
import app.binding.DurationBinding;
import app.binding.EditTextBinding;
import app.binding.EditTextBinding2;
import app.binding.EditCommandsBinding2;
import app.binding.EditorTextBindingImpl;
import app.binding.EffectsCommandsBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FragmentTabFilemanagerBinding;
import app.binding.ForgotPasswordBinding;
import app.binding.ImportScreenBinding;
import app.binding.InstructionEditBindingImpl;
import app.binding.LicenseInfoBinding2;
import app.binding.LicenseInfoBindingImpl;
import app.binding.ListButtonBinding;
import app.binding.ListLoadingBinding;
import app.binding.ListRefreshBinding;
import app.binding.ListRefreshBinding2;
import app.binding.ListScreenBinding;
import app.binding.LoginFormBindingImpl;
import app.binding.MainBindingImpl;
import app.binding.OutputFormatBinding2;
import app.binding.OutputFormatBindingImpl;
import app.binding.PlaybackProgressBinding;
import app.binding.ProgressListBinding;
import app.binding.ProgressSliderBinding;
import app.binding.PublishButtonsBinding;
import app.binding.RecordingBinding;
import app.binding.SecondaryConstraintRootBinding;
import app.binding.SeekBarBinding;
import app.binding.SeekBarBinding2;
import app.binding.ServicePeriodBinding;
import app.binding.SettingsBindingImpl;
import app.binding.SignInBinding;
import app.binding.SignUpBinding;
import app.binding.SignUpBinding2;
import app.binding.SignUpFormBinding;
import app.binding.SingleEditBinding2;
import app.binding.SubscriptionBinding;
import app.binding.TextFormBinding;
import app.binding.VoiceStyleBindingImpl;

/**
 * A layout is handled only if it appears in four places: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a getDataBinder case and an InnerLayoutIdLookup tag. If the
 * lookup entry or the case is missing, getDataBinder returns null for that layout. If the tag
 * entry is missing, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts". Each number must be unique and must
   * match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGADVANCEMIX = 2;

  /**
   * Numbers follow the alphabetical order of the layout names, but only the pairing with the
   * lookup entry and the case label matters. Renumbering is harmless as long as all three move
   * together.
   */
  private static final int LAYOUT_DIALOGEDITCOMMANDS = 3;

  private static final int LAYOUT_DIALOGEFFECTADJUSTPITCH = 4;

  private static final int LAYOUT_DIALOGEFFECTADJUSTRATE = 5;

  private static final int LAYOUT_DIALOGEFFECTADJUSTTEMPO = 6;

  private static final int LAYOUT_DIALOGEFFECTADJUSTVOLUME = 7;

  private static final int LAYOUT_DIALOGEFFECTBANDPASSFILTER = 8;

  private static final int LAYOUT_DIALOGEFFECTBANDREJECTFILTER = 9;

  private static final int LAYOUT_DIALOGEFFECTCOMMANDS = 10;

  private static final int LAYOUT_DIALOGEFFECTEQUALIZER = 11;

  private static final int LAYOUT_DIALOGEFFECTHIGHPASSFILTER = 12;

  private static final int LAYOUT_DIALOGEFFECTLOWPASSFILTER = 13;

  private static final int LAYOUT_DIALOGEFFECTVOICECHANGER = 14;

  private static final int LAYOUT_DIALOGIMPORT = 15;

  private static final int LAYOUT_DIALOGINSERTSILENCE = 16;

  private static final int LAYOUT_DIALOGPUBLISH = 17;

  private static final int LAYOUT_DIALOGRENAMEFILE = 18;

  private static final int LAYOUT_DIALOGRENAMEOUTPUTFILE = 19;

  private static final int LAYOUT_FRAGMENTABOUT = 20;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 21;

  private static final int LAYOUT_FRAGMENTMEMBERFORGOTPASSWORD = 22;

  /**
   * The plain and "jfy" forms of a screen get separate numbers and cases. This lets each form be
   * backed by a different binding class, as the step1 and step2 forms of the password screens are.
   */
  private static final int LAYOUT_FRAGMENTMEMBERFORGOTPASSWORDJFYSTEP1 = 23;

  private static final int LAYOUT_FRAGMENTMEMBERFORGOTPASSWORDJFYSTEP2 = 24;

  private static final int LAYOUT_FRAGMENTMEMBERINFO = 25;

  private static final int LAYOUT_FRAGMENTMEMBERINFOJFY = 26;

  private static final int LAYOUT_FRAGMENTMEMBERLOGIN = 27;

  private static final int LAYOUT_FRAGMENTMEMBERLOGINJFY = 28;

  private static final int LAYOUT_FRAGMENTMEMBERMAIN = 29;

  private static final int LAYOUT_FRAGMENTMEMBERMAINJFY = 30;

  private static final int LAYOUT_FRAGMENTMEMBERSIGNUP = 31;

  private static final int LAYOUT_FRAGMENTMEMBERSIGNUPJFYSTEP1 = 32;

  private static final int LAYOUT_FRAGMENTMEMBERSIGNUPJFYSTEP2 = 33;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPAGREEMENT = 34;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPAGREEMENTJFY = 35;

  private static final int LAYOUT_FRAGMENTPLAYER = 36;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 37;

  private static final int LAYOUT_FRAGMENTRECORDER = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTSOUNDEFFECTCATALOG = 40;

  private static final int LAYOUT_FRAGMENTSOUNDEFFECTSUBCATALOG = 41;

  private static final int LAYOUT_FRAGMENTSOUNDEFFECTS = 42;

  private static final int LAYOUT_FRAGMENTSOUNDTRACKCATALOG = 43;

  private static final int LAYOUT_FRAGMENTSOUNDTRACKSUBCATALOG = 44;

  private static final int LAYOUT_FRAGMENTSOUNDTRACKS = 45;

  private static final int LAYOUT_FRAGMENTSTOREMAIN = 46;

  private static final int LAYOUT_FRAGMENTSTOREMAINJFY = 47;

  private static final int LAYOUT_FRAGMENTSTOREORDER = 48;

  private static final int LAYOUT_FRAGMENTSTOREORDERJFY = 49;

  private static final int LAYOUT_FRAGMENTTABEDITOR = 50;

  private static final int LAYOUT_FRAGMENTTABFILEMANAGER = 51;

  private static final int LAYOUT_FRAGMENTTABMY = 52;

  /**
   * This is the highest local number, and the 53 matches the capacity given to both lookup tables.
   * A new layout would take 54 and need its own lookup entry, case and tag.
   */
  private static final int LAYOUT_FRAGMENTTERMSOFSERVICES = 53;

  /**
   * Keys are R.layout ids and values are the local numbers above. The capacity of 53 equals the
   * number of put calls in the static block, so filling it needs no growth. Inside this class only
   * getDataBinder reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Filled once when the class loads. Example: R.layout.activity_main maps to 1, so
    // getDataBinder takes the LAYOUT_ACTIVITYMAIN case for that id. An id left out of this block
    // makes both getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_advance_mix, LAYOUT_DIALOGADVANCEMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_edit_commands, LAYOUT_DIALOGEDITCOMMANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_pitch, LAYOUT_DIALOGEFFECTADJUSTPITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_rate, LAYOUT_DIALOGEFFECTADJUSTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_tempo, LAYOUT_DIALOGEFFECTADJUSTTEMPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_volume, LAYOUT_DIALOGEFFECTADJUSTVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_band_pass_filter, LAYOUT_DIALOGEFFECTBANDPASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_band_reject_filter, LAYOUT_DIALOGEFFECTBANDREJECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_commands, LAYOUT_DIALOGEFFECTCOMMANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_equalizer, LAYOUT_DIALOGEFFECTEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_high_pass_filter, LAYOUT_DIALOGEFFECTHIGHPASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_low_pass_filter, LAYOUT_DIALOGEFFECTLOWPASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_voice_changer, LAYOUT_DIALOGEFFECTVOICECHANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_import, LAYOUT_DIALOGIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_insert_silence, LAYOUT_DIALOGINSERTSILENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_publish, LAYOUT_DIALOGPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_rename_file, LAYOUT_DIALOGRENAMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_rename_outputfile, LAYOUT_DIALOGRENAMEOUTPUTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_contactus, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_forgotpassword, LAYOUT_FRAGMENTMEMBERFORGOTPASSWORD);
    // The two forgot-password steps map to 23 and 24 and reach separate cases. They are bound by
    // FormBinding2 and LoginFormBindingImpl respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_forgotpassword_jfy_step1, LAYOUT_FRAGMENTMEMBERFORGOTPASSWORDJFYSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_forgotpassword_jfy_step2, LAYOUT_FRAGMENTMEMBERFORGOTPASSWORDJFYSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_info_jfy, LAYOUT_FRAGMENTMEMBERINFOJFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_login, LAYOUT_FRAGMENTMEMBERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_login_jfy, LAYOUT_FRAGMENTMEMBERLOGINJFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_main, LAYOUT_FRAGMENTMEMBERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_main_jfy, LAYOUT_FRAGMENTMEMBERMAINJFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_signup, LAYOUT_FRAGMENTMEMBERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_signup_jfy_step1, LAYOUT_FRAGMENTMEMBERSIGNUPJFYSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_signup_jfy_step2, LAYOUT_FRAGMENTMEMBERSIGNUPJFYSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_membership_agreement, LAYOUT_FRAGMENTMEMBERSHIPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_membership_agreement_jfy, LAYOUT_FRAGMENTMEMBERSHIPAGREEMENTJFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_recorder, LAYOUT_FRAGMENTRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_effect_catalog, LAYOUT_FRAGMENTSOUNDEFFECTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_effect_subcatalog, LAYOUT_FRAGMENTSOUNDEFFECTSUBCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_effects, LAYOUT_FRAGMENTSOUNDEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_track_catalog, LAYOUT_FRAGMENTSOUNDTRACKCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_track_subcatalog, LAYOUT_FRAGMENTSOUNDTRACKSUBCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_tracks, LAYOUT_FRAGMENTSOUNDTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_main, LAYOUT_FRAGMENTSTOREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_main_jfy, LAYOUT_FRAGMENTSTOREMAINJFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_order, LAYOUT_FRAGMENTSTOREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_order_jfy, LAYOUT_FRAGMENTSTOREORDERJFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_tab_editor, LAYOUT_FRAGMENTTABEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_tab_filemanager, LAYOUT_FRAGMENTTABFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_tab_my, LAYOUT_FRAGMENTTABMY);
    // This is the last entry, local number 53. The block's order does not matter to lookups,
    // because SparseIntArray keys entries by id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_terms_of_services, LAYOUT_FRAGMENTTERMSOFSERVICES);
  }

  /**
   * Returns a new list on every call, holding a fresh instance of the library's base-adapters
   * mapper. The data binding runtime also consults mappers returned here, so ids this class
   * answers with null can still be resolved there. The capacity of 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout id returns null without touching
   * the view, so other mappers can answer for it. For a known id, a missing or mismatched tag
   * throws instead of returning null. Example: R.layout.dialog_import gives local number 15; the
   * tag must then equal "layout/dialog_import_0", and an ImportScreenBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put in the static block. Since 0 is below every
    // local number, the test on the next line is how unknown ids are told apart.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local. Views of unrelated layouts are
      // therefore never rejected for lacking a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error. It fails with a plain
      // RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals against one fixed string. A tag with another suffix,
      // another layout's name, or a non-String type fails the check and reaches the
      // IllegalArgumentException, whose message carries the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the exact "_0" form is accepted. A root tagged "layout/activity_main_1" would
          // reach the throw below even though the layout id matched.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVANCEMIX: {
          if ("layout/dialog_advance_mix_0".equals(tag)) {
            return new AudioWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advance_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCOMMANDS: {
          if ("layout/dialog_edit_commands_0".equals(tag)) {
            return new EditCommandsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_commands is invalid. Received: " + tag);
        }
        // Binding class names need not resemble layout names. The pitch dialog is bound by
        // PlaybackProgressBinding, and the rate, tempo and volume dialogs by
        // ProgressSliderBinding, SeekBarBinding and SeekBarBinding2. This switch is the one place
        // that fixes each pairing.
        case  LAYOUT_DIALOGEFFECTADJUSTPITCH: {
          if ("layout/dialog_effect_adjust_pitch_0".equals(tag)) {
            return new PlaybackProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_adjust_pitch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTADJUSTRATE: {
          if ("layout/dialog_effect_adjust_rate_0".equals(tag)) {
            return new ProgressSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_adjust_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTADJUSTTEMPO: {
          if ("layout/dialog_effect_adjust_tempo_0".equals(tag)) {
            return new SeekBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_adjust_tempo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTADJUSTVOLUME: {
          if ("layout/dialog_effect_adjust_volume_0".equals(tag)) {
            return new SeekBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_adjust_volume is invalid. Received: " + tag);
        }
        // The filter dialogs do not share one class. Band pass gets BandWidthFormBinding, band
        // reject gets BandWidthUnitBinding, and the equalizer two cases below gets
        // BandWidthSettingsBinding.
        case  LAYOUT_DIALOGEFFECTBANDPASSFILTER: {
          if ("layout/dialog_effect_band_pass_filter_0".equals(tag)) {
            return new BandWidthFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_band_pass_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTBANDREJECTFILTER: {
          if ("layout/dialog_effect_band_reject_filter_0".equals(tag)) {
            return new BandWidthUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_band_reject_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTCOMMANDS: {
          if ("layout/dialog_effect_commands_0".equals(tag)) {
            return new EffectsCommandsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_commands is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTEQUALIZER: {
          if ("layout/dialog_effect_equalizer_0".equals(tag)) {
            return new BandWidthSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_equalizer is invalid. Received: " + tag);
        }
        // Here the class name follows the layout name. Its low-pass neighbour in the next case is
        // bound by InstructionEditBindingImpl instead.
        case  LAYOUT_DIALOGEFFECTHIGHPASSFILTER: {
          if ("layout/dialog_effect_high_pass_filter_0".equals(tag)) {
            return new DialogEffectHighPassFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_high_pass_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTLOWPASSFILTER: {
          if ("layout/dialog_effect_low_pass_filter_0".equals(tag)) {
            return new InstructionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_low_pass_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEFFECTVOICECHANGER: {
          if ("layout/dialog_effect_voice_changer_0".equals(tag)) {
            return new VoiceStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_effect_voice_changer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMPORT: {
          if ("layout/dialog_import_0".equals(tag)) {
            return new ImportScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_import is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSERTSILENCE: {
          if ("layout/dialog_insert_silence_0".equals(tag)) {
            return new DurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insert_silence is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUBLISH: {
          if ("layout/dialog_publish_0".equals(tag)) {
            return new PublishButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_publish is invalid. Received: " + tag);
        }
        // The two rename dialogs use unrelated classes. dialog_rename_file gets TextFormBinding,
        // while dialog_rename_outputfile gets OutputFormatBinding2.
        case  LAYOUT_DIALOGRENAMEFILE: {
          if ("layout/dialog_rename_file_0".equals(tag)) {
            return new TextFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMEOUTPUTFILE: {
          if ("layout/dialog_rename_outputfile_0".equals(tag)) {
            return new OutputFormatBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_outputfile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contactus_0".equals(tag)) {
            return new ContactInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERFORGOTPASSWORD: {
          if ("layout/fragment_member_forgotpassword_0".equals(tag)) {
            return new ForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_forgotpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERFORGOTPASSWORDJFYSTEP1: {
          if ("layout/fragment_member_forgotpassword_jfy_step1_0".equals(tag)) {
            return new FormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_forgotpassword_jfy_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERFORGOTPASSWORDJFYSTEP2: {
          if ("layout/fragment_member_forgotpassword_jfy_step2_0".equals(tag)) {
            return new LoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_forgotpassword_jfy_step2 is invalid. Received: " + tag);
        }
        // fragment_member_info and fragment_member_info_jfy share a stem but get
        // LicenseInfoBinding2 and LicenseInfoBindingImpl. Changing one case leaves the other
        // layout's binding as it was.
        case  LAYOUT_FRAGMENTMEMBERINFO: {
          if ("layout/fragment_member_info_0".equals(tag)) {
            return new LicenseInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERINFOJFY: {
          if ("layout/fragment_member_info_jfy_0".equals(tag)) {
            return new LicenseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info_jfy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERLOGIN: {
          if ("layout/fragment_member_login_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_login is invalid. Received: " + tag);
        }
        // FormBinding belongs to fragment_member_login_jfy, while FormBinding2 belongs to
        // fragment_member_forgotpassword_jfy_step1. A "2" suffix therefore does not mark a variant
        // of the same layout.
        case  LAYOUT_FRAGMENTMEMBERLOGINJFY: {
          if ("layout/fragment_member_login_jfy_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_login_jfy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERMAIN: {
          if ("layout/fragment_member_main_0".equals(tag)) {
            return new ConstraintRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERMAINJFY: {
          if ("layout/fragment_member_main_jfy_0".equals(tag)) {
            return new SecondaryConstraintRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_main_jfy is invalid. Received: " + tag);
        }
        // The plain sign-up layout uses SignUpFormBinding. The two jfy steps that follow use
        // SignUpBinding and SignUpBinding2.
        case  LAYOUT_FRAGMENTMEMBERSIGNUP: {
          if ("layout/fragment_member_signup_0".equals(tag)) {
            return new SignUpFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERSIGNUPJFYSTEP1: {
          if ("layout/fragment_member_signup_jfy_step1_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_signup_jfy_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERSIGNUPJFYSTEP2: {
          if ("layout/fragment_member_signup_jfy_step2_0".equals(tag)) {
            return new SignUpBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_signup_jfy_step2 is invalid. Received: " + tag);
        }
        // Both membership agreement layouts are bound by edit-text classes: EditTextBinding for
        // the plain form and EditTextBinding2 for the jfy form.
        case  LAYOUT_FRAGMENTMEMBERSHIPAGREEMENT: {
          if ("layout/fragment_membership_agreement_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERSHIPAGREEMENTJFY: {
          if ("layout/fragment_membership_agreement_jfy_0".equals(tag)) {
            return new EditTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_agreement_jfy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new AudioPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new EditorTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDER: {
          if ("layout/fragment_recorder_0".equals(tag)) {
            return new RecordingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recorder is invalid. Received: " + tag);
        }
        // fragment_settings is bound by OutputFormatBindingImpl, whereas SettingsBindingImpl
        // belongs to fragment_tab_my further down. Search this switch by layout, not by class
        // name.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new OutputFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // The sound effect and sound track screens use six different list bindings. The catalog,
        // subcatalog and list layouts each get their own class, such as ListRefreshBinding here
        // and ListRefreshBinding2 for the track subcatalog.
        case  LAYOUT_FRAGMENTSOUNDEFFECTCATALOG: {
          if ("layout/fragment_sound_effect_catalog_0".equals(tag)) {
            return new ListRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_effect_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDEFFECTSUBCATALOG: {
          if ("layout/fragment_sound_effect_subcatalog_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_effect_subcatalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDEFFECTS: {
          if ("layout/fragment_sound_effects_0".equals(tag)) {
            return new ProgressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDTRACKCATALOG: {
          if ("layout/fragment_sound_track_catalog_0".equals(tag)) {
            return new ListButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_track_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDTRACKSUBCATALOG: {
          if ("layout/fragment_sound_track_subcatalog_0".equals(tag)) {
            return new ListRefreshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_track_subcatalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDTRACKS: {
          if ("layout/fragment_sound_tracks_0".equals(tag)) {
            return new ListLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_tracks is invalid. Received: " + tag);
        }
        // Store layouts pair up with different classes. The main screen and its jfy form get
        // BuyPanelBinding and BuyNowBinding, and the order screen and its jfy form get
        // ServicePeriodBinding and SubscriptionBinding.
        case  LAYOUT_FRAGMENTSTOREMAIN: {
          if ("layout/fragment_store_main_0".equals(tag)) {
            return new BuyPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREMAINJFY: {
          if ("layout/fragment_store_main_jfy_0".equals(tag)) {
            return new BuyNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_main_jfy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREORDER: {
          if ("layout/fragment_store_order_0".equals(tag)) {
            return new ServicePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREORDERJFY: {
          if ("layout/fragment_store_order_jfy_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_order_jfy is invalid. Received: " + tag);
        }
        // The editor tab is bound by BraveVelBinding2, and the file manager tab in the next case
        // by FragmentTabFilemanagerBinding.
        case  LAYOUT_FRAGMENTTABEDITOR: {
          if ("layout/fragment_tab_editor_0".equals(tag)) {
            return new BraveVelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABFILEMANAGER: {
          if ("layout/fragment_tab_filemanager_0".equals(tag)) {
            return new FragmentTabFilemanagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_filemanager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMY: {
          if ("layout/fragment_tab_my_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my is invalid. Received: " + tag);
        }
        // This is the last case, local number 53. There is no default label, so a local number
        // without a case falls out of the switch.
        case  LAYOUT_FRAGMENTTERMSOFSERVICES: {
          if ("layout/fragment_terms_of_services_0".equals(tag)) {
            return new SingleEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_of_services is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id. Also reached when a local number has no matching case,
    // because the switch has no default.
    return null;
  }

  /**
   * Variant for layouts whose content is a set of root views. A null or empty array returns null
   * at once, before the layout id is looked up.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id translation as the single-view overload, with 0 again meaning the layout is not
    // listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the layouts in this table has a multi-root case. After the tag check, control
      // falls to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "paymentModel" and "viewModel". Any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The inverse of the tag check in getDataBinder. It returns the R.layout id for a root tag, and
   * 0 for a null or unknown tag. Example: "layout/fragment_player_0" returns
   * R.layout.fragment_player, while "layout/fragment_player_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and simply find nothing. The early return just reaches
    // the same 0 result without the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives a null Integer. Testing it before returning avoids the
    // NullPointerException that unboxing null into int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class, so its table is built only when convertBrIdToString first touches
   * sKeys. Java initializes a nested class on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three ids put below, which run from 0 to 2 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, "_all", is the name the data binding library uses for a change notice covering every
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "paymentModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Also a nested class, so this table loads on the first getLayoutId call rather than with the
   * outer class. Each key must be the very string the matching getDataBinder case compares
   * against; otherwise a tag that builds a binding could still map to layout id 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 53 entries, one for every local layout number above. No tag appears twice, so no put
     * overwrites another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Example: the key "layout/activity_main_0" maps back to R.layout.activity_main. That is the
      // id which INTERNAL_LAYOUT_ID_LOOKUP turns into local number 1.
      sKeys.put("layout/activity_main_0", com.garnerex.app.android.jfyaudioeditor.R.layout.activity_main);
      sKeys.put("layout/dialog_advance_mix_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_advance_mix);
      sKeys.put("layout/dialog_edit_commands_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_edit_commands);
      sKeys.put("layout/dialog_effect_adjust_pitch_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_pitch);
      sKeys.put("layout/dialog_effect_adjust_rate_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_rate);
      sKeys.put("layout/dialog_effect_adjust_tempo_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_tempo);
      sKeys.put("layout/dialog_effect_adjust_volume_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_adjust_volume);
      sKeys.put("layout/dialog_effect_band_pass_filter_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_band_pass_filter);
      sKeys.put("layout/dialog_effect_band_reject_filter_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_band_reject_filter);
      sKeys.put("layout/dialog_effect_commands_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_commands);
      sKeys.put("layout/dialog_effect_equalizer_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_equalizer);
      sKeys.put("layout/dialog_effect_high_pass_filter_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_high_pass_filter);
      sKeys.put("layout/dialog_effect_low_pass_filter_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_low_pass_filter);
      sKeys.put("layout/dialog_effect_voice_changer_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_effect_voice_changer);
      sKeys.put("layout/dialog_import_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_import);
      sKeys.put("layout/dialog_insert_silence_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_insert_silence);
      sKeys.put("layout/dialog_publish_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_publish);
      sKeys.put("layout/dialog_rename_file_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_rename_file);
      sKeys.put("layout/dialog_rename_outputfile_0", com.garnerex.app.android.jfyaudioeditor.R.layout.dialog_rename_outputfile);
      sKeys.put("layout/fragment_about_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_about);
      sKeys.put("layout/fragment_contactus_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_contactus);
      sKeys.put("layout/fragment_member_forgotpassword_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_forgotpassword);
      sKeys.put("layout/fragment_member_forgotpassword_jfy_step1_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_forgotpassword_jfy_step1);
      sKeys.put("layout/fragment_member_forgotpassword_jfy_step2_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_forgotpassword_jfy_step2);
      sKeys.put("layout/fragment_member_info_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_info);
      sKeys.put("layout/fragment_member_info_jfy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_info_jfy);
      sKeys.put("layout/fragment_member_login_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_login);
      sKeys.put("layout/fragment_member_login_jfy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_login_jfy);
      sKeys.put("layout/fragment_member_main_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_main);
      sKeys.put("layout/fragment_member_main_jfy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_main_jfy);
      sKeys.put("layout/fragment_member_signup_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_signup);
      sKeys.put("layout/fragment_member_signup_jfy_step1_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_signup_jfy_step1);
      sKeys.put("layout/fragment_member_signup_jfy_step2_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_member_signup_jfy_step2);
      sKeys.put("layout/fragment_membership_agreement_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_membership_agreement);
      sKeys.put("layout/fragment_membership_agreement_jfy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_membership_agreement_jfy);
      sKeys.put("layout/fragment_player_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_player);
      sKeys.put("layout/fragment_privacy_policy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_recorder_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_recorder);
      sKeys.put("layout/fragment_settings_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_settings);
      sKeys.put("layout/fragment_sound_effect_catalog_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_effect_catalog);
      sKeys.put("layout/fragment_sound_effect_subcatalog_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_effect_subcatalog);
      sKeys.put("layout/fragment_sound_effects_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_effects);
      sKeys.put("layout/fragment_sound_track_catalog_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_track_catalog);
      sKeys.put("layout/fragment_sound_track_subcatalog_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_track_subcatalog);
      sKeys.put("layout/fragment_sound_tracks_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_sound_tracks);
      sKeys.put("layout/fragment_store_main_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_main);
      sKeys.put("layout/fragment_store_main_jfy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_main_jfy);
      sKeys.put("layout/fragment_store_order_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_order);
      sKeys.put("layout/fragment_store_order_jfy_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_store_order_jfy);
      sKeys.put("layout/fragment_tab_editor_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_tab_editor);
      sKeys.put("layout/fragment_tab_filemanager_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_tab_filemanager);
      sKeys.put("layout/fragment_tab_my_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_tab_my);
      // The last of the 53 tags. A new layout needs its tag added here as well as the constant,
      // the lookup entry and the switch case.
      sKeys.put("layout/fragment_terms_of_services_0", com.garnerex.app.android.jfyaudioeditor.R.layout.fragment_terms_of_services);
    }
  }
}
