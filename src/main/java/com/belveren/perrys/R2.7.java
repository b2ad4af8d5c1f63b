package com.belveren.perrys;

/**
 * Holds int constants grouped by nested class. Every field is static final and set from an int
 * literal, so each one is a compile-time constant. Java copies such values into the classes that
 * read them when those classes are compiled. Changing a number here has no effect on a caller
 * until that caller is recompiled too. Being constant expressions, these fields can also serve as
 * case labels in a switch and as annotation arguments. The class is final, so it cannot be
 * subclassed.
 */
public final class R2 {
    /**
     * Nested static, so members are read as R2.attr.name with no enclosing R2 instance. Fields
     * follow the ordinal order of their names' characters, and values climb by exactly one per
     * line with no gaps and no repeats. The run starts at 0x0047 (71) and ends at 0x0238 (568),
     * which gives 568 - 71 + 1 = 498 entries. Each entry has its own number, so two names here
     * never share a value. Any switch over these constants therefore never has duplicate case
     * labels. Adding a name in its sorted place shifts every later value by one. Callers compiled
     * against the old numbers would then point at the wrong name until they are rebuilt.
     */
    public static final class attr {
        /**
         * Upper-case names come first because 'L' and 'P' have lower character codes than any
         * lower-case letter. That places LineNumber at the head of the run even though the names
         * after it start with 'a'.
         */
        public static final int LineNumber = 0x0047;
        /**
         * Follows LineNumber at 0x0047 + 1 = 0x0048. Every later line keeps this step of one.
         */
        public static final int PointNumber = 0x0048;
        public static final int actionBarDivider = 0x0049;
        public static final int actionBarItemBackground = 0x004a;
        public static final int actionBarPopupTheme = 0x004b;
        public static final int actionBarSize = 0x004c;
        public static final int actionBarSplitStyle = 0x004d;
        public static final int actionBarStyle = 0x004e;
        public static final int actionBarTabBarStyle = 0x004f;
        public static final int actionBarTabStyle = 0x0050;
        public static final int actionBarTabTextStyle = 0x0051;
        public static final int actionBarTheme = 0x0052;
        public static final int actionBarWidgetTheme = 0x0053;
        public static final int actionButtonStyle = 0x0054;
        public static final int actionDropDownStyle = 0x0055;
        public static final int actionLayout = 0x0056;
        public static final int actionMenuTextAppearance = 0x0057;
        public static final int actionMenuTextColor = 0x0058;
        public static final int actionModeBackground = 0x0059;
        public static final int actionModeCloseButtonStyle = 0x005a;
        public static final int actionModeCloseDrawable = 0x005b;
        public static final int actionModeCopyDrawable = 0x005c;
        public static final int actionModeCutDrawable = 0x005d;
        public static final int actionModeFindDrawable = 0x005e;
        public static final int actionModePasteDrawable = 0x005f;
        public static final int actionModePopupWindowStyle = 0x0060;
        public static final int actionModeSelectAllDrawable = 0x0061;
        public static final int actionModeShareDrawable = 0x0062;
        public static final int actionModeSplitBackground = 0x0063;
        public static final int actionModeStyle = 0x0064;
        public static final int actionModeWebSearchDrawable = 0x0065;
        public static final int actionOverflowButtonStyle = 0x0066;
        public static final int actionOverflowMenuStyle = 0x0067;
        public static final int actionProviderClass = 0x0068;
        public static final int actionTextColorAlpha = 0x0069;
        public static final int actionViewClass = 0x006a;
        public static final int activityChooserViewStyle = 0x006b;
        public static final int alertDialogButtonGroupStyle = 0x006c;
        public static final int alertDialogCenterButtons = 0x006d;
        public static final int alertDialogStyle = 0x006e;
        public static final int alertDialogTheme = 0x006f;
        public static final int allowStacking = 0x0070;
        /**
         * A name that is a prefix of another sorts before the longer one. That is why alpha
         * (0x0071) comes just ahead of alphabeticModifiers (0x0072).
         */
        public static final int alpha = 0x0071;
        public static final int alphabeticModifiers = 0x0072;
        public static final int animationMode = 0x0073;
        public static final int appBarLayoutStyle = 0x0074;
        public static final int arrowHeadLength = 0x0075;
        public static final int arrowShaftLength = 0x0076;
        public static final int autoCompleteTextViewStyle = 0x0077;
        public static final int autoSizeMaxTextSize = 0x0078;
        public static final int autoSizeMinTextSize = 0x0079;
        public static final int autoSizePresetSizes = 0x007a;
        public static final int autoSizeStepGranularity = 0x007b;
        public static final int autoSizeTextType = 0x007c;
        public static final int background = 0x007d;
        public static final int backgroundColor = 0x007e;
        public static final int backgroundInsetBottom = 0x007f;
        public static final int backgroundInsetEnd = 0x0080;
        public static final int backgroundInsetStart = 0x0081;
        public static final int backgroundInsetTop = 0x0082;
        public static final int backgroundOverlayColorAlpha = 0x0083;
        public static final int backgroundSplit = 0x0084;
        public static final int backgroundStacked = 0x0085;
        public static final int backgroundTint = 0x0086;
        public static final int backgroundTintMode = 0x0087;
        public static final int badgeGravity = 0x0088;
        public static final int badgeStyle = 0x0089;
        public static final int badgeTextColor = 0x008a;
        /**
         * The banner_ names follow badgeTextColor because 'n' comes after 'd' at the third
         * character. Within the group, the underscore-separated parts are compared character by
         * character the same way.
         */
        public static final int banner_auto_loop = 0x008b;
        public static final int banner_indicator_gravity = 0x008c;
        public static final int banner_indicator_height = 0x008d;
        public static final int banner_indicator_margin = 0x008e;
        public static final int banner_indicator_marginBottom = 0x008f;
        public static final int banner_indicator_marginLeft = 0x0090;
        public static final int banner_indicator_marginRight = 0x0091;
        public static final int banner_indicator_marginTop = 0x0092;
        public static final int banner_indicator_normal_color = 0x0093;
        public static final int banner_indicator_normal_width = 0x0094;
        public static final int banner_indicator_radius = 0x0095;
        public static final int banner_indicator_selected_color = 0x0096;
        public static final int banner_indicator_selected_width = 0x0097;
        public static final int banner_indicator_space = 0x0098;
        public static final int banner_infinite_loop = 0x0099;
        public static final int banner_loop_time = 0x009a;
        public static final int banner_orientation = 0x009b;
        public static final int banner_radius = 0x009c;
        /**
         * barLength follows the banner_ group because 'r' comes after 'n' at the third character.
         * The underscores in the earlier names have no effect here.
         */
        public static final int barLength = 0x009d;
        public static final int barrierAllowsGoneWidgets = 0x009e;
        public static final int barrierDirection = 0x009f;
        public static final int behavior_autoHide = 0x00a0;
        public static final int behavior_autoShrink = 0x00a1;
        public static final int behavior_expandedOffset = 0x00a2;
        public static final int behavior_fitToContents = 0x00a3;
        public static final int behavior_halfExpandedRatio = 0x00a4;
        public static final int behavior_hideable = 0x00a5;
        public static final int behavior_overlapTop = 0x00a6;
        public static final int behavior_peekHeight = 0x00a7;
        public static final int behavior_saveFlags = 0x00a8;
        public static final int behavior_skipCollapsed = 0x00a9;
        public static final int bigEmojiconRows = 0x00aa;
        public static final int borderWidth = 0x00ab;
        public static final int borderlessButtonStyle = 0x00ac;
        public static final int bottomAppBarStyle = 0x00ad;
        public static final int bottomNavigationStyle = 0x00ae;
        public static final int bottomSheetDialogTheme = 0x00af;
        public static final int bottomSheetStyle = 0x00b0;
        public static final int boxBackgroundColor = 0x00b1;
        public static final int boxBackgroundMode = 0x00b2;
        public static final int boxCollapsedPaddingTop = 0x00b3;
        public static final int boxCornerRadiusBottomEnd = 0x00b4;
        public static final int boxCornerRadiusBottomStart = 0x00b5;
        public static final int boxCornerRadiusTopEnd = 0x00b6;
        public static final int boxCornerRadiusTopStart = 0x00b7;
        public static final int boxStrokeColor = 0x00b8;
        public static final int boxStrokeWidth = 0x00b9;
        public static final int boxStrokeWidthFocused = 0x00ba;
        public static final int buttonBarButtonStyle = 0x00bb;
        public static final int buttonBarNegativeButtonStyle = 0x00bc;
        public static final int buttonBarNeutralButtonStyle = 0x00bd;
        public static final int buttonBarPositiveButtonStyle = 0x00be;
        public static final int buttonBarStyle = 0x00bf;
        public static final int buttonCompat = 0x00c0;
        public static final int buttonGravity = 0x00c1;
        public static final int buttonIconDimen = 0x00c2;
        public static final int buttonPanelSideLayout = 0x00c3;
        public static final int buttonSize = 0x00c4;
        public static final int buttonStyle = 0x00c5;
        public static final int buttonStyleSmall = 0x00c6;
        public static final int buttonTint = 0x00c7;
        public static final int buttonTintMode = 0x00c8;
        public static final int cardBackgroundColor = 0x00c9;
        public static final int cardCornerRadius = 0x00ca;
        public static final int cardElevation = 0x00cb;
        public static final int cardForegroundColor = 0x00cc;
        public static final int cardMaxElevation = 0x00cd;
        public static final int cardPreventCornerOverlap = 0x00ce;
        public static final int cardUseCompatPadding = 0x00cf;
        public static final int cardViewStyle = 0x00d0;
        public static final int chainUseRtl = 0x00d1;
        public static final int checkboxStyle = 0x00d2;
        public static final int checkedButton = 0x00d3;
        public static final int checkedChip = 0x00d4;
        public static final int checkedIcon = 0x00d5;
        public static final int checkedIconEnabled = 0x00d6;
        public static final int checkedIconTint = 0x00d7;
        public static final int checkedIconVisible = 0x00d8;
        public static final int checkedTextViewStyle = 0x00d9;
        public static final int chipBackgroundColor = 0x00da;
        public static final int chipCornerRadius = 0x00db;
        public static final int chipEndPadding = 0x00dc;
        public static final int chipGroupStyle = 0x00dd;
        public static final int chipIcon = 0x00de;
        public static final int chipIconEnabled = 0x00df;
        public static final int chipIconSize = 0x00e0;
        public static final int chipIconTint = 0x00e1;
        public static final int chipIconVisible = 0x00e2;
        public static final int chipMinHeight = 0x00e3;
        public static final int chipMinTouchTargetSize = 0x00e4;
        public static final int chipSpacing = 0x00e5;
        public static final int chipSpacingHorizontal = 0x00e6;
        public static final int chipSpacingVertical = 0x00e7;
        public static final int chipStandaloneStyle = 0x00e8;
        public static final int chipStartPadding = 0x00e9;
        public static final int chipStrokeColor = 0x00ea;
        public static final int chipStrokeWidth = 0x00eb;
        public static final int chipStyle = 0x00ec;
        public static final int chipSurfaceColor = 0x00ed;
        public static final int circleCrop = 0x00ee;
        public static final int closeIcon = 0x00ef;
        public static final int closeIconEnabled = 0x00f0;
        public static final int closeIconEndPadding = 0x00f1;
        public static final int closeIconSize = 0x00f2;
        public static final int closeIconStartPadding = 0x00f3;
        public static final int closeIconTint = 0x00f4;
        public static final int closeIconVisible = 0x00f5;
        public static final int closeItemLayout = 0x00f6;
        public static final int collapseContentDescription = 0x00f7;
        public static final int collapseIcon = 0x00f8;
        public static final int collapsedTitleGravity = 0x00f9;
        public static final int collapsedTitleTextAppearance = 0x00fa;
        /**
         * color (0x00fb) is a prefix of every colorX name below it, so it comes first.
         */
        public static final int color = 0x00fb;
        public static final int colorAccent = 0x00fc;
        public static final int colorBackgroundFloating = 0x00fd;
        public static final int colorButtonNormal = 0x00fe;
        /**
         * The value 0x00ff is followed by 0x0100 on the next line. The sequence carries past a
         * two-digit hex boundary with no break, and int has room for far larger values, so no wrap
         * occurs.
         */
        public static final int colorControlActivated = 0x00ff;
        public static final int colorControlHighlight = 0x0100;
        public static final int colorControlNormal = 0x0101;
        public static final int colorError = 0x0102;
        public static final int colorOnBackground = 0x0103;
        public static final int colorOnError = 0x0104;
        public static final int colorOnPrimary = 0x0105;
        public static final int colorOnPrimarySurface = 0x0106;
        public static final int colorOnSecondary = 0x0107;
        public static final int colorOnSurface = 0x0108;
        public static final int colorPrimary = 0x0109;
        public static final int colorPrimaryDark = 0x010a;
        public static final int colorPrimarySurface = 0x010b;
        public static final int colorPrimaryVariant = 0x010c;
        public static final int colorScheme = 0x010d;
        public static final int colorSecondary = 0x010e;
        public static final int colorSecondaryVariant = 0x010f;
        public static final int colorSurface = 0x0110;
        public static final int colorSwitchThumbNormal = 0x0111;
        public static final int commitIcon = 0x0112;
        /**
         * constraintSet comes before constraint_referenced_ids because 'S' (83) has a lower code
         * than '_' (95). Mixed case and underscores are compared by code, not alphabetically
         * ignoring case.
         */
        public static final int constraintSet = 0x0113;
        public static final int constraint_referenced_ids = 0x0114;
        public static final int contactItemImage = 0x0115;
        public static final int contactItemName = 0x0116;
        /**
         * content (0x0117) comes before contentDescription and the contentInset and contentPadding
         * names by the prefix rule.
         */
        public static final int content = 0x0117;
        public static final int contentDescription = 0x0118;
        public static final int contentInsetEnd = 0x0119;
        public static final int contentInsetEndWithActions = 0x011a;
        public static final int contentInsetLeft = 0x011b;
        public static final int contentInsetRight = 0x011c;
        public static final int contentInsetStart = 0x011d;
        public static final int contentInsetStartWithNavigation = 0x011e;
        public static final int contentPadding = 0x011f;
        public static final int contentPaddingBottom = 0x0120;
        public static final int contentPaddingLeft = 0x0121;
        public static final int contentPaddingRight = 0x0122;
        public static final int contentPaddingTop = 0x0123;
        public static final int contentScrim = 0x0124;
        public static final int controlBackground = 0x0125;
        public static final int coordinatorLayoutStyle = 0x0126;
        public static final int cornerFamily = 0x0127;
        public static final int cornerFamilyBottomLeft = 0x0128;
        public static final int cornerFamilyBottomRight = 0x0129;
        public static final int cornerFamilyTopLeft = 0x012a;
        public static final int cornerFamilyTopRight = 0x012b;
        public static final int cornerRadius = 0x012c;
        public static final int cornerSize = 0x012d;
        public static final int cornerSizeBottomLeft = 0x012e;
        public static final int cornerSizeBottomRight = 0x012f;
        public static final int cornerSizeTopLeft = 0x0130;
        public static final int cornerSizeTopRight = 0x0131;
        public static final int counterEnabled = 0x0132;
        public static final int counterMaxLength = 0x0133;
        public static final int counterOverflowTextAppearance = 0x0134;
        public static final int counterOverflowTextColor = 0x0135;
        public static final int counterTextAppearance = 0x0136;
        public static final int counterTextColor = 0x0137;
        public static final int cropAspectRatioX = 0x0138;
        public static final int cropAspectRatioY = 0x0139;
        public static final int cropAutoZoomEnabled = 0x013a;
        public static final int cropBackgroundColor = 0x013b;
        public static final int cropBorderCornerColor = 0x013c;
        public static final int cropBorderCornerLength = 0x013d;
        public static final int cropBorderCornerOffset = 0x013e;
        public static final int cropBorderCornerThickness = 0x013f;
        public static final int cropBorderLineColor = 0x0140;
        public static final int cropBorderLineThickness = 0x0141;
        public static final int cropFixAspectRatio = 0x0142;
        public static final int cropFlipHorizontally = 0x0143;
        public static final int cropFlipVertically = 0x0144;
        public static final int cropGuidelines = 0x0145;
        public static final int cropGuidelinesColor = 0x0146;
        public static final int cropGuidelinesThickness = 0x0147;
        public static final int cropInitialCropWindowPaddingRatio = 0x0148;
        public static final int cropMaxCropResultHeightPX = 0x0149;
        public static final int cropMaxCropResultWidthPX = 0x014a;
        public static final int cropMaxZoom = 0x014b;
        public static final int cropMinCropResultHeightPX = 0x014c;
        public static final int cropMinCropResultWidthPX = 0x014d;
        public static final int cropMinCropWindowHeight = 0x014e;
        public static final int cropMinCropWindowWidth = 0x014f;
        public static final int cropMultiTouchEnabled = 0x0150;
        public static final int cropSaveBitmapToInstanceState = 0x0151;
        public static final int cropScaleType = 0x0152;
        public static final int cropShape = 0x0153;
        public static final int cropShowCropOverlay = 0x0154;
        public static final int cropShowProgressBar = 0x0155;
        public static final int cropSnapRadius = 0x0156;
        public static final int cropTouchRadius = 0x0157;
        public static final int ctsListInitialLetterBg = 0x0158;
        public static final int ctsListInitialLetterColor = 0x0159;
        public static final int ctsListPrimaryTextColor = 0x015a;
        public static final int ctsListPrimaryTextSize = 0x015b;
        public static final int ctsListShowSiderBar = 0x015c;
        public static final int customNavigationLayout = 0x015d;
        /**
         * The cvsList names follow the ctsList names because 'v' comes after 't' at the second
         * character.
         */
        public static final int cvsListPrimaryTextColor = 0x015e;
        public static final int cvsListPrimaryTextSize = 0x015f;
        public static final int cvsListSecondaryTextColor = 0x0160;
        public static final int cvsListSecondaryTextSize = 0x0161;
        public static final int cvsListTimeTextColor = 0x0162;
        public static final int cvsListTimeTextSize = 0x0163;
        public static final int dayInvalidStyle = 0x0164;
        public static final int daySelectedStyle = 0x0165;
        public static final int dayStyle = 0x0166;
        public static final int dayTodayStyle = 0x0167;
        public static final int defaultQueryHint = 0x0168;
        public static final int dialogCornerRadius = 0x0169;
        public static final int dialogPreferredPadding = 0x016a;
        public static final int dialogTheme = 0x016b;
        public static final int displayOptions = 0x016c;
        public static final int divider = 0x016d;
        public static final int dividerHorizontal = 0x016e;
        public static final int dividerPadding = 0x016f;
        public static final int dividerVertical = 0x0170;
        public static final int drawableBottomCompat = 0x0171;
        public static final int drawableEndCompat = 0x0172;
        public static final int drawableLeftCompat = 0x0173;
        public static final int drawableRightCompat = 0x0174;
        public static final int drawableSize = 0x0175;
        public static final int drawableStartCompat = 0x0176;
        public static final int drawableTint = 0x0177;
        public static final int drawableTintMode = 0x0178;
        public static final int drawableTopCompat = 0x0179;
        public static final int drawerArrowStyle = 0x017a;
        public static final int dropDownListViewStyle = 0x017b;
        public static final int dropdownListPreferredItemHeight = 0x017c;
        /**
         * The ease_ names come before editTextBackground because 'a' comes before 'd' at the
         * second character.
         */
        public static final int ease_border_color = 0x017d;
        public static final int ease_border_width = 0x017e;
        public static final int ease_press_alpha = 0x017f;
        public static final int ease_press_color = 0x0180;
        public static final int ease_radius = 0x0181;
        public static final int ease_shape_type = 0x0182;
        public static final int editTextBackground = 0x0183;
        public static final int editTextColor = 0x0184;
        public static final int editTextStyle = 0x0185;
        public static final int elevation = 0x0186;
        public static final int elevationOverlayColor = 0x0187;
        public static final int elevationOverlayEnabled = 0x0188;
        public static final int emojiconColumns = 0x0189;
        public static final int emptyVisibility = 0x018a;
        public static final int endIconCheckable = 0x018b;
        public static final int endIconContentDescription = 0x018c;
        public static final int endIconDrawable = 0x018d;
        public static final int endIconMode = 0x018e;
        public static final int endIconTint = 0x018f;
        public static final int endIconTintMode = 0x0190;
        public static final int enforceMaterialTheme = 0x0191;
        public static final int enforceTextAppearance = 0x0192;
        public static final int ensureMinTouchTargetSize = 0x0193;
        public static final int errorEnabled = 0x0194;
        public static final int errorIconDrawable = 0x0195;
        public static final int errorIconTint = 0x0196;
        public static final int errorIconTintMode = 0x0197;
        public static final int errorTextAppearance = 0x0198;
        public static final int errorTextColor = 0x0199;
        public static final int expandActivityOverflowButtonDrawable = 0x019a;
        public static final int expanded = 0x019b;
        public static final int expandedTitleGravity = 0x019c;
        public static final int expandedTitleMargin = 0x019d;
        public static final int expandedTitleMarginBottom = 0x019e;
        public static final int expandedTitleMarginEnd = 0x019f;
        public static final int expandedTitleMarginStart = 0x01a0;
        public static final int expandedTitleMarginTop = 0x01a1;
        public static final int expandedTitleTextAppearance = 0x01a2;
        public static final int extendMotionSpec = 0x01a3;
        public static final int extendedFloatingActionButtonStyle = 0x01a4;
        public static final int fabAlignmentMode = 0x01a5;
        public static final int fabAnimationMode = 0x01a6;
        public static final int fabCradleMargin = 0x01a7;
        public static final int fabCradleRoundedCornerRadius = 0x01a8;
        public static final int fabCradleVerticalOffset = 0x01a9;
        public static final int fabCustomSize = 0x01aa;
        public static final int fabSize = 0x01ab;
        public static final int fastScrollEnabled = 0x01ac;
        public static final int fastScrollHorizontalThumbDrawable = 0x01ad;
        public static final int fastScrollHorizontalTrackDrawable = 0x01ae;
        public static final int fastScrollVerticalThumbDrawable = 0x01af;
        public static final int fastScrollVerticalTrackDrawable = 0x01b0;
        public static final int firstBaselineToTopHeight = 0x01b1;
        public static final int floatingActionButtonStyle = 0x01b2;
        public static final int font = 0x01b3;
        public static final int fontFamily = 0x01b4;
        public static final int fontProviderAuthority = 0x01b5;
        public static final int fontProviderCerts = 0x01b6;
        public static final int fontProviderFetchStrategy = 0x01b7;
        public static final int fontProviderFetchTimeout = 0x01b8;
        public static final int fontProviderPackage = 0x01b9;
        public static final int fontProviderQuery = 0x01ba;
        public static final int fontStyle = 0x01bb;
        public static final int fontVariationSettings = 0x01bc;
        public static final int fontWeight = 0x01bd;
        public static final int foregroundInsidePadding = 0x01be;
        public static final int gapBetweenBars = 0x01bf;
        public static final int goIcon = 0x01c0;
        public static final int headerLayout = 0x01c1;
        public static final int height = 0x01c2;
        public static final int helperText = 0x01c3;
        public static final int helperTextEnabled = 0x01c4;
        public static final int helperTextTextAppearance = 0x01c5;
        public static final int helperTextTextColor = 0x01c6;
        public static final int hideMotionSpec = 0x01c7;
        public static final int hideOnContentScroll = 0x01c8;
        public static final int hideOnScroll = 0x01c9;
        public static final int hintAnimationEnabled = 0x01ca;
        public static final int hintEnabled = 0x01cb;
        public static final int hintTextAppearance = 0x01cc;
        public static final int hintTextColor = 0x01cd;
        public static final int homeAsUpIndicator = 0x01ce;
        public static final int homeLayout = 0x01cf;
        public static final int hoveredFocusedTranslationZ = 0x01d0;
        /**
         * icon (0x01d1) is a prefix of every iconX name that follows, so it sorts first.
         */
        public static final int icon = 0x01d1;
        public static final int iconEndPadding = 0x01d2;
        public static final int iconGravity = 0x01d3;
        public static final int iconPadding = 0x01d4;
        public static final int iconSize = 0x01d5;
        public static final int iconStartPadding = 0x01d6;
        public static final int iconTint = 0x01d7;
        public static final int iconTintMode = 0x01d8;
        public static final int iconifiedByDefault = 0x01d9;
        public static final int imageAspectRatio = 0x01da;
        public static final int imageAspectRatioAdjust = 0x01db;
        public static final int imageButtonStyle = 0x01dc;
        public static final int indeterminateProgressStyle = 0x01dd;
        public static final int initialActivityCount = 0x01de;
        public static final int inner_corner_color = 0x01df;
        public static final int inner_corner_length = 0x01e0;
        public static final int inner_corner_width = 0x01e1;
        public static final int inner_height = 0x01e2;
        public static final int inner_margintop = 0x01e3;
        public static final int inner_scan_bitmap = 0x01e4;
        public static final int inner_scan_iscircle = 0x01e5;
        public static final int inner_scan_speed = 0x01e6;
        public static final int inner_width = 0x01e7;
        public static final int insetForeground = 0x01e8;
        public static final int internalLayout = 0x01e9;
        public static final int internalMaxHeight = 0x01ea;
        public static final int internalMaxWidth = 0x01eb;
        public static final int internalMinHeight = 0x01ec;
        public static final int internalMinWidth = 0x01ed;
        public static final int isLightTheme = 0x01ee;
        public static final int isMaterialTheme = 0x01ef;
        public static final int itemBackground = 0x01f0;
        public static final int itemFillColor = 0x01f1;
        public static final int itemHorizontalPadding = 0x01f2;
        public static final int itemHorizontalTranslationEnabled = 0x01f3;
        public static final int itemIconPadding = 0x01f4;
        public static final int itemIconSize = 0x01f5;
        public static final int itemIconTint = 0x01f6;
        public static final int itemMaxLines = 0x01f7;
        public static final int itemPadding = 0x01f8;
        public static final int itemRippleColor = 0x01f9;
        public static final int itemShapeAppearance = 0x01fa;
        public static final int itemShapeAppearanceOverlay = 0x01fb;
        public static final int itemShapeFillColor = 0x01fc;
        public static final int itemShapeInsetBottom = 0x01fd;
        public static final int itemShapeInsetEnd = 0x01fe;
        public static final int itemShapeInsetStart = 0x01ff;
        public static final int itemShapeInsetTop = 0x0200;
        public static final int itemSpacing = 0x0201;
        public static final int itemStrokeColor = 0x0202;
        public static final int itemStrokeWidth = 0x0203;
        public static final int itemTextAppearance = 0x0204;
        public static final int itemTextAppearanceActive = 0x0205;
        public static final int itemTextAppearanceInactive = 0x0206;
        public static final int itemTextColor = 0x0207;
        public static final int keylines = 0x0208;
        public static final int labelVisibilityMode = 0x0209;
        public static final int lastBaselineToBottomHeight = 0x020a;
        /**
         * layout (0x020b) is a prefix of every layoutX and layout_X name below it, so it comes
         * first.
         */
        public static final int layout = 0x020b;
        /**
         * layoutManager comes before every layout_ name because 'M' (77) has a lower code than '_'
         * (95).
         */
        public static final int layoutManager = 0x020c;
        public static final int layout_anchor = 0x020d;
        public static final int layout_anchorGravity = 0x020e;
        public static final int layout_behavior = 0x020f;
        public static final int layout_collapseMode = 0x0210;
        public static final int layout_collapseParallaxMultiplier = 0x0211;
        public static final int layout_constrainedHeight = 0x0212;
        public static final int layout_constrainedWidth = 0x0213;
        /**
         * Among the layout_constraint names, the creator names sort before the toX names because
         * 'c' comes before 't'.
         */
        public static final int layout_constraintBaseline_creator = 0x0214;
        public static final int layout_constraintBaseline_toBaselineOf = 0x0215;
        public static final int layout_constraintBottom_creator = 0x0216;
        public static final int layout_constraintBottom_toBottomOf = 0x0217;
        public static final int layout_constraintBottom_toTopOf = 0x0218;
        public static final int layout_constraintCircle = 0x0219;
        public static final int layout_constraintCircleAngle = 0x021a;
        public static final int layout_constraintCircleRadius = 0x021b;
        public static final int layout_constraintDimensionRatio = 0x021c;
        public static final int layout_constraintEnd_toEndOf = 0x021d;
        public static final int layout_constraintEnd_toStartOf = 0x021e;
        public static final int layout_constraintGuide_begin = 0x021f;
        public static final int layout_constraintGuide_end = 0x0220;
        public static final int layout_constraintGuide_percent = 0x0221;
        public static final int layout_constraintHeight_default = 0x0222;
        public static final int layout_constraintHeight_max = 0x0223;
        public static final int layout_constraintHeight_min = 0x0224;
        public static final int layout_constraintHeight_percent = 0x0225;
        public static final int layout_constraintHorizontal_bias = 0x0226;
        public static final int layout_constraintHorizontal_chainStyle = 0x0227;
        public static final int layout_constraintHorizontal_weight = 0x0228;
        public static final int layout_constraintLeft_creator = 0x0229;
        public static final int layout_constraintLeft_toLeftOf = 0x022a;
        public static final int layout_constraintLeft_toRightOf = 0x022b;
        public static final int layout_constraintRight_creator = 0x022c;
        public static final int layout_constraintRight_toLeftOf = 0x022d;
        public static final int layout_constraintRight_toRightOf = 0x022e;
        public static final int layout_constraintStart_toEndOf = 0x022f;
        public static final int layout_constraintStart_toStartOf = 0x0230;
        public static final int layout_constraintTop_creator = 0x0231;
        public static final int layout_constraintTop_toBottomOf = 0x0232;
        public static final int layout_constraintTop_toTopOf = 0x0233;
        public static final int layout_constraintVertical_bias = 0x0234;
        public static final int layout_constraintVertical_chainStyle = 0x0235;
        public static final int layout_constraintVertical_weight = 0x0236;
        public static final int layout_constraintWidth_default = 0x0237;
        /**
         * Last entry, at 0x0238 (568). The next value in the sequence would be 0x0239.
         */
        public static final int layout_constraintWidth_max = 0x0238;
    }
}
