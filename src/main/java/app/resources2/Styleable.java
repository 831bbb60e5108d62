/*
 * Pairs int arrays with int index fields: each array lists identifiers, and the index fields named
 * after it hold the positions 0 to length minus 1 in that array. An index field with no
 * initializer keeps Java's default of 0, so it selects the first element. Most arrays are assigned
 * in the static block at the end, and static initializers run in textual order, so until that
 * block has run those array fields are null.
 */
package app.resources2;

public abstract class Styleable {
  /**
   * Five elements, so its index fields span 0 to 4; index order differs from declaration order
   * (android_title is 3, android_visible is 2), so
   * BottomActionMenuItem[BottomActionMenuItem_android_title] reads 16843233.
   */
  public static int[] BottomActionMenuItem = new int[] { 16842754, 16842960, 16843156, 16843233, 2130969719 };
  
  /**
   * No initializer, so it is 0 and selects 16842754, the first element.
   */
  public static int BottomActionMenuItem_android_icon;
  
  public static int BottomActionMenuItem_android_id = 1;
  
  public static int BottomActionMenuItem_android_title = 3;
  
  public static int BottomActionMenuItem_android_visible = 2;
  
  public static int BottomActionMenuItem_showAsAction = 4;
  
  public static int[] IndicatorStart;
  
  public static int IndicatorStart_colorActive;
  
  public static int IndicatorStart_colorInActive = 1;
  
  public static int[] IndicatorStepCustom;
  
  public static int IndicatorStepCustom_colorStepOne;
  
  public static int IndicatorStepCustom_colorStepThree = 1;
  
  public static int IndicatorStepCustom_colorStepTwo = 2;
  
  public static int IndicatorStepCustom_numberStep = 3;
  
  public static int[] ItemEditTheme;
  
  public static int ItemEditTheme_iconItemEdit;
  
  public static int ItemEditTheme_nameItemEdit = 1;
  
  public static int[] ItemMessagePreview;
  
  public static int ItemMessagePreview_contentPreview;
  
  public static int ItemMessagePreview_icon = 1;
  
  public static int ItemMessagePreview_isDart = 2;
  
  public static int ItemMessagePreview_name = 3;
  
  public static int ItemMessagePreview_pin = 4;
  
  public static int ItemMessagePreview_read = 5;
  
  public static int ItemMessagePreview_time = 6;
  
  /**
   * The ItemSettingCheckbox_ index fields that follow range 0 to 2 and match the three-element
   * ItemSettingCheckbox array declared below them, not this four-element one; using 3 on that
   * shorter array would throw ArrayIndexOutOfBoundsException.
   */
  public static int[] ItemSetting;
  
  public static int ItemSettingCheckbox_isIconNext;
  
  public static int ItemSettingCheckbox_itemIcon = 1;
  
  public static int ItemSettingCheckbox_itemName = 2;
  
  public static int[] ItemSettingCheckbox;
  
  /**
   * Together with the next three fields covers 0 to 3, the full length of the four-element
   * ItemSetting array.
   */
  public static int ItemSetting_iconCustom;
  
  public static int ItemSetting_iconSetting = 1;
  
  public static int ItemSetting_isBadge = 2;
  
  public static int ItemSetting_nameSetting = 3;
  
  /**
   * Single element, so its only index field, left at the default 0, is the one valid position.
   */
  public static int[] MyAppFont = new int[] { 2130969161 };
  
  public static int MyAppFont_fontW;
  
  public static int[] MySearchMenuCollapsing = new int[] { 2130969936 };
  
  public static int MySearchMenuCollapsing_title;
  
  public static int[] MySwipeMenuLayout;
  
  public static int MySwipeMenuLayout_canLeftSwipe;
  
  public static int MySwipeMenuLayout_canRightSwipe = 1;
  
  public static int MySwipeMenuLayout_contentView = 2;
  
  public static int MySwipeMenuLayout_fraction = 3;
  
  public static int MySwipeMenuLayout_leftView = 4;
  
  public static int MySwipeMenuLayout_rightView = 5;
  
  /**
   * Holds the same two numbers as ReflectionViewContainer_Layout but is a separate array, so
   * writing into one leaves the other unchanged.
   */
  public static int[] ReflectionViewContainer;
  
  /**
   * Whichever of the two reflection arrays this index is applied to, 0 yields 2130969640 and the
   * relativeDepth index 1 yields 2130969642, since both arrays hold the same values.
   */
  public static int ReflectionViewContainer_Layout_reflect_gap;
  
  public static int ReflectionViewContainer_Layout_reflect_relativeDepth = 1;
  
  public static int ReflectionViewContainer_reflect_gap;
  
  public static int ReflectionViewContainer_reflect_relativeDepth = 1;
  
  public static int[] ReflectionViewContainer_Layout = new int[] { 2130969640, 2130969642 };
  
  static {
    // Runs after every field initializer above, including ReflectionViewContainer_Layout's, and
    // class initialization finishes it before code in other classes can read any of these fields.
    IndicatorStart = new int[] { 2130968839, 2130968848 };
    IndicatorStepCustom = new int[] { 2130968886, 2130968887, 2130968888, 2130969552 };
    ItemEditTheme = new int[] { 2130969204, 2130969536 };
    ItemMessagePreview = new int[] { 2130968942, 2130969200, 2130969236, 2130969535, 2130969593, 2130969638, 2130969932 };
    ItemSetting = new int[] { 2130969201, 2130969206, 2130969235, 2130969537 };
    ItemSettingCheckbox = new int[] { 2130969237, 2130969247, 2130969253 };
    MySwipeMenuLayout = new int[] { 2130968746, 2130968747, 2130968945, 2130969166, 2130969361, 2130969650 };
    ReflectionViewContainer = new int[] { 2130969640, 2130969642 };
  }
}
