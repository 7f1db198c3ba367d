/*
 * Holds the integer IDs that name views and other identified items in layouts, as compile-time
 * constants inlined into callers; the private constructor blocks instances. Values rise strictly
 * from ROUND (2131296273) to z (2131296892), so no two fields share a number. The sun_ block from
 * sun_agreement_button (2131296691) to sun_userterm_title (2131296818) is 128 consecutive IDs in
 * alphabetical name order. A lookup such as findViewById finds a view only in a hierarchy whose
 * layout assigned that ID.
 */
package jaltavik.ajngf.dortano;

public final class R$id {
  public static final int ROUND = 2131296273;

  public static final int action_bar_container = 2131296323;

  public static final int add = 2131296340;

  public static final int cancel_button = 2131296374;

  public static final int confirm_button = 2131296405;

  public static final int container = 2131296407;

  public static final int content_text = 2131296410;

  public static final int custom_image = 2131296417;

  public static final int edit = 2131296449;

  public static final int guideline2 = 2131296479;

  public static final int guideline3 = 2131296480;

  public static final int immersion_fits_layout_overlap = 2131296494;

  public static final int immersion_navigation_bar_view = 2131296495;

  public static final int immersion_status_bar_view = 2131296496;

  public static final int loading = 2131296521;

  public static final int multiply = 2131296578;

  public static final int native_ad_view = 2131296579;

  public static final int screen = 2131296636;

  public static final int shimmer_view_container = 2131296655;

  public static final int src_atop = 2131296676;

  public static final int src_in = 2131296677;

  public static final int src_over = 2131296678;

  /**
   * The sun_agreement_ IDs, 2131296691 to 2131296695, open the consecutive sun_ block.
   */
  public static final int sun_agreement_button = 2131296691;

  public static final int sun_agreement_close = 2131296692;

  public static final int sun_agreement_icon = 2131296693;

  public static final int sun_agreement_privacy = 2131296694;

  public static final int sun_agreement_term = 2131296695;

  public static final int sun_auto_frame = 2131296696;

  public static final int sun_auto_image = 2131296697;

  public static final int sun_city_text = 2131296698;

  public static final int sun_connect_failed_close = 2131296699;

  public static final int sun_connect_failed_image = 2131296700;

  public static final int sun_connected_webView = 2131296701;

  public static final int sun_country_image = 2131296702;

  public static final int sun_country_text = 2131296703;

  public static final int sun_data_download_text = 2131296704;

  public static final int sun_data_upload_text = 2131296705;

  public static final int sun_dialog_content = 2131296706;

  public static final int sun_duration_text = 2131296707;

  public static final int sun_failed_one = 2131296708;

  public static final int sun_failed_three = 2131296709;

  public static final int sun_failed_two = 2131296710;

  public static final int sun_fasted_server_anim = 2131296711;

  public static final int sun_fasted_server_info = 2131296712;

  public static final int sun_fasted_server_linear = 2131296713;

  public static final int sun_feedback_button = 2131296714;

  public static final int sun_home_frame = 2131296715;

  public static final int sun_home_point = 2131296716;

  public static final int sun_home_progress_view = 2131296717;

  public static final int sun_home_protocol_layout = 2131296718;

  public static final int sun_home_server_country_fullname = 2131296719;

  public static final int sun_home_server_image = 2131296720;

  public static final int sun_home_server_layout = 2131296721;

  public static final int sun_home_server_name = 2131296722;

  public static final int sun_home_server_protocol = 2131296723;

  public static final int sun_home_switch_button = 2131296724;

  public static final int sun_item_anim = 2131296725;

  public static final int sun_item_image = 2131296726;

  public static final int sun_item_linear = 2131296727;

  public static final int sun_item_ping = 2131296728;

  public static final int sun_item_selected = 2131296729;

  public static final int sun_item_text_content = 2131296730;

  public static final int sun_loading_container = 2131296731;

  public static final int sun_loading_image = 2131296732;

  /**
   * The medium native block has sun_medium_native_icon (2131296735), but the small native block
   * from sun_small_native_body has no icon ID, so code filling either layout cannot assume the two
   * have matching fields.
   */
  public static final int sun_medium_native_body = 2131296733;

  public static final int sun_medium_native_button = 2131296734;

  public static final int sun_medium_native_icon = 2131296735;

  public static final int sun_medium_native_media = 2131296736;

  public static final int sun_medium_native_rating = 2131296737;

  public static final int sun_medium_native_title = 2131296738;

  public static final int sun_menu_arrow_layout = 2131296739;

  public static final int sun_menu_collapse_layout = 2131296740;

  public static final int sun_menu_detail_layout = 2131296741;

  public static final int sun_menu_empty = 2131296742;

  public static final int sun_menu_line = 2131296743;

  public static final int sun_menu_linear_layout = 2131296744;

  public static final int sun_menu_menu_layout = 2131296745;

  public static final int sun_menu_privacy = 2131296746;

  public static final int sun_menu_question_layout = 2131296747;

  public static final int sun_menu_rate = 2131296748;

  public static final int sun_menu_return = 2131296749;

  public static final int sun_menu_set = 2131296750;

  public static final int sun_menu_share_layout = 2131296751;

  public static final int sun_menu_suggest = 2131296752;

  public static final int sun_menu_term = 2131296753;

  /**
   * sun_menu_title here (2131296754) is a view ID, while R$string.sun_menu_title (2131820787) is
   * the text resource of the same name; the two are not interchangeable.
   */
  public static final int sun_menu_title = 2131296754;

  public static final int sun_node_list_line = 2131296755;

  public static final int sun_node_list_line1 = 2131296756;

  public static final int sun_node_list_refresh = 2131296757;

  public static final int sun_node_list_return = 2131296758;

  /**
   * sun_node_list_title also exists as R$string.sun_node_list_title (2131820790), a text resource
   * with a different value from this view ID.
   */
  public static final int sun_node_list_title = 2131296759;

  public static final int sun_privacy_content = 2131296760;

  public static final int sun_privacy_empty = 2131296761;

  public static final int sun_privacy_line = 2131296762;

  public static final int sun_privacy_return = 2131296763;

  public static final int sun_privacy_title = 2131296764;

  public static final int sun_protocol_auto = 2131296765;

  public static final int sun_protocol_tcp = 2131296766;

  public static final int sun_protocol_udp = 2131296767;

  public static final int sun_question_empty = 2131296768;

  public static final int sun_question_line = 2131296769;

  public static final int sun_question_return = 2131296770;

  public static final int sun_question_title = 2131296771;

  /**
   * The sun_question_view IDs follow string order, not numeric order: view1 is 2131296772, view10
   * to view12 are 2131296773 to 2131296775 and view2 is only 2131296776. View n is therefore not
   * view1 plus n minus 1, so reference each field by name or keep an explicit list of them.
   */
  public static final int sun_question_view1 = 2131296772;

  public static final int sun_question_view10 = 2131296773;

  public static final int sun_question_view11 = 2131296774;

  public static final int sun_question_view12 = 2131296775;

  public static final int sun_question_view2 = 2131296776;

  public static final int sun_question_view3 = 2131296777;

  public static final int sun_question_view4 = 2131296778;

  public static final int sun_question_view5 = 2131296779;

  public static final int sun_question_view6 = 2131296780;

  public static final int sun_question_view7 = 2131296781;

  public static final int sun_question_view8 = 2131296782;

  /**
   * view9 closes the question views at 2131296783, eleven above view1.
   */
  public static final int sun_question_view9 = 2131296783;

  public static final int sun_server_expand_list = 2131296784;

  public static final int sun_set_empty = 2131296785;

  public static final int sun_set_line = 2131296786;

  public static final int sun_set_return = 2131296787;

  public static final int sun_set_switch = 2131296788;

  public static final int sun_set_title = 2131296789;

  public static final int sun_small_native_body = 2131296790;

  public static final int sun_small_native_button = 2131296791;

  public static final int sun_small_native_media = 2131296792;

  public static final int sun_small_native_rating = 2131296793;

  public static final int sun_small_native_title = 2131296794;

  public static final int sun_splash_app_name = 2131296795;

  public static final int sun_splash_app_version = 2131296796;

  public static final int sun_splash_icon = 2131296797;

  public static final int sun_splash_lottie = 2131296798;

  public static final int sun_success_frame = 2131296799;

  public static final int sun_success_line = 2131296800;

  public static final int sun_success_refresh = 2131296801;

  public static final int sun_success_return = 2131296802;

  public static final int sun_success_title = 2131296803;

  public static final int sun_suggest_empty = 2131296804;

  public static final int sun_suggest_line = 2131296805;

  public static final int sun_suggest_phone = 2131296806;

  public static final int sun_suggest_problem = 2131296807;

  public static final int sun_suggest_return = 2131296808;

  public static final int sun_suggest_title = 2131296809;

  public static final int sun_tcp_frame = 2131296810;

  public static final int sun_tcp_image = 2131296811;

  public static final int sun_udp_frame = 2131296812;

  public static final int sun_udp_image = 2131296813;

  public static final int sun_userterm_content = 2131296814;

  public static final int sun_userterm_empty = 2131296815;

  public static final int sun_userterm_line = 2131296816;

  public static final int sun_userterm_return = 2131296817;

  public static final int sun_userterm_title = 2131296818;

  /**
   * test_button (2131296833) and test_close_button (2131296836) are not consecutive, so they
   * cannot be treated as a range.
   */
  public static final int test_button = 2131296833;

  public static final int test_close_button = 2131296836;

  public static final int warning_frame = 2131296884;

  public static final int x = 2131296890;

  public static final int y = 2131296891;

  public static final int z = 2131296892;

  private R$id() {}
}
