package com.belveren.perrys;

/**
 * Holds the nested styleable constants that map attribute names to their
 * resource identifiers for several view components.
 */
public final class R2 {

    /**
     * Every member here is a public static final int set from a literal, so each is a compile-time
     * constant. Java copies such values into any class that reads them when that class is
     * compiled, so a class compiled against an older value keeps the older number until it is
     * recompiled. Being constants, they can also serve as case labels in a switch statement. Each
     * group of names takes one unbroken run of numbers, and no two names in the class share a
     * value.
     */
    public static final class styleable {

        // FloatingActionButton
        public static final int FloatingActionButton_fabSize              = 6233;
        public static final int FloatingActionButton_hideMotionSpec       = 6234;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6235;
        public static final int FloatingActionButton_maxImageSize         = 6236;
        public static final int FloatingActionButton_pressedTranslationZ  = 6237;
        public static final int FloatingActionButton_rippleColor          = 6238;
        public static final int FloatingActionButton_shapeAppearance      = 6239;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 6240;
        public static final int FloatingActionButton_showMotionSpec       = 6241;
        /**
         * This is 6242. The next value, FlowLayout_itemSpacing, is 6244, and no name in this class
         * uses 6243. The skip is the only break in the run of numbers from 6233 to 6582.
         */
        public static final int FloatingActionButton_useCompatPadding     = 6242;

        // FlowLayout
        public static final int FlowLayout_itemSpacing                    = 6244;
        public static final int FlowLayout_lineSpacing                    = 6245;

        // FontFamily
        public static final int FontFamily_fontProviderAuthority          = 6246;
        public static final int FontFamily_fontProviderCerts              = 6247;
        public static final int FontFamily_fontProviderFetchStrategy      = 6248;
        public static final int FontFamily_fontProviderFetchTimeout       = 6249;
        public static final int FontFamily_fontProviderPackage            = 6250;
        public static final int FontFamily_fontProviderQuery              = 6251;

        // FontFamilyFont
        public static final int FontFamilyFont_android_font               = 6252;
        /**
         * The lines are sorted by name, not by value. In numeric order this group runs font 6252,
         * fontWeight 6253, fontStyle 6254, ttcIndex 6255, fontVariationSettings 6256. Each
         * unprefixed name follows at 6257 to 6261. Code that depends on adjacent values must use
         * the numbers, not the line order.
         */
        public static final int FontFamilyFont_android_fontStyle          = 6254;
        public static final int FontFamilyFont_android_fontVariationSettings = 6256;
        public static final int FontFamilyFont_android_fontWeight         = 6253;
        public static final int FontFamilyFont_android_ttcIndex           = 6255;
        public static final int FontFamilyFont_font                       = 6257;
        public static final int FontFamilyFont_fontStyle                  = 6258;
        public static final int FontFamilyFont_fontVariationSettings      = 6259;
        public static final int FontFamilyFont_fontWeight                 = 6260;
        public static final int FontFamilyFont_ttcIndex                   = 6261;

        // ForegroundLinearLayout
        public static final int ForegroundLinearLayout_android_foreground        = 6262;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6263;
        public static final int ForegroundLinearLayout_foregroundInsidePadding   = 6264;

        // GradientColor
        public static final int GradientColor_android_centerColor         = 6272;
        /**
         * Name order differs from value order here too. By number the group runs startColor 6265,
         * endColor 6266, type 6267, centerX 6268, centerY 6269, gradientRadius 6270, tileMode
         * 6271, centerColor 6272, then startX to endY at 6273 to 6276.
         */
        public static final int GradientColor_android_centerX             = 6268;
        public static final int GradientColor_android_centerY             = 6269;
        public static final int GradientColor_android_endColor            = 6266;
        public static final int GradientColor_android_endX                = 6275;
        public static final int GradientColor_android_endY                = 6276;
        public static final int GradientColor_android_gradientRadius      = 6270;
        public static final int GradientColor_android_startColor          = 6265;
        public static final int GradientColor_android_startX              = 6273;
        public static final int GradientColor_android_startY              = 6274;
        public static final int GradientColor_android_tileMode            = 6271;
        public static final int GradientColor_android_type                = 6267;

        // GradientColorItem
        public static final int GradientColorItem_android_color           = 6277;
        public static final int GradientColorItem_android_offset          = 6278;

        // LinearConstraintLayout
        public static final int LinearConstraintLayout_android_orientation = 6279;

        // LinearLayoutCompat
        public static final int LinearLayoutCompat_android_baselineAligned       = 6282;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6283;
        public static final int LinearLayoutCompat_android_gravity               = 6280;
        public static final int LinearLayoutCompat_android_orientation           = 6281;
        public static final int LinearLayoutCompat_android_weightSum            = 6284;
        public static final int LinearLayoutCompat_divider                      = 6285;
        public static final int LinearLayoutCompat_dividerPadding               = 6286;
        public static final int LinearLayoutCompat_measureWithLargestChild      = 6287;
        public static final int LinearLayoutCompat_showDividers                 = 6288;

        // LinearLayoutCompat_Layout
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6289;
        /**
         * By value the order is layout_gravity 6289, layout_width 6290, layout_height 6291,
         * layout_weight 6292. The sorted lines show width last.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_height  = 6291;
        public static final int LinearLayoutCompat_Layout_android_layout_weight  = 6292;
        public static final int LinearLayoutCompat_Layout_android_layout_width   = 6290;

        // ListPopupWindow
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6293;
        public static final int ListPopupWindow_android_dropDownVerticalOffset   = 6294;

        // LoadingImageView
        public static final int LoadingImageView_circleCrop               = 6295;
        public static final int LoadingImageView_imageAspectRatio         = 6296;
        public static final int LoadingImageView_imageAspectRatioAdjust    = 6297;

        // MaterialAlertDialog
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6298;
        public static final int MaterialAlertDialog_backgroundInsetEnd    = 6299;
        public static final int MaterialAlertDialog_backgroundInsetStart  = 6300;
        public static final int MaterialAlertDialog_backgroundInsetTop    = 6301;

        // MaterialAlertDialogTheme
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle  = 6302;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme          = 6303;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6304;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6305;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle  = 6306;

        // MaterialButton
        public static final int MaterialButton_android_checkable           = 6311;
        /**
         * The android_ names sit lower than the unprefixed names in the same group. Here they run
         * insetLeft 6307, insetRight 6308, insetTop 6309, insetBottom 6310, checkable 6311, and
         * backgroundTint starts the rest at 6312. The same rule holds in every group here that has
         * both kinds of name.
         */
        public static final int MaterialButton_android_insetBottom         = 6310;
        public static final int MaterialButton_android_insetLeft           = 6307;
        public static final int MaterialButton_android_insetRight          = 6308;
        public static final int MaterialButton_android_insetTop            = 6309;
        public static final int MaterialButton_backgroundTint              = 6312;
        public static final int MaterialButton_backgroundTintMode          = 6313;
        public static final int MaterialButton_cornerRadius                = 6314;
        public static final int MaterialButton_elevation                   = 6315;
        public static final int MaterialButton_icon                        = 6316;
        public static final int MaterialButton_iconGravity                 = 6317;
        public static final int MaterialButton_iconPadding                 = 6318;
        public static final int MaterialButton_iconSize                    = 6319;
        public static final int MaterialButton_iconTint                    = 6320;
        public static final int MaterialButton_iconTintMode                = 6321;
        /**
         * The same suffix shows up under several prefixes with different values:
         * FloatingActionButton_rippleColor 6238, this one 6322, MaterialCardView_rippleColor 6352.
         * Swapping one for another compiles without error but reads a different number.
         */
        public static final int MaterialButton_rippleColor                 = 6322;
        public static final int MaterialButton_shapeAppearance             = 6323;
        public static final int MaterialButton_shapeAppearanceOverlay      = 6324;
        public static final int MaterialButton_strokeColor                 = 6325;
        public static final int MaterialButton_strokeWidth                 = 6326;

        // MaterialButtonToggleGroup
        public static final int MaterialButtonToggleGroup_checkedButton    = 6327;
        public static final int MaterialButtonToggleGroup_singleSelection   = 6328;

        // MaterialCalendar
        public static final int MaterialCalendar_android_windowFullscreen  = 6329;
        public static final int MaterialCalendar_dayInvalidStyle           = 6330;
        public static final int MaterialCalendar_daySelectedStyle          = 6331;
        public static final int MaterialCalendar_dayStyle                  = 6332;
        public static final int MaterialCalendar_dayTodayStyle             = 6333;
        public static final int MaterialCalendar_rangeFillColor            = 6334;
        public static final int MaterialCalendar_yearSelectedStyle         = 6335;
        public static final int MaterialCalendar_yearStyle                 = 6336;
        public static final int MaterialCalendar_yearTodayStyle            = 6337;

        // MaterialCalendarItem
        public static final int MaterialCalendarItem_android_insetBottom    = 6341;
        /**
         * The insets follow the same left, right, top, bottom order as in MaterialButton: 6338,
         * 6339, 6340, 6341. The item names follow from 6342.
         */
        public static final int MaterialCalendarItem_android_insetLeft      = 6338;
        public static final int MaterialCalendarItem_android_insetRight     = 6339;
        public static final int MaterialCalendarItem_android_insetTop       = 6340;
        public static final int MaterialCalendarItem_itemFillColor          = 6342;
        public static final int MaterialCalendarItem_itemShapeAppearance    = 6343;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6344;
        public static final int MaterialCalendarItem_itemStrokeColor        = 6345;
        public static final int MaterialCalendarItem_itemStrokeWidth        = 6346;
        public static final int MaterialCalendarItem_itemTextColor          = 6347;

        // MaterialCardView
        public static final int MaterialCardView_android_checkable          = 6348;
        public static final int MaterialCardView_cardForegroundColor        = 6349;
        public static final int MaterialCardView_checkedIcon               = 6350;
        public static final int MaterialCardView_checkedIconTint           = 6351;
        public static final int MaterialCardView_rippleColor               = 6352;
        public static final int MaterialCardView_shapeAppearance           = 6353;
        public static final int MaterialCardView_shapeAppearanceOverlay    = 6354;
        public static final int MaterialCardView_state_dragged             = 6355;
        public static final int MaterialCardView_strokeColor               = 6356;
        public static final int MaterialCardView_strokeWidth               = 6357;

        // MaterialCheckBox
        public static final int MaterialCheckBox_buttonTint                 = 6358;
        public static final int MaterialCheckBox_useMaterialThemeColors     = 6359;

        // MaterialRadioButton
        public static final int MaterialRadioButton_useMaterialThemeColors  = 6360;

        // MaterialShape
        public static final int MaterialShape_shapeAppearance               = 6361;
        public static final int MaterialShape_shapeAppearanceOverlay        = 6362;

        // MaterialTextAppearance
        public static final int MaterialTextAppearance_android_lineHeight   = 6363;
        public static final int MaterialTextAppearance_lineHeight           = 6364;

        // MaterialTextView
        public static final int MaterialTextView_android_lineHeight         = 6366;
        /**
         * textAppearance (6365) comes before android_lineHeight (6366) in value, though it is
         * listed after it.
         */
        public static final int MaterialTextView_android_textAppearance     = 6365;
        public static final int MaterialTextView_lineHeight                 = 6367;

        // MaxHeightRecyclerView
        public static final int MaxHeightRecyclerView_maxHeight             = 6368;

        // MenuGroup
        public static final int MenuGroup_android_checkableBehavior         = 6374;
        /**
         * The lowest value here is android_enabled at 6369 and the highest is
         * android_checkableBehavior at 6374. The group holds only android_ names, so the whole run
         * is 6369 to 6374.
         */
        public static final int MenuGroup_android_enabled                  = 6369;
        public static final int MenuGroup_android_id                       = 6370;
        public static final int MenuGroup_android_menuCategory             = 6372;
        public static final int MenuGroup_android_orderInCategory          = 6373;
        public static final int MenuGroup_android_visible                  = 6371;

        // MenuItem
        public static final int MenuItem_actionLayout                       = 6388;
        public static final int MenuItem_actionProviderClass                = 6389;
        public static final int MenuItem_actionViewClass                   = 6390;
        public static final int MenuItem_alphabeticModifiers               = 6391;
        public static final int MenuItem_android_alphabeticShortcut        = 6384;
        public static final int MenuItem_android_checkable                 = 6386;
        public static final int MenuItem_android_checked                   = 6378;
        public static final int MenuItem_android_enabled                   = 6376;
        /**
         * The android_ names fill 6375 to 6387, starting with android_icon. The unprefixed names
         * follow at 6388 to 6397, from actionLayout to tooltipText.
         */
        public static final int MenuItem_android_icon                      = 6375;
        public static final int MenuItem_android_id                        = 6377;
        public static final int MenuItem_android_menuCategory              = 6380;
        public static final int MenuItem_android_numericShortcut           = 6385;
        public static final int MenuItem_android_onClick                   = 6387;
        public static final int MenuItem_android_orderInCategory           = 6381;
        public static final int MenuItem_android_title                     = 6382;
        public static final int MenuItem_android_titleCondensed            = 6383;
        public static final int MenuItem_android_visible                   = 6379;
        public static final int MenuItem_contentDescription                = 6392;
        public static final int MenuItem_iconTint                          = 6393;
        public static final int MenuItem_iconTintMode                      = 6394;
        public static final int MenuItem_numericModifiers                  = 6395;
        public static final int MenuItem_showAsAction                      = 6396;
        public static final int MenuItem_tooltipText                      = 6397;

        // MenuView
        public static final int MenuView_android_headerBackground           = 6402;
        public static final int MenuView_android_horizontalDivider          = 6400;
        public static final int MenuView_android_itemBackground             = 6403;
        public static final int MenuView_android_itemIconDisabledAlpha      = 6404;
        public static final int MenuView_android_itemTextAppearance         = 6399;
        public static final int MenuView_android_verticalDivider            = 6401;
        /**
         * This is the lowest value in this group, at 6398. The other android_ names fill 6399 to
         * 6404, and preserveIconSpacing and subMenuArrow follow at 6405 and 6406.
         */
        public static final int MenuView_android_windowAnimationStyle       = 6398;
        public static final int MenuView_preserveIconSpacing               = 6405;
        public static final int MenuView_subMenuArrow                      = 6406;

        // NavigationView
        public static final int NavigationView_android_background           = 6407;
        public static final int NavigationView_android_fitsSystemWindows    = 6408;
        public static final int NavigationView_android_maxWidth             = 6409;
        public static final int NavigationView_elevation                   = 6410;
        public static final int NavigationView_headerLayout                = 6411;
        public static final int NavigationView_itemBackground              = 6412;
        public static final int NavigationView_itemHorizontalPadding       = 6413;
        public static final int NavigationView_itemIconPadding             = 6414;
        public static final int NavigationView_itemIconSize                = 6415;
        public static final int NavigationView_itemIconTint                = 6416;
        public static final int NavigationView_itemMaxLines                = 6417;
        public static final int NavigationView_itemShapeAppearance         = 6418;
        public static final int NavigationView_itemShapeAppearanceOverlay  = 6419;
        public static final int NavigationView_itemShapeFillColor          = 6420;
        public static final int NavigationView_itemShapeInsetBottom        = 6421;
        public static final int NavigationView_itemShapeInsetEnd           = 6422;
        public static final int NavigationView_itemShapeInsetStart         = 6423;
        public static final int NavigationView_itemShapeInsetTop           = 6424;
        public static final int NavigationView_itemTextAppearance         = 6425;
        public static final int NavigationView_itemTextColor              = 6426;
        public static final int NavigationView_menu                       = 6427;

        // NumberPicker
        public static final int NumberPicker_divider                      = 6428;
        public static final int NumberPicker_internalLayout               = 6429;
        public static final int NumberPicker_internalMaxHeight            = 6430;
        public static final int NumberPicker_internalMaxWidth             = 6431;
        public static final int NumberPicker_internalMinHeight            = 6432;
        public static final int NumberPicker_internalMinWidth             = 6433;
        public static final int NumberPicker_selectionDivider             = 6434;
        public static final int NumberPicker_selectionDividerHeight       = 6435;
        public static final int NumberPicker_selectionDividersDistance     = 6436;
        public static final int NumberPicker_solidColor                   = 6437;
        public static final int NumberPicker_virtualButtonPressedDrawable  = 6438;

        // PopupWindow
        public static final int PopupWindow_android_popupBackground         = 6439;
        public static final int PopupWindow_android_popupAnimationStyle     = 6440;
        public static final int PopupWindow_overlapAnchor                  = 6441;

        // PopupWindowBackgroundState
        public static final int PopupWindowBackgroundState_state_above_anchor = 6442;

        // RecycleListView
        public static final int RecycleListView_paddingBottomNoButtons      = 6443;
        public static final int RecycleListView_paddingTopNoTitle           = 6444;

        // RecyclerView
        public static final int RecyclerView_android_clipToPadding         = 6446;
        public static final int RecyclerView_android_descendantFocusability = 6447;
        /**
         * android_orientation is first in value (6445), ahead of clipToPadding (6446) and
         * descendantFocusability (6447), though it is listed third.
         */
        public static final int RecyclerView_android_orientation           = 6445;
        public static final int RecyclerView_fastScrollEnabled              = 6448;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6449;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6450;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable   = 6451;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable   = 6452;
        public static final int RecyclerView_layoutManager                   = 6453;
        public static final int RecyclerView_reverseLayout                  = 6454;
        public static final int RecyclerView_spanCount                     = 6455;
        public static final int RecyclerView_stackFromEnd                  = 6456;

        // ScrimInsetsFrameLayout
        public static final int ScrimInsetsFrameLayout_insetForeground     = 6457;

        // ScrollingViewBehavior_Layout
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6458;

        // SearchView
        public static final int SearchView_android_focusable               = 6459;
        public static final int SearchView_android_imeOptions               = 6462;
        public static final int SearchView_android_inputType               = 6461;
        /**
         * By value the android_ names run focusable 6459, maxWidth 6460, inputType 6461,
         * imeOptions 6462. closeIcon starts the unprefixed names at 6463.
         */
        public static final int SearchView_android_maxWidth                 = 6460;
        public static final int SearchView_closeIcon                       = 6463;
        public static final int SearchView_commitIcon                      = 6464;
        public static final int SearchView_defaultQueryHint                = 6465;
        public static final int SearchView_goIcon                          = 6466;
        public static final int SearchView_iconifiedByDefault              = 6467;
        public static final int SearchView_layout                          = 6468;
        public static final int SearchView_queryBackground                 = 6469;
        public static final int SearchView_queryHint                       = 6470;
        public static final int SearchView_searchHintIcon                  = 6471;
        public static final int SearchView_searchIcon                      = 6472;
        public static final int SearchView_submitBackground                = 6473;
        public static final int SearchView_suggestionRowLayout              = 6474;
        public static final int SearchView_voiceIcon                       = 6475;

        // ShapeAppearance
        public static final int ShapeAppearance_cornerFamily               = 6476;
        public static final int ShapeAppearance_cornerFamilyBottomLeft     = 6477;
        public static final int ShapeAppearance_cornerFamilyBottomRight    = 6478;
        public static final int ShapeAppearance_cornerFamilyTopLeft        = 6479;
        public static final int ShapeAppearance_cornerFamilyTopRight       = 6480;
        public static final int ShapeAppearance_cornerSize                 = 6481;
        public static final int ShapeAppearance_cornerSizeBottomLeft        = 6482;
        public static final int ShapeAppearance_cornerSizeBottomRight       = 6483;
        public static final int ShapeAppearance_cornerSizeTopLeft          = 6484;
        public static final int ShapeAppearance_cornerSizeTopRight          = 6485;

        // SignInButton
        public static final int SignInButton_buttonSize                     = 6486;
        public static final int SignInButton_colorScheme                   = 6487;
        public static final int SignInButton_scopeUris                     = 6488;

        // SmartRefreshLayout & SmartRefreshLayout_Layout
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6526;
        /**
         * Two groups share this heading. The SmartRefreshLayout_Layout names are listed first but
         * hold 6526 and 6527, after the SmartRefreshLayout names at 6489 to 6525. The full run for
         * both is 6489 to 6527.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle    = 6527;
        public static final int SmartRefreshLayout_android_clipChildren              = 6489;
        public static final int SmartRefreshLayout_android_clipToPadding             = 6490;
        public static final int SmartRefreshLayout_srlAccentColor                   = 6491;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading     = 6492;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh     = 6493;
        public static final int SmartRefreshLayout_srlDragRate                      = 6494;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore           = 6495;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind  = 6496;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind   = 6497;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 6498;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData  = 6499;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent    = 6500;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent    = 6501;
        public static final int SmartRefreshLayout_srlEnableLoadMore                   = 6502;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull  = 6503;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling             = 6504;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce            = 6505;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag              = 6506;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode           = 6507;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode              = 6508;
        public static final int SmartRefreshLayout_srlEnableRefresh                     = 6509;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded     = 6510;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed  = 6511;
        public static final int SmartRefreshLayout_srlFixedFooterViewId                = 6512;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId                = 6513;
        public static final int SmartRefreshLayout_srlFooterHeight                     = 6514;
        public static final int SmartRefreshLayout_srlFooterInsetStart                 = 6515;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate                = 6516;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId          = 6517;
        public static final int SmartRefreshLayout_srlFooterTriggerRate                = 6518;
        public static final int SmartRefreshLayout_srlHeaderHeight                     = 6519;
        public static final int SmartRefreshLayout_srlHeaderInsetStart                 = 6520;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate               = 6521;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId          = 6522;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate                = 6523;
        public static final int SmartRefreshLayout_srlPrimaryColor                    = 6524;
        public static final int SmartRefreshLayout_srlReboundDuration                  = 6525;

        // Snackbar & SnackbarLayout
        public static final int Snackbar_snackbarButtonStyle                         = 6528;
        public static final int Snackbar_snackbarStyle                               = 6529;
        /**
         * SnackbarLayout's run starts with android_maxWidth at 6530, listed below
         * actionTextColorAlpha at 6531. The two Snackbar names before it hold 6528 and 6529.
         */
        public static final int SnackbarLayout_actionTextColorAlpha                   = 6531;
        public static final int SnackbarLayout_android_maxWidth                      = 6530;
        public static final int SnackbarLayout_animationMode                          = 6532;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha            = 6533;
        public static final int SnackbarLayout_elevation                             = 6534;
        public static final int SnackbarLayout_maxActionInlineWidth                   = 6535;

        // Spinner
        public static final int Spinner_android_dropDownWidth                        = 6539;
        /**
         * android_entries is the lowest here (6536), then popupBackground 6537, prompt 6538,
         * dropDownWidth 6539. popupTheme follows at 6540.
         */
        public static final int Spinner_android_entries                              = 6536;
        public static final int Spinner_android_popupBackground                      = 6537;
        public static final int Spinner_android_prompt                               = 6538;
        public static final int Spinner_popupTheme                                   = 6540;

        // StateListDrawable & StateListDrawableItem
        public static final int StateListDrawable_android_constantSize               = 6544;
        /**
         * The lowest value is android_dither (6541), then visible 6542, variablePadding 6543,
         * constantSize 6544, and the two fade durations at 6545 and 6546.
         * StateListDrawableItem_android_drawable continues at 6547.
         */
        public static final int StateListDrawable_android_dither                    = 6541;
        public static final int StateListDrawable_android_enterFadeDuration          = 6545;
        public static final int StateListDrawable_android_exitFadeDuration           = 6546;
        public static final int StateListDrawable_android_variablePadding            = 6543;
        public static final int StateListDrawable_android_visible                    = 6542;
        public static final int StateListDrawableItem_android_drawable               = 6547;

        // SwitchCompat
        public static final int SwitchCompat_android_textOff                        = 6549;
        /**
         * android_textOn (6548) comes before android_textOff (6549) in value, the reverse of the
         * listed order.
         */
        public static final int SwitchCompat_android_textOn                         = 6548;
        public static final int SwitchCompat_android_thumb                          = 6550;
        public static final int SwitchCompat_showText                               = 6551;
        public static final int SwitchCompat_splitTrack                             = 6552;
        public static final int SwitchCompat_switchMinWidth                         = 6553;
        public static final int SwitchCompat_switchPadding                          = 6554;
        public static final int SwitchCompat_switchTextAppearance                    = 6555;
        public static final int SwitchCompat_thumbTextPadding                       = 6556;
        public static final int SwitchCompat_thumbTint                              = 6557;
        public static final int SwitchCompat_thumbTintMode                          = 6558;
        public static final int SwitchCompat_track                                = 6559;
        public static final int SwitchCompat_trackTint                             = 6560;
        public static final int SwitchCompat_trackTintMode                          = 6561;

        // SwitchMaterial
        public static final int SwitchMaterial_useMaterialThemeColors                = 6562;

        // TabItem
        public static final int TabItem_android_icon                                 = 6563;
        public static final int TabItem_android_layout                               = 6564;
        public static final int TabItem_android_text                                 = 6565;

        // TabLayout
        public static final int TabLayout_tabBackground                               = 6566;
        public static final int TabLayout_tabContentStart                            = 6567;
        public static final int TabLayout_tabGravity                                 = 6568;
        public static final int TabLayout_tabIconTint                                = 6569;
        public static final int TabLayout_tabIconTintMode                           = 6570;
        public static final int TabLayout_tabIndicator                              = 6571;
        public static final int TabLayout_tabIndicatorAnimationDuration              = 6572;
        public static final int TabLayout_tabIndicatorColor                         = 6573;
        public static final int TabLayout_tabIndicatorFullWidth                     = 6574;
        public static final int TabLayout_tabIndicatorGravity                       = 6575;
        public static final int TabLayout_tabIndicatorHeight                        = 6576;
        public static final int TabLayout_tabInlineLabel                             = 6577;
        public static final int TabLayout_tabMaxWidth                               = 6578;
        public static final int TabLayout_tabMinWidth                               = 6579;
        public static final int TabLayout_tabMode                                   = 6580;
        public static final int TabLayout_tabPadding                                 = 6581;
        /**
         * At 6582 this is the highest value in the class. Any new name added after it continues
         * from here.
         */
        public static final int TabLayout_tabPaddingBottom                           = 6582;
    }
}
