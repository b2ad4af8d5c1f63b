package com.belveren.perrys;

/**
 * This class only groups constant holders and is final, so it cannot be extended. All of its
 * members are static, so nothing depends on creating an instance.
 */
public final class R2 {

    /**
     * Because these are constants, they can be used in annotation attributes and as switch case
     * labels. A field that was not final, or whose value was computed at run time, could not be
     * used there.
     */
    public static final class style {
        /**
         * Each field is static final with a literal initializer, which makes it a compile-time
         * constant. The Java compiler copies the number into every class that refers to it. If a
         * value here changes, classes compiled earlier keep the old number until they are rebuilt
         * too.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5045;
        /**
         * Every value in this class is distinct, from 5045 to 5383: 241 entries in the first run
         * and 45 in the second, 286 in all. Uniqueness matters to callers that switch over these
         * fields. Two equal constants used as case labels in one switch are a compile error
         * (duplicate case label).
         */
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
         * Every field is a plain int with no type of its own. The compiler will accept one of
         * these values wherever any int is expected, including places that expect a number from a
         * different nested group.
         */
        public static final int CardView = 5094;
        public static final int CardView_Dark = 5095;
        public static final int CardView_Light = 5096;
        /**
         * Custom names such as EmptyTheme, HeadScale and the My* styles are mixed in
         * alphabetically with the library-style names. Their values are not kept in a separate
         * block, so the numbers do not show where an entry comes from.
         */
        public static final int EmptyTheme = 5097;
        public static final int HeadScale = 5098;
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
         * The name is used exactly as written. Callers must spell it the same way, or the
         * reference will not compile.
         */
        public static final int MultiScreenDiscountPopu = 5109;
        public static final int MyAlertDialog = 5110;
        public static final int MyDialogStyle = 5111;
        public static final int MyDialogStyleBottom = 5112;
        public static final int MyDialogStyleTop = 5113;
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
        public static final int ShapeAppearance_MaterialComponents = 5145;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 5146;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 5147;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 5148;
        public static final int ShapeAppearance_MaterialComponents_Test = 5149;
        /**
         * ShapeAppearanceOverlay comes after all the ShapeAppearance_ entries, and the same holds
         * for Test_ before TestStyle and Theme_ before ThemeOverlay. So the list is ordered as if
         * each underscore sorted before any letter, not by plain character codes. Within that
         * order the values rise by one per line, apart from the single gap further down.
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
        public static final int SmartRefreshStyle = 5165;
        public static final int SplashTheme = 5166;
        /**
         * The Test entries are ordinary public constants like the rest. Nothing in this class
         * separates them from the other styles, so they are visible to any caller.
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
         * The Theme_ entries run without a break up to Theme_Design_BottomSheetDialog at 5285.
         * That is the last value before the jump to 5339.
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
         * The numbering jumps here from 5285 to 5339, so 53 values (5286 through 5338) belong to
         * no field in this class. Every value below is therefore larger than every value above,
         * even though both runs are in one alphabetical sequence. A new entry placed in the gap
         * would not clash with any number shown here.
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
        /**
         * This is the highest value in the class. A new field numbered 5384 or above, or in the
         * 5286–5338 gap, would not repeat any value shown here.
         */
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 5383;
    }
}
