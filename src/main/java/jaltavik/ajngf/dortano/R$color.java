/*
 * Holds integer IDs of color resources, not color values: a lookup such as Resources.getColor must
 * resolve an ID before painting, since the raw number read as ARGB gives an unrelated color.
 */
package jaltavik.ajngf.dortano;

public final class R$color {
  public static final int black = 2131034145;

  public static final int purple_200 = 2131034716;

  public static final int purple_500 = 2131034717;

  public static final int purple_700 = 2131034718;

  public static final int sun_blue_color = 2131034726;

  public static final int sun_green_color = 2131034727;

  public static final int sun_green_server = 2131034728;

  public static final int sun_line_color = 2131034729;

  public static final int sun_red_color = 2131034730;

  public static final int sun_yellow_color = 2131034731;

  public static final int teal_200 = 2131034738;

  public static final int teal_700 = 2131034739;

  public static final int white = 2131034745;

  private R$color() {}
}
