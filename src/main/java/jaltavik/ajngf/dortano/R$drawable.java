/*
 * Lists the integer IDs of drawable resources as compile-time constants that are inlined into
 * calling code, and the private constructor stops instantiation. The values rise by exactly one
 * per entry from splash_bg (2131165391) to sun_web_icon (2131165484), 94 entries in alphabetical
 * name order. None of them overlap the ranges used in R$id or R$layout, so a drawable ID never
 * equals a view or layout ID.
 */
package jaltavik.ajngf.dortano;

public final class R$drawable {
  public static final int splash_bg = 2131165391;

  public static final int sun_adtext_bg = 2131165392;

  public static final int sun_agree_button = 2131165393;

  /**
   * Each visual state is its own resource: sun_auto_, sun_circle_, sun_tcp_ and sun_udp_ each come
   * as a noselect and a select ID, for example sun_tcp_noselect 2131165479 and sun_tcp_select
   * 2131165480. Changing a view's state means switching between both IDs of a pair.
   */
  public static final int sun_auto_noselect = 2131165394;

  public static final int sun_auto_select = 2131165395;

  public static final int sun_circle_noselect = 2131165396;

  public static final int sun_circle_select = 2131165397;

  public static final int sun_close_icon = 2131165398;

  /**
   * sun_dialog_bg shares its name with R$layout.sun_dialog_bg (2131492999) but not its value; the
   * two are separate resources, so the class prefix decides which one a call loads.
   */
  public static final int sun_dialog_bg = 2131165399;

  public static final int sun_dialog_button = 2131165400;

  public static final int sun_dialog_green_button = 2131165401;

  public static final int sun_dialog_red_button = 2131165402;

  public static final int sun_dialog_warning_circle = 2131165403;

  public static final int sun_dialog_warning_sigh = 2131165404;

  public static final int sun_down_arrow_icon = 2131165405;

  public static final int sun_failed = 2131165406;

  /**
   * The flag entries run from sun_flag_australia (2131165407) to sun_flag_yuenna_round
   * (2131165450), 44 consecutive IDs. A plain variant and a _round variant are separate resources
   * with separate IDs, for example sun_flag_japan 2131165429 and sun_flag_japan_round 2131165430.
   */
  public static final int sun_flag_australia = 2131165407;

  public static final int sun_flag_baxi = 2131165408;

  public static final int sun_flag_brazil = 2131165409;

  public static final int sun_flag_canada = 2131165410;

  public static final int sun_flag_canada_round = 2131165411;

  public static final int sun_flag_deguo = 2131165412;

  public static final int sun_flag_flag_finland = 2131165413;

  public static final int sun_flag_flag_luxemburg = 2131165414;

  public static final int sun_flag_flag_poland = 2131165415;

  public static final int sun_flag_flag_thailand = 2131165416;

  public static final int sun_flag_flag_vietnam = 2131165417;

  public static final int sun_flag_france = 2131165418;

  public static final int sun_flag_france_round = 2131165419;

  public static final int sun_flag_germany = 2131165420;

  public static final int sun_flag_guoqi_aus = 2131165421;

  public static final int sun_flag_guoqi_usa = 2131165422;

  public static final int sun_flag_helan_round = 2131165423;

  public static final int sun_flag_hongkong = 2131165424;

  public static final int sun_flag_hongkong_round = 2131165425;

  public static final int sun_flag_india = 2131165426;

  public static final int sun_flag_italy = 2131165427;

  public static final int sun_flag_italy_round = 2131165428;

  public static final int sun_flag_japan = 2131165429;

  public static final int sun_flag_japan_round = 2131165430;

  public static final int sun_flag_korea = 2131165431;

  public static final int sun_flag_korea_round = 2131165432;

  public static final int sun_flag_lao = 2131165433;

  public static final int sun_flag_netherlands = 2131165434;

  public static final int sun_flag_russia = 2131165435;

  public static final int sun_flag_russia_round = 2131165436;

  public static final int sun_flag_singapore = 2131165437;

  public static final int sun_flag_spain = 2131165438;

  public static final int sun_flag_sweden = 2131165439;

  public static final int sun_flag_sweden_round = 2131165440;

  public static final int sun_flag_switzerland = 2131165441;

  public static final int sun_flag_switzerland_round = 2131165442;

  public static final int sun_flag_taiguo_round = 2131165443;

  public static final int sun_flag_uk = 2131165444;

  public static final int sun_flag_uk_round = 2131165445;

  public static final int sun_flag_usa = 2131165446;

  public static final int sun_flag_xibanya_round = 2131165447;

  public static final int sun_flag_xinjiapo_round = 2131165448;

  public static final int sun_flag_yindu_round = 2131165449;

  public static final int sun_flag_yuenna_round = 2131165450;

  /**
   * sun_home_image1 and sun_home_image2 are adjacent (2131165451, 2131165452) only because of name
   * order, so reference each one by its field rather than adding one to the other.
   */
  public static final int sun_home_image1 = 2131165451;

  public static final int sun_home_image2 = 2131165452;

  public static final int sun_home_shadown = 2131165453;

  public static final int sun_home_switch = 2131165454;

  public static final int sun_item_selected_bg = 2131165455;

  public static final int sun_loading = 2131165456;

  public static final int sun_main_circle_bg = 2131165457;

  public static final int sun_menu_bg_noselect = 2131165458;

  public static final int sun_menu_bg_select = 2131165459;

  public static final int sun_menu_icon = 2131165460;

  public static final int sun_menu_return_icon = 2131165461;

  public static final int sun_native_background = 2131165462;

  public static final int sun_position_icon = 2131165463;

  public static final int sun_protocol_border = 2131165464;

  public static final int sun_protocol_no_selected = 2131165465;

  public static final int sun_protocol_selected = 2131165466;

  public static final int sun_question_bg = 2131165467;

  public static final int sun_question_icon = 2131165468;

  public static final int sun_question_tag = 2131165469;

  public static final int sun_red_point_image = 2131165470;

  public static final int sun_refresh_icon = 2131165471;

  public static final int sun_return_arrow = 2131165472;

  public static final int sun_right_arrow_icon = 2131165473;

  public static final int sun_right_arrow_icon_gray = 2131165474;

  public static final int sun_share_icon = 2131165475;

  public static final int sun_success_container = 2131165476;

  public static final int sun_success_radio = 2131165477;

  public static final int sun_suggest_bg = 2131165478;

  public static final int sun_tcp_noselect = 2131165479;

  public static final int sun_tcp_select = 2131165480;

  public static final int sun_transprant_bg = 2131165481;

  public static final int sun_udp_noselect = 2131165482;

  public static final int sun_udp_select = 2131165483;

  /**
   * Last entry; together with splash_bg it bounds the 94 consecutive IDs of this class.
   */
  public static final int sun_web_icon = 2131165484;

  private R$drawable() {}
}
