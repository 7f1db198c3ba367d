/*
 * Holds the integer IDs of two animation resources as constants.
 */
package jaltavik.ajngf.dortano;

public final class R$anim {
  public static final int modal_in = 2130771997;

  public static final int modal_out = 2130771998;

  private R$anim() {}
}
