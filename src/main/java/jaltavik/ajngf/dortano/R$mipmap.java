/*
 * Holds one mipmap resource ID, app_icon, as an inlined constant.
 */
package jaltavik.ajngf.dortano;

public final class R$mipmap {
  public static final int app_icon = 2131623936;

  private R$mipmap() {}
}
