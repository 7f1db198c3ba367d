/*
 * Maps attribute names to integer resource IDs, held as compile-time constants that javac copies
 * into any class reading them, so a caller compiled against other values keeps the old numbers;
 * the private constructor blocks instances. The same values reappear inside the arrays of
 * R$styleable, which is how styled attributes are read.
 */
package jaltavik.ajngf.dortano;

public final class R$attr {
  /**
   * The arc-prefixed IDs from here to arcThumbStrokeWidth are, in this order, the 18 entries of
   * R$styleable.ArcSeekBar.
   */
  public static final int arcAllowableOffsets = 2130903095;

  public static final int arcBlockAngle = 2130903096;

  public static final int arcDuration = 2130903097;

  public static final int arcEnabledDrag = 2130903098;

  public static final int arcEnabledSingle = 2130903099;

  public static final int arcMax = 2130903100;

  public static final int arcNormalColor = 2130903102;

  public static final int arcProgress = 2130903103;

  public static final int arcProgressColor = 2130903104;

  public static final int arcShowThumb = 2130903105;

  public static final int arcStartAngle = 2130903106;

  public static final int arcStrokeCap = 2130903107;

  public static final int arcStrokeWidth = 2130903108;

  public static final int arcSweepAngle = 2130903109;

  public static final int arcThumbColor = 2130903110;

  public static final int arcThumbRadius = 2130903111;

  public static final int arcThumbRadiusEnlarges = 2130903112;

  public static final int arcThumbStrokeWidth = 2130903113;

  /**
   * fromDeg, pivotX, pivotY, rollType and toDeg make up R$styleable.Rotate3dAnimation, in that
   * order.
   */
  public static final int fromDeg = 2130903509;

  /**
   * The mrb_ IDs, 2130903784 to 2130903792, form R$styleable.MaterialRatingBar in the same order.
   */
  public static final int mrb_fillBackgroundStars = 2130903784;

  public static final int mrb_indeterminateTint = 2130903785;

  public static final int mrb_indeterminateTintMode = 2130903786;

  public static final int mrb_progressBackgroundTint = 2130903787;

  public static final int mrb_progressBackgroundTintMode = 2130903788;

  public static final int mrb_progressTint = 2130903789;

  public static final int mrb_progressTintMode = 2130903790;

  public static final int mrb_secondaryProgressTint = 2130903791;

  public static final int mrb_secondaryProgressTintMode = 2130903792;

  public static final int pivotX = 2130903837;

  public static final int pivotY = 2130903838;

  public static final int rollType = 2130903869;

  public static final int toDeg = 2130904088;

  private R$attr() {}
}
