/*
 * Holds integer IDs of string resources as compile-time constants inlined into callers, with a
 * private constructor blocking instances. Each field is only an ID. The text comes from a lookup
 * such as Context.getString, which picks the entry for the current locale, so the same ID can
 * yield different text in each language.
 */
package jaltavik.ajngf.dortano;

public final class R$string {
  public static final int app_name = 2131820572;

  public static final int app_need_update = 2131820573;

  public static final int cancel_connection = 2131820577;

  public static final int close_vpn = 2131820583;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820584;

  public static final int connecting_vpn = 2131820626;

  public static final int default_web_client_id = 2131820628;

  public static final int gcm_defaultSenderId = 2131820636;

  public static final int google_api_key = 2131820637;

  public static final int google_app_id = 2131820638;

  public static final int google_crash_reporting_api_key = 2131820639;

  public static final int google_storage_bucket = 2131820640;

  public static final int is_chinese_user = 2131820643;

  public static final int map_host_url = 2131820670;

  public static final int market_url = 2131820671;

  public static final int menu_feedback = 2131820692;

  public static final int menu_my_account = 2131820693;

  public static final int menu_setting = 2131820694;

  public static final int no_contact = 2131820735;

  public static final int no_net_retry_vpn = 2131820736;

  public static final int no_problem = 2131820737;

  public static final int no_sun_server = 2131820738;

  public static final int notifcation_title = 2131820739;

  public static final int notifcation_title_notconnect = 2131820740;

  public static final int pauseVPN = 2131820753;

  public static final int privacy_title = 2131820754;

  public static final int project_id = 2131820755;

  public static final int rate_us = 2131820756;

  public static final int refresh_failed = 2131820757;

  public static final int resumevpn = 2131820758;

  public static final int retry_vpn = 2131820759;

  public static final int send_success = 2131820768;

  public static final int session_ipv4string = 2131820769;

  public static final int session_ipv6string = 2131820770;

  public static final int share_text = 2131820771;

  public static final int statusline_bytecount = 2131820773;

  public static final int sun_agree_text = 2131820774;

  public static final int sun_agreement_info = 2131820775;

  public static final int sun_api_url = 2131820776;

  public static final int sun_auto = 2131820777;

  public static final int sun_client_token = 2131820778;

  public static final int sun_data_download = 2131820779;

  public static final int sun_duration = 2131820780;

  public static final int sun_failed_title = 2131820781;

  public static final int sun_fb_id = 2131820782;

  public static final int sun_feedback_title = 2131820783;

  public static final int sun_getting_data = 2131820784;

  public static final int sun_ip_url = 2131820785;

  public static final int sun_loading_text = 2131820786;

  /**
   * sun_menu_title is also the name of a view ID in R$id (2131296754); this one (2131820787)
   * resolves to text and cannot be passed to findViewById.
   */
  public static final int sun_menu_title = 2131820787;

  public static final int sun_native_button = 2131820788;

  public static final int sun_native_tag = 2131820789;

  /**
   * sun_node_list_title shares its name with R$id.sun_node_list_title (2131296759); only this
   * value resolves to text.
   */
  public static final int sun_node_list_title = 2131820790;

  public static final int sun_notification_switch = 2131820791;

  public static final int sun_optimal_line = 2131820792;

  public static final int sun_particular_title = 2131820793;

  public static final int sun_privacy_policy = 2131820794;

  public static final int sun_q_amp_a_title = 2131820795;

  /**
   * sun_question_text1 to sun_question_text4 are consecutive, 2131820796 to 2131820799, but each
   * should still be referenced by name.
   */
  public static final int sun_question_text1 = 2131820796;

  public static final int sun_question_text2 = 2131820797;

  public static final int sun_question_text3 = 2131820798;

  public static final int sun_question_text4 = 2131820799;

  public static final int sun_server = 2131820800;

  public static final int sun_setting_title = 2131820801;

  /**
   * The sun_suggest_ strings are ordered by name, not by number word: five is 2131820802, four
   * 2131820803, one 2131820804, three 2131820805 and two 2131820806. Stepping from sun_suggest_one
   * upward by adding to its value therefore reads the wrong entries.
   */
  public static final int sun_suggest_five = 2131820802;

  public static final int sun_suggest_four = 2131820803;

  public static final int sun_suggest_one = 2131820804;

  public static final int sun_suggest_three = 2131820805;

  public static final int sun_suggest_two = 2131820806;

  public static final int sun_tcp_text = 2131820807;

  public static final int sun_udp_text = 2131820808;

  public static final int term_of_user = 2131820809;

  public static final int term_of_user_title = 2131820810;

  /**
   * traffic_bt_second, traffic_gb_second, traffic_kb_second and traffic_mb_second lie at
   * 2131820811 to 2131820814 in name order (bt, gb, kb, mb), not size order. Code choosing a unit
   * must map each size to its field explicitly.
   */
  public static final int traffic_bt_second = 2131820811;

  public static final int traffic_gb_second = 2131820812;

  public static final int traffic_kb_second = 2131820813;

  public static final int traffic_mb_second = 2131820814;

  /**
   * The volume_ fields repeat the same pattern at 2131820815 to 2131820818: byte, gbyte, kbyte,
   * mbyte, so the unit order is again alphabetical rather than by magnitude.
   */
  public static final int volume_byte = 2131820815;

  public static final int volume_gbyte = 2131820816;

  public static final int volume_kbyte = 2131820817;

  public static final int volume_mbyte = 2131820818;

  private R$string() {}
}
