package jaltavik.ajngf.dortano;

public final class R$font {
  /**
   * Entry 0 of font type 0x08, so the value is exactly 0x7F080000.
   */
  public static final int appname = 2131230720;

  private R$font() {}
}
