/*
 * Maps style names to int identifiers through public static, non-final fields of an abstract class
 * with no methods. Declaration order does not follow numeric order, since several neighbouring
 * fields are out of sequence, so neither position nor a neighbour's value predicts a field's
 * value. Nothing is final, so the values are not compile-time constants and any code that can
 * reach them may reassign them at runtime.
 */
package app.resources2;

public abstract class Style2 {
  /**
   * Declared before ActionBar_nameText and ActionBar_screenTitle yet holds the larger value
   * (2132082690 against 2132082688 and 2132082689), so these first four fields are not in
   * ascending order.
   */
  public static int ActionBarItems = 2132082690;
  
  public static int ActionBarMenu_screenTitle = 2132082691;
  
  public static int ActionBar_nameText = 2132082688;
  
  public static int ActionBar_screenTitle = 2132082689;
  
  public static int ActionMenuOverflowIcon = 2132082692;
  
  public static int ActionMenuOverflowIconLight = 2132082693;
  
  public static int AppBottomSheetDialogTheme = 2132082706;
  
  public static int AppBottomSheetDialogThemePayment = 2132082707;
  
  public static int AppBottomSheetDialogThemeSuccess = 2132082708;
  
  public static int AppMenu = 2132082709;
  
  public static int AppModalStyle = 2132082710;
  
  public static int AppTheme = 2132082711;
  
  public static int AppTheme_ActionBar = 2132082712;
  
  public static int AppTheme_ActionBar_TitleTextSmallStyle = 2132082713;
  
  public static int AppTheme_ActionBar_TitleTextStyle = 2132082714;
  
  /**
   * Skips 2132082715, so the Ads_Native family cannot be reached by adding one to the preceding
   * AppTheme_ActionBar value.
   */
  public static int AppTheme_Ads_Native = 2132082716;
  
  public static int AppTheme_Ads_Native_Medium = 2132082717;
  
  public static int AppTheme_Ads_Native_Medium_Loading = 2132082718;
  
  public static int AppTheme_Ads_Native_Medium_New = 2132082719;
  
  public static int AppTheme_Ads_Native_SmallList = 2132082720;
  
  public static int AppTheme_Base = 2132082721;
  
  public static int AppTheme_Base_Core = 2132082722;
  
  public static int AppTheme_BlackAndWhite = 2132082723;
  
  public static int AppTheme_BlackAndWhite_NoActionBar = 2132082724;
  
  public static int AppTheme_PopupMenu = 2132082725;
  
  public static int AppTheme_PopupMenuDarkStyle = 2132082726;
  
  public static int AppTheme_Widget_ActionButton = 2132082727;
  
  public static int AppTheme_YouPopupMenu = 2132082728;
  
  public static int AppTheme_YouPopupMenuStyle = 2132082729;
  
  /**
   * Jumps by 195, from 2132082729 to 2132082924, before the values resume a mostly rising run.
   */
  public static int Base_Widget_AppCompat_ActionMode = 2132082924;
  
  public static int BottomSheetDialogAnimation = 2132083013;
  
  public static int BottomSheetDialogTheme = 2132083014;
  
  public static int BottomSheetModalStyle = 2132083015;
  
  public static int BottomSheetShapeAppearanceOverlay = 2132083016;
  
  public static int ColoredButtonStyle = 2132083020;
  
  public static int CustomDialogTheme = 2132083021;
  
  public static int CustomTabLayoutTextStyle = 2132083022;
  
  public static int CustomTextInputLayout = 2132083023;
  
  public static int DialogButtonStyle = 2132083024;
  
  public static int DragHandleIconStyle = 2132083025;
  
  public static int MaterialAlertDialog_App = 2132083027;
  
  public static int MaterialListTextStyle = 2132083048;
  
  public static int MaterialSectionLabelStyle = 2132083049;
  
  public static int MenuTextAppearance = 2132083050;
  
  public static int MyDialogTheme = 2132083065;
  
  public static int MyRadioButtonStyle = 2132083066;
  
  public static int MyTheme_ActionModeStyle = 2132083067;
  
  public static int MyTransparentButton = 2132083068;
  
  public static int MyWidgetConfigTheme = 2132083069;
  
  public static int OverflowMenuAnchorStyle = 2132083071;
  
  public static int OverflowMenuIconStyle = 2132083072;
  
  public static int PinNumberStyle = 2132083073;
  
  public static int PinNumberStyle_Base = 2132083074;
  
  public static int RelativeLayoutStyle = 2132083089;
  
  public static int SettingsCheckboxStyle = 2132083107;
  
  public static int SettingsCheckboxStyleRemoveMessage = 2132083108;
  
  public static int SettingsHolderCheckboxStyle = 2132083109;
  
  public static int SettingsHolderTextViewOneLinerStyle = 2132083110;
  
  public static int SettingsHolderTextViewStyle = 2132083111;
  
  public static int SettingsSectionLabelStyle = 2132083112;
  
  public static int SettingsTextLabelStyle = 2132083113;
  
  public static int SettingsTextValueStyle = 2132083114;
  
  public static int ShapeAppearance_App_MediumComponent = 2132083115;
  
  /**
   * Jumps by 111, from 2132083115 to 2132083226, another wide gap in the middle of the class.
   */
  public static int SpinnerItem = 2132083226;
  
  public static int SpinnerItem_DropDownItem = 2132083227;
  
  public static int SplashTheme = 2132083228;
  
  public static int StrokeButtonStyle = 2132083229;
  
  public static int TextAppearance_MyTheme_Badge = 2132083352;
  
  public static int TextMenuDelete = 2132083356;
  
  public static int Theme_App_Starting = 2132083357;
  
  /**
   * Holds 2132083580, larger than the next field Theme_Transparent (2132083465), so these two
   * neighbours run backwards.
   */
  public static int Theme_Dialog_Custom = 2132083580;
  
  public static int Theme_Transparent = 2132083465;
  
  /**
   * Holds 2132083582 while the next field TopPopupMenu_Overflow holds 2132083581; the pair is
   * again out of numeric order.
   */
  public static int TopPopupMenuYou = 2132083582;
  
  public static int TopPopupMenu_Overflow = 2132083581;
  
  public static int UnClickableEditText = 2132083583;
  
  public static int Widget_BottomNavigationView = 2132083657;
  
  public static int Widget_MyTheme_Badge = 2132083962;
  
  /**
   * Lowercase names start here and their values keep rising from the capitalised ones, from
   * 2132083964 upward.
   */
  public static int circle = 2132083964;
  
  public static int circleImageView = 2132083965;
  
  public static int customRatingBar = 2132083974;
  
  public static int fab_3_rounded = 2132083975;
  
  public static int radioButtonStyle = 2132083976;
  
  public static int round_border = 2132083977;
  
  public static int roundedImageView = 2132083978;
  
  public static int rounded_corner = 2132083979;
  
  public static int toolbarDefault = 2132083980;
  
  /**
   * Highest value in the class, 2132083982; 2132083981 just below it has no field.
   */
  public static int tooltip_default = 2132083982;
}
