/*
 * Groups attribute IDs from R$attr into arrays, one per styleable, with index constants giving
 * each attribute's position; the private constructor blocks instances. A call such as
 * obtainStyledAttributes with one of these arrays returns values in that array's order. For
 * example, reading at ArcSeekBar_arcMax (5) gives the value for ArcSeekBar[5], which is
 * 2130903100, equal to R$attr.arcMax.
 */
package jaltavik.ajngf.dortano;

public final class R$styleable {
  /**
   * 18 entries, matching ArcSeekBar_arcAllowableOffsets (0) through ArcSeekBar_arcThumbStrokeWidth
   * (17). An array entry and its index constant must change together, or reads land on a
   * neighbouring attribute.
   */
  public static final int[] ArcSeekBar = new int[] {
    2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 
    2130903100, 2130903102, 2130903103, 2130903104, 2130903105, 
    2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 
    2130903111, 2130903112, 2130903113
  };

  public static final int ArcSeekBar_arcAllowableOffsets = 0;

  public static final int ArcSeekBar_arcBlockAngle = 1;

  public static final int ArcSeekBar_arcDuration = 2;

  public static final int ArcSeekBar_arcEnabledDrag = 3;

  public static final int ArcSeekBar_arcEnabledSingle = 4;

  public static final int ArcSeekBar_arcMax = 5;

  public static final int ArcSeekBar_arcNormalColor = 6;

  public static final int ArcSeekBar_arcProgress = 7;

  public static final int ArcSeekBar_arcProgressColor = 8;

  public static final int ArcSeekBar_arcShowThumb = 9;

  public static final int ArcSeekBar_arcStartAngle = 10;

  public static final int ArcSeekBar_arcStrokeCap = 11;

  public static final int ArcSeekBar_arcStrokeWidth = 12;

  public static final int ArcSeekBar_arcSweepAngle = 13;

  public static final int ArcSeekBar_arcThumbColor = 14;

  public static final int ArcSeekBar_arcThumbRadius = 15;

  public static final int ArcSeekBar_arcThumbRadiusEnlarges = 16;

  public static final int ArcSeekBar_arcThumbStrokeWidth = 17;

  /**
   * Nine entries for the mrb_ attributes, indexed 0 to 8 by the MaterialRatingBar_ constants
   * below.
   */
  public static final int[] MaterialRatingBar = new int[] {
    2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 
    2130903789, 2130903790, 2130903791, 2130903792
  };

  public static final int MaterialRatingBar_mrb_fillBackgroundStars = 0;

  public static final int MaterialRatingBar_mrb_indeterminateTint = 1;

  public static final int MaterialRatingBar_mrb_indeterminateTintMode = 2;

  public static final int MaterialRatingBar_mrb_progressBackgroundTint = 3;

  public static final int MaterialRatingBar_mrb_progressBackgroundTintMode = 4;

  public static final int MaterialRatingBar_mrb_progressTint = 5;

  public static final int MaterialRatingBar_mrb_progressTintMode = 6;

  public static final int MaterialRatingBar_mrb_secondaryProgressTint = 7;

  public static final int MaterialRatingBar_mrb_secondaryProgressTintMode = 8;

  /**
   * Five entries: index 0 is fromDeg (2130903509), 3 is rollType (2130903869) and 4 is toDeg
   * (2130904088).
   */
  public static final int[] Rotate3dAnimation = new int[] {
    2130903509, 2130903837, 2130903838, 2130903869, 2130904088
  };

  public static final int Rotate3dAnimation_fromDeg = 0;

  public static final int Rotate3dAnimation_pivotX = 1;

  public static final int Rotate3dAnimation_pivotY = 2;

  public static final int Rotate3dAnimation_rollType = 3;

  public static final int Rotate3dAnimation_toDeg = 4;

  private R$styleable() {}
}
