/*
 * Holds integer IDs of layout resources as inlined compile-time constants, for inflation calls
 * such as setContentView or LayoutInflater.inflate; the private constructor blocks instances.
 */
package jaltavik.ajngf.dortano;

public final class R$layout {
  public static final int activity_test = 2131492892;

  public static final int sun_activity_agreement = 2131492987;

  public static final int sun_activity_failed = 2131492988;

  public static final int sun_activity_home = 2131492989;

  public static final int sun_activity_menu = 2131492990;

  public static final int sun_activity_privacy = 2131492991;

  public static final int sun_activity_question = 2131492992;

  public static final int sun_activity_server = 2131492993;

  public static final int sun_activity_set = 2131492994;

  public static final int sun_activity_success = 2131492995;

  public static final int sun_activity_suggest = 2131492996;

  public static final int sun_activity_userterm = 2131492997;

  public static final int sun_activity_welcome = 2131492998;

  /**
   * sun_dialog_bg here (2131492999) is a layout, while R$drawable.sun_dialog_bg (2131165399) is a
   * different resource with the same name, so the class prefix decides which one a call loads.
   */
  public static final int sun_dialog_bg = 2131492999;

  public static final int sun_dialog_view = 2131493000;

  public static final int sun_item_view = 2131493001;

  public static final int sun_loading_view = 2131493002;

  public static final int sun_medium_native = 2131493003;

  public static final int sun_small_native = 2131493004;

  private R$layout() {}
}
