package jaltavik.ajngf.dortano;

/**
 * Holds integer IDs of four style resources, themes included, as inlined constants.
 */
public final class R$style {
  public static final int Theme_MyApplication = 2131886721;

  public static final int alertDialog = 2131887171;

  public static final int circleImage = 2131887172;

  public static final int roundCornerImage = 2131887181;

  private R$style() {}
}
