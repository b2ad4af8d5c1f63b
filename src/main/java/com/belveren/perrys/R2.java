/*
 * Holds fixed integer identifiers for the app's resources, split by kind into the nested classes
 * styleable, style, integer, layout, dimen, color, bool and attr. Every member is a public static
 * final int set to a literal, so nothing here runs or changes at run time; callers just read a
 * field such as R2.layout.activity_main. The bands shown never overlap: attr 68–568, bool 926–929,
 * color 930–1280, dimen 1692–1767, integer 3748–3770, layout 3771–4198, style 4867–5383, styleable
 * 5580–6724. Each field is a constant variable, so readers take its number in when they are
 * compiled.
 */
package com.belveren.perrys;

/**
 * Styleable resource-id constants.
 */
public final class R2 {

    /**
     * Styleable constants run from 5580 to 6724 in the values shown, and each name joins a group
     * prefix to an attribute suffix, such as ActionBar_ plus background. The closing brace of this
     * class sits only after pickerview_wheelview_textSize, so every field down to that one belongs
     * here, including the stretch that starts with TabLayout_tabPaddingEnd and is indented less.
     * Because every field is a compile-time constant, it can be used as a switch case label; two
     * labels in one switch must differ, and the values listed here are distinct within each group
     * traced below.
     */
    public static final class styleable {
        /**
         * Listed first, yet its value 5609 comes right after ActionBar_titleTextStyle at 5608, so
         * listing position does not follow numeric position. Comparing the names character by
         * character, "ActionBarLayout" has 'L' where "ActionBar_" has '_', and 'L' (76) has a
         * lower character code than '_' (95), which is one way the name can sort ahead while the
         * number sorts behind. Code must look values up by name and never infer one from its
         * neighbour in the listing.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5609;
        /**
         * The ActionBar group takes 29 consecutive values, 5580 for background through 5608 for
         * titleTextStyle, in the same order as they are listed. A new member added between two of
         * them would need a number outside this run, because every value from 5580 to 5608 is
         * already taken by a field below.
         */
        public static final int ActionBar_background = 5580;
        public static final int ActionBar_backgroundSplit = 5581;
        public static final int ActionBar_backgroundStacked = 5582;
        public static final int ActionBar_contentInsetEnd = 5583;
        public static final int ActionBar_contentInsetEndWithActions = 5584;
        public static final int ActionBar_contentInsetLeft = 5585;
        public static final int ActionBar_contentInsetRight = 5586;
        public static final int ActionBar_contentInsetStart = 5587;
        public static final int ActionBar_contentInsetStartWithNavigation = 5588;
        public static final int ActionBar_customNavigationLayout = 5589;
        public static final int ActionBar_displayOptions = 5590;
        public static final int ActionBar_divider = 5591;
        public static final int ActionBar_elevation = 5592;
        public static final int ActionBar_height = 5593;
        public static final int ActionBar_hideOnContentScroll = 5594;
        public static final int ActionBar_homeAsUpIndicator = 5595;
        public static final int ActionBar_homeLayout = 5596;
        public static final int ActionBar_icon = 5597;
        public static final int ActionBar_indeterminateProgressStyle = 5598;
        public static final int ActionBar_itemPadding = 5599;
        public static final int ActionBar_logo = 5600;
        public static final int ActionBar_navigationMode = 5601;
        public static final int ActionBar_popupTheme = 5602;
        public static final int ActionBar_progressBarPadding = 5603;
        public static final int ActionBar_progressBarStyle = 5604;
        public static final int ActionBar_subtitle = 5605;
        public static final int ActionBar_subtitleTextStyle = 5606;
        public static final int ActionBar_title = 5607;
        public static final int ActionBar_titleTextStyle = 5608;
        /**
         * ActionMenuItemView has the single value 5610, placed between ActionBarLayout at 5609 and
         * the ActionMode group, which follows with six consecutive values from 5611 (background)
         * to 5616 (titleTextStyle), again in listed order.
         */
        public static final int ActionMenuItemView_android_minWidth = 5610;
        /**
         * ActionMode_background is 5611 while ActionBar_background is 5580; the suffixes match but
         * the groups differ, so the prefix decides which number is read, and swapping one for the
         * other silently picks a different slot.
         */
        public static final int ActionMode_background = 5611;
        public static final int ActionMode_backgroundSplit = 5612;
        public static final int ActionMode_closeItemLayout = 5613;
        public static final int ActionMode_height = 5614;
        public static final int ActionMode_subtitleTextStyle = 5615;
        public static final int ActionMode_titleTextStyle = 5616;
        /**
         * ActivityChooserView holds 5617 and 5618, and AlertDialog follows at 5619 to 5626. Inside
         * AlertDialog the entry with the android_ prefix, android_layout, takes the lowest value
         * 5619 and the unprefixed names follow from 5620.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5617;
        public static final int ActivityChooserView_initialActivityCount = 5618;
        public static final int AlertDialog_android_layout = 5619;
        public static final int AlertDialog_buttonIconDimen = 5620;
        public static final int AlertDialog_buttonPanelSideLayout = 5621;
        public static final int AlertDialog_listItemLayout = 5622;
        public static final int AlertDialog_listLayout = 5623;
        public static final int AlertDialog_multiChoiceItemLayout = 5624;
        public static final int AlertDialog_showTitle = 5625;
        public static final int AlertDialog_singleChoiceItemLayout = 5626;
        /**
         * Three related groups run back to back here in listed order:
         * AnimatedStateListDrawableCompat at 5627–5632, AnimatedStateListDrawableItem at 5633–5634
         * and AnimatedStateListDrawableTransition at 5635–5638. Every name in all three carries
         * the android_ prefix.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 5627;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5628;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5629;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5630;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5631;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5632;
        /**
         * AnimatedStateListDrawableItem_android_drawable is 5634 and
         * AnimatedStateListDrawableTransition_android_drawable is 5635; the suffix
         * android_drawable recurs with a different value in each group, and later
         * StateListDrawableItem_android_drawable takes 6547.
         */
        public static final int AnimatedStateListDrawableItem_android_id = 5633;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5634;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5635;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5636;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5637;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5638;
        /**
         * AppBarLayoutStates (5647–5650) and AppBarLayout_Layout (5651–5652) are listed ahead of
         * AppBarLayout itself, but their numbers are higher: AppBarLayout owns 5639–5646. Traced
         * in numeric order the three run AppBarLayout, then AppBarLayoutStates, then
         * AppBarLayout_Layout, covering 5639 to 5652 without repeating a value.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5647;
        public static final int AppBarLayoutStates_state_collapsible = 5648;
        public static final int AppBarLayoutStates_state_liftable = 5649;
        public static final int AppBarLayoutStates_state_lifted = 5650;
        /**
         * AppBarLayout_Layout is a separate set from AppBarLayout even though its name starts with
         * the same text; its two entries, layout_scrollFlags at 5651 and layout_scrollInterpolator
         * at 5652, must be read through the _Layout_ prefix.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5651;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5652;
        /**
         * In AppBarLayout the three android_ names take the lowest numbers, 5639 to 5641, and the
         * unprefixed names follow from elevation at 5642 to statusBarForeground at 5646.
         */
        public static final int AppBarLayout_android_background = 5639;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5640;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5641;
        public static final int AppBarLayout_elevation = 5642;
        public static final int AppBarLayout_expanded = 5643;
        public static final int AppBarLayout_liftOnScroll = 5644;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5645;
        public static final int AppBarLayout_statusBarForeground = 5646;
        /**
         * AppCompatImageView holds 5653–5656 with android_src first at 5653, and AppCompatSeekBar
         * follows at 5657–5660 with android_thumb first at 5657.
         */
        public static final int AppCompatImageView_android_src = 5653;
        public static final int AppCompatImageView_srcCompat = 5654;
        public static final int AppCompatImageView_tint = 5655;
        public static final int AppCompatImageView_tintMode = 5656;
        public static final int AppCompatSeekBar_android_thumb = 5657;
        public static final int AppCompatSeekBar_tickMark = 5658;
        public static final int AppCompatSeekBar_tickMarkTint = 5659;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5660;
        /**
         * AppCompatTextHelper has seven values, 5661 to 5667, all with the android_ prefix, and
         * AppCompatTextView starts right after at 5668.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 5661;
        public static final int AppCompatTextHelper_android_drawableTop = 5662;
        public static final int AppCompatTextHelper_android_drawableBottom = 5663;
        public static final int AppCompatTextHelper_android_drawableLeft = 5664;
        public static final int AppCompatTextHelper_android_drawableRight = 5665;
        public static final int AppCompatTextHelper_android_drawableStart = 5666;
        public static final int AppCompatTextHelper_android_drawableEnd = 5667;
        /**
         * AppCompatTextView spans 5668 to 5688, 21 values in listed order. Its
         * android_textAppearance is 5668, while AppCompatTextHelper_android_textAppearance is 5661
         * and MaterialTextView_android_textAppearance is 6365; the same suffix in three groups
         * gives three different numbers.
         */
        public static final int AppCompatTextView_android_textAppearance = 5668;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5669;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5670;
        public static final int AppCompatTextView_autoSizePresetSizes = 5671;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5672;
        public static final int AppCompatTextView_autoSizeTextType = 5673;
        /**
         * From drawableBottomCompat (5674) to drawableTopCompat (5681) the entries are listed by
         * name, not by side, so drawableTint and drawableTintMode (5679, 5680) fall between
         * drawableStartCompat and drawableTopCompat.
         */
        public static final int AppCompatTextView_drawableBottomCompat = 5674;
        public static final int AppCompatTextView_drawableEndCompat = 5675;
        public static final int AppCompatTextView_drawableLeftCompat = 5676;
        public static final int AppCompatTextView_drawableRightCompat = 5677;
        public static final int AppCompatTextView_drawableStartCompat = 5678;
        public static final int AppCompatTextView_drawableTint = 5679;
        public static final int AppCompatTextView_drawableTintMode = 5680;
        public static final int AppCompatTextView_drawableTopCompat = 5681;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5682;
        public static final int AppCompatTextView_fontFamily = 5683;
        public static final int AppCompatTextView_fontVariationSettings = 5684;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5685;
        public static final int AppCompatTextView_lineHeight = 5686;
        public static final int AppCompatTextView_textAllCaps = 5687;
        public static final int AppCompatTextView_textLocale = 5688;
        /**
         * AppCompatTheme is the largest group shown: 125 values from 5689 to 5813, one per line in
         * listed order. The two android_ entries, windowIsFloating and windowAnimationStyle, take
         * 5689 and 5690, and the unprefixed names start at actionBarDivider, 5691.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 5689;
        public static final int AppCompatTheme_android_windowAnimationStyle = 5690;
        public static final int AppCompatTheme_actionBarDivider = 5691;
        public static final int AppCompatTheme_actionBarItemBackground = 5692;
        public static final int AppCompatTheme_actionBarPopupTheme = 5693;
        public static final int AppCompatTheme_actionBarSize = 5694;
        public static final int AppCompatTheme_actionBarSplitStyle = 5695;
        public static final int AppCompatTheme_actionBarStyle = 5696;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5697;
        public static final int AppCompatTheme_actionBarTabStyle = 5698;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5699;
        public static final int AppCompatTheme_actionBarTheme = 5700;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5701;
        public static final int AppCompatTheme_actionButtonStyle = 5702;
        public static final int AppCompatTheme_actionDropDownStyle = 5703;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5704;
        public static final int AppCompatTheme_actionMenuTextColor = 5705;
        public static final int AppCompatTheme_actionModeBackground = 5706;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5707;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5708;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5709;
        public static final int AppCompatTheme_actionModeCutDrawable = 5710;
        public static final int AppCompatTheme_actionModeFindDrawable = 5711;
        public static final int AppCompatTheme_actionModePasteDrawable = 5712;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5713;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5714;
        public static final int AppCompatTheme_actionModeShareDrawable = 5715;
        public static final int AppCompatTheme_actionModeSplitBackground = 5716;
        public static final int AppCompatTheme_actionModeStyle = 5717;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5718;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5719;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5720;
        public static final int AppCompatTheme_activityChooserViewStyle = 5721;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5722;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5723;
        public static final int AppCompatTheme_alertDialogStyle = 5724;
        public static final int AppCompatTheme_alertDialogTheme = 5725;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5726;
        public static final int AppCompatTheme_borderlessButtonStyle = 5727;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5728;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5729;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5730;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5731;
        public static final int AppCompatTheme_buttonBarStyle = 5732;
        public static final int AppCompatTheme_buttonStyle = 5733;
        public static final int AppCompatTheme_buttonStyleSmall = 5734;
        public static final int AppCompatTheme_checkboxStyle = 5735;
        public static final int AppCompatTheme_checkedTextViewStyle = 5736;
        /**
         * The suffix colorAccent appears in three classes with three numbers:
         * AppCompatTheme_colorAccent here is 5737, R2.color.colorAccent is 1017, and
         * R2.attr.colorAccent is 0x00fc, which is 252. Reading the wrong class yields a valid int
         * that names a different slot, so the class qualifier must be chosen with care.
         */
        public static final int AppCompatTheme_colorAccent = 5737;
        public static final int AppCompatTheme_colorBackgroundFloating = 5738;
        public static final int AppCompatTheme_colorButtonNormal = 5739;
        public static final int AppCompatTheme_colorControlActivated = 5740;
        public static final int AppCompatTheme_colorControlHighlight = 5741;
        public static final int AppCompatTheme_colorControlNormal = 5742;
        public static final int AppCompatTheme_colorError = 5743;
        public static final int AppCompatTheme_colorPrimary = 5744;
        public static final int AppCompatTheme_colorPrimaryDark = 5745;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5746;
        public static final int AppCompatTheme_controlBackground = 5747;
        public static final int AppCompatTheme_dialogCornerRadius = 5748;
        public static final int AppCompatTheme_dialogPreferredPadding = 5749;
        public static final int AppCompatTheme_dialogTheme = 5750;
        public static final int AppCompatTheme_dividerHorizontal = 5751;
        public static final int AppCompatTheme_dividerVertical = 5752;
        public static final int AppCompatTheme_dropDownListViewStyle = 5753;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5754;
        public static final int AppCompatTheme_editTextBackground = 5755;
        public static final int AppCompatTheme_editTextColor = 5756;
        public static final int AppCompatTheme_editTextStyle = 5757;
        /**
         * AppCompatTheme_homeAsUpIndicator is 5758 while ActionBar_homeAsUpIndicator is 5595; both
         * suffixes match and only the group separates them.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 5758;
        public static final int AppCompatTheme_imageButtonStyle = 5759;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5760;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5761;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5762;
        public static final int AppCompatTheme_listDividerAlertDialog = 5763;
        public static final int AppCompatTheme_listMenuViewStyle = 5764;
        public static final int AppCompatTheme_listPopupWindowStyle = 5765;
        public static final int AppCompatTheme_listPreferredItemHeight = 5766;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5767;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5768;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5769;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5770;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5771;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5772;
        public static final int AppCompatTheme_panelBackground = 5773;
        public static final int AppCompatTheme_panelMenuListTheme = 5774;
        public static final int AppCompatTheme_panelMenuListWidth = 5775;
        public static final int AppCompatTheme_popupMenuStyle = 5776;
        public static final int AppCompatTheme_popupWindowStyle = 5777;
        public static final int AppCompatTheme_radioButtonStyle = 5778;
        public static final int AppCompatTheme_ratingBarStyle = 5779;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5780;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5781;
        public static final int AppCompatTheme_searchViewStyle = 5782;
        public static final int AppCompatTheme_seekBarStyle = 5783;
        public static final int AppCompatTheme_selectableItemBackground = 5784;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5785;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5786;
        public static final int AppCompatTheme_spinnerStyle = 5787;
        public static final int AppCompatTheme_switchStyle = 5788;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5789;
        public static final int AppCompatTheme_textAppearanceListItem = 5790;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5791;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5792;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5793;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5794;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5795;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5796;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5797;
        public static final int AppCompatTheme_textColorSearchUrl = 5798;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5799;
        public static final int AppCompatTheme_toolbarStyle = 5800;
        public static final int AppCompatTheme_tooltipForegroundColor = 5801;
        public static final int AppCompatTheme_tooltipFrameBackground = 5802;
        /**
         * Counting from actionBarDivider at 5691, the unprefixed AppCompatTheme names run through
         * windowNoTitle at 5813, which is 123 values; with the two android_ entries that gives the
         * group's 125.
         */
        public static final int AppCompatTheme_viewInflaterClass = 5803;
        public static final int AppCompatTheme_windowActionBar = 5804;
        public static final int AppCompatTheme_windowActionBarOverlay = 5805;
        public static final int AppCompatTheme_windowActionModeOverlay = 5806;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5807;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5808;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5809;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5810;
        public static final int AppCompatTheme_windowMinWidthMajor = 5811;
        public static final int AppCompatTheme_windowMinWidthMinor = 5812;
        public static final int AppCompatTheme_windowNoTitle = 5813;
        /**
         * Badge holds 5814 to 5818, and Banner follows at 5819. Badge_backgroundColor (5814) and
         * the attr field backgroundColor (0x007e, which is 126) share a suffix but not a value.
         */
        public static final int Badge_backgroundColor = 5814;
        public static final int Badge_badgeGravity = 5815;
        public static final int Badge_badgeTextColor = 5816;
        public static final int Badge_maxCharacterCount = 5817;
        public static final int Badge_number = 5818;
        /**
         * Banner names repeat the word, as in Banner_banner_auto_loop, and the group runs from
         * 5819 to 5836 in listed order, 18 values. The attr class also has banner_auto_loop, at
         * 0x008b, which is 139, so the two are separate constants.
         */
        public static final int Banner_banner_auto_loop = 5819;
        public static final int Banner_banner_indicator_gravity = 5820;
        public static final int Banner_banner_indicator_height = 5821;
        public static final int Banner_banner_indicator_margin = 5822;
        public static final int Banner_banner_indicator_marginBottom = 5823;
        public static final int Banner_banner_indicator_marginLeft = 5824;
        public static final int Banner_banner_indicator_marginRight = 5825;
        public static final int Banner_banner_indicator_marginTop = 5826;
        public static final int Banner_banner_indicator_normal_color = 5827;
        public static final int Banner_banner_indicator_normal_width = 5828;
        public static final int Banner_banner_indicator_radius = 5829;
        public static final int Banner_banner_indicator_selected_color = 5830;
        public static final int Banner_banner_indicator_selected_width = 5831;
        public static final int Banner_banner_indicator_space = 5832;
        public static final int Banner_banner_infinite_loop = 5833;
        public static final int Banner_banner_loop_time = 5834;
        public static final int Banner_banner_orientation = 5835;
        public static final int Banner_banner_radius = 5836;
        /**
         * BottomAppBar takes 5837–5844 and BottomNavigationView 5845–5856. Both have
         * backgroundTint and elevation suffixes, at 5837/5838 and 5845/5846, which again differ
         * only by group.
         */
        public static final int BottomAppBar_backgroundTint = 5837;
        public static final int BottomAppBar_elevation = 5838;
        public static final int BottomAppBar_fabAlignmentMode = 5839;
        public static final int BottomAppBar_fabAnimationMode = 5840;
        public static final int BottomAppBar_fabCradleMargin = 5841;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5842;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5843;
        public static final int BottomAppBar_hideOnScroll = 5844;
        public static final int BottomNavigationView_backgroundTint = 5845;
        public static final int BottomNavigationView_elevation = 5846;
        public static final int BottomNavigationView_itemBackground = 5847;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5848;
        public static final int BottomNavigationView_itemIconSize = 5849;
        public static final int BottomNavigationView_itemIconTint = 5850;
        public static final int BottomNavigationView_itemRippleColor = 5851;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5852;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5853;
        public static final int BottomNavigationView_itemTextColor = 5854;
        public static final int BottomNavigationView_labelVisibilityMode = 5855;
        public static final int BottomNavigationView_menu = 5856;
        /**
         * BottomSheetBehavior_Layout fills 5857 to 5867, starting with its single android_ entry,
         * android_elevation, at 5857; its behavior_ entries sit at 5859–5865, between
         * backgroundTint (5858) and shapeAppearance (5866).
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 5857;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5858;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5859;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5860;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5861;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5862;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5863;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5864;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5865;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5866;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5867;
        /**
         * ButtonBarLayout has the single value 5868, and CardView follows at 5869–5881 with its
         * two android_ entries, minWidth and minHeight, first at 5869 and 5870.
         */
        public static final int ButtonBarLayout_allowStacking = 5868;
        public static final int CardView_android_minWidth = 5869;
        public static final int CardView_android_minHeight = 5870;
        public static final int CardView_cardBackgroundColor = 5871;
        public static final int CardView_cardCornerRadius = 5872;
        public static final int CardView_cardElevation = 5873;
        public static final int CardView_cardMaxElevation = 5874;
        public static final int CardView_cardPreventCornerOverlap = 5875;
        public static final int CardView_cardUseCompatPadding = 5876;
        /**
         * CardView's five contentPadding entries take 5877 to 5881; the plain contentPadding
         * (5877) precedes the Bottom, Left, Right and Top variants in both listing and value.
         */
        public static final int CardView_contentPadding = 5877;
        public static final int CardView_contentPaddingBottom = 5878;
        public static final int CardView_contentPaddingLeft = 5879;
        public static final int CardView_contentPaddingRight = 5880;
        public static final int CardView_contentPaddingTop = 5881;
        /**
         * Chip runs from 5882 to 5917, 36 values. Its six android_ entries fill 5882–5887, and
         * from checkedIcon at 5888 onward the names are listed in the same order as their values.
         */
        public static final int Chip_android_textAppearance = 5882;
        public static final int Chip_android_textColor = 5883;
        public static final int Chip_android_ellipsize = 5884;
        public static final int Chip_android_maxWidth = 5885;
        public static final int Chip_android_text = 5886;
        public static final int Chip_android_checkable = 5887;
        public static final int Chip_checkedIcon = 5888;
        public static final int Chip_checkedIconEnabled = 5889;
        public static final int Chip_checkedIconVisible = 5890;
        public static final int Chip_chipBackgroundColor = 5891;
        public static final int Chip_chipCornerRadius = 5892;
        public static final int Chip_chipEndPadding = 5893;
        public static final int Chip_chipIcon = 5894;
        public static final int Chip_chipIconEnabled = 5895;
        public static final int Chip_chipIconSize = 5896;
        public static final int Chip_chipIconTint = 5897;
        public static final int Chip_chipIconVisible = 5898;
        public static final int Chip_chipMinHeight = 5899;
        public static final int Chip_chipMinTouchTargetSize = 5900;
        public static final int Chip_chipStartPadding = 5901;
        public static final int Chip_chipStrokeColor = 5902;
        public static final int Chip_chipStrokeWidth = 5903;
        public static final int Chip_chipSurfaceColor = 5904;
        public static final int Chip_closeIcon = 5905;
        public static final int Chip_closeIconEnabled = 5906;
        public static final int Chip_closeIconEndPadding = 5907;
        public static final int Chip_closeIconSize = 5908;
        public static final int Chip_closeIconStartPadding = 5909;
        public static final int Chip_closeIconTint = 5910;
        public static final int Chip_closeIconVisible = 5911;
        public static final int Chip_ensureMinTouchTargetSize = 5912;
        public static final int Chip_hideMotionSpec = 5913;
        public static final int Chip_iconEndPadding = 5914;
        public static final int Chip_iconStartPadding = 5915;
        public static final int Chip_rippleColor = 5916;
        /**
         * Chip_shapeAppearance at 5917 is the last Chip value; ChipGroup's first value is 5922, so
         * the two groups are not adjacent in number even though they are adjacent in the listing.
         */
        public static final int Chip_shapeAppearance = 5917;
        /**
         * ChipGroup fills 5922 to 5927. The next group listed, FloatingActionButton, starts at
         * 6233, so the numbering here does not carry on from 5927 and no code should derive one
         * group's ids by adding an offset to another's.
         */
        public static final int ChipGroup_checkedChip = 5922;
        public static final int ChipGroup_chipSpacing = 5923;
        public static final int ChipGroup_chipSpacingHorizontal = 5924;
        public static final int ChipGroup_chipSpacingVertical = 5925;
        public static final int ChipGroup_singleLine = 5926;
        public static final int ChipGroup_singleSelection = 5927;


        // FloatingActionButton
        public static final int FloatingActionButton_fabSize              = 6233;
        /**
         * With fabSize at 6233 just above, FloatingActionButton runs to useCompatPadding at 6242,
         * ten values in listed order. Its rippleColor (6238) and shapeAppearance (6239) share
         * suffixes with Chip_rippleColor (5916) and Chip_shapeAppearance (5917).
         */
        public static final int FloatingActionButton_hideMotionSpec       = 6234;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6235;
        public static final int FloatingActionButton_maxImageSize         = 6236;
        public static final int FloatingActionButton_pressedTranslationZ  = 6237;
        public static final int FloatingActionButton_rippleColor          = 6238;
        public static final int FloatingActionButton_shapeAppearance      = 6239;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 6240;
        public static final int FloatingActionButton_showMotionSpec       = 6241;
        public static final int FloatingActionButton_useCompatPadding     = 6242;

        // FlowLayout
        public static final int FlowLayout_itemSpacing                    = 6244;
        /**
         * FlowLayout has two values, itemSpacing at 6244 just above and lineSpacing here at 6245.
         */
        public static final int FlowLayout_lineSpacing                    = 6245;

        // FontFamily
        public static final int FontFamily_fontProviderAuthority          = 6246;
        /**
         * With fontProviderAuthority at 6246 above, FontFamily runs to fontProviderQuery at 6251,
         * six values in listed order.
         */
        public static final int FontFamily_fontProviderCerts              = 6247;
        public static final int FontFamily_fontProviderFetchStrategy      = 6248;
        public static final int FontFamily_fontProviderFetchTimeout       = 6249;
        public static final int FontFamily_fontProviderPackage            = 6250;
        public static final int FontFamily_fontProviderQuery              = 6251;

        // FontFamilyFont
        public static final int FontFamilyFont_android_font               = 6252;
        /**
         * FontFamilyFont spans 6252 to 6261 but is not listed in numeric order. By value the
         * android_ entries run android_font 6252, android_fontWeight 6253, android_fontStyle 6254,
         * android_ttcIndex 6255, android_fontVariationSettings 6256; the listing instead goes
         * font, fontStyle, fontVariationSettings, fontWeight, ttcIndex. The unprefixed names that
         * follow, font through ttcIndex at 6257–6261, are in both orders the same.
         */
        public static final int FontFamilyFont_android_fontStyle          = 6254;
        public static final int FontFamilyFont_android_fontVariationSettings = 6256;
        public static final int FontFamilyFont_android_fontWeight         = 6253;
        public static final int FontFamilyFont_android_ttcIndex           = 6255;
        /**
         * FontFamilyFont_font (6257) and FontFamilyFont_android_font (6252) are two distinct
         * fields; the android_ prefix is part of the name and picks a different number.
         */
        public static final int FontFamilyFont_font                       = 6257;
        public static final int FontFamilyFont_fontStyle                  = 6258;
        public static final int FontFamilyFont_fontVariationSettings      = 6259;
        public static final int FontFamilyFont_fontWeight                 = 6260;
        public static final int FontFamilyFont_ttcIndex                   = 6261;

        // ForegroundLinearLayout
        public static final int ForegroundLinearLayout_android_foreground        = 6262;
        /**
         * ForegroundLinearLayout has three values, 6262 (android_foreground, just above) to 6264,
         * with the two android_ names first.
         */
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6263;
        public static final int ForegroundLinearLayout_foregroundInsidePadding   = 6264;

        // GradientColor
        public static final int GradientColor_android_centerColor         = 6272;
        /**
         * GradientColor spans 6265 to 6276 and is listed by name, not by value. Traced by value:
         * startColor 6265, endColor 6266, type 6267, centerX 6268, centerY 6269, gradientRadius
         * 6270, tileMode 6271, centerColor 6272, startX 6273, startY 6274, endX 6275, endY 6276.
         * The first listed entry, centerColor, is therefore the eighth by number.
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
        /**
         * GradientColorItem has android_color at 6277 (just above) and android_offset at 6278;
         * LinearConstraintLayout follows with the single value 6279 for android_orientation.
         */
        public static final int GradientColorItem_android_offset          = 6278;

        // LinearConstraintLayout
        public static final int LinearConstraintLayout_android_orientation = 6279;

        // LinearLayoutCompat
        public static final int LinearLayoutCompat_android_baselineAligned       = 6282;
        /**
         * LinearLayoutCompat spans 6280 to 6288. By value the android_ entries run gravity 6280,
         * orientation 6281, baselineAligned 6282, baselineAlignedChildIndex 6283, weightSum 6284,
         * while the listing starts with baselineAligned; the unprefixed divider through
         * showDividers then take 6285–6288 in order.
         */
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6283;
        public static final int LinearLayoutCompat_android_gravity               = 6280;
        /**
         * LinearLayoutCompat_android_orientation is 6281,
         * LinearConstraintLayout_android_orientation is 6279, and later
         * RecyclerView_android_orientation is 6445 and ViewPager2_android_orientation is 6705: the
         * same suffix in four groups.
         */
        public static final int LinearLayoutCompat_android_orientation           = 6281;
        public static final int LinearLayoutCompat_android_weightSum            = 6284;
        public static final int LinearLayoutCompat_divider                      = 6285;
        public static final int LinearLayoutCompat_dividerPadding               = 6286;
        public static final int LinearLayoutCompat_measureWithLargestChild      = 6287;
        public static final int LinearLayoutCompat_showDividers                 = 6288;

        // LinearLayoutCompat_Layout
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6289;
        /**
         * LinearLayoutCompat_Layout holds four values from 6289 to 6292, with gravity 6289 just
         * above, then width 6290, height 6291 and weight 6292; the listing puts height and weight
         * before width.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_height  = 6291;
        public static final int LinearLayoutCompat_Layout_android_layout_weight  = 6292;
        public static final int LinearLayoutCompat_Layout_android_layout_width   = 6290;

        // ListPopupWindow
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6293;
        /**
         * ListPopupWindow has android_dropDownHorizontalOffset at 6293 (above) and
         * android_dropDownVerticalOffset at 6294; LoadingImageView follows at 6295–6297.
         */
        public static final int ListPopupWindow_android_dropDownVerticalOffset   = 6294;

        // LoadingImageView
        public static final int LoadingImageView_circleCrop               = 6295;
        /**
         * LoadingImageView's three values, circleCrop 6295, imageAspectRatio 6296 and
         * imageAspectRatioAdjust 6297, match the listing; attr has its own circleCrop at 0x00ee,
         * which is 238.
         */
        public static final int LoadingImageView_imageAspectRatio         = 6296;
        public static final int LoadingImageView_imageAspectRatioAdjust    = 6297;

        // MaterialAlertDialog
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6298;
        /**
         * MaterialAlertDialog owns 6298 to 6301 for its four backgroundInset entries, with Bottom
         * at 6298 above and Top at 6301.
         */
        public static final int MaterialAlertDialog_backgroundInsetEnd    = 6299;
        public static final int MaterialAlertDialog_backgroundInsetStart  = 6300;
        public static final int MaterialAlertDialog_backgroundInsetTop    = 6301;

        // MaterialAlertDialogTheme
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle  = 6302;
        /**
         * MaterialAlertDialogTheme takes 6302 to 6306 in listed order, starting from
         * materialAlertDialogBodyTextStyle at 6302 just above.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme          = 6303;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6304;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6305;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle  = 6306;

        // MaterialButton
        public static final int MaterialButton_android_checkable           = 6311;
        /**
         * MaterialButton spans 6307 to 6326, but its android_ entries are listed out of value
         * order. By value they run insetLeft 6307, insetRight 6308, insetTop 6309, insetBottom
         * 6310, checkable 6311; the listing starts with checkable. From backgroundTint at 6312 to
         * strokeWidth at 6326 the listing and the values agree.
         */
        public static final int MaterialButton_android_insetBottom         = 6310;
        public static final int MaterialButton_android_insetLeft           = 6307;
        public static final int MaterialButton_android_insetRight          = 6308;
        public static final int MaterialButton_android_insetTop            = 6309;
        /**
         * MaterialButton_backgroundTint is 6312, while BottomAppBar_backgroundTint is 5837 and
         * BottomNavigationView_backgroundTint is 5845, so the group prefix alone separates them.
         */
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
        public static final int MaterialButton_rippleColor                 = 6322;
        public static final int MaterialButton_shapeAppearance             = 6323;
        public static final int MaterialButton_shapeAppearanceOverlay      = 6324;
        public static final int MaterialButton_strokeColor                 = 6325;
        public static final int MaterialButton_strokeWidth                 = 6326;

        // MaterialButtonToggleGroup
        public static final int MaterialButtonToggleGroup_checkedButton    = 6327;
        /**
         * MaterialButtonToggleGroup has two values, checkedButton 6327 (above) and singleSelection
         * 6328; ChipGroup_singleSelection is 5927, a separate constant with the same suffix.
         */
        public static final int MaterialButtonToggleGroup_singleSelection   = 6328;

        // MaterialCalendar
        public static final int MaterialCalendar_android_windowFullscreen  = 6329;
        /**
         * MaterialCalendar runs from 6329, android_windowFullscreen just above, to yearTodayStyle
         * at 6337, nine values with the names after the android_ one in listed order.
         */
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
         * MaterialCalendarItem spans 6338 to 6347. Its android_ insets by value go Left 6338,
         * Right 6339, Top 6340, Bottom 6341, while the listing starts with Bottom; the item
         * entries then take 6342 to 6347 in listed order.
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
        /**
         * MaterialCardView covers 6348 to 6357, with android_checkable first at 6348 just above.
         * Its strokeColor and strokeWidth (6356, 6357) share suffixes with MaterialButton's 6325
         * and 6326.
         */
        public static final int MaterialCardView_cardForegroundColor        = 6349;
        public static final int MaterialCardView_checkedIcon               = 6350;
        public static final int MaterialCardView_checkedIconTint           = 6351;
        public static final int MaterialCardView_rippleColor               = 6352;
        public static final int MaterialCardView_shapeAppearance           = 6353;
        public static final int MaterialCardView_shapeAppearanceOverlay    = 6354;
        /**
         * MaterialCardView_state_dragged (6355) sits in the same group as ordinary attribute
         * entries and is numbered in line with them.
         */
        public static final int MaterialCardView_state_dragged             = 6355;
        public static final int MaterialCardView_strokeColor               = 6356;
        public static final int MaterialCardView_strokeWidth               = 6357;

        // MaterialCheckBox
        public static final int MaterialCheckBox_buttonTint                 = 6358;
        /**
         * MaterialCheckBox has buttonTint 6358 above and useMaterialThemeColors 6359 here;
         * MaterialRadioButton follows at 6360 and MaterialShape at 6361–6362, and each of those
         * names its own useMaterialThemeColors or shape value.
         */
        public static final int MaterialCheckBox_useMaterialThemeColors     = 6359;

        // MaterialRadioButton
        public static final int MaterialRadioButton_useMaterialThemeColors  = 6360;

        // MaterialShape
        public static final int MaterialShape_shapeAppearance               = 6361;
        /**
         * MaterialShape_shapeAppearanceOverlay is 6362, while
         * MaterialButton_shapeAppearanceOverlay is 6324 and
         * MaterialCardView_shapeAppearanceOverlay is 6354.
         */
        public static final int MaterialShape_shapeAppearanceOverlay        = 6362;

        // MaterialTextAppearance
        public static final int MaterialTextAppearance_android_lineHeight   = 6363;
        /**
         * MaterialTextAppearance holds 6363 for android_lineHeight (above) and 6364 for
         * lineHeight; MaterialTextView follows at 6365–6367.
         */
        public static final int MaterialTextAppearance_lineHeight           = 6364;

        // MaterialTextView
        public static final int MaterialTextView_android_lineHeight         = 6366;
        /**
         * In MaterialTextView the listed order puts android_lineHeight (6366) before
         * android_textAppearance (6365), so by value the group runs textAppearance,
         * android_lineHeight, then lineHeight at 6367.
         */
        public static final int MaterialTextView_android_textAppearance     = 6365;
        public static final int MaterialTextView_lineHeight                 = 6367;

        // MaxHeightRecyclerView
        public static final int MaxHeightRecyclerView_maxHeight             = 6368;

        // MenuGroup
        public static final int MenuGroup_android_checkableBehavior         = 6374;
        /**
         * MaxHeightRecyclerView has the single value 6368 just above; MenuGroup then spans 6369 to
         * 6374 out of listed order. By value: android_enabled 6369, android_id 6370,
         * android_visible 6371, android_menuCategory 6372, android_orderInCategory 6373,
         * android_checkableBehavior 6374, which is listed first.
         */
        public static final int MenuGroup_android_enabled                  = 6369;
        public static final int MenuGroup_android_id                       = 6370;
        public static final int MenuGroup_android_menuCategory             = 6372;
        public static final int MenuGroup_android_orderInCategory          = 6373;
        public static final int MenuGroup_android_visible                  = 6371;

        // MenuItem
        public static final int MenuItem_actionLayout                       = 6388;
        /**
         * MenuItem spans 6375 to 6397. The unprefixed names from actionLayout at 6388 (above) to
         * tooltipText at 6397 keep listed order, while the android_ entries fill 6375 to 6387 in
         * an order of their own, traced on android_alphabeticShortcut below.
         */
        public static final int MenuItem_actionProviderClass                = 6389;
        public static final int MenuItem_actionViewClass                   = 6390;
        public static final int MenuItem_alphabeticModifiers               = 6391;
        /**
         * Traced by value, MenuItem's android_ entries run icon 6375, enabled 6376, id 6377,
         * checked 6378, visible 6379, menuCategory 6380, orderInCategory 6381, title 6382,
         * titleCondensed 6383, alphabeticShortcut 6384, numericShortcut 6385, checkable 6386,
         * onClick 6387.
         */
        public static final int MenuItem_android_alphabeticShortcut        = 6384;
        public static final int MenuItem_android_checkable                 = 6386;
        public static final int MenuItem_android_checked                   = 6378;
        public static final int MenuItem_android_enabled                   = 6376;
        public static final int MenuItem_android_icon                      = 6375;
        /**
         * MenuItem_android_id is 6377, MenuGroup_android_id is 6370 and later
         * ViewStubCompat_android_id is 6706; the same suffix gives a different number in each
         * group.
         */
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
        /**
         * MenuView spans 6398 to 6406. By value the android_ names run windowAnimationStyle 6398,
         * itemTextAppearance 6399, horizontalDivider 6400, verticalDivider 6401, headerBackground
         * 6402, itemBackground 6403, itemIconDisabledAlpha 6404, and then preserveIconSpacing 6405
         * and subMenuArrow 6406.
         */
        public static final int MenuView_android_horizontalDivider          = 6400;
        public static final int MenuView_android_itemBackground             = 6403;
        public static final int MenuView_android_itemIconDisabledAlpha      = 6404;
        public static final int MenuView_android_itemTextAppearance         = 6399;
        public static final int MenuView_android_verticalDivider            = 6401;
        public static final int MenuView_android_windowAnimationStyle       = 6398;
        public static final int MenuView_preserveIconSpacing               = 6405;
        public static final int MenuView_subMenuArrow                      = 6406;

        // NavigationView
        public static final int NavigationView_android_background           = 6407;
        /**
         * NavigationView takes 6407 to 6427 in listed order, 21 values, with its three android_
         * names first at 6407 to 6409.
         */
        public static final int NavigationView_android_fitsSystemWindows    = 6408;
        public static final int NavigationView_android_maxWidth             = 6409;
        public static final int NavigationView_elevation                   = 6410;
        public static final int NavigationView_headerLayout                = 6411;
        /**
         * NavigationView_itemBackground is 6412 and BottomNavigationView_itemBackground is 5847,
         * while MenuView_android_itemBackground is 6403; these are three separate fields.
         */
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
        /**
         * NumberPicker covers 6428 to 6438, eleven values in listed order with divider at 6428
         * just above. NumberPicker_divider and LinearLayoutCompat_divider (6285) share a suffix
         * but not a value.
         */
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
        /**
         * PopupWindow holds 6439 to 6441; PopupWindowBackgroundState has the single value 6442,
         * and RecycleListView follows with 6443 and 6444.
         */
        public static final int PopupWindow_android_popupAnimationStyle     = 6440;
        public static final int PopupWindow_overlapAnchor                  = 6441;

        // PopupWindowBackgroundState
        public static final int PopupWindowBackgroundState_state_above_anchor = 6442;

        // RecycleListView
        public static final int RecycleListView_paddingBottomNoButtons      = 6443;
        /**
         * RecycleListView_paddingTopNoTitle is 6444 and paddingBottomNoButtons just above is 6443;
         * the spelling RecycleListView differs from RecyclerView, whose group starts at 6445.
         */
        public static final int RecycleListView_paddingTopNoTitle           = 6444;

        // RecyclerView
        public static final int RecyclerView_android_clipToPadding         = 6446;
        /**
         * RecyclerView spans 6445 to 6456. By value the android_ entries go orientation 6445,
         * clipToPadding 6446, descendantFocusability 6447, so the one listed third is first; from
         * fastScrollEnabled at 6448 to stackFromEnd at 6456 the listing and values agree.
         */
        public static final int RecyclerView_android_descendantFocusability = 6447;
        public static final int RecyclerView_android_orientation           = 6445;
        /**
         * The four fastScroll drawable entries take 6449 to 6452 in listed order, after
         * fastScrollEnabled at 6448.
         */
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
        /**
         * ScrimInsetsFrameLayout holds 6457 and ScrollingViewBehavior_Layout 6458; SearchView then
         * spans 6459 to 6475. By value its android_ entries run focusable 6459, maxWidth 6460,
         * inputType 6461, imeOptions 6462, and closeIcon through voiceIcon follow at 6463–6475 in
         * listed order.
         */
        public static final int SearchView_android_imeOptions               = 6462;
        public static final int SearchView_android_inputType               = 6461;
        public static final int SearchView_android_maxWidth                 = 6460;
        public static final int SearchView_closeIcon                       = 6463;
        public static final int SearchView_commitIcon                      = 6464;
        public static final int SearchView_defaultQueryHint                = 6465;
        public static final int SearchView_goIcon                          = 6466;
        public static final int SearchView_iconifiedByDefault              = 6467;
        /**
         * SearchView_layout is 6468; the attr class also has a field called layout, at 0x020b,
         * which is 523, and the same word names the nested class R2.layout, so full qualification
         * keeps the three apart.
         */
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
        /**
         * ShapeAppearance fills 6476 to 6485 in listed order, starting with cornerFamily at 6476
         * just above; the four cornerFamily variants come before cornerSize and its four variants.
         */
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
        /**
         * SignInButton has three values: buttonSize 6486 above, colorScheme 6487 and scopeUris
         * 6488.
         */
        public static final int SignInButton_colorScheme                   = 6487;
        public static final int SignInButton_scopeUris                     = 6488;

        // SmartRefreshLayout & SmartRefreshLayout_Layout
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6526;
        /**
         * SmartRefreshLayout_Layout is listed first but owns the top of the band:
         * layout_srlBackgroundColor 6526 and layout_srlSpinnerStyle 6527. SmartRefreshLayout
         * itself starts at android_clipChildren 6489 and android_clipToPadding 6490, then its srl
         * entries run 6491 to 6525 in listed order.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle    = 6527;
        public static final int SmartRefreshLayout_android_clipChildren              = 6489;
        /**
         * SmartRefreshLayout_android_clipToPadding is 6490 while
         * RecyclerView_android_clipToPadding is 6446.
         */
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
        /**
         * The header and footer entries do not alternate by value: footer height, inset, max drag
         * rate, translation view id and trigger rate take 6514 to 6518, and the matching header
         * entries take 6519 to 6523.
         */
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
        /**
         * Snackbar holds 6528 and 6529; SnackbarLayout then spans 6530 to 6535, with
         * android_maxWidth at 6530 even though actionTextColorAlpha (6531) is listed ahead of it.
         */
        public static final int Snackbar_snackbarStyle                               = 6529;
        public static final int SnackbarLayout_actionTextColorAlpha                   = 6531;
        public static final int SnackbarLayout_android_maxWidth                      = 6530;
        public static final int SnackbarLayout_animationMode                          = 6532;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha            = 6533;
        public static final int SnackbarLayout_elevation                             = 6534;
        public static final int SnackbarLayout_maxActionInlineWidth                   = 6535;

        // Spinner
        public static final int Spinner_android_dropDownWidth                        = 6539;
        /**
         * Spinner spans 6536 to 6540. By value the android_ entries run entries 6536,
         * popupBackground 6537, prompt 6538, dropDownWidth 6539, the one listed first; popupTheme
         * closes the group at 6540.
         */
        public static final int Spinner_android_entries                              = 6536;
        public static final int Spinner_android_popupBackground                      = 6537;
        public static final int Spinner_android_prompt                               = 6538;
        /**
         * Spinner_popupTheme is 6540, ActionBar_popupTheme is 5602 and Toolbar_popupTheme is 6679.
         */
        public static final int Spinner_popupTheme                                   = 6540;

        // StateListDrawable & StateListDrawableItem
        public static final int StateListDrawable_android_constantSize               = 6544;
        /**
         * StateListDrawable spans 6541 to 6546 out of listed order. By value: dither 6541, visible
         * 6542, variablePadding 6543, constantSize 6544, enterFadeDuration 6545, exitFadeDuration
         * 6546. The same six suffixes in AnimatedStateListDrawableCompat sit at 5627 to 5632, so
         * the two groups are not interchangeable.
         */
        public static final int StateListDrawable_android_dither                    = 6541;
        public static final int StateListDrawable_android_enterFadeDuration          = 6545;
        public static final int StateListDrawable_android_exitFadeDuration           = 6546;
        public static final int StateListDrawable_android_variablePadding            = 6543;
        public static final int StateListDrawable_android_visible                    = 6542;
        /**
         * StateListDrawableItem_android_drawable is the single value 6547, distinct from the two
         * android_drawable entries at 5634 and 5635.
         */
        public static final int StateListDrawableItem_android_drawable               = 6547;

        // SwitchCompat
        public static final int SwitchCompat_android_textOff                        = 6549;
        /**
         * SwitchCompat spans 6548 to 6561. Its android_ entries by value go textOn 6548, textOff
         * 6549, thumb 6550, with textOff listed first; showText at 6551 through trackTintMode at
         * 6561 match the listing.
         */
        public static final int SwitchCompat_android_textOn                         = 6548;
        /**
         * SwitchCompat_android_thumb is 6550, and AppCompatSeekBar_android_thumb is 5657.
         */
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
        /**
         * SwitchMaterial has the single value 6562; TabItem follows with android_icon 6563
         * (above), android_layout 6564 and android_text 6565.
         */
        public static final int TabItem_android_layout                               = 6564;
        public static final int TabItem_android_text                                 = 6565;

        // TabLayout
        public static final int TabLayout_tabBackground                               = 6566;
        /**
         * TabLayout spans 6566 to 6590, 25 values in listed order, beginning with tabBackground at
         * 6566 just above. The last eight, tabPaddingEnd at 6583 to tabUnboundedRipple at 6590,
         * are written below with narrower indentation but still sit inside the styleable class.
         */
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
        public static final int TabLayout_tabPaddingBottom                           = 6582;

    /**
     * Indentation changes here but the enclosing class does not: the brace that closes styleable
     * comes after pickerview_wheelview_textSize, so this field and every one down to that point is
     * still R2.styleable.TabLayout_tabPaddingEnd, value 6583.
     */
    public static final int TabLayout_tabPaddingEnd=6583;

    public static final int TabLayout_tabPaddingStart=6584;

    public static final int TabLayout_tabPaddingTop=6585;

    /**
     * TabLayout_tabRippleColor is 6586, while Chip_rippleColor is 5916,
     * FloatingActionButton_rippleColor 6238, MaterialButton_rippleColor 6322 and
     * MaterialCardView_rippleColor 6352.
     */
    public static final int TabLayout_tabRippleColor=6586;

    public static final int TabLayout_tabSelectedTextColor=6587;

    public static final int TabLayout_tabTextAppearance=6588;

    public static final int TabLayout_tabTextColor=6589;

    public static final int TabLayout_tabUnboundedRipple=6590;

    /**
     * TagFlowLayout has two values, max_select 6591 and tag_gravity 6592, with lower-case suffixes
     * that use underscores inside the attribute name.
     */
    public static final int TagFlowLayout_max_select=6591;

    public static final int TagFlowLayout_tag_gravity=6592;

    /**
     * TextAppearance spans 6593 to 6608, but its android_ entries are listed by name, not by
     * value. By value: textSize 6593, typeface 6594, textStyle 6595, textColor 6596, textColorHint
     * 6597, textColorLink 6598, shadowColor 6599, shadowDx 6600, shadowDy 6601, shadowRadius 6602,
     * fontFamily 6603, textFontWeight 6604.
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

    /**
     * After the twelve android_ entries, the unprefixed TextAppearance names take 6605 to 6608:
     * fontFamily, fontVariationSettings, textAllCaps and textLocale. TextAppearance_fontFamily
     * (6605) and TextAppearance_android_fontFamily (6603) are two different fields.
     */
    public static final int TextAppearance_fontFamily=6605;

    public static final int TextAppearance_fontVariationSettings=6606;

    public static final int TextAppearance_textAllCaps=6607;

    public static final int TextAppearance_textLocale=6608;

    /**
     * TextInputLayout spans 6609 to 6658. Its two android_ entries are in reverse: textColorHint
     * is 6609 and hint, listed first, is 6610. From boxBackgroundColor at 6611 to
     * startIconTintMode at 6658 the listing and values agree.
     */
    public static final int TextInputLayout_android_hint=6610;

    public static final int TextInputLayout_android_textColorHint=6609;

    /**
     * The box entries take 6611 to 6620, the counter entries 6621 to 6626, the end icon entries
     * 6627 to 6632, the error entries 6633 to 6638, helper text 6639 to 6642, hint 6643 to 6646,
     * password toggle 6647 to 6651, shape 6652 and 6653, and start icon 6654 to 6658.
     */
    public static final int TextInputLayout_boxBackgroundColor=6611;

    public static final int TextInputLayout_boxBackgroundMode=6612;

    public static final int TextInputLayout_boxCollapsedPaddingTop=6613;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd=6614;

    public static final int TextInputLayout_boxCornerRadiusBottomStart=6615;

    public static final int TextInputLayout_boxCornerRadiusTopEnd=6616;

    public static final int TextInputLayout_boxCornerRadiusTopStart=6617;

    /**
     * TextInputLayout_boxStrokeColor is 6618, whereas attr.boxStrokeColor is 0x00b8, which is 184;
     * the styleable entry and the attr entry are separate constants.
     */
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

    /**
     * The start icon entries at 6654 to 6658 mirror the end icon entries at 6627 to 6632, except
     * that the end icon set has an extra endIconMode at 6630.
     */
    public static final int TextInputLayout_startIconCheckable=6654;

    public static final int TextInputLayout_startIconContentDescription=6655;

    public static final int TextInputLayout_startIconDrawable=6656;

    public static final int TextInputLayout_startIconTint=6657;

    public static final int TextInputLayout_startIconTintMode=6658;

    /**
     * ThemeEnforcement holds 6659 to 6661 in listed order; its android_textAppearance (6659) is
     * another distinct value for that suffix.
     */
    public static final int ThemeEnforcement_android_textAppearance=6659;

    public static final int ThemeEnforcement_enforceMaterialTheme=6660;

    public static final int ThemeEnforcement_enforceTextAppearance=6661;

    /**
     * Toolbar spans 6662 to 6691 in listed order, 30 values, with android_gravity 6662 and
     * android_minHeight 6663 first.
     */
    public static final int Toolbar_android_gravity=6662;

    public static final int Toolbar_android_minHeight=6663;

    public static final int Toolbar_buttonGravity=6664;

    public static final int Toolbar_collapseContentDescription=6665;

    public static final int Toolbar_collapseIcon=6666;

    /**
     * Toolbar's contentInset entries (6667 to 6672) share suffixes with ActionBar's (5583 to
     * 5588); ActionBar_contentInsetEnd is 5583 and Toolbar_contentInsetEnd is 6667.
     */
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

    /**
     * The title margin entries take 6684 to 6689: titleMargin, then Bottom, End, Start, Top, and
     * titleMargins last at 6689.
     */
    public static final int Toolbar_titleMargin=6684;

    public static final int Toolbar_titleMarginBottom=6685;

    public static final int Toolbar_titleMarginEnd=6686;

    public static final int Toolbar_titleMarginStart=6687;

    public static final int Toolbar_titleMarginTop=6688;

    public static final int Toolbar_titleMargins=6689;

    public static final int Toolbar_titleTextAppearance=6690;

    public static final int Toolbar_titleTextColor=6691;

    /**
     * ValidationCode holds 6692 to 6696. The attr class has fields with the same suffixes at much
     * lower numbers: BackGround 68, CodeCount 69, CodeTextSize 70, LineNumber 0x0047 (71) and
     * PointNumber 0x0048 (72), so R2.styleable.ValidationCode_CodeCount and R2.attr.CodeCount are
     * not interchangeable.
     */
    public static final int ValidationCode_BackGround=6692;

    public static final int ValidationCode_CodeCount=6693;

    public static final int ValidationCode_CodeTextSize=6694;

    public static final int ValidationCode_LineNumber=6695;

    public static final int ValidationCode_PointNumber=6696;

    /**
     * ViewBackgroundHelper holds 6702 to 6704, yet View, listed further down, holds 6697 to 6701;
     * the listed order of these groups does not match their numbers.
     */
    public static final int ViewBackgroundHelper_android_background=6702;

    public static final int ViewBackgroundHelper_backgroundTint=6703;

    public static final int ViewBackgroundHelper_backgroundTintMode=6704;

    /**
     * ViewPager2 has the single value 6705; ViewStubCompat follows with android_id 6706,
     * android_layout 6707 and android_inflatedId 6708, the last two listed in swapped order.
     */
    public static final int ViewPager2_android_orientation=6705;

    public static final int ViewStubCompat_android_id=6706;

    public static final int ViewStubCompat_android_inflatedId=6708;

    public static final int ViewStubCompat_android_layout=6707;

    /**
     * View spans 6697 to 6701, below ViewBackgroundHelper and ViewPager2 in number. By value:
     * android_theme 6697, android_focusable 6698, paddingEnd 6699, paddingStart 6700, theme 6701.
     * View_theme and View_android_theme are two fields.
     */
    public static final int View_android_focusable=6698;

    public static final int View_android_theme=6697;

    public static final int View_paddingEnd=6699;

    public static final int View_paddingStart=6700;

    public static final int View_theme=6701;

    /**
     * ViewfinderView spans 6709 to 6717 in listed order. The attr class holds the same nine names
     * without the prefix at 0x01df to 0x01e7, which is 479 to 487.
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
     * The pickerview_wheelview entries, 6718 to 6724, start with a lower-case letter and come last
     * in the listing; pickerview_wheelview_textSize at 6724 is the highest styleable value here.
     */
    public static final int pickerview_wheelview_dividerColor=6718;

    public static final int pickerview_wheelview_dividerWidth=6719;

    public static final int pickerview_wheelview_gravity=6720;

    public static final int pickerview_wheelview_lineSpacingMultiplier=6721;

    public static final int pickerview_wheelview_textColorCenter=6722;

    public static final int pickerview_wheelview_textColorOut=6723;

    public static final int pickerview_wheelview_textSize=6724;
    }

    /**
     * Style constants run from 4867 to 5383 in the values shown. The fields up to
     * Base_Widget_AppCompat_CompoundButton_CheckBox are written with narrower indentation and
     * blank lines between them, but all sit inside this class until the closing brace after
     * ThemeOverlay_MaterialComponents_Toolbar_Surface.
     */
    public static final class style {

    /**
     * AlertDialog_AppCompat at 4867 is the lowest style value, and AlertDialog_AppCompat_Light
     * follows at 4868.
     */
    public static final int AlertDialog_AppCompat=4867;

    public static final int AlertDialog_AppCompat_Light=4868;

    /**
     * The Anim entries take 4869 to 4876 in listed order: AnimBottom, AnimFade, AnimFade2,
     * AnimHead, AnimTop, AnimTop2, Anim_style and Anim_style2. The digit 2 in names such as
     * AnimFade2 is part of the name and says nothing about the value, which is 4871.
     */
    public static final int AnimBottom=4869;

    public static final int AnimFade=4870;

    public static final int AnimFade2=4871;

    public static final int AnimHead=4872;

    public static final int AnimTop=4873;

    public static final int AnimTop2=4874;

    public static final int Anim_style=4875;

    public static final int Anim_style2=4876;

    /**
     * Animation_ entries follow at 4877 to 4881, after Anim_style2 at 4876, so "Animation" and
     * "Anim_" groups are neighbours in both listing and value.
     */
    public static final int Animation_AppCompat_Dialog=4877;

    public static final int Animation_AppCompat_DropDownUp=4878;

    public static final int Animation_AppCompat_Tooltip=4879;

    public static final int Animation_Design_BottomSheetDialog=4880;

    public static final int Animation_MaterialComponents_BottomSheetDialog=4881;

    /**
     * AppBaseTheme, AppContentTheme and AppTheme hold 4882, 4883 and 4884.
     */
    public static final int AppBaseTheme=4882;

    public static final int AppContentTheme=4883;

    public static final int AppTheme=4884;

    /**
     * Base_AlertDialog_AppCompat (4885) and its Light variant (4886) are separate from the
     * unprefixed AlertDialog_AppCompat (4867) and AlertDialog_AppCompat_Light (4868).
     */
    public static final int Base_AlertDialog_AppCompat=4885;

    public static final int Base_AlertDialog_AppCompat_Light=4886;

    public static final int Base_Animation_AppCompat_Dialog=4887;

    public static final int Base_Animation_AppCompat_DropDownUp=4888;

    public static final int Base_Animation_AppCompat_Tooltip=4889;

    public static final int Base_CardView=4890;

    /**
     * Base_DialogWindowTitleBackground_AppCompat is listed first but is 4892, while
     * Base_DialogWindowTitle_AppCompat on the next line is 4891; here the listing and numeric
     * orders swap.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=4892;

    public static final int Base_DialogWindowTitle_AppCompat=4891;

    /**
     * The three Base_MaterialAlertDialog_MaterialComponents_Title entries hold 4893 to 4895; the
     * same names without Base_ hold 5103, 5105 and 5107 further down.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=4893;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=4894;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=4895;

    /**
     * Base_TextAppearance entries run from 4896 to 4947 in listed order, 52 values; the AppCompat
     * set ends at 4940, MaterialComponents takes 4941 to 4944, and the Widget_AppCompat entries
     * take 4945 to 4947.
     */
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

    /**
     * Base_TextAppearance_MaterialComponents_Badge is 4941, and the unprefixed
     * TextAppearance_MaterialComponents_Badge is 5244.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge=4941;

    public static final int Base_TextAppearance_MaterialComponents_Button=4942;

    public static final int Base_TextAppearance_MaterialComponents_Headline6=4943;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=4944;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4945;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4946;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=4947;

    /**
     * The Base_ThemeOverlay entries, 4981 to 4990, are listed ahead of the Base_Theme entries even
     * though those hold the lower numbers 4948 to 4980. A maintainer scanning the listing for the
     * next free value would misread it; the numeric sequence must be traced instead.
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

    /**
     * Base_Theme entries run from 4948 to 4980 and are not in listed order within themselves; the
     * next line shows the first swap.
     */
    public static final int Base_Theme_AppCompat=4948;

    public static final int Base_Theme_AppCompat_CompactMenu=4949;

    public static final int Base_Theme_AppCompat_Dialog=4950;

    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 4954 yet listed before Dialog_Alert (4951),
     * Dialog_FixedSize (4952) and Dialog_MinWidth (4953). The same swap repeats for the Light set,
     * where DialogWhenLarge is 4961 and the three Dialog variants are 4958 to 4960.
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

    /**
     * The Base_Theme_MaterialComponents set spans 4962 to 4980, with DialogWhenLarge at 4970 and
     * Light_DialogWhenLarge at 4980 listed ahead of entries with lower numbers, as in the
     * AppCompat set above.
     */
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
     * The Base_V14 overlays, 5000 to 5002, are listed before the Base_V14 themes at 4991 to 4999,
     * again with higher numbers first.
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
     * The versioned Base sets follow one another by value: V21 at 5003 to 5007, V22 at 5008 and
     * 5009, V23 at 5010 and 5011, V26 at 5012 to 5014, V28 at 5015 and 5016, and V7 at 5017 to
     * 5024. V7 comes after V28 because the names compare digit by digit, '7' after '2', not as
     * whole numbers.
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

    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 5021, listed before the Base_V7_Theme entries at
     * 5017 to 5020, and the Base_V7_Widget entries close the V7 run at 5022 to 5024.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=5021;

    public static final int Base_V7_Theme_AppCompat=5017;

    public static final int Base_V7_Theme_AppCompat_Dialog=5018;

    public static final int Base_V7_Theme_AppCompat_Light=5019;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog=5020;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=5022;

    public static final int Base_V7_Widget_AppCompat_EditText=5023;

    public static final int Base_V7_Widget_AppCompat_Toolbar=5024;

    /**
     * Base_Widget_AppCompat entries start at 5025 and run to Base_Widget_Design_TabLayout at 5083,
     * with ButtonBar entries the one place in this run where listing and values disagree.
     */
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
     * Base_Widget_AppCompat_ButtonBar is 5042 and ButtonBar_AlertDialog 5043, but both are listed
     * before the Button_ variants at 5037 to 5041.
     */
    public static final int Base_Widget_AppCompat_ButtonBar=5042;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=5043;

    public static final int Base_Widget_AppCompat_Button_Borderless=5037;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=5038;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=5039;

    public static final int Base_Widget_AppCompat_Button_Colored=5040;

    public static final int Base_Widget_AppCompat_Button_Small=5041;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=5044;
        /**
         * From here to the end of the class each line holds the next value in turn, starting at
         * 5045 and ending at 5093 for Base_Widget_MaterialComponents_TextView, so in this stretch
         * the listing and the numbers agree.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5045;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5046;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5047;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5048;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5049;
        public static final int Base_Widget_AppCompat_EditText = 5050;
        public static final int Base_Widget_AppCompat_ImageButton = 5051;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 5052;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5053;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5054;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5055;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5056;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5057;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5058;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5059;
        public static final int Base_Widget_AppCompat_ListMenuView = 5060;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 5061;
        public static final int Base_Widget_AppCompat_ListView = 5062;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 5063;
        public static final int Base_Widget_AppCompat_ListView_Menu = 5064;
        public static final int Base_Widget_AppCompat_PopupMenu = 5065;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5066;
        public static final int Base_Widget_AppCompat_PopupWindow = 5067;
        public static final int Base_Widget_AppCompat_ProgressBar = 5068;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5069;
        public static final int Base_Widget_AppCompat_RatingBar = 5070;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5071;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 5072;
        public static final int Base_Widget_AppCompat_SearchView = 5073;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5074;
        public static final int Base_Widget_AppCompat_SeekBar = 5075;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5076;
        public static final int Base_Widget_AppCompat_Spinner = 5077;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5078;
        public static final int Base_Widget_AppCompat_TextView = 5079;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5080;
        public static final int Base_Widget_AppCompat_Toolbar = 5081;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5082;
        public static final int Base_Widget_Design_TabLayout = 5083;
        /**
         * The Base_Widget_MaterialComponents entries take 5084 to 5093, ten values in listed
         * order.
         */
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 5084;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 5085;
        public static final int Base_Widget_MaterialComponents_Chip = 5086;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 5087;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 5088;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5089;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 5090;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5091;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5092;
        public static final int Base_Widget_MaterialComponents_TextView = 5093;
        /**
         * CardView (5094), CardView_Dark (5095) and CardView_Light (5096) are style ids; they are
         * distinct from the styleable CardView_ entries at 5869 to 5881, whose names share the
         * prefix.
         */
        public static final int CardView = 5094;
        public static final int CardView_Dark = 5095;
        public static final int CardView_Light = 5096;
        /**
         * EmptyTheme 5097 and HeadScale 5098 sit between the CardView styles and the
         * MaterialAlertDialog styles.
         */
        public static final int EmptyTheme = 5097;
        public static final int HeadScale = 5098;
        /**
         * The MaterialAlertDialog_MaterialComponents styles run from 5099 to 5108 in listed order,
         * each CenterStacked variant right after its plain entry.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 5099;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 5100;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 5101;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 5102;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 5103;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 5104;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 5105;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 5106;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 5107;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 5108;
        /**
         * MultiScreenDiscountPopu (5109), MyAlertDialog (5110) and the three MyDialogStyle entries
         * (5111 to 5113) sit in the same listed and numeric order.
         */
        public static final int MultiScreenDiscountPopu = 5109;
        public static final int MyAlertDialog = 5110;
        public static final int MyDialogStyle = 5111;
        public static final int MyDialogStyleBottom = 5112;
        public static final int MyDialogStyleTop = 5113;
        /**
         * Platform styles take 5114 to 5127; the V21 and V25 pairs sit at 5123 to 5126 and
         * Platform_Widget_AppCompat_Spinner closes the run at 5127.
         */
        public static final int Platform_AppCompat = 5114;
        public static final int Platform_AppCompat_Light = 5115;
        public static final int Platform_MaterialComponents = 5116;
        public static final int Platform_MaterialComponents_Dialog = 5117;
        public static final int Platform_MaterialComponents_Light = 5118;
        public static final int Platform_MaterialComponents_Light_Dialog = 5119;
        public static final int Platform_ThemeOverlay_AppCompat = 5120;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 5121;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 5122;
        public static final int Platform_V21_AppCompat = 5123;
        public static final int Platform_V21_AppCompat_Light = 5124;
        public static final int Platform_V25_AppCompat = 5125;
        public static final int Platform_V25_AppCompat_Light = 5126;
        public static final int Platform_Widget_AppCompat_Spinner = 5127;
        /**
         * RtlOverlay entries run 5128 to 5142, fifteen values, and the two RtlUnderlay entries
         * follow at 5143 and 5144.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 5128;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 5129;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 5130;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 5131;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 5132;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 5133;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 5134;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 5135;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 5136;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5137;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5138;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5139;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5140;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5141;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5142;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5143;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5144;
        /**
         * In this stretch the listing follows the numbers: ShapeAppearance_MaterialComponents and
         * its four variants hold 5145 to 5149, and ShapeAppearanceOverlay starts at 5150, even
         * though '_' (95) has a higher character code than 'O' (79).
         */
        public static final int ShapeAppearance_MaterialComponents = 5145;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 5146;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 5147;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 5148;
        public static final int ShapeAppearance_MaterialComponents_Test = 5149;
        /**
         * ShapeAppearanceOverlay (5150) and its thirteen variants run to
         * ShapeAppearanceOverlay_TopRightDifferentCornerSize at 5164.
         */
        public static final int ShapeAppearanceOverlay = 5150;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 5151;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 5152;
        public static final int ShapeAppearanceOverlay_Cut = 5153;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 5154;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 5155;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 5156;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 5157;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 5158;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5159;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 5160;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 5161;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 5162;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 5163;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 5164;
        /**
         * SmartRefreshStyle is 5165 and SplashTheme 5166.
         */
        public static final int SmartRefreshStyle = 5165;
        public static final int SplashTheme = 5166;
        /**
         * The Test_ entries take 5167 to 5171 and the TestStyle and TestTheme entries follow at
         * 5172 to 5177, again numbered in listed order.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5167;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 5168;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 5169;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 5170;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5171;
        public static final int TestStyleWithLineHeight = 5172;
        public static final int TestStyleWithLineHeightAppearance = 5173;
        public static final int TestStyleWithThemeLineHeightAttribute = 5174;
        public static final int TestStyleWithoutLineHeight = 5175;
        public static final int TestThemeWithLineHeight = 5176;
        public static final int TestThemeWithLineHeightDisabled = 5177;
        /**
         * TextAppearance styles run from 5178 to 5261: AppCompat at 5178 to 5225,
         * Compat_Notification at 5226 to 5235, Design at 5236 to 5243, MaterialComponents at 5244
         * to 5258, and Widget_AppCompat at 5259 to 5261.
         */
        public static final int TextAppearance_AppCompat = 5178;
        public static final int TextAppearance_AppCompat_Body1 = 5179;
        public static final int TextAppearance_AppCompat_Body2 = 5180;
        public static final int TextAppearance_AppCompat_Button = 5181;
        public static final int TextAppearance_AppCompat_Caption = 5182;
        public static final int TextAppearance_AppCompat_Display1 = 5183;
        public static final int TextAppearance_AppCompat_Display2 = 5184;
        public static final int TextAppearance_AppCompat_Display3 = 5185;
        public static final int TextAppearance_AppCompat_Display4 = 5186;
        public static final int TextAppearance_AppCompat_Headline = 5187;
        public static final int TextAppearance_AppCompat_Inverse = 5188;
        public static final int TextAppearance_AppCompat_Large = 5189;
        public static final int TextAppearance_AppCompat_Large_Inverse = 5190;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 5191;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 5192;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5193;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5194;
        public static final int TextAppearance_AppCompat_Medium = 5195;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 5196;
        public static final int TextAppearance_AppCompat_Menu = 5197;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 5198;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 5199;
        public static final int TextAppearance_AppCompat_Small = 5200;
        public static final int TextAppearance_AppCompat_Small_Inverse = 5201;
        public static final int TextAppearance_AppCompat_Subhead = 5202;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 5203;
        public static final int TextAppearance_AppCompat_Title = 5204;
        public static final int TextAppearance_AppCompat_Title_Inverse = 5205;
        public static final int TextAppearance_AppCompat_Tooltip = 5206;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 5207;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5208;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5209;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 5210;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5211;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5212;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 5213;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 5214;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 5215;
        public static final int TextAppearance_AppCompat_Widget_Button = 5216;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5217;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 5218;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 5219;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 5220;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 5221;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 5222;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 5223;
        public static final int TextAppearance_AppCompat_Widget_Switch = 5224;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5225;
        /**
         * The ten TextAppearance_Compat_Notification styles, 5226 to 5235, pair each entry with a
         * _Media variant one number higher, as in Info at 5227 and Info_Media at 5228.
         */
        public static final int TextAppearance_Compat_Notification = 5226;
        public static final int TextAppearance_Compat_Notification_Info = 5227;
        public static final int TextAppearance_Compat_Notification_Info_Media = 5228;
        public static final int TextAppearance_Compat_Notification_Line2 = 5229;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 5230;
        public static final int TextAppearance_Compat_Notification_Media = 5231;
        public static final int TextAppearance_Compat_Notification_Time = 5232;
        public static final int TextAppearance_Compat_Notification_Time_Media = 5233;
        public static final int TextAppearance_Compat_Notification_Title = 5234;
        public static final int TextAppearance_Compat_Notification_Title_Media = 5235;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5236;
        public static final int TextAppearance_Design_Counter = 5237;
        public static final int TextAppearance_Design_Counter_Overflow = 5238;
        public static final int TextAppearance_Design_Error = 5239;
        public static final int TextAppearance_Design_HelperText = 5240;
        public static final int TextAppearance_Design_Hint = 5241;
        public static final int TextAppearance_Design_Snackbar_Message = 5242;
        public static final int TextAppearance_Design_Tab = 5243;
        public static final int TextAppearance_MaterialComponents_Badge = 5244;
        public static final int TextAppearance_MaterialComponents_Body1 = 5245;
        public static final int TextAppearance_MaterialComponents_Body2 = 5246;
        public static final int TextAppearance_MaterialComponents_Button = 5247;
        public static final int TextAppearance_MaterialComponents_Caption = 5248;
        public static final int TextAppearance_MaterialComponents_Chip = 5249;
        /**
         * The six MaterialComponents headline styles take 5250 to 5255, with the digit in each
         * name matching its position in the run, not its value; Headline1 is 5250.
         */
        public static final int TextAppearance_MaterialComponents_Headline1 = 5250;
        public static final int TextAppearance_MaterialComponents_Headline2 = 5251;
        public static final int TextAppearance_MaterialComponents_Headline3 = 5252;
        public static final int TextAppearance_MaterialComponents_Headline4 = 5253;
        public static final int TextAppearance_MaterialComponents_Headline5 = 5254;
        public static final int TextAppearance_MaterialComponents_Headline6 = 5255;
        public static final int TextAppearance_MaterialComponents_Overline = 5256;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 5257;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 5258;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5259;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5260;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5261;
        /**
         * Theme_AppCompat styles span 5262 to 5283, and Theme_Design and
         * Theme_Design_BottomSheetDialog take 5284 and 5285.
         */
        public static final int Theme_AppCompat = 5262;
        public static final int Theme_AppCompat_CompactMenu = 5263;
        public static final int Theme_AppCompat_DayNight = 5264;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 5265;
        public static final int Theme_AppCompat_DayNight_Dialog = 5266;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5267;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5268;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5269;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 5270;
        public static final int Theme_AppCompat_Dialog = 5271;
        public static final int Theme_AppCompat_Dialog_Alert = 5272;
        public static final int Theme_AppCompat_Dialog_MinWidth = 5273;
        public static final int Theme_AppCompat_DialogWhenLarge = 5274;
        public static final int Theme_AppCompat_Empty = 5275;
        public static final int Theme_AppCompat_Light = 5276;
        public static final int Theme_AppCompat_Light_DarkActionBar = 5277;
        public static final int Theme_AppCompat_Light_Dialog = 5278;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 5279;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5280;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 5281;
        public static final int Theme_AppCompat_Light_NoActionBar = 5282;
        public static final int Theme_AppCompat_NoActionBar = 5283;
        public static final int Theme_Design = 5284;
        public static final int Theme_Design_BottomSheetDialog = 5285;
        /**
         * ThemeOverlay_AppCompat starts at 5339, not at 5286; the value after
         * Theme_Design_BottomSheetDialog's 5285 in this listing is 5339.
         */
        public static final int ThemeOverlay_AppCompat = 5339;
        public static final int ThemeOverlay_AppCompat_ActionBar = 5340;
        public static final int ThemeOverlay_AppCompat_Dark = 5341;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 5342;
        public static final int ThemeOverlay_AppCompat_DayNight = 5343;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 5344;
        public static final int ThemeOverlay_AppCompat_Dialog = 5345;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 5346;
        public static final int ThemeOverlay_AppCompat_Light = 5347;
        public static final int ThemeOverlay_Design_TextInputEditText = 5348;
        /**
         * ThemeOverlay_MaterialComponents entries run from 5349 to the class's last value, 5383,
         * each one higher than the line before.
         */
        public static final int ThemeOverlay_MaterialComponents = 5349;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 5350;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 5351;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 5352;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 5353;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 5354;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5355;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5356;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5357;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 5358;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 5359;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 5360;
        public static final int ThemeOverlay_MaterialComponents_Dark = 5361;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5362;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 5363;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 5364;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5365;
        public static final int ThemeOverlay_MaterialComponents_Light = 5366;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 5367;
        /**
         * The six MaterialAlertDialog overlays take 5368 to 5374; Picker_Date at 5370 is followed
         * by its Calendar, Header_Text, Header_Text_Day and Spinner variants.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5368;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 5369;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 5370;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 5371;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 5372;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 5373;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 5374;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 5375;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 5376;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 5377;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 5378;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 5379;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 5380;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5381;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 5382;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 5383;
    }

    /**
     * Holds 23 constants from 3748 to 3770, one per line in listed order; the layout class
     * continues the numbering at 3771, so these two classes meet without a gap or overlap.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur is 3748 and abc_config_activityShortDur 3749; the values
         * here are identifiers in the shared sequence, so a name that reads like a duration or
         * count still holds only the next id.
         */
        public static final int abc_config_activityDefaultDur = 3748;
        public static final int abc_config_activityShortDur = 3749;
        public static final int animation_default_duration = 3750;
        public static final int app_bar_elevation_anim_duration = 3751;
        public static final int bottom_sheet_slide_duration = 3752;
        public static final int cancel_button_image_alpha = 3753;
        public static final int config_tooltipAnimTime = 3754;
        public static final int design_snackbar_text_max_lines = 3755;
        public static final int design_tab_indicator_anim_duration_ms = 3756;
        public static final int google_play_services_version = 3757;
        public static final int hide_password_duration = 3758;
        /**
         * mtrl_badge_max_character_count is 3759, and the styleable entry Badge_maxCharacterCount
         * is 5817; they are separate constants in separate classes.
         */
        public static final int mtrl_badge_max_character_count = 3759;
        public static final int mtrl_btn_anim_delay_ms = 3760;
        public static final int mtrl_btn_anim_duration_ms = 3761;
        public static final int mtrl_calendar_header_orientation = 3762;
        public static final int mtrl_calendar_selection_text_lines = 3763;
        public static final int mtrl_calendar_year_selector_span = 3764;
        public static final int mtrl_card_anim_delay_ms = 3765;
        public static final int mtrl_card_anim_duration_ms = 3766;
        public static final int mtrl_chip_anim_duration = 3767;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3768;
        public static final int show_password_duration = 3769;
        public static final int status_bar_notification_info_maxnum = 3770;
    }

    /**
     * Holds 428 layout constants from 3771 to 4198, each line one higher than the last, so listing
     * position gives the value: the entry n lines below abc_action_bar_title_item holds 3771 plus
     * n.
     */
    public static final class layout {
        /**
         * The abc_ layouts take 3771 to 3798, ending at abc_tooltip.
         */
        public static final int abc_action_bar_title_item = 3771;
        public static final int abc_action_bar_up_container = 3772;
        public static final int abc_action_menu_item_layout = 3773;
        public static final int abc_action_menu_layout = 3774;
        public static final int abc_action_mode_bar = 3775;
        public static final int abc_action_mode_close_item_material = 3776;
        public static final int abc_activity_chooser_view = 3777;
        public static final int abc_activity_chooser_view_list_item = 3778;
        public static final int abc_alert_dialog_button_bar_material = 3779;
        public static final int abc_alert_dialog_material = 3780;
        public static final int abc_alert_dialog_title_material = 3781;
        public static final int abc_cascading_menu_item_layout = 3782;
        public static final int abc_dialog_title_material = 3783;
        public static final int abc_expanded_menu_layout = 3784;
        public static final int abc_list_menu_item_checkbox = 3785;
        public static final int abc_list_menu_item_icon = 3786;
        public static final int abc_list_menu_item_layout = 3787;
        public static final int abc_list_menu_item_radio = 3788;
        public static final int abc_popup_menu_header_item_layout = 3789;
        public static final int abc_popup_menu_item_layout = 3790;
        public static final int abc_screen_content_include = 3791;
        public static final int abc_screen_simple = 3792;
        public static final int abc_screen_simple_overlay_action_mode = 3793;
        public static final int abc_screen_toolbar = 3794;
        public static final int abc_search_dropdown_item_icons_2line = 3795;
        public static final int abc_search_view = 3796;
        public static final int abc_select_dialog_material = 3797;
        public static final int abc_tooltip = 3798;
        /**
         * The activity_ layouts run from 3799 to 3871, 73 values; activity_main is 3828 and
         * activity_wine_register_result closes the run at 3871.
         */
        public static final int activity_accept_address = 3799;
        public static final int activity_account_and_security = 3800;
        public static final int activity_add_address = 3801;
        public static final int activity_add_friend = 3802;
        public static final int activity_add_new_friend = 3803;
        public static final int activity_all_store_list = 3804;
        public static final int activity_base_title = 3805;
        public static final int activity_bind_gender = 3806;
        public static final int activity_bind_phone = 3807;
        public static final int activity_buy_car = 3808;
        public static final int activity_buy_multi_screen_service = 3809;
        /**
         * activity_camera is 3810, a separate field from the layout named camera at 3872.
         */
        public static final int activity_camera = 3810;
        public static final int activity_check_order = 3811;
        public static final int activity_complaints_and_advice = 3812;
        public static final int activity_conference = 3813;
        public static final int activity_conference_invite = 3814;
        public static final int activity_consumption_qr_code = 3815;
        public static final int activity_coupons = 3816;
        public static final int activity_create_topic = 3817;
        public static final int activity_endisable_service = 3818;
        public static final int activity_framelayout_content = 3819;
        public static final int activity_friend_list = 3820;
        public static final int activity_goods_detail = 3821;
        public static final int activity_goods_search_result = 3822;
        public static final int activity_help_put_wine_register_qr_code = 3823;
        public static final int activity_integral_detail = 3824;
        public static final int activity_live = 3825;
        public static final int activity_login = 3826;
        public static final int activity_logistics_info = 3827;
        public static final int activity_main = 3828;
        public static final int activity_modify_note = 3829;
        public static final int activity_more_activity = 3830;
        public static final int activity_multi_device = 3831;
        public static final int activity_multi_screen = 3832;
        public static final int activity_my_collect = 3833;
        public static final int activity_my_order = 3834;
        public static final int activity_my_topic = 3835;
        public static final int activity_name_password = 3836;
        public static final int activity_near_person = 3837;
        public static final int activity_new_friend_list = 3838;
        public static final int activity_offline_push_settings = 3839;
        public static final int activity_order_detail = 3840;
        public static final int activity_pay_normal_success = 3841;
        public static final int activity_personal_data = 3842;
        public static final int activity_pick_at_user = 3843;
        public static final int activity_radar_4_add_friend = 3844;
        public static final int activity_reservation_check_order = 3845;
        public static final int activity_search_goods = 3846;
        public static final int activity_search_topic = 3847;
        public static final int activity_select_reservation = 3848;
        public static final int activity_select_store = 3849;
        public static final int activity_select_wine_friend = 3850;
        public static final int activity_set_servers = 3851;
        public static final int activity_setting = 3852;
        public static final int activity_shake = 3853;
        public static final int activity_shared_files = 3854;
        public static final int activity_store_classification_wine = 3855;
        public static final int activity_take_out_wine = 3856;
        public static final int activity_take_out_wine_result = 3857;
        public static final int activity_topic_detail = 3858;
        public static final int activity_topic_list = 3859;
        public static final int activity_topic_of_friend = 3860;
        public static final int activity_topic_search_result = 3861;
        public static final int activity_view_info = 3862;
        public static final int activity_view_photos = 3863;
        public static final int activity_vip_service = 3864;
        public static final int activity_webview = 3865;
        public static final int activity_wine_access = 3866;
        public static final int activity_wine_access_record = 3867;
        public static final int activity_wine_and_locked = 3868;
        public static final int activity_wine_register = 3869;
        public static final int activity_wine_register_qr_code = 3870;
        public static final int activity_wine_register_result = 3871;
        /**
         * camera (3872), crop_image_activity (3873), crop_image_view (3874) and custom_dialog
         * (3875) sit between the activity_ and design_ runs.
         */
        public static final int camera = 3872;
        public static final int crop_image_activity = 3873;
        public static final int crop_image_view = 3874;
        public static final int custom_dialog = 3875;
        /**
         * The design_ layouts take 3876 to 3890 and the dialog_ layouts 3891 to 3896.
         */
        public static final int design_bottom_navigation_item = 3876;
        public static final int design_bottom_sheet_dialog = 3877;
        public static final int design_layout_snackbar = 3878;
        public static final int design_layout_snackbar_include = 3879;
        public static final int design_layout_tab_icon = 3880;
        public static final int design_layout_tab_text = 3881;
        public static final int design_menu_item_action_area = 3882;
        public static final int design_navigation_item = 3883;
        public static final int design_navigation_item_header = 3884;
        public static final int design_navigation_item_separator = 3885;
        public static final int design_navigation_item_subheader = 3886;
        public static final int design_navigation_menu = 3887;
        public static final int design_navigation_menu_item = 3888;
        public static final int design_text_input_end_icon = 3889;
        public static final int design_text_input_start_icon = 3890;
        public static final int dialog_instead_register = 3891;
        public static final int dialog_ok_cancel = 3892;
        public static final int dialog_puzzle = 3893;
        public static final int dialog_select_confirm = 3894;
        public static final int dialog_show_app_rule = 3895;
        public static final int dialog_time_picker = 3896;
        public static final int drag_view = 3897;
        /**
         * The ease_ layouts run from 3898 to 3949, 52 values; the spelling
         * ease_acitivity_ding_msg_send must be used as it stands, since the field name is what
         * callers reference.
         */
        public static final int ease_acitivity_ding_msg_send = 3898;
        public static final int ease_activity_baidumap = 3899;
        public static final int ease_activity_ding_ack_user_list = 3900;
        public static final int ease_activity_show_big_image = 3901;
        public static final int ease_activity_show_file = 3902;
        public static final int ease_alert_dialog = 3903;
        public static final int ease_chat_menu_item = 3904;
        public static final int ease_chat_message_list = 3905;
        public static final int ease_commom_back_btn = 3906;
        public static final int ease_conversation_item = 3907;
        public static final int ease_emojicon = 3908;
        public static final int ease_expression_gridview = 3909;
        public static final int ease_fragment_chat = 3910;
        public static final int ease_fragment_contact_list = 3911;
        public static final int ease_fragment_conversation_list = 3912;
        public static final int ease_layout_chat_primary_menu = 3913;
        public static final int ease_layout_emojicon_menu = 3914;
        public static final int ease_row_big_expression = 3915;
        public static final int ease_row_chat_history = 3916;
        public static final int ease_row_contact = 3917;
        public static final int ease_row_ding_ack_user = 3918;
        public static final int ease_row_expression = 3919;
        public static final int ease_row_received_bigexpression = 3920;
        /**
         * The received and sent row layouts mirror each other: received entries take 3920 to 3928
         * and sent entries 3929 to 3937, nine each in the same suffix order.
         */
        public static final int ease_row_received_file = 3921;
        public static final int ease_row_received_location = 3922;
        public static final int ease_row_received_message = 3923;
        public static final int ease_row_received_picture = 3924;
        public static final int ease_row_received_video = 3925;
        public static final int ease_row_received_video_call = 3926;
        public static final int ease_row_received_voice = 3927;
        public static final int ease_row_received_voice_call = 3928;
        public static final int ease_row_sent_bigexpression = 3929;
        public static final int ease_row_sent_file = 3930;
        public static final int ease_row_sent_location = 3931;
        public static final int ease_row_sent_message = 3932;
        public static final int ease_row_sent_picture = 3933;
        public static final int ease_row_sent_video = 3934;
        public static final int ease_row_sent_video_call = 3935;
        public static final int ease_row_sent_voice = 3936;
        public static final int ease_row_sent_voice_call = 3937;
        public static final int ease_scroll_tab_item = 3938;
        public static final int ease_search_bar = 3939;
        public static final int ease_search_bar_with_padding = 3940;
        public static final int ease_showvideo_activity = 3941;
        public static final int ease_widget_chat_input_menu = 3942;
        public static final int ease_widget_chat_primary_menu = 3943;
        public static final int ease_widget_contact_list = 3944;
        public static final int ease_widget_emojicon = 3945;
        public static final int ease_widget_emojicon_tab_bar = 3946;
        public static final int ease_widget_switch_button = 3947;
        public static final int ease_widget_title_bar = 3948;
        public static final int ease_widget_voice_recorder = 3949;
        /**
         * The em_ layouts run from 3950 to 4020, 71 values, ending at em_widget_desk_share_window.
         */
        public static final int em_activity_add_contact = 3950;
        public static final int em_activity_black_list = 3951;
        public static final int em_activity_call_option = 3952;
        public static final int em_activity_chat = 3953;
        public static final int em_activity_chatroom_details = 3954;
        public static final int em_activity_diagnose = 3955;
        public static final int em_activity_edit = 3956;
        public static final int em_activity_group_blacklist = 3957;
        public static final int em_activity_group_details = 3958;
        public static final int em_activity_group_pick_contacts = 3959;
        public static final int em_activity_group_search_message = 3960;
        public static final int em_activity_group_simle_details = 3961;
        /**
         * em_activity_login is 3962 and activity_login is 3826; the em_ prefix names a different
         * layout id.
         */
        public static final int em_activity_login = 3962;
        public static final int em_activity_main = 3963;
        public static final int em_activity_new_chat_room = 3964;
        public static final int em_activity_new_friends_msg = 3965;
        public static final int em_activity_new_group = 3966;
        public static final int em_activity_offline_push = 3967;
        public static final int em_activity_pick_contact_no_checkbox = 3968;
        public static final int em_activity_public_groups = 3969;
        public static final int em_activity_public_groups_search = 3970;
        public static final int em_activity_register = 3971;
        public static final int em_activity_service_check = 3972;
        public static final int em_activity_splash = 3973;
        public static final int em_activity_user_profile = 3974;
        public static final int em_activity_video_call = 3975;
        public static final int em_activity_voice_call = 3976;
        public static final int em_call_view_pager = 3977;
        public static final int em_chat_neterror_item = 3978;
        public static final int em_chatroom_member_menu = 3979;
        public static final int em_choose_griditem = 3980;
        public static final int em_contact_item = 3981;
        public static final int em_contacts_header = 3982;
        public static final int em_context_menu_for_image = 3983;
        public static final int em_context_menu_for_location = 3984;
        public static final int em_context_menu_for_text = 3985;
        public static final int em_context_menu_for_video = 3986;
        public static final int em_context_menu_for_voice = 3987;
        public static final int em_fragment_conversation_settings = 3988;
        public static final int em_fragment_groups = 3989;
        public static final int em_fragment_robots = 3990;
        public static final int em_grid = 3991;
        public static final int em_grid_owner = 3992;
        public static final int em_image_grid_fragment = 3993;
        public static final int em_incoming_call_view = 3994;
        public static final int em_item_layout_debug = 3995;
        public static final int em_layout_debug_detail = 3996;
        public static final int em_layout_debug_panel = 3997;
        public static final int em_layout_loading_data = 3998;
        public static final int em_layout_tools_panel = 3999;
        public static final int em_layout_tools_panel_live = 4000;
        public static final int em_listview_footer_view = 4001;
        public static final int em_logout_actionsheet = 4002;
        public static final int em_mail_log = 4003;
        public static final int em_multi_dev_item = 4004;
        public static final int em_recorder_activity = 4005;
        public static final int em_row_add_group = 4006;
        public static final int em_row_conference_invite = 4007;
        public static final int em_row_contact_with_checkbox = 4008;
        public static final int em_row_group = 4009;
        public static final int em_row_invite_msg = 4010;
        public static final int em_row_recall_message = 4011;
        public static final int em_row_robots = 4012;
        public static final int em_row_search_message = 4013;
        public static final int em_search_bar_with_padding = 4014;
        public static final int em_shared_file_row = 4015;
        public static final int em_simple_notification = 4016;
        public static final int em_widget_call_float_window = 4017;
        public static final int em_widget_conference_view = 4018;
        public static final int em_widget_contact_item = 4019;
        public static final int em_widget_desk_share_window = 4020;
        /**
         * The fragment_ layouts take 4021 to 4047, 27 values; fragment_friend is 4026 and
         * fragment_friend_2 is 4027, where the digit is part of the name.
         */
        public static final int fragment_arrive_invite = 4021;
        public static final int fragment_capture = 4022;
        public static final int fragment_courier_delivery = 4023;
        public static final int fragment_customer_service_view_customer_info = 4024;
        public static final int fragment_found = 4025;
        public static final int fragment_friend = 4026;
        public static final int fragment_friend_2 = 4027;
        public static final int fragment_goods_order_cancel_detail = 4028;
        public static final int fragment_goods_wait_pay_order_detail = 4029;
        public static final int fragment_index = 4030;
        public static final int fragment_intgral_detail = 4031;
        public static final int fragment_my = 4032;
        public static final int fragment_mytopic_signup = 4033;
        public static final int fragment_order = 4034;
        public static final int fragment_order_detail_finish = 4035;
        public static final int fragment_reservation_order_cancel_detail = 4036;
        public static final int fragment_reservation_order_finish_detail = 4037;
        public static final int fragment_reservation_overdue_order_detail = 4038;
        public static final int fragment_reservation_wait_pay_order_deatil = 4039;
        public static final int fragment_store = 4040;
        public static final int fragment_view_constomer_info = 4041;
        public static final int fragment_view_friend = 4042;
        public static final int fragment_view_stranger_info = 4043;
        public static final int fragment_wait_arrive_to_store_order_detail = 4044;
        public static final int fragment_wait_delivery_order_detail = 4045;
        public static final int fragment_wait_invite_order_detail = 4046;
        public static final int fragment_wait_take_delivery_order_detail = 4047;
        /**
         * The grid and gridview layouts take 4048 to 4055, then hms_download_progress 4056,
         * include_pickerview_topbar 4057, the two item_ layouts 4058 and 4059, and
         * layout_basepickerview and layout_wine_together at 4060 and 4061.
         */
        public static final int grid_create_topic_upload_img = 4048;
        public static final int gridview_lastest_activity_item = 4049;
        public static final int gridview_menu_item = 4050;
        public static final int gridview_order_menu = 4051;
        public static final int gridview_search_goods_item = 4052;
        public static final int gridview_store_menu_below_banner_item = 4053;
        public static final int gridview_store_name_item = 4054;
        public static final int gridview_wine_friend_item = 4055;
        public static final int hms_download_progress = 4056;
        public static final int include_pickerview_topbar = 4057;
        public static final int item_invite_detail = 4058;
        public static final int item_invite_people = 4059;
        public static final int layout_basepickerview = 4060;
        public static final int layout_wine_together = 4061;
        /**
         * The list_ layouts run from 4062 to 4110, 49 values.
         */
        public static final int list_accept_address_item = 4062;
        public static final int list_all_store_list_item = 4063;
        public static final int list_buy_card_item = 4064;
        public static final int list_check_order_discount_item = 4065;
        public static final int list_check_order_goods_item = 4066;
        public static final int list_coupons_expired = 4067;
        public static final int list_coupons_not_use = 4068;
        public static final int list_coupons_used = 4069;
        public static final int list_friend_add_friend_menu = 4070;
        public static final int list_friend_list_item = 4071;
        public static final int list_friend_message_item = 4072;
        public static final int list_intgral_detail = 4073;
        public static final int list_list_wine_access_item = 4074;
        public static final int list_list_wine_take_out_item = 4075;
        public static final int list_list_wine_take_out_result_item = 4076;
        public static final int list_logistics_info_item = 4077;
        public static final int list_more_activity_item = 4078;
        public static final int list_multi_screen_area = 4079;
        public static final int list_multi_screen_discount_item = 4080;
        public static final int list_multi_screen_info_item = 4081;
        public static final int list_multi_screen_theme_item = 4082;
        public static final int list_multi_screen_time_item = 4083;
        public static final int list_my_collect_item = 4084;
        public static final int list_near_person_item = 4085;
        public static final int list_new_friend_item = 4086;
        /**
         * The list_order_ layouts take 4087 to 4098, with the three reservation entries at 4091 to
         * 4093 placed among the other order states by name.
         */
        public static final int list_order_arrive_wait_pay = 4087;
        public static final int list_order_cancel = 4088;
        public static final int list_order_detail_finish_item = 4089;
        public static final int list_order_finish = 4090;
        public static final int list_order_reservation_cancel = 4091;
        public static final int list_order_reservation_finish = 4092;
        public static final int list_order_reservation_overdue = 4093;
        public static final int list_order_wait_arrive = 4094;
        public static final int list_order_wait_delivery = 4095;
        public static final int list_order_wait_invite = 4096;
        public static final int list_order_wait_pay = 4097;
        public static final int list_order_wait_take_delivery = 4098;
        public static final int list_product_recommend_item = 4099;
        public static final int list_select_reservation_item = 4100;
        public static final int list_select_store_item = 4101;
        public static final int list_select_wine_friend = 4102;
        public static final int list_signup_item = 4103;
        public static final int list_store_address_item = 4104;
        public static final int list_topic_detail_comment = 4105;
        public static final int list_topic_item = 4106;
        public static final int list_topic_search_list_item = 4107;
        public static final int list_wine_access_desc_item = 4108;
        public static final int list_wine_access_record_item = 4109;
        public static final int list_wine_take_out_record_item = 4110;
        /**
         * The mtrl_ layouts take 4111 to 4138: alert dialogs 4111 to 4116, calendar 4117 to 4126,
         * snackbar 4127 and 4128, and picker 4129 to 4138.
         */
        public static final int mtrl_alert_dialog = 4111;
        public static final int mtrl_alert_dialog_actions = 4112;
        public static final int mtrl_alert_dialog_title = 4113;
        public static final int mtrl_alert_select_dialog_item = 4114;
        public static final int mtrl_alert_select_dialog_multichoice = 4115;
        public static final int mtrl_alert_select_dialog_singlechoice = 4116;
        public static final int mtrl_calendar_day = 4117;
        public static final int mtrl_calendar_day_of_week = 4118;
        public static final int mtrl_calendar_days_of_week = 4119;
        public static final int mtrl_calendar_horizontal = 4120;
        public static final int mtrl_calendar_month = 4121;
        public static final int mtrl_calendar_month_labeled = 4122;
        public static final int mtrl_calendar_month_navigation = 4123;
        public static final int mtrl_calendar_months = 4124;
        public static final int mtrl_calendar_vertical = 4125;
        public static final int mtrl_calendar_year = 4126;
        public static final int mtrl_layout_snackbar = 4127;
        public static final int mtrl_layout_snackbar_include = 4128;
        public static final int mtrl_picker_actions = 4129;
        public static final int mtrl_picker_dialog = 4130;
        public static final int mtrl_picker_fullscreen = 4131;
        public static final int mtrl_picker_header_dialog = 4132;
        public static final int mtrl_picker_header_fullscreen = 4133;
        public static final int mtrl_picker_header_selection_text = 4134;
        public static final int mtrl_picker_header_title_text = 4135;
        public static final int mtrl_picker_header_toggle = 4136;
        public static final int mtrl_picker_text_input_date = 4137;
        public static final int mtrl_picker_text_input_date_range = 4138;
        /**
         * nav_topic_bottom_desktop_together and nav_topic_bottom_wine_together hold 4139 and 4140.
         */
        public static final int nav_topic_bottom_desktop_together = 4139;
        public static final int nav_topic_bottom_wine_together = 4140;
        /**
         * The notification_ layouts take 4141 to 4155, and number_picker_with_selector_wheel
         * follows at 4156.
         */
        public static final int notification_action = 4141;
        public static final int notification_action_tombstone = 4142;
        public static final int notification_media_action = 4143;
        public static final int notification_media_cancel_action = 4144;
        public static final int notification_template_big_media = 4145;
        public static final int notification_template_big_media_custom = 4146;
        public static final int notification_template_big_media_narrow = 4147;
        public static final int notification_template_big_media_narrow_custom = 4148;
        public static final int notification_template_custom_big = 4149;
        public static final int notification_template_icon_group = 4150;
        public static final int notification_template_lines_media = 4151;
        public static final int notification_template_media = 4152;
        public static final int notification_template_media_custom = 4153;
        public static final int notification_template_part_chronometer = 4154;
        public static final int notification_template_part_time = 4155;
        public static final int number_picker_with_selector_wheel = 4156;
        /**
         * order_list_goods_item (4157), the two pickerview_ layouts (4158, 4159), pop_item (4160)
         * and the popu_ layouts (4161 to 4170) follow in order.
         */
        public static final int order_list_goods_item = 4157;
        public static final int pickerview_options = 4158;
        public static final int pickerview_time = 4159;
        public static final int pop_item = 4160;
        public static final int popu_check_order_discount = 4161;
        public static final int popu_comment = 4162;
        public static final int popu_fount_topic_more_menu = 4163;
        public static final int popu_multi_screen_discount = 4164;
        public static final int popu_nav_map_menu = 4165;
        public static final int popu_near_person_more_menu = 4166;
        public static final int popu_pay_type = 4167;
        public static final int popu_share_invation = 4168;
        public static final int popu_specifications_more_menu = 4169;
        public static final int popu_topic_tag_list = 4170;
        /**
         * The three push_ layouts take 4171 to 4173; radar_friend_item is 4174 and the
         * select_dialog layouts 4175 to 4177.
         */
        public static final int push_expandable_big_image_notification = 4171;
        public static final int push_expandable_big_text_notification = 4172;
        public static final int push_pure_pic_notification = 4173;
        public static final int radar_friend_item = 4174;
        public static final int select_dialog_item_material = 4175;
        public static final int select_dialog_multichoice_material = 4176;
        public static final int select_dialog_singlechoice_material = 4177;
        /**
         * srl_classics_footer (4178) and srl_classics_header (4179) precede
         * support_simple_spinner_dropdown_item at 4180.
         */
        public static final int srl_classics_footer = 4178;
        public static final int srl_classics_header = 4179;
        public static final int support_simple_spinner_dropdown_item = 4180;
        /**
         * The test_ layouts take 4181 to 4187 and the text_view_ layouts 4188 to 4192.
         */
        public static final int test_action_chip = 4181;
        public static final int test_design_checkbox = 4182;
        public static final int test_reflow_chipgroup = 4183;
        public static final int test_toolbar = 4184;
        public static final int test_toolbar_custom_background = 4185;
        public static final int test_toolbar_elevation = 4186;
        public static final int test_toolbar_surface = 4187;
        public static final int text_view_with_line_height_from_appearance = 4188;
        public static final int text_view_with_line_height_from_layout = 4189;
        public static final int text_view_with_line_height_from_style = 4190;
        public static final int text_view_with_theme_line_height = 4191;
        public static final int text_view_without_line_height = 4192;
        /**
         * topic_desk_together 4193, topic_normal 4194 and topic_tag_item_text 4195 precede the two
         * upsdk_ layouts at 4196 and 4197.
         */
        public static final int topic_desk_together = 4193;
        public static final int topic_normal = 4194;
        public static final int topic_tag_item_text = 4195;
        public static final int upsdk_app_dl_progress_dialog = 4196;
        public static final int upsdk_ota_update_view = 4197;
        /**
         * view_date_picker at 4198 is the highest layout value.
         */
        public static final int view_date_picker = 4198;
    }

    /**
     * Holds 76 dimension constants from 1692 to 1767, one per line in listed order, so the entry n
     * lines below mtrl_fab_translation_z_pressed holds 1692 plus n.
     */
    public static final class dimen {


        /**
         * mtrl_fab_translation_z_pressed is 1692, the lowest value here; the mtrl_ entries
         * continue to mtrl_toolbar_default_height at 1725.
         */
        public static final int mtrl_fab_translation_z_pressed = 1692;
        /**
         * The high and low ripple alpha entries take 1693 to 1696 and 1698 to 1701, with
         * mtrl_large_touch_target between them at 1697.
         */
        public static final int mtrl_high_ripple_default_alpha = 1693;
        public static final int mtrl_high_ripple_focused_alpha = 1694;
        public static final int mtrl_high_ripple_hovered_alpha = 1695;
        public static final int mtrl_high_ripple_pressed_alpha = 1696;
        public static final int mtrl_large_touch_target = 1697;
        public static final int mtrl_low_ripple_default_alpha = 1698;
        public static final int mtrl_low_ripple_focused_alpha = 1699;
        public static final int mtrl_low_ripple_hovered_alpha = 1700;
        public static final int mtrl_low_ripple_pressed_alpha = 1701;
        public static final int mtrl_min_touch_target_size = 1702;
        public static final int mtrl_navigation_elevation = 1703;
        public static final int mtrl_navigation_item_horizontal_padding = 1704;
        public static final int mtrl_navigation_item_icon_padding = 1705;
        public static final int mtrl_navigation_item_icon_size = 1706;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 1707;
        public static final int mtrl_navigation_item_shape_vertical_margin = 1708;
        public static final int mtrl_shape_corner_size_large_component = 1709;
        public static final int mtrl_shape_corner_size_medium_component = 1710;
        public static final int mtrl_shape_corner_size_small_component = 1711;
        public static final int mtrl_snackbar_action_text_color_alpha = 1712;
        public static final int mtrl_snackbar_background_corner_radius = 1713;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1714;
        public static final int mtrl_snackbar_margin = 1715;
        public static final int mtrl_switch_thumb_elevation = 1716;
        public static final int mtrl_textinput_box_corner_radius_medium = 1717;
        public static final int mtrl_textinput_box_corner_radius_small = 1718;
        public static final int mtrl_textinput_box_label_cutout_padding = 1719;
        public static final int mtrl_textinput_box_stroke_width_default = 1720;
        public static final int mtrl_textinput_box_stroke_width_focused = 1721;
        public static final int mtrl_textinput_end_icon_margin_start = 1722;
        public static final int mtrl_textinput_outline_box_expanded_padding = 1723;
        public static final int mtrl_textinput_start_icon_margin_end = 1724;
        public static final int mtrl_toolbar_default_height = 1725;
        /**
         * The notification_ dimensions take 1726 to 1740.
         */
        public static final int notification_action_icon_size = 1726;
        public static final int notification_action_text_size = 1727;
        public static final int notification_big_circle_margin = 1728;
        public static final int notification_content_margin_start = 1729;
        public static final int notification_large_icon_height = 1730;
        public static final int notification_large_icon_width = 1731;
        public static final int notification_main_column_padding_top = 1732;
        public static final int notification_media_narrow_margin = 1733;
        public static final int notification_right_icon_size = 1734;
        public static final int notification_right_side_padding_top = 1735;
        public static final int notification_small_icon_background_padding = 1736;
        public static final int notification_small_icon_size_as_large = 1737;
        public static final int notification_subtext_size = 1738;
        public static final int notification_top_pad = 1739;
        public static final int notification_top_pad_large_text = 1740;
        /**
         * padding_search_bar is 1741 and the five pickerview_ dimensions take 1742 to 1746.
         */
        public static final int padding_search_bar = 1741;
        public static final int pickerview_textsize = 1742;
        public static final int pickerview_topbar_btn_textsize = 1743;
        public static final int pickerview_topbar_height = 1744;
        public static final int pickerview_topbar_padding = 1745;
        public static final int pickerview_topbar_title_textsize = 1746;
        /**
         * The numbers inside these names are not their values: recall_dimen_256 holds 1748,
         * recall_dimen_4 holds 1749, recall_size_12 holds 1751 and recall_size_8 holds 1752.
         */
        public static final int recall_dimen = 1747;
        public static final int recall_dimen_256 = 1748;
        public static final int recall_dimen_4 = 1749;
        public static final int recall_dimen_bg = 1750;
        public static final int recall_size_12 = 1751;
        public static final int recall_size_8 = 1752;
        /**
         * sidebar_text_size 1753 and size_avatar 1754 precede the four subtitle_ dimensions at
         * 1755 to 1758.
         */
        public static final int sidebar_text_size = 1753;
        public static final int size_avatar = 1754;
        public static final int subtitle_corner_radius = 1755;
        public static final int subtitle_outline_width = 1756;
        public static final int subtitle_shadow_offset = 1757;
        public static final int subtitle_shadow_radius = 1758;
        /**
         * test_mtrl_calendar_day_cornerSize is 1759 and the tooltip_ dimensions close the class
         * from 1760 to 1767.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 1759;
        public static final int tooltip_corner_radius = 1760;
        public static final int tooltip_horizontal_padding = 1761;
        public static final int tooltip_margin = 1762;
        public static final int tooltip_precise_anchor_extra_offset = 1763;
        public static final int tooltip_precise_anchor_threshold = 1764;
        public static final int tooltip_vertical_padding = 1765;
        public static final int tooltip_y_offset_non_touch = 1766;
        public static final int tooltip_y_offset_touch = 1767;
    }

    /**
     * Holds 351 colour constants from 930 to 1280, one per line in listed order; bool ends at 929,
     * so the two classes meet without overlap.
     */
    public static final class color {


        /**
         * The abc_ colours take 930 to 954, and accent_material_dark and accent_material_light
         * follow at 955 and 956.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 930;
        public static final int abc_background_cache_hint_selector_material_light = 931;
        public static final int abc_btn_colored_borderless_text_material = 932;
        public static final int abc_btn_colored_text_material = 933;
        public static final int abc_color_highlight_material = 934;
        public static final int abc_decor_view_status_guard = 935;
        public static final int abc_decor_view_status_guard_light = 936;
        public static final int abc_hint_foreground_material_dark = 937;
        public static final int abc_hint_foreground_material_light = 938;
        public static final int abc_primary_text_disable_only_material_dark = 939;
        public static final int abc_primary_text_disable_only_material_light = 940;
        public static final int abc_primary_text_material_dark = 941;
        public static final int abc_primary_text_material_light = 942;
        public static final int abc_search_url_text = 943;
        public static final int abc_search_url_text_normal = 944;
        public static final int abc_search_url_text_pressed = 945;
        public static final int abc_search_url_text_selected = 946;
        public static final int abc_secondary_text_material_dark = 947;
        public static final int abc_secondary_text_material_light = 948;
        public static final int abc_tint_btn_checkable = 949;
        public static final int abc_tint_default = 950;
        public static final int abc_tint_edittext = 951;
        public static final int abc_tint_seek_thumb = 952;
        public static final int abc_tint_spinner = 953;
        public static final int abc_tint_switch_track = 954;
        public static final int accent_material_dark = 955;
        public static final int accent_material_light = 956;
        public static final int androidx_core_ripple_material_light = 957;
        public static final int androidx_core_secondary_text_default_material_light = 958;
        public static final int background_floating_material_dark = 959;
        public static final int background_floating_material_light = 960;
        public static final int background_material_dark = 961;
        public static final int background_material_light = 962;
        public static final int bg_color = 963;
        public static final int bg_tools_panel = 964;
        public static final int black_deep = 965;
        public static final int bottom_bar_normal_bg = 966;
        public static final int bottom_text_color_normal = 967;
        public static final int bright_foreground_disabled_material_dark = 968;
        public static final int bright_foreground_disabled_material_light = 969;
        public static final int bright_foreground_inverse_material_dark = 970;
        public static final int bright_foreground_inverse_material_light = 971;
        public static final int bright_foreground_material_dark = 972;
        public static final int bright_foreground_material_light = 973;
        /**
         * The btn_ colours take 974 to 991, each pressed entry one above its normal entry, as in
         * btn_blue_normal 976 and btn_blue_pressed 977.
         */
        public static final int btn_answer_normal = 974;
        public static final int btn_answer_pressed = 975;
        public static final int btn_blue_normal = 976;
        public static final int btn_blue_pressed = 977;
        public static final int btn_gray_normal = 978;
        public static final int btn_gray_pressed = 979;
        public static final int btn_gray_pressed_status = 980;
        /**
         * btn_green_noraml is spelled that way in the field name and holds 981; callers must use
         * the name exactly as written.
         */
        public static final int btn_green_noraml = 981;
        public static final int btn_green_pressed = 982;
        public static final int btn_login_normal = 983;
        public static final int btn_login_pressed = 984;
        public static final int btn_logout_normal = 985;
        public static final int btn_logout_pressed = 986;
        public static final int btn_pressed_green_solid = 987;
        public static final int btn_register_normal = 988;
        public static final int btn_register_pressed = 989;
        public static final int btn_white_normal = 990;
        public static final int btn_white_pressed = 991;
        public static final int button_material_dark = 992;
        public static final int button_material_light = 993;
        public static final int cardview_dark_background = 994;
        public static final int cardview_light_background = 995;
        public static final int cardview_shadow_end_color = 996;
        public static final int cardview_shadow_start_color = 997;
        public static final int cc = 998;
        public static final int checkbox_themeable_attribute_color = 999;
        /**
         * The digits in these names are part of the name and not the field's value: color000000
         * holds 1000, color00000000 holds 1001 and colorFFFFFF holds 1030.
         */
        public static final int color000000 = 1000;
        public static final int color00000000 = 1001;
        public static final int color0F0F0F = 1002;
        public static final int color161616 = 1003;
        public static final int color1E1E1E = 1004;
        public static final int color1d1d1d = 1005;
        public static final int color222222 = 1006;
        public static final int color242424 = 1007;
        public static final int color272727 = 1008;
        public static final int color333333 = 1009;
        public static final int color33FFFFFF = 1010;
        public static final int color555555 = 1011;
        public static final int color666666 = 1012;
        public static final int color777777 = 1013;
        public static final int color888888 = 1014;
        public static final int color999999 = 1015;
        public static final int colorA0A0A0 = 1016;
        /**
         * colorAccent here is 1017, while R2.attr.colorAccent is 0x00fc (252) and
         * R2.styleable.AppCompatTheme_colorAccent is 5737.
         */
        public static final int colorAccent = 1017;
        public static final int colorAccentDark = 1018;
        public static final int colorAccentLight = 1019;
        public static final int colorB5B5B5 = 1020;
        public static final int colorCBCBCB = 1021;
        public static final int colorCCCCCC = 1022;
        public static final int colorD53F3F = 1023;
        public static final int colorDADADA = 1024;
        public static final int colorE0E0E0 = 1025;
        public static final int colorE5E5E5 = 1026;
        public static final int colorF5F5F5 = 1027;
        public static final int colorF9DB00 = 1028;
        public static final int colorFF3059 = 1029;
        public static final int colorFFFFFF = 1030;
        public static final int colorMainGreen = 1031;
        /**
         * colorPrimary is 1032 here and 0x0109, which is 265, in attr; colorPrimaryDark is 1033
         * here and 0x010a (266) in attr.
         */
        public static final int colorPrimary = 1032;
        public static final int colorPrimaryDark = 1033;
        /**
         * The colorText entries take 1034 to 1045, from colorTextBlack to colorTextWhite.
         */
        public static final int colorTextBlack = 1034;
        public static final int colorTextBlackLight = 1035;
        public static final int colorTextGold = 1036;
        public static final int colorTextGray = 1037;
        public static final int colorTextGrayDark = 1038;
        public static final int colorTextGrayLight = 1039;
        public static final int colorTextGreen = 1040;
        public static final int colorTextHint = 1041;
        public static final int colorTextOrange = 1042;
        public static final int colorTextPink = 1043;
        public static final int colorTextRed = 1044;
        public static final int colorTextWhite = 1045;
        /**
         * color_transparent is 1046 and transparent, further down, is 1273; the two names give two
         * different ids.
         */
        public static final int color_transparent = 1046;
        public static final int common_bg = 1047;
        public static final int common_bottom_bar_normal_bg = 1048;
        public static final int common_bottom_bar_selected_bg = 1049;
        public static final int common_botton_bar_blue = 1050;
        public static final int common_google_signin_btn_text_dark = 1051;
        public static final int common_google_signin_btn_text_dark_default = 1052;
        public static final int common_google_signin_btn_text_dark_disabled = 1053;
        public static final int common_google_signin_btn_text_dark_focused = 1054;
        public static final int common_google_signin_btn_text_dark_pressed = 1055;
        public static final int common_google_signin_btn_text_light = 1056;
        public static final int common_google_signin_btn_text_light_default = 1057;
        public static final int common_google_signin_btn_text_light_disabled = 1058;
        public static final int common_google_signin_btn_text_light_focused = 1059;
        public static final int common_google_signin_btn_text_light_pressed = 1060;
        public static final int common_google_signin_btn_tint = 1061;
        public static final int common_top_bar_blue = 1062;
        public static final int contents_text = 1063;
        /**
         * The design_ colours run from 1064 to 1101, with the dark default set at 1066 to 1078 and
         * the light default set at 1079 to 1091.
         */
        public static final int design_bottom_navigation_shadow_color = 1064;
        public static final int design_box_stroke_color = 1065;
        public static final int design_dark_default_color_background = 1066;
        public static final int design_dark_default_color_error = 1067;
        public static final int design_dark_default_color_on_background = 1068;
        public static final int design_dark_default_color_on_error = 1069;
        public static final int design_dark_default_color_on_primary = 1070;
        public static final int design_dark_default_color_on_secondary = 1071;
        public static final int design_dark_default_color_on_surface = 1072;
        public static final int design_dark_default_color_primary = 1073;
        public static final int design_dark_default_color_primary_dark = 1074;
        public static final int design_dark_default_color_primary_variant = 1075;
        public static final int design_dark_default_color_secondary = 1076;
        public static final int design_dark_default_color_secondary_variant = 1077;
        public static final int design_dark_default_color_surface = 1078;
        public static final int design_default_color_background = 1079;
        public static final int design_default_color_error = 1080;
        public static final int design_default_color_on_background = 1081;
        public static final int design_default_color_on_error = 1082;
        public static final int design_default_color_on_primary = 1083;
        public static final int design_default_color_on_secondary = 1084;
        public static final int design_default_color_on_surface = 1085;
        public static final int design_default_color_primary = 1086;
        public static final int design_default_color_primary_dark = 1087;
        public static final int design_default_color_primary_variant = 1088;
        public static final int design_default_color_secondary = 1089;
        public static final int design_default_color_secondary_variant = 1090;
        public static final int design_default_color_surface = 1091;
        public static final int design_error = 1092;
        public static final int design_fab_shadow_end_color = 1093;
        public static final int design_fab_shadow_mid_color = 1094;
        public static final int design_fab_shadow_start_color = 1095;
        public static final int design_fab_stroke_end_inner_color = 1096;
        public static final int design_fab_stroke_end_outer_color = 1097;
        public static final int design_fab_stroke_top_inner_color = 1098;
        public static final int design_fab_stroke_top_outer_color = 1099;
        public static final int design_icon_tint = 1100;
        public static final int design_snackbar_background_color = 1101;
        public static final int dim_foreground_disabled_material_dark = 1102;
        public static final int dim_foreground_disabled_material_light = 1103;
        public static final int dim_foreground_material_dark = 1104;
        public static final int dim_foreground_material_light = 1105;
        public static final int divider_list = 1106;
        /**
         * The em_ colours take 1107 to 1111, and the emojicon_ tab colours 1112 and 1113.
         */
        public static final int em_blue = 1107;
        public static final int em_blue_pressed = 1108;
        public static final int em_indicator_normal = 1109;
        public static final int em_indicator_select = 1110;
        public static final int em_main_botton_text_color = 1111;
        public static final int emojicon_tab_nomal = 1112;
        public static final int emojicon_tab_selected = 1113;
        public static final int emui_color_gray_1 = 1114;
        public static final int emui_color_gray_10 = 1115;
        public static final int emui_color_gray_7 = 1116;
        public static final int encode_view = 1117;
        public static final int error_color_material_dark = 1118;
        public static final int error_color_material_light = 1119;
        public static final int error_item_color = 1120;
        public static final int foreground_material_dark = 1121;
        public static final int foreground_material_light = 1122;
        public static final int gray_normal = 1123;
        public static final int gray_pressed = 1124;
        public static final int grgray = 1125;
        public static final int grid_state_focused = 1126;
        public static final int grid_state_pressed = 1127;
        public static final int header = 1128;
        public static final int help_button_view = 1129;
        public static final int help_view = 1130;
        public static final int highlighted_text_material_dark = 1131;
        public static final int highlighted_text_material_light = 1132;
        public static final int holo_black = 1133;
        public static final int holo_blue_bright = 1134;
        public static final int holo_green_light = 1135;
        public static final int holo_orange_light = 1136;
        public static final int holo_red_light = 1137;
        public static final int list_itease_primary_color = 1138;
        public static final int list_itease_secondary_color = 1139;
        public static final int list_item_primary_color = 1140;
        public static final int list_item_secondary_color = 1141;
        /**
         * The material_ colours run from 1142 to 1162.
         */
        public static final int material_blue_grey_800 = 1142;
        public static final int material_blue_grey_900 = 1143;
        public static final int material_blue_grey_950 = 1144;
        public static final int material_deep_teal_200 = 1145;
        public static final int material_deep_teal_500 = 1146;
        public static final int material_grey_100 = 1147;
        public static final int material_grey_300 = 1148;
        public static final int material_grey_50 = 1149;
        public static final int material_grey_600 = 1150;
        public static final int material_grey_800 = 1151;
        public static final int material_grey_850 = 1152;
        public static final int material_grey_900 = 1153;
        public static final int material_on_background_disabled = 1154;
        public static final int material_on_background_emphasis_high_type = 1155;
        public static final int material_on_background_emphasis_medium = 1156;
        public static final int material_on_primary_disabled = 1157;
        public static final int material_on_primary_emphasis_high_type = 1158;
        public static final int material_on_primary_emphasis_medium = 1159;
        public static final int material_on_surface_disabled = 1160;
        public static final int material_on_surface_emphasis_high_type = 1161;
        public static final int material_on_surface_emphasis_medium = 1162;
        /**
         * The mtrl_ colours run from 1163 to 1214, 52 values in listed order.
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 1163;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1164;
        public static final int mtrl_bottom_nav_item_tint = 1165;
        public static final int mtrl_bottom_nav_ripple_color = 1166;
        public static final int mtrl_btn_bg_color_selector = 1167;
        public static final int mtrl_btn_ripple_color = 1168;
        public static final int mtrl_btn_stroke_color_selector = 1169;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1170;
        public static final int mtrl_btn_text_btn_ripple_color = 1171;
        public static final int mtrl_btn_text_color_disabled = 1172;
        public static final int mtrl_btn_text_color_selector = 1173;
        public static final int mtrl_btn_transparent_bg_color = 1174;
        public static final int mtrl_calendar_item_stroke_color = 1175;
        public static final int mtrl_calendar_selected_range = 1176;
        public static final int mtrl_card_view_foreground = 1177;
        public static final int mtrl_card_view_ripple = 1178;
        public static final int mtrl_chip_background_color = 1179;
        public static final int mtrl_chip_close_icon_tint = 1180;
        public static final int mtrl_chip_ripple_color = 1181;
        public static final int mtrl_chip_surface_color = 1182;
        public static final int mtrl_chip_text_color = 1183;
        public static final int mtrl_choice_chip_background_color = 1184;
        public static final int mtrl_choice_chip_ripple_color = 1185;
        public static final int mtrl_choice_chip_text_color = 1186;
        public static final int mtrl_error = 1187;
        public static final int mtrl_extended_fab_bg_color_selector = 1188;
        public static final int mtrl_extended_fab_ripple_color = 1189;
        public static final int mtrl_extended_fab_text_color_selector = 1190;
        public static final int mtrl_fab_ripple_color = 1191;
        public static final int mtrl_filled_background_color = 1192;
        public static final int mtrl_filled_icon_tint = 1193;
        public static final int mtrl_filled_stroke_color = 1194;
        public static final int mtrl_indicator_text_color = 1195;
        public static final int mtrl_navigation_item_background_color = 1196;
        public static final int mtrl_navigation_item_icon_tint = 1197;
        public static final int mtrl_navigation_item_text_color = 1198;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1199;
        public static final int mtrl_outlined_icon_tint = 1200;
        public static final int mtrl_outlined_stroke_color = 1201;
        public static final int mtrl_popupmenu_overlay_color = 1202;
        public static final int mtrl_scrim_color = 1203;
        public static final int mtrl_tabs_colored_ripple_color = 1204;
        public static final int mtrl_tabs_icon_color_selector = 1205;
        public static final int mtrl_tabs_icon_color_selector_colored = 1206;
        public static final int mtrl_tabs_legacy_text_color_selector = 1207;
        public static final int mtrl_tabs_ripple_color = 1208;
        public static final int mtrl_text_btn_text_color_selector = 1209;
        public static final int mtrl_textinput_default_box_stroke_color = 1210;
        public static final int mtrl_textinput_disabled_color = 1211;
        public static final int mtrl_textinput_filled_box_default_background_color = 1212;
        public static final int mtrl_textinput_focused_box_stroke_color = 1213;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1214;
        public static final int notification_action_color_filter = 1215;
        public static final int notification_icon_bg_color = 1216;
        public static final int notification_material_background_media_default_color = 1217;
        public static final int orange = 1218;
        /**
         * perrys_colorF9DB00 is 1219 and colorF9DB00 is 1028; despite the shared tail they are
         * separate fields.
         */
        public static final int perrys_colorF9DB00 = 1219;
        /**
         * The pickerview_ colours take 1220 to 1228.
         */
        public static final int pickerview_bgColor_default = 1220;
        public static final int pickerview_bgColor_overlay = 1221;
        public static final int pickerview_bg_topbar = 1222;
        public static final int pickerview_timebtn_nor = 1223;
        public static final int pickerview_timebtn_pre = 1224;
        public static final int pickerview_topbar_title = 1225;
        public static final int pickerview_wheelview_textcolor_center = 1226;
        public static final int pickerview_wheelview_textcolor_divider = 1227;
        public static final int pickerview_wheelview_textcolor_out = 1228;
        public static final int possible_result_points = 1229;
        public static final int primary_dark_material_dark = 1230;
        public static final int primary_dark_material_light = 1231;
        public static final int primary_material_dark = 1232;
        public static final int primary_material_light = 1233;
        public static final int primary_text_default_material_dark = 1234;
        public static final int primary_text_default_material_light = 1235;
        public static final int primary_text_disabled_material_dark = 1236;
        public static final int primary_text_disabled_material_light = 1237;
        /**
         * The recall_ colours take 1238 to 1240; the 38 and 54 in two of the names are part of the
         * names.
         */
        public static final int recall_black = 1238;
        public static final int recall_black_38 = 1239;
        public static final int recall_white_54 = 1240;
        public static final int result_image_border = 1241;
        public static final int result_minor_text = 1242;
        public static final int result_points = 1243;
        public static final int result_text = 1244;
        public static final int result_view = 1245;
        public static final int ripple_material_dark = 1246;
        public static final int ripple_material_light = 1247;
        /**
         * The sbc_ colours take 1248 to 1253.
         */
        public static final int sbc_header_text = 1248;
        public static final int sbc_header_view = 1249;
        public static final int sbc_layout_view = 1250;
        public static final int sbc_list_item = 1251;
        public static final int sbc_page_number_text = 1252;
        public static final int sbc_snippet_text = 1253;
        public static final int secondary_text_default_material_dark = 1254;
        public static final int secondary_text_default_material_light = 1255;
        public static final int secondary_text_disabled_material_dark = 1256;
        public static final int secondary_text_disabled_material_light = 1257;
        public static final int share_text = 1258;
        public static final int share_view = 1259;
        public static final int status_text = 1260;
        public static final int status_view = 1261;
        public static final int switch_thumb_disabled_material_dark = 1262;
        public static final int switch_thumb_disabled_material_light = 1263;
        public static final int switch_thumb_material_dark = 1264;
        public static final int switch_thumb_material_light = 1265;
        public static final int switch_thumb_normal_material_dark = 1266;
        public static final int switch_thumb_normal_material_light = 1267;
        public static final int test_mtrl_calendar_day = 1268;
        public static final int test_mtrl_calendar_day_selected = 1269;
        public static final int tooltip_background_dark = 1270;
        public static final int tooltip_background_light = 1271;
        public static final int top_bar_normal_bg = 1272;
        public static final int transparent = 1273;
        /**
         * The three upsdk_ colours take 1274 to 1276; in upsdk_blue_text_007dff the trailing
         * characters are part of the name, and the field holds 1274.
         */
        public static final int upsdk_blue_text_007dff = 1274;
        public static final int upsdk_category_button_select_pressed = 1275;
        public static final int upsdk_white = 1276;
        /**
         * The viewfinder_ colours take 1277 to 1279, and voip_interface_text_color closes the
         * class at 1280.
         */
        public static final int viewfinder_frame = 1277;
        public static final int viewfinder_laser = 1278;
        public static final int viewfinder_mask = 1279;
        public static final int voip_interface_text_color = 1280;
    }

    /**
     * Holds four constants, 926 to 929 in listed order, ending one below the first colour value,
     * 930.
     */
    public static final class bool {


        public static final int abc_action_bar_embed_tabs = 926;
        public static final int abc_allow_stacked_button_bar = 927;
        public static final int abc_config_actionMenuItemAllCaps = 928;
        public static final int mtrl_btn_textappearance_all_caps = 929;
    }

    /**
     * Holds attribute constants from 68 to 568. The first three are decimal and listed out of
     * order, and from LineNumber on every value is written in hexadecimal, each one higher than
     * the line before.
     */
    public static final class attr {
        /**
         * By value the three decimal entries run BackGround 68, CodeCount 69, CodeTextSize 70;
         * BackGround is listed last. LineNumber on the next lines continues the sequence at
         * 0x0047, which is 71.
         */
        public static final int CodeCount = 69;
        public static final int CodeTextSize = 70;
        public static final int BackGround = 68;

        /**
         * 0x0047 is 71 and 0x0048 is 72, so LineNumber and PointNumber follow CodeTextSize's 70
         * directly; from here each field adds one, so the field n lines below LineNumber holds 71
         * plus n.
         */
        public static final int LineNumber = 0x0047;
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
         * alpha at 0x0071 (113) is an attribute id; its value has nothing to do with an opacity
         * amount.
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
         * banner_auto_loop is 0x008b (139) and the banner_ run ends at banner_radius, 0x009c
         * (156); the styleable Banner_banner_ entries at 5819 to 5836 are separate constants.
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
         * This field is R2.attr.color, value 0x00fb (251); the sibling nested class R2.color
         * shares the name, so a reference must carry its class qualifier to say which is meant.
         */
        public static final int color = 0x00fb;
        /**
         * The colour attributes from colorAccent at 0x00fc (252) to colorSwitchThumbNormal at
         * 0x0111 (273) take consecutive values.
         */
        public static final int colorAccent = 0x00fc;
        public static final int colorBackgroundFloating = 0x00fd;
        public static final int colorButtonNormal = 0x00fe;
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
        public static final int constraintSet = 0x0113;
        public static final int constraint_referenced_ids = 0x0114;
        public static final int contactItemImage = 0x0115;
        public static final int contactItemName = 0x0116;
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
        /**
         * The crop attributes run from cropAspectRatioX at 0x0138 (312) to cropTouchRadius at
         * 0x0157 (343).
         */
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
         * The ease_ attributes take 0x017d to 0x0182, which is 381 to 386.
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
        /**
         * The inner_ attributes take 0x01df to 0x01e7, 479 to 487; the ViewfinderView styleable
         * entries with the same suffixes are 6709 to 6717.
         */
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
         * This field is R2.attr.layout, value 0x020b (523); the sibling nested class R2.layout
         * shares the name, and SearchView_layout in styleable is 6468, so the qualifier decides
         * which is read.
         */
        public static final int layout = 0x020b;
        public static final int layoutManager = 0x020c;
        public static final int layout_anchor = 0x020d;
        public static final int layout_anchorGravity = 0x020e;
        public static final int layout_behavior = 0x020f;
        public static final int layout_collapseMode = 0x0210;
        public static final int layout_collapseParallaxMultiplier = 0x0211;
        public static final int layout_constrainedHeight = 0x0212;
        public static final int layout_constrainedWidth = 0x0213;
        /**
         * The layout_constraint attributes run from 0x0214 (532) onward and close the class at
         * layout_constraintWidth_max.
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
         * 0x0238 is 568, the highest attr value shown; counting from LineNumber at 71 the
         * hexadecimal entries cover 498 consecutive values.
         */
        public static final int layout_constraintWidth_max = 0x0238;
    }
}
