package com.belveren.perrys;

/**
 * Holds only int constants, grouped in nested classes. Each field is static final with a literal
 * value, so it is a compile-time constant. That lets it appear in annotation arguments and switch
 * case labels. It also means Java copies the value into every class that reads it. Changing a
 * number here has no effect on already compiled callers until they are recompiled too.
 */
public final class R2 {
  /**
   * Style ids in this class run from 4867 to 5044, and each value appears on only one name. Lines
   * are ordered by name, but numbers do not always rise down the list, so never work out a value
   * from a constant's position. Look it up by name.
   */
  public static final class style {

    public static final int AlertDialog_AppCompat=4867;

    public static final int AlertDialog_AppCompat_Light=4868;

    public static final int AnimBottom=4869;

    public static final int AnimFade=4870;

    public static final int AnimFade2=4871;

    public static final int AnimHead=4872;

    public static final int AnimTop=4873;

    public static final int AnimTop2=4874;

    public static final int Anim_style=4875;

    public static final int Anim_style2=4876;

    public static final int Animation_AppCompat_Dialog=4877;

    public static final int Animation_AppCompat_DropDownUp=4878;

    public static final int Animation_AppCompat_Tooltip=4879;

    public static final int Animation_Design_BottomSheetDialog=4880;

    public static final int Animation_MaterialComponents_BottomSheetDialog=4881;

    public static final int AppBaseTheme=4882;

    public static final int AppContentTheme=4883;

    public static final int AppTheme=4884;

    public static final int Base_AlertDialog_AppCompat=4885;

    public static final int Base_AlertDialog_AppCompat_Light=4886;

    public static final int Base_Animation_AppCompat_Dialog=4887;

    public static final int Base_Animation_AppCompat_DropDownUp=4888;

    public static final int Base_Animation_AppCompat_Tooltip=4889;

    public static final int Base_CardView=4890;

    /**
     * Example of the name order and number order parting ways. This line is 4892, yet
     * Base_DialogWindowTitle_AppCompat, declared below it, is 4891.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=4892;

    public static final int Base_DialogWindowTitle_AppCompat=4891;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=4893;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=4894;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=4895;

    public static final int Base_TextAppearance_AppCompat=4896;

    public static final int Base_TextAppearance_AppCompat_Body1=4897;

    public static final int Base_TextAppearance_AppCompat_Body2=4898;

    public static final int Base_TextAppearance_AppCompat_Button=4899;

    public static final int Base_TextAppearance_AppCompat_Caption=4900;

    public static final int Base_TextAppearance_AppCompat_Display1=4901;

    public static final int Base_TextAppearance_AppCompat_Display2=4902;

    public static final int Base_TextAppearance_AppCompat_Display3=4903;

    public static final int Base_TextAppearance_AppCompat_Display4=4904;

    public static final int Base_TextAppearance_AppCompat_Headline=4905;

    public static final int Base_TextAppearance_AppCompat_Inverse=4906;

    public static final int Base_TextAppearance_AppCompat_Large=4907;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse=4908;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=4909;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=4910;

    public static final int Base_TextAppearance_AppCompat_Medium=4911;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=4912;

    public static final int Base_TextAppearance_AppCompat_Menu=4913;

    public static final int Base_TextAppearance_AppCompat_SearchResult=4914;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=4915;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=4916;

    public static final int Base_TextAppearance_AppCompat_Small=4917;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse=4918;

    public static final int Base_TextAppearance_AppCompat_Subhead=4919;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=4920;

    public static final int Base_TextAppearance_AppCompat_Title=4921;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse=4922;

    public static final int Base_TextAppearance_AppCompat_Tooltip=4923;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=4924;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=4925;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4926;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=4927;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=4928;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4929;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=4930;

    public static final int Base_TextAppearance_AppCompat_Widget_Button=4931;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4932;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=4933;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=4934;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=4935;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=4936;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=4937;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=4938;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch=4939;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4940;

    public static final int Base_TextAppearance_MaterialComponents_Badge=4941;

    public static final int Base_TextAppearance_MaterialComponents_Button=4942;

    public static final int Base_TextAppearance_MaterialComponents_Headline6=4943;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=4944;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4945;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4946;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=4947;

    /**
     * The Base_ThemeOverlay_* block is declared before Base_Theme_* but numbered after it. The
     * overlays are 4981 to 4990, while the themes below are 4948 to 4980.
     */
    public static final int Base_ThemeOverlay_AppCompat=4981;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar=4982;

    public static final int Base_ThemeOverlay_AppCompat_Dark=4983;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=4984;

    public static final int Base_ThemeOverlay_AppCompat_Dialog=4985;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=4986;

    public static final int Base_ThemeOverlay_AppCompat_Light=4987;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=4988;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=4989;

    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=4990;

    public static final int Base_Theme_AppCompat=4948;

    public static final int Base_Theme_AppCompat_CompactMenu=4949;

    public static final int Base_Theme_AppCompat_Dialog=4950;

    /**
     * DialogWhenLarge is 4954, above the Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth lines
     * that follow it (4951 to 4953). The same pattern repeats for the Light and MaterialComponents
     * variants.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=4954;

    public static final int Base_Theme_AppCompat_Dialog_Alert=4951;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize=4952;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth=4953;

    public static final int Base_Theme_AppCompat_Light=4955;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar=4956;

    public static final int Base_Theme_AppCompat_Light_Dialog=4957;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=4961;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=4958;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=4959;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=4960;

    public static final int Base_Theme_MaterialComponents=4962;

    public static final int Base_Theme_MaterialComponents_Bridge=4963;

    public static final int Base_Theme_MaterialComponents_CompactMenu=4964;

    public static final int Base_Theme_MaterialComponents_Dialog=4965;

    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=4970;

    public static final int Base_Theme_MaterialComponents_Dialog_Alert=4966;

    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=4967;

    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=4968;

    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=4969;

    public static final int Base_Theme_MaterialComponents_Light=4971;

    public static final int Base_Theme_MaterialComponents_Light_Bridge=4972;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=4973;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4974;

    public static final int Base_Theme_MaterialComponents_Light_Dialog=4975;

    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=4980;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=4976;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=4977;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=4978;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=4979;

    /**
     * The V14 overlay ids (5000 to 5002) come after the V14 theme ids (4991 to 4999), even though
     * the overlays are declared first.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=5000;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=5001;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=5002;

    public static final int Base_V14_Theme_MaterialComponents=4991;

    public static final int Base_V14_Theme_MaterialComponents_Bridge=4992;

    public static final int Base_V14_Theme_MaterialComponents_Dialog=4993;

    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=4994;

    public static final int Base_V14_Theme_MaterialComponents_Light=4995;

    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=4996;

    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4997;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=4998;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=4999;

    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 5007, numbered after the four Base_V21_Theme_*
     * lines below it (5003 to 5006). The V7 block further down does the same, with 5021 above 5017
     * to 5020.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=5007;

    public static final int Base_V21_Theme_AppCompat=5003;

    public static final int Base_V21_Theme_AppCompat_Dialog=5004;

    public static final int Base_V21_Theme_AppCompat_Light=5005;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog=5006;

    public static final int Base_V22_Theme_AppCompat=5008;

    public static final int Base_V22_Theme_AppCompat_Light=5009;

    public static final int Base_V23_Theme_AppCompat=5010;

    public static final int Base_V23_Theme_AppCompat_Light=5011;

    public static final int Base_V26_Theme_AppCompat=5012;

    public static final int Base_V26_Theme_AppCompat_Light=5013;

    public static final int Base_V26_Widget_AppCompat_Toolbar=5014;

    public static final int Base_V28_Theme_AppCompat=5015;

    public static final int Base_V28_Theme_AppCompat_Light=5016;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=5021;

    public static final int Base_V7_Theme_AppCompat=5017;

    public static final int Base_V7_Theme_AppCompat_Dialog=5018;

    public static final int Base_V7_Theme_AppCompat_Light=5019;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog=5020;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=5022;

    public static final int Base_V7_Widget_AppCompat_EditText=5023;

    public static final int Base_V7_Widget_AppCompat_Toolbar=5024;

    public static final int Base_Widget_AppCompat_ActionBar=5025;

    public static final int Base_Widget_AppCompat_ActionBar_Solid=5026;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar=5027;

    public static final int Base_Widget_AppCompat_ActionBar_TabText=5028;

    public static final int Base_Widget_AppCompat_ActionBar_TabView=5029;

    public static final int Base_Widget_AppCompat_ActionButton=5030;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=5031;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow=5032;

    public static final int Base_Widget_AppCompat_ActionMode=5033;

    public static final int Base_Widget_AppCompat_ActivityChooserView=5034;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView=5035;

    public static final int Base_Widget_AppCompat_Button=5036;

    /**
     * ButtonBar is 5042 and ButtonBar_AlertDialog is 5043. The Button_* lines declared after them
     * hold the lower values 5037 to 5041.
     */
    public static final int Base_Widget_AppCompat_ButtonBar=5042;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=5043;

    public static final int Base_Widget_AppCompat_Button_Borderless=5037;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=5038;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=5039;

    public static final int Base_Widget_AppCompat_Button_Colored=5040;

    public static final int Base_Widget_AppCompat_Button_Small=5041;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=5044;
  }
  /**
   * Styleable entries here are single int constants, not attribute arrays. Values run from 6583 to
   * 6724, and each appears on only one name. Within a group, numbers do not follow the
   * alphabetical line order, so the value must come from the name.
   */
  public static final class styleable {

    public static final int TabLayout_tabPaddingEnd=6583;

    public static final int TabLayout_tabPaddingStart=6584;

    public static final int TabLayout_tabPaddingTop=6585;

    public static final int TabLayout_tabRippleColor=6586;

    public static final int TabLayout_tabSelectedTextColor=6587;

    public static final int TabLayout_tabTextAppearance=6588;

    public static final int TabLayout_tabTextColor=6589;

    public static final int TabLayout_tabUnboundedRipple=6590;

    public static final int TagFlowLayout_max_select=6591;

    public static final int TagFlowLayout_tag_gravity=6592;

    /**
     * Worked example of the TextAppearance_android_* numbering. textSize is 6593, typeface 6594,
     * textStyle 6595 and textColor 6596, then textColorHint 6597, textColorLink 6598 and the
     * shadow entries 6599 to 6602. fontFamily is 6603 and textFontWeight 6604. The non-android
     * TextAppearance_fontFamily then continues at 6605.
     */
    public static final int TextAppearance_android_fontFamily=6603;

    public static final int TextAppearance_android_shadowColor=6599;

    public static final int TextAppearance_android_shadowDx=6600;

    public static final int TextAppearance_android_shadowDy=6601;

    public static final int TextAppearance_android_shadowRadius=6602;

    public static final int TextAppearance_android_textColor=6596;

    public static final int TextAppearance_android_textColorHint=6597;

    public static final int TextAppearance_android_textColorLink=6598;

    public static final int TextAppearance_android_textFontWeight=6604;

    public static final int TextAppearance_android_textSize=6593;

    public static final int TextAppearance_android_textStyle=6595;

    public static final int TextAppearance_android_typeface=6594;

    public static final int TextAppearance_fontFamily=6605;

    public static final int TextAppearance_fontVariationSettings=6606;

    public static final int TextAppearance_textAllCaps=6607;

    public static final int TextAppearance_textLocale=6608;

    /**
     * android_hint is 6610, one above android_textColorHint (6609) on the next line. The
     * non-android TextInputLayout entries then run on in name order from 6611 to 6658.
     */
    public static final int TextInputLayout_android_hint=6610;

    public static final int TextInputLayout_android_textColorHint=6609;

    public static final int TextInputLayout_boxBackgroundColor=6611;

    public static final int TextInputLayout_boxBackgroundMode=6612;

    public static final int TextInputLayout_boxCollapsedPaddingTop=6613;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd=6614;

    public static final int TextInputLayout_boxCornerRadiusBottomStart=6615;

    public static final int TextInputLayout_boxCornerRadiusTopEnd=6616;

    public static final int TextInputLayout_boxCornerRadiusTopStart=6617;

    public static final int TextInputLayout_boxStrokeColor=6618;

    public static final int TextInputLayout_boxStrokeWidth=6619;

    public static final int TextInputLayout_boxStrokeWidthFocused=6620;

    public static final int TextInputLayout_counterEnabled=6621;

    public static final int TextInputLayout_counterMaxLength=6622;

    public static final int TextInputLayout_counterOverflowTextAppearance=6623;

    public static final int TextInputLayout_counterOverflowTextColor=6624;

    public static final int TextInputLayout_counterTextAppearance=6625;

    public static final int TextInputLayout_counterTextColor=6626;

    public static final int TextInputLayout_endIconCheckable=6627;

    public static final int TextInputLayout_endIconContentDescription=6628;

    public static final int TextInputLayout_endIconDrawable=6629;

    public static final int TextInputLayout_endIconMode=6630;

    public static final int TextInputLayout_endIconTint=6631;

    public static final int TextInputLayout_endIconTintMode=6632;

    public static final int TextInputLayout_errorEnabled=6633;

    public static final int TextInputLayout_errorIconDrawable=6634;

    public static final int TextInputLayout_errorIconTint=6635;

    public static final int TextInputLayout_errorIconTintMode=6636;

    public static final int TextInputLayout_errorTextAppearance=6637;

    public static final int TextInputLayout_errorTextColor=6638;

    public static final int TextInputLayout_helperText=6639;

    public static final int TextInputLayout_helperTextEnabled=6640;

    public static final int TextInputLayout_helperTextTextAppearance=6641;

    public static final int TextInputLayout_helperTextTextColor=6642;

    public static final int TextInputLayout_hintAnimationEnabled=6643;

    public static final int TextInputLayout_hintEnabled=6644;

    public static final int TextInputLayout_hintTextAppearance=6645;

    public static final int TextInputLayout_hintTextColor=6646;

    public static final int TextInputLayout_passwordToggleContentDescription=6647;

    public static final int TextInputLayout_passwordToggleDrawable=6648;

    public static final int TextInputLayout_passwordToggleEnabled=6649;

    public static final int TextInputLayout_passwordToggleTint=6650;

    public static final int TextInputLayout_passwordToggleTintMode=6651;

    public static final int TextInputLayout_shapeAppearance=6652;

    public static final int TextInputLayout_shapeAppearanceOverlay=6653;

    public static final int TextInputLayout_startIconCheckable=6654;

    public static final int TextInputLayout_startIconContentDescription=6655;

    public static final int TextInputLayout_startIconDrawable=6656;

    public static final int TextInputLayout_startIconTint=6657;

    public static final int TextInputLayout_startIconTintMode=6658;

    public static final int ThemeEnforcement_android_textAppearance=6659;

    public static final int ThemeEnforcement_enforceMaterialTheme=6660;

    public static final int ThemeEnforcement_enforceTextAppearance=6661;

    public static final int Toolbar_android_gravity=6662;

    public static final int Toolbar_android_minHeight=6663;

    public static final int Toolbar_buttonGravity=6664;

    public static final int Toolbar_collapseContentDescription=6665;

    public static final int Toolbar_collapseIcon=6666;

    public static final int Toolbar_contentInsetEnd=6667;

    public static final int Toolbar_contentInsetEndWithActions=6668;

    public static final int Toolbar_contentInsetLeft=6669;

    public static final int Toolbar_contentInsetRight=6670;

    public static final int Toolbar_contentInsetStart=6671;

    public static final int Toolbar_contentInsetStartWithNavigation=6672;

    public static final int Toolbar_logo=6673;

    public static final int Toolbar_logoDescription=6674;

    public static final int Toolbar_maxButtonHeight=6675;

    public static final int Toolbar_menu=6676;

    public static final int Toolbar_navigationContentDescription=6677;

    public static final int Toolbar_navigationIcon=6678;

    public static final int Toolbar_popupTheme=6679;

    public static final int Toolbar_subtitle=6680;

    public static final int Toolbar_subtitleTextAppearance=6681;

    public static final int Toolbar_subtitleTextColor=6682;

    public static final int Toolbar_title=6683;

    public static final int Toolbar_titleMargin=6684;

    public static final int Toolbar_titleMarginBottom=6685;

    public static final int Toolbar_titleMarginEnd=6686;

    public static final int Toolbar_titleMarginStart=6687;

    public static final int Toolbar_titleMarginTop=6688;

    public static final int Toolbar_titleMargins=6689;

    public static final int Toolbar_titleTextAppearance=6690;

    public static final int Toolbar_titleTextColor=6691;

    /**
     * ValidationCode_* takes 6692 to 6696, directly followed in number by the View_* group at
     * 6697, not by the ViewBackgroundHelper lines declared next.
     */
    public static final int ValidationCode_BackGround=6692;

    public static final int ValidationCode_CodeCount=6693;

    public static final int ValidationCode_CodeTextSize=6694;

    public static final int ValidationCode_LineNumber=6695;

    public static final int ValidationCode_PointNumber=6696;

    /**
     * ViewBackgroundHelper_* (6702 to 6704) and ViewPager2 (6705) are numbered after the View_*
     * group (6697 to 6701), although the View_* lines are declared later.
     */
    public static final int ViewBackgroundHelper_android_background=6702;

    public static final int ViewBackgroundHelper_backgroundTint=6703;

    public static final int ViewBackgroundHelper_backgroundTintMode=6704;

    public static final int ViewPager2_android_orientation=6705;

    public static final int ViewStubCompat_android_id=6706;

    /**
     * inflatedId is 6708 and layout is 6707, the reverse of their line order. android_id stays at
     * 6706.
     */
    public static final int ViewStubCompat_android_inflatedId=6708;

    public static final int ViewStubCompat_android_layout=6707;

    /**
     * android_focusable is 6698, one above android_theme (6697) on the next line.
     */
    public static final int View_android_focusable=6698;

    public static final int View_android_theme=6697;

    public static final int View_paddingEnd=6699;

    public static final int View_paddingStart=6700;

    public static final int View_theme=6701;

    /**
     * ViewfinderView_* takes 6709 to 6717, continuing straight on from ViewStubCompat's highest
     * value, 6708.
     */
    public static final int ViewfinderView_inner_corner_color=6709;

    public static final int ViewfinderView_inner_corner_length=6710;

    public static final int ViewfinderView_inner_corner_width=6711;

    public static final int ViewfinderView_inner_height=6712;

    public static final int ViewfinderView_inner_margintop=6713;

    public static final int ViewfinderView_inner_scan_bitmap=6714;

    public static final int ViewfinderView_inner_scan_iscircle=6715;

    public static final int ViewfinderView_inner_scan_speed=6716;

    public static final int ViewfinderView_inner_width=6717;

    /**
     * The lowercase pickerview_wheelview_* names come after every capitalised name, in line with a
     * case-sensitive sort. They hold the last values of this class, 6718 to 6724.
     */
    public static final int pickerview_wheelview_dividerColor=6718;

    public static final int pickerview_wheelview_dividerWidth=6719;

    public static final int pickerview_wheelview_gravity=6720;

    public static final int pickerview_wheelview_lineSpacingMultiplier=6721;

    public static final int pickerview_wheelview_textColorCenter=6722;

    public static final int pickerview_wheelview_textColorOut=6723;

    public static final int pickerview_wheelview_textSize=6724;
  }
}
