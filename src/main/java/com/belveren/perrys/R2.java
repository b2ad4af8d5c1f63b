package com.belveren.perrys;

/**
 * Styleable resource-id constants.
 */
public final class R2 {


    /**
     * Every field is a compile-time constant, so javac copies its value into each class that reads
     * it. After a number here changes, every class that uses it must be recompiled, or it keeps
     * the old value. Being constants, they can also serve as switch case labels and annotation
     * arguments. Each value in this class is distinct, from 5580 up to 5927, so one number names
     * exactly one attribute.
     */
    public static final class styleable {
        /**
         * Declaration order is not numeric order. This entry holds 5609, while the ActionBar_ run
         * declared after it covers 5580 to 5608. Code must not assume a field's value grows with
         * its position in the file.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5609;
        /**
         * Names follow Group_attribute, and each group takes a contiguous run of values in the
         * order its entries are listed. For example, ActionBar_background is 5580 and
         * ActionBar_titleTextStyle, 28 steps later, is 5608.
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
        /**
         * The same attribute name gets a separate value in each group. Elevation is 5592 here,
         * 5642 under AppBarLayout, 5838 under BottomAppBar and 5846 under BottomNavigationView.
         * Always use the group-qualified constant for the group being read.
         */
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
        public static final int ActionMenuItemView_android_minWidth = 5610;
        public static final int ActionMode_background = 5611;
        public static final int ActionMode_backgroundSplit = 5612;
        public static final int ActionMode_closeItemLayout = 5613;
        public static final int ActionMode_height = 5614;
        public static final int ActionMode_subtitleTextStyle = 5615;
        public static final int ActionMode_titleTextStyle = 5616;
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
         * These android_ entries are not in alphabetical order: dither is 5627, visible is 5628
         * and constantSize is 5630. Their values follow the listed order, so sorting these lines
         * by name must not renumber them.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 5627;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5628;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5629;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5630;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5631;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5632;
        public static final int AnimatedStateListDrawableItem_android_id = 5633;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5634;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5635;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5636;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5637;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5638;
        /**
         * AppBarLayout values are split across three runs. AppBarLayout covers 5639 to 5646,
         * AppBarLayoutStates covers 5647 to 5650, and AppBarLayout_Layout covers 5651 to 5652. The
         * states group is declared first but numbered after the plain group.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5647;
        public static final int AppBarLayoutStates_state_collapsible = 5648;
        public static final int AppBarLayoutStates_state_liftable = 5649;
        public static final int AppBarLayoutStates_state_lifted = 5650;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5651;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5652;
        /**
         * Within a group, the android_-prefixed entries take the lowest numbers, ahead of the
         * rest. Here android_background is 5639 and elevation, the first entry without the prefix,
         * is 5642. AppCompatTheme, CardView and Chip follow the same pattern.
         */
        public static final int AppBarLayout_android_background = 5639;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5640;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5641;
        public static final int AppBarLayout_elevation = 5642;
        public static final int AppBarLayout_expanded = 5643;
        public static final int AppBarLayout_liftOnScroll = 5644;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5645;
        public static final int AppBarLayout_statusBarForeground = 5646;
        public static final int AppCompatImageView_android_src = 5653;
        public static final int AppCompatImageView_srcCompat = 5654;
        public static final int AppCompatImageView_tint = 5655;
        public static final int AppCompatImageView_tintMode = 5656;
        public static final int AppCompatSeekBar_android_thumb = 5657;
        public static final int AppCompatSeekBar_tickMark = 5658;
        public static final int AppCompatSeekBar_tickMarkTint = 5659;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5660;
        /**
         * android_textAppearance appears both here as 5661 and under AppCompatTextView as 5668.
         * The two values are not interchangeable, even though the attribute name matches.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 5661;
        public static final int AppCompatTextHelper_android_drawableTop = 5662;
        public static final int AppCompatTextHelper_android_drawableBottom = 5663;
        public static final int AppCompatTextHelper_android_drawableLeft = 5664;
        public static final int AppCompatTextHelper_android_drawableRight = 5665;
        public static final int AppCompatTextHelper_android_drawableStart = 5666;
        public static final int AppCompatTextHelper_android_drawableEnd = 5667;
        public static final int AppCompatTextView_android_textAppearance = 5668;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5669;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5670;
        public static final int AppCompatTextView_autoSizePresetSizes = 5671;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5672;
        public static final int AppCompatTextView_autoSizeTextType = 5673;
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
         * This is the largest group: 125 entries from 5689 to 5813, with its two android_ entries
         * first at 5689 and 5690.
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
        public static final int Badge_backgroundColor = 5814;
        public static final int Badge_badgeGravity = 5815;
        public static final int Badge_badgeTextColor = 5816;
        public static final int Badge_maxCharacterCount = 5817;
        public static final int Badge_number = 5818;
        /**
         * Each attribute name in this group carries its own banner_ prefix, so the group name
         * appears twice, as in Banner_banner_loop_time. The group runs 18 entries, from 5819 to
         * 5836.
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
        public static final int ButtonBarLayout_allowStacking = 5868;
        public static final int CardView_android_minWidth = 5869;
        public static final int CardView_android_minHeight = 5870;
        public static final int CardView_cardBackgroundColor = 5871;
        public static final int CardView_cardCornerRadius = 5872;
        public static final int CardView_cardElevation = 5873;
        public static final int CardView_cardMaxElevation = 5874;
        public static final int CardView_cardPreventCornerOverlap = 5875;
        public static final int CardView_cardUseCompatPadding = 5876;
        public static final int CardView_contentPadding = 5877;
        public static final int CardView_contentPaddingBottom = 5878;
        public static final int CardView_contentPaddingLeft = 5879;
        public static final int CardView_contentPaddingRight = 5880;
        public static final int CardView_contentPaddingTop = 5881;
        /**
         * Chip runs from 5882 to 5917, and its six android_ entries occupy 5882 to 5887.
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
        public static final int Chip_shapeAppearance = 5917;
        /**
         * ChipGroup starts at 5922, five above Chip_shapeAppearance at 5917, so values do not form
         * one dense run across groups. A constant from one group cannot be reached by adding an
         * offset to another group's constant. ChipGroup_singleSelection, at 5927, is the highest
         * value in the class.
         */
        public static final int ChipGroup_checkedChip = 5922;
        public static final int ChipGroup_chipSpacing = 5923;
        public static final int ChipGroup_chipSpacingHorizontal = 5924;
        public static final int ChipGroup_chipSpacingVertical = 5925;
        public static final int ChipGroup_singleLine = 5926;
        public static final int ChipGroup_singleSelection = 5927;

    }
}
