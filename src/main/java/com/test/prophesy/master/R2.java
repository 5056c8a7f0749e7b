/*
 * Holds a fixed table of int constants, one per named resource, grouped into nested classes by
 * kind: animations, theme attributes, booleans, colors, dimensions, drawables, view ids, integers,
 * layouts, strings, styles and styleable entries. There are no methods and no mutable state. A
 * caller reaches a value by qualified name, such as R2.id.btn_search, and because every field is
 * static final with a literal initializer, the compiler copies the number into the caller. One
 * counter runs across the whole class, from 1 in anim to 1819 in styleable, so no two fields share
 * a value even where they share a name. Each field carries the androidx.annotation marker for its
 * kind, which lets lint flag a constant of one kind passed where another kind is expected.
 */
package com.test.prophesy.master;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * The outer class declares no fields of its own; it only namespaces the nested classes. Every
 * field is a compile-time constant, so it may be used as a switch case label or as an annotation
 * element value, where a plain static field would not compile. Because values are inlined,
 * changing a number here changes nothing in an already compiled caller until that caller is
 * rebuilt. The nested class name is what tells same-named fields apart, for example
 * attr.colorAccent (109) and color.colorAccent (382).
 */
public final class R2 {
    /**
     * Declares 31 animation constants numbered 1 through 31 in declaration order. This is the
     * first class, so the global counter starts here at 1, and no field anywhere in R2 holds 0. A
     * caller can therefore use 0 as a "no resource" marker without colliding with any entry.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        /**
         * The six checkbox animation entries run from 13 to 18, and the radio-button entries that
         * follow run from 19 to 24. Each value is one more than the line above, so inserting a
         * name in the middle would shift every later number, including those in later nested
         * classes.
         */
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        /**
         * The fragment transition entries take 25 through 31. 31 is the last anim value, which is
         * why attr begins at 32.
         */
        @AnimRes
        public static final int fragment_close_enter = 25;
        @AnimRes
        public static final int fragment_close_exit = 26;
        @AnimRes
        public static final int fragment_fade_enter = 27;
        @AnimRes
        public static final int fragment_fade_exit = 28;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 29;
        @AnimRes
        public static final int fragment_open_enter = 30;
        @AnimRes
        public static final int fragment_open_exit = 31;
    }
    /**
     * Declares 307 theme attribute constants, valued 32 through 338. Several names here also
     * appear in other nested classes with different numbers: color, colorAccent, colorPrimary,
     * icon, layout, showTitle and title. Always qualify them with the class name.
     */
    public static final class attr {
        /**
         * This is the only attr name starting with a capital letter. It sits first and takes 32,
         * the lowest attr value. Its companion attributes riv_* are further down at 246 to 254.
         */
        @AttrRes
        public static final int RadiusImageViewStyle = 32;
        @AttrRes
        public static final int actionBarDivider = 33;
        @AttrRes
        public static final int actionBarItemBackground = 34;
        @AttrRes
        public static final int actionBarPopupTheme = 35;
        @AttrRes
        public static final int actionBarSize = 36;
        @AttrRes
        public static final int actionBarSplitStyle = 37;
        @AttrRes
        public static final int actionBarStyle = 38;
        @AttrRes
        public static final int actionBarTabBarStyle = 39;
        @AttrRes
        public static final int actionBarTabStyle = 40;
        @AttrRes
        public static final int actionBarTabTextStyle = 41;
        @AttrRes
        public static final int actionBarTheme = 42;
        @AttrRes
        public static final int actionBarWidgetTheme = 43;
        @AttrRes
        public static final int actionButtonStyle = 44;
        @AttrRes
        public static final int actionDropDownStyle = 45;
        @AttrRes
        public static final int actionLayout = 46;
        @AttrRes
        public static final int actionMenuTextAppearance = 47;
        @AttrRes
        public static final int actionMenuTextColor = 48;
        @AttrRes
        public static final int actionModeBackground = 49;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 50;
        @AttrRes
        public static final int actionModeCloseDrawable = 51;
        @AttrRes
        public static final int actionModeCopyDrawable = 52;
        @AttrRes
        public static final int actionModeCutDrawable = 53;
        @AttrRes
        public static final int actionModeFindDrawable = 54;
        @AttrRes
        public static final int actionModePasteDrawable = 55;
        @AttrRes
        public static final int actionModePopupWindowStyle = 56;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 57;
        @AttrRes
        public static final int actionModeShareDrawable = 58;
        @AttrRes
        public static final int actionModeSplitBackground = 59;
        @AttrRes
        public static final int actionModeStyle = 60;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 61;
        @AttrRes
        public static final int actionOverflowButtonStyle = 62;
        @AttrRes
        public static final int actionOverflowMenuStyle = 63;
        @AttrRes
        public static final int actionProviderClass = 64;
        @AttrRes
        public static final int actionViewClass = 65;
        @AttrRes
        public static final int activityChooserViewStyle = 66;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 67;
        @AttrRes
        public static final int alertDialogCenterButtons = 68;
        @AttrRes
        public static final int alertDialogStyle = 69;
        @AttrRes
        public static final int alertDialogTheme = 70;
        @AttrRes
        public static final int allowStacking = 71;
        /**
         * alpha here is 72. The styleable entry ColorStateListItem_alpha is a separate constant
         * with value 1581, so the two are not interchangeable even though both end in the same
         * word.
         */
        @AttrRes
        public static final int alpha = 72;
        @AttrRes
        public static final int alphabeticModifiers = 73;
        @AttrRes
        public static final int arrowHeadLength = 74;
        @AttrRes
        public static final int arrowShaftLength = 75;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 76;
        /**
         * autoSizeMaxTextSize is 77, while the styleable AppCompatTextView_autoSizeMaxTextSize is
         * 1435. There is no field in R2 that maps one to the other; a caller needing both must
         * name both.
         */
        @AttrRes
        public static final int autoSizeMaxTextSize = 77;
        @AttrRes
        public static final int autoSizeMinTextSize = 78;
        @AttrRes
        public static final int autoSizePresetSizes = 79;
        @AttrRes
        public static final int autoSizeStepGranularity = 80;
        @AttrRes
        public static final int autoSizeTextType = 81;
        /**
         * background is 82. Styleable fields with the same suffix, such as ActionBar_background
         * (1360) and ActionMode_background (1391), carry their own unrelated numbers.
         */
        @AttrRes
        public static final int background = 82;
        @AttrRes
        public static final int backgroundSplit = 83;
        @AttrRes
        public static final int backgroundStacked = 84;
        @AttrRes
        public static final int backgroundTint = 85;
        @AttrRes
        public static final int backgroundTintMode = 86;
        @AttrRes
        public static final int barLength = 87;
        @AttrRes
        public static final int borderlessButtonStyle = 88;
        @AttrRes
        public static final int buttonBarButtonStyle = 89;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 90;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 91;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 92;
        @AttrRes
        public static final int buttonBarStyle = 93;
        @AttrRes
        public static final int buttonCompat = 94;
        @AttrRes
        public static final int buttonGravity = 95;
        @AttrRes
        public static final int buttonIconDimen = 96;
        @AttrRes
        public static final int buttonPanelSideLayout = 97;
        @AttrRes
        public static final int buttonStyle = 98;
        @AttrRes
        public static final int buttonStyleSmall = 99;
        @AttrRes
        public static final int buttonTint = 100;
        @AttrRes
        public static final int buttonTintMode = 101;
        @AttrRes
        public static final int checkboxStyle = 102;
        @AttrRes
        public static final int checkedTextViewStyle = 103;
        @AttrRes
        public static final int closeIcon = 104;
        @AttrRes
        public static final int closeItemLayout = 105;
        @AttrRes
        public static final int collapseContentDescription = 106;
        @AttrRes
        public static final int collapseIcon = 107;
        /**
         * This field's simple name is color, the same as the nested class R2.color. Java gives a
         * variable precedence over a type when a simple name could be either. Inside R2.attr,
         * therefore, the expression color.colorAccent would be read as a member access on this int
         * and fail to compile. Code placed in this class must write R2.color to reach the color
         * class.
         */
        @AttrRes
        public static final int color = 108;
        @AttrRes
        public static final int colorAccent = 109;
        @AttrRes
        public static final int colorBackgroundFloating = 110;
        @AttrRes
        public static final int colorButtonNormal = 111;
        @AttrRes
        public static final int colorControlActivated = 112;
        @AttrRes
        public static final int colorControlHighlight = 113;
        @AttrRes
        public static final int colorControlNormal = 114;
        @AttrRes
        public static final int colorError = 115;
        /**
         * colorPrimary (116) and colorPrimaryDark (117) also exist in R2.color as 384 and 385. The
         * gap of 268 between each pair comes from their positions in the counter, not from any
         * rule a caller could rely on.
         */
        @AttrRes
        public static final int colorPrimary = 116;
        @AttrRes
        public static final int colorPrimaryDark = 117;
        @AttrRes
        public static final int colorSwitchThumbNormal = 118;
        @AttrRes
        public static final int commitIcon = 119;
        @AttrRes
        public static final int contentDescription = 120;
        @AttrRes
        public static final int contentInsetEnd = 121;
        @AttrRes
        public static final int contentInsetEndWithActions = 122;
        @AttrRes
        public static final int contentInsetLeft = 123;
        @AttrRes
        public static final int contentInsetRight = 124;
        @AttrRes
        public static final int contentInsetStart = 125;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 126;
        @AttrRes
        public static final int controlBackground = 127;
        @AttrRes
        public static final int coordinatorLayoutStyle = 128;
        @AttrRes
        public static final int customNavigationLayout = 129;
        @AttrRes
        public static final int defaultQueryHint = 130;
        @AttrRes
        public static final int dialogCornerRadius = 131;
        @AttrRes
        public static final int dialogPreferredPadding = 132;
        @AttrRes
        public static final int dialogTheme = 133;
        @AttrRes
        public static final int displayOptions = 134;
        @AttrRes
        public static final int divider = 135;
        @AttrRes
        public static final int dividerHorizontal = 136;
        @AttrRes
        public static final int dividerPadding = 137;
        @AttrRes
        public static final int dividerVertical = 138;
        /**
         * drawableBottomCompat is 139. The styleable AppCompatTextView_drawableBottomCompat is
         * 1440, a difference of 1301 that holds for no other pair in general. For example,
         * actionBarDivider 33 against AppCompatTheme_actionBarDivider 1455 differs by 1422.
         */
        @AttrRes
        public static final int drawableBottomCompat = 139;
        @AttrRes
        public static final int drawableEndCompat = 140;
        @AttrRes
        public static final int drawableLeftCompat = 141;
        @AttrRes
        public static final int drawableRightCompat = 142;
        @AttrRes
        public static final int drawableSize = 143;
        @AttrRes
        public static final int drawableStartCompat = 144;
        @AttrRes
        public static final int drawableTint = 145;
        @AttrRes
        public static final int drawableTintMode = 146;
        @AttrRes
        public static final int drawableTopCompat = 147;
        @AttrRes
        public static final int drawerArrowStyle = 148;
        @AttrRes
        public static final int dropDownListViewStyle = 149;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 150;
        @AttrRes
        public static final int editTextBackground = 151;
        @AttrRes
        public static final int editTextColor = 152;
        @AttrRes
        public static final int editTextStyle = 153;
        @AttrRes
        public static final int elevation = 154;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 155;
        @AttrRes
        public static final int fastScrollEnabled = 156;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 157;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 158;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 159;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 160;
        @AttrRes
        public static final int firstBaselineToTopHeight = 161;
        /**
         * font (162) through fontWeight (172) form a contiguous run of eleven values. The
         * styleable FontFamilyFont_* and FontFamily_* fields near 1605 to 1620 are separate
         * constants.
         */
        @AttrRes
        public static final int font = 162;
        @AttrRes
        public static final int fontFamily = 163;
        @AttrRes
        public static final int fontProviderAuthority = 164;
        @AttrRes
        public static final int fontProviderCerts = 165;
        @AttrRes
        public static final int fontProviderFetchStrategy = 166;
        @AttrRes
        public static final int fontProviderFetchTimeout = 167;
        @AttrRes
        public static final int fontProviderPackage = 168;
        @AttrRes
        public static final int fontProviderQuery = 169;
        @AttrRes
        public static final int fontStyle = 170;
        @AttrRes
        public static final int fontVariationSettings = 171;
        @AttrRes
        public static final int fontWeight = 172;
        @AttrRes
        public static final int gapBetweenBars = 173;
        @AttrRes
        public static final int goIcon = 174;
        /**
         * height is 175. The styleable entries ActionBar_height (1373) and ActionMode_height
         * (1394) are different numbers, so a lookup keyed on one will not match the others.
         */
        @AttrRes
        public static final int height = 175;
        @AttrRes
        public static final int hideOnContentScroll = 176;
        @AttrRes
        public static final int homeAsUpIndicator = 177;
        @AttrRes
        public static final int homeLayout = 178;
        /**
         * attr.icon is 179, while id.icon is 807. The two fields share a name, but as int values
         * they never compare equal.
         */
        @AttrRes
        public static final int icon = 179;
        @AttrRes
        public static final int iconTint = 180;
        @AttrRes
        public static final int iconTintMode = 181;
        @AttrRes
        public static final int iconifiedByDefault = 182;
        @AttrRes
        public static final int imageButtonStyle = 183;
        @AttrRes
        public static final int indeterminateProgressStyle = 184;
        @AttrRes
        public static final int initialActivityCount = 185;
        @AttrRes
        public static final int isLightTheme = 186;
        @AttrRes
        public static final int itemPadding = 187;
        @AttrRes
        public static final int keylines = 188;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 189;
        /**
         * layout (190) shares its simple name with the nested class R2.layout. As with color,
         * inside R2.attr a bare layout refers to this int, and a reference to the layout class
         * there needs the R2 prefix.
         */
        @AttrRes
        public static final int layout = 190;
        @AttrRes
        public static final int layoutManager = 191;
        /**
         * layout_anchor through layout_keyline take 192 to 197. The matching styleable entries
         * CoordinatorLayout_Layout_layout_anchor to _layout_keyline take 1591 to 1596, and that
         * styleable group sits ahead of CoordinatorLayout_keylines (1588) in declaration order.
         */
        @AttrRes
        public static final int layout_anchor = 192;
        @AttrRes
        public static final int layout_anchorGravity = 193;
        @AttrRes
        public static final int layout_behavior = 194;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 195;
        @AttrRes
        public static final int layout_insetEdge = 196;
        @AttrRes
        public static final int layout_keyline = 197;
        @AttrRes
        public static final int lineHeight = 198;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 199;
        @AttrRes
        public static final int listChoiceIndicatorMultipleAnimated = 200;
        @AttrRes
        public static final int listChoiceIndicatorSingleAnimated = 201;
        @AttrRes
        public static final int listDividerAlertDialog = 202;
        @AttrRes
        public static final int listItemLayout = 203;
        @AttrRes
        public static final int listLayout = 204;
        @AttrRes
        public static final int listMenuViewStyle = 205;
        @AttrRes
        public static final int listPopupWindowStyle = 206;
        @AttrRes
        public static final int listPreferredItemHeight = 207;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 208;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 209;
        @AttrRes
        public static final int listPreferredItemPaddingEnd = 210;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 211;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 212;
        @AttrRes
        public static final int listPreferredItemPaddingStart = 213;
        @AttrRes
        public static final int logo = 214;
        @AttrRes
        public static final int logoDescription = 215;
        @AttrRes
        public static final int maxButtonHeight = 216;
        @AttrRes
        public static final int measureWithLargestChild = 217;
        /**
         * menu is 218. The styleable Toolbar_menu is 1793. Both names end in "menu", but only the
         * nested class and the annotation tell them apart.
         */
        @AttrRes
        public static final int menu = 218;
        @AttrRes
        public static final int multiChoiceItemLayout = 219;
        @AttrRes
        public static final int navigationContentDescription = 220;
        @AttrRes
        public static final int navigationIcon = 221;
        @AttrRes
        public static final int navigationMode = 222;
        @AttrRes
        public static final int numericModifiers = 223;
        @AttrRes
        public static final int overlapAnchor = 224;
        @AttrRes
        public static final int paddingBottomNoButtons = 225;
        @AttrRes
        public static final int paddingEnd = 226;
        @AttrRes
        public static final int paddingStart = 227;
        @AttrRes
        public static final int paddingTopNoTitle = 228;
        @AttrRes
        public static final int panelBackground = 229;
        @AttrRes
        public static final int panelMenuListTheme = 230;
        @AttrRes
        public static final int panelMenuListWidth = 231;
        @AttrRes
        public static final int popupMenuStyle = 232;
        @AttrRes
        public static final int popupTheme = 233;
        @AttrRes
        public static final int popupWindowStyle = 234;
        @AttrRes
        public static final int preserveIconSpacing = 235;
        @AttrRes
        public static final int progressBarPadding = 236;
        @AttrRes
        public static final int progressBarStyle = 237;
        @AttrRes
        public static final int queryBackground = 238;
        @AttrRes
        public static final int queryHint = 239;
        @AttrRes
        public static final int radioButtonStyle = 240;
        @AttrRes
        public static final int ratingBarStyle = 241;
        @AttrRes
        public static final int ratingBarStyleIndicator = 242;
        @AttrRes
        public static final int ratingBarStyleSmall = 243;
        @AttrRes
        public static final int recyclerViewStyle = 244;
        @AttrRes
        public static final int reverseLayout = 245;
        /**
         * riv_border_color (246) to riv_selected_mask_color (254) are nine attributes in one run.
         * The styleable RadiusImageView_* fields list the same nine in the same order at 1697 to
         * 1705, so each pair differs by exactly 1451. Nothing here enforces that, however;
         * renaming or adding one would break the pattern without any compile error.
         */
        @AttrRes
        public static final int riv_border_color = 246;
        @AttrRes
        public static final int riv_border_width = 247;
        @AttrRes
        public static final int riv_corner_radius = 248;
        @AttrRes
        public static final int riv_is_circle = 249;
        @AttrRes
        public static final int riv_is_oval = 250;
        @AttrRes
        public static final int riv_is_touch_select_mode_enabled = 251;
        @AttrRes
        public static final int riv_selected_border_color = 252;
        @AttrRes
        public static final int riv_selected_border_width = 253;
        @AttrRes
        public static final int riv_selected_mask_color = 254;
        @AttrRes
        public static final int searchHintIcon = 255;
        @AttrRes
        public static final int searchIcon = 256;
        @AttrRes
        public static final int searchViewStyle = 257;
        @AttrRes
        public static final int seekBarStyle = 258;
        @AttrRes
        public static final int selectableItemBackground = 259;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 260;
        @AttrRes
        public static final int showAsAction = 261;
        @AttrRes
        public static final int showDividers = 262;
        @AttrRes
        public static final int showText = 263;
        /**
         * attr.showTitle is 264. R2 also has id.showTitle at 866 and the styleable
         * AlertDialog_showTitle at 1405, three distinct constants with one suffix.
         */
        @AttrRes
        public static final int showTitle = 264;
        @AttrRes
        public static final int singleChoiceItemLayout = 265;
        @AttrRes
        public static final int spanCount = 266;
        @AttrRes
        public static final int spinBars = 267;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 268;
        @AttrRes
        public static final int spinnerStyle = 269;
        @AttrRes
        public static final int splitTrack = 270;
        @AttrRes
        public static final int srcCompat = 271;
        @AttrRes
        public static final int stackFromEnd = 272;
        @AttrRes
        public static final int state_above_anchor = 273;
        @AttrRes
        public static final int statusBarBackground = 274;
        @AttrRes
        public static final int subMenuArrow = 275;
        @AttrRes
        public static final int submitBackground = 276;
        @AttrRes
        public static final int subtitle = 277;
        @AttrRes
        public static final int subtitleTextAppearance = 278;
        @AttrRes
        public static final int subtitleTextColor = 279;
        @AttrRes
        public static final int subtitleTextStyle = 280;
        @AttrRes
        public static final int suggestionRowLayout = 281;
        @AttrRes
        public static final int switchMinWidth = 282;
        @AttrRes
        public static final int switchPadding = 283;
        @AttrRes
        public static final int switchStyle = 284;
        @AttrRes
        public static final int switchTextAppearance = 285;
        @AttrRes
        public static final int textAllCaps = 286;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 287;
        @AttrRes
        public static final int textAppearanceListItem = 288;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 289;
        @AttrRes
        public static final int textAppearanceListItemSmall = 290;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 291;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 292;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 293;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 294;
        @AttrRes
        public static final int textColorAlertDialogListItem = 295;
        @AttrRes
        public static final int textColorSearchUrl = 296;
        @AttrRes
        public static final int textLocale = 297;
        /**
         * theme is 298, while View_theme in styleable is 1813. Near the end of attr each value
         * still rises by one per line, so the position in the list and the value stay locked
         * together.
         */
        @AttrRes
        public static final int theme = 298;
        @AttrRes
        public static final int thickness = 299;
        @AttrRes
        public static final int thumbTextPadding = 300;
        @AttrRes
        public static final int thumbTint = 301;
        @AttrRes
        public static final int thumbTintMode = 302;
        @AttrRes
        public static final int tickMark = 303;
        @AttrRes
        public static final int tickMarkTint = 304;
        @AttrRes
        public static final int tickMarkTintMode = 305;
        @AttrRes
        public static final int tint = 306;
        @AttrRes
        public static final int tintMode = 307;
        /**
         * attr.title is 308. id.title is 889, Toolbar_title is 1800 and ActionBar_title is 1387.
         * Any switch that mixes these must use the qualified names, or it will silently select the
         * wrong case.
         */
        @AttrRes
        public static final int title = 308;
        @AttrRes
        public static final int titleMargin = 309;
        @AttrRes
        public static final int titleMarginBottom = 310;
        @AttrRes
        public static final int titleMarginEnd = 311;
        @AttrRes
        public static final int titleMarginStart = 312;
        @AttrRes
        public static final int titleMarginTop = 313;
        @AttrRes
        public static final int titleMargins = 314;
        @AttrRes
        public static final int titleTextAppearance = 315;
        @AttrRes
        public static final int titleTextColor = 316;
        @AttrRes
        public static final int titleTextStyle = 317;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 318;
        @AttrRes
        public static final int toolbarStyle = 319;
        @AttrRes
        public static final int tooltipForegroundColor = 320;
        @AttrRes
        public static final int tooltipFrameBackground = 321;
        @AttrRes
        public static final int tooltipText = 322;
        @AttrRes
        public static final int track = 323;
        @AttrRes
        public static final int trackTint = 324;
        @AttrRes
        public static final int trackTintMode = 325;
        @AttrRes
        public static final int ttcIndex = 326;
        @AttrRes
        public static final int viewInflaterClass = 327;
        @AttrRes
        public static final int voiceIcon = 328;
        @AttrRes
        public static final int windowActionBar = 329;
        @AttrRes
        public static final int windowActionBarOverlay = 330;
        @AttrRes
        public static final int windowActionModeOverlay = 331;
        @AttrRes
        public static final int windowFixedHeightMajor = 332;
        @AttrRes
        public static final int windowFixedHeightMinor = 333;
        @AttrRes
        public static final int windowFixedWidthMajor = 334;
        @AttrRes
        public static final int windowFixedWidthMinor = 335;
        @AttrRes
        public static final int windowMinWidthMajor = 336;
        @AttrRes
        public static final int windowMinWidthMinor = 337;
        /**
         * windowNoTitle is the last attr at 338. The counter continues unbroken into bool, which
         * starts at 339.
         */
        @AttrRes
        public static final int windowNoTitle = 338;
    }
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 339;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 340;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 341;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 342;
    }
    /**
     * Declares 101 color constants valued 343 through 443. Names specific to this program, such as
     * calendarColor, colorBlack or splashColor, are interleaved in text order among the library
     * names rather than grouped, so their numbers fall in the middle of the run.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 343;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 344;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 345;
        @ColorRes
        public static final int abc_btn_colored_text_material = 346;
        @ColorRes
        public static final int abc_color_highlight_material = 347;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 348;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 349;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 350;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 351;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 352;
        @ColorRes
        public static final int abc_primary_text_material_dark = 353;
        @ColorRes
        public static final int abc_primary_text_material_light = 354;
        @ColorRes
        public static final int abc_search_url_text = 355;
        @ColorRes
        public static final int abc_search_url_text_normal = 356;
        @ColorRes
        public static final int abc_search_url_text_pressed = 357;
        @ColorRes
        public static final int abc_search_url_text_selected = 358;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 359;
        @ColorRes
        public static final int abc_secondary_text_material_light = 360;
        @ColorRes
        public static final int abc_tint_btn_checkable = 361;
        @ColorRes
        public static final int abc_tint_default = 362;
        @ColorRes
        public static final int abc_tint_edittext = 363;
        @ColorRes
        public static final int abc_tint_seek_thumb = 364;
        @ColorRes
        public static final int abc_tint_spinner = 365;
        @ColorRes
        public static final int abc_tint_switch_track = 366;
        @ColorRes
        public static final int accent_material_dark = 367;
        @ColorRes
        public static final int accent_material_light = 368;
        @ColorRes
        public static final int background_floating_material_dark = 369;
        @ColorRes
        public static final int background_floating_material_light = 370;
        @ColorRes
        public static final int background_material_dark = 371;
        @ColorRes
        public static final int background_material_light = 372;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 373;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 374;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 375;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 376;
        @ColorRes
        public static final int bright_foreground_material_dark = 377;
        @ColorRes
        public static final int bright_foreground_material_light = 378;
        @ColorRes
        public static final int button_material_dark = 379;
        @ColorRes
        public static final int button_material_light = 380;
        /**
         * calendarColor takes 381 and sits between button_material_light (380) and colorAccent
         * (382). Because of the text order, adding a new color that sorts earlier would renumber
         * everything after it.
         */
        @ColorRes
        public static final int calendarColor = 381;
        @ColorRes
        public static final int colorAccent = 382;
        @ColorRes
        public static final int colorBlack = 383;
        @ColorRes
        public static final int colorPrimary = 384;
        @ColorRes
        public static final int colorPrimaryDark = 385;
        @ColorRes
        public static final int colorTextCommon = 386;
        @ColorRes
        public static final int colorWhite = 387;
        @ColorRes
        public static final int color_white = 388;
        @ColorRes
        public static final int compassColor = 389;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 390;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 391;
        @ColorRes
        public static final int dim_foreground_material_dark = 392;
        @ColorRes
        public static final int dim_foreground_material_light = 393;
        @ColorRes
        public static final int error_color_material = 394;
        @ColorRes
        public static final int error_color_material_dark = 395;
        @ColorRes
        public static final int error_color_material_light = 396;
        @ColorRes
        public static final int foreground_material_dark = 397;
        @ColorRes
        public static final int foreground_material_light = 398;
        /**
         * The three fragment_indicator_* colors run 399 to 401 and are unrelated to the anim
         * fragment_* entries at 25 to 31, despite the shared prefix.
         */
        @ColorRes
        public static final int fragment_indicator_bg_color = 399;
        @ColorRes
        public static final int fragment_indicator_normal_color = 400;
        @ColorRes
        public static final int fragment_indicator_selected_color = 401;
        @ColorRes
        public static final int gray = 402;
        @ColorRes
        public static final int highlighted_text_material_dark = 403;
        @ColorRes
        public static final int highlighted_text_material_light = 404;
        @ColorRes
        public static final int material_blue_grey_800 = 405;
        @ColorRes
        public static final int material_blue_grey_900 = 406;
        @ColorRes
        public static final int material_blue_grey_950 = 407;
        @ColorRes
        public static final int material_deep_teal_200 = 408;
        @ColorRes
        public static final int material_deep_teal_500 = 409;
        @ColorRes
        public static final int material_grey_100 = 410;
        @ColorRes
        public static final int material_grey_300 = 411;
        @ColorRes
        public static final int material_grey_50 = 412;
        @ColorRes
        public static final int material_grey_600 = 413;
        @ColorRes
        public static final int material_grey_800 = 414;
        @ColorRes
        public static final int material_grey_850 = 415;
        @ColorRes
        public static final int material_grey_900 = 416;
        @ColorRes
        public static final int notification_action_color_filter = 417;
        @ColorRes
        public static final int notification_icon_bg_color = 418;
        @ColorRes
        public static final int primary_dark_material_dark = 419;
        @ColorRes
        public static final int primary_dark_material_light = 420;
        @ColorRes
        public static final int primary_material_dark = 421;
        @ColorRes
        public static final int primary_material_light = 422;
        @ColorRes
        public static final int primary_text_default_material_dark = 423;
        @ColorRes
        public static final int primary_text_default_material_light = 424;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 425;
        @ColorRes
        public static final int primary_text_disabled_material_light = 426;
        @ColorRes
        public static final int ripple_material_dark = 427;
        @ColorRes
        public static final int ripple_material_light = 428;
        @ColorRes
        public static final int secondary_text_default_material_dark = 429;
        @ColorRes
        public static final int secondary_text_default_material_light = 430;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 431;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 432;
        @ColorRes
        public static final int splashColor = 433;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 434;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 435;
        @ColorRes
        public static final int switch_thumb_material_dark = 436;
        @ColorRes
        public static final int switch_thumb_material_light = 437;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 438;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 439;
        @ColorRes
        public static final int taskColor = 440;
        @ColorRes
        public static final int tooltip_background_dark = 441;
        @ColorRes
        public static final int tooltip_background_light = 442;
        /**
         * wxclearColor is the last color at 443, and dimen picks up at 444.
         */
        @ColorRes
        public static final int wxclearColor = 443;
    }
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 444;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 445;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 446;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 447;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 448;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 449;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 450;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 451;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 452;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 453;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 454;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 455;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 456;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 457;
        @DimenRes
        public static final int abc_action_button_min_height_material = 458;
        @DimenRes
        public static final int abc_action_button_min_width_material = 459;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 460;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 461;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 462;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 463;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 464;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 465;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 466;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 467;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 468;
        @DimenRes
        public static final int abc_control_corner_material = 469;
        @DimenRes
        public static final int abc_control_inset_material = 470;
        @DimenRes
        public static final int abc_control_padding_material = 471;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 472;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 473;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 474;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 475;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 476;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 477;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 478;
        @DimenRes
        public static final int abc_dialog_min_width_major = 479;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 480;
        @DimenRes
        public static final int abc_dialog_padding_material = 481;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 482;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 483;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 484;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 485;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 486;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 487;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 488;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 489;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 490;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 491;
        @DimenRes
        public static final int abc_floating_window_z = 492;
        @DimenRes
        public static final int abc_list_item_height_large_material = 493;
        @DimenRes
        public static final int abc_list_item_height_material = 494;
        @DimenRes
        public static final int abc_list_item_height_small_material = 495;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 496;
        @DimenRes
        public static final int abc_panel_menu_list_width = 497;
        @DimenRes
        public static final int abc_progress_bar_height_material = 498;
        @DimenRes
        public static final int abc_search_view_preferred_height = 499;
        @DimenRes
        public static final int abc_search_view_preferred_width = 500;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 501;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 502;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 503;
        @DimenRes
        public static final int abc_switch_padding = 504;
        @DimenRes
        public static final int abc_text_size_body_1_material = 505;
        @DimenRes
        public static final int abc_text_size_body_2_material = 506;
        @DimenRes
        public static final int abc_text_size_button_material = 507;
        @DimenRes
        public static final int abc_text_size_caption_material = 508;
        @DimenRes
        public static final int abc_text_size_display_1_material = 509;
        @DimenRes
        public static final int abc_text_size_display_2_material = 510;
        @DimenRes
        public static final int abc_text_size_display_3_material = 511;
        @DimenRes
        public static final int abc_text_size_display_4_material = 512;
        @DimenRes
        public static final int abc_text_size_headline_material = 513;
        @DimenRes
        public static final int abc_text_size_large_material = 514;
        @DimenRes
        public static final int abc_text_size_medium_material = 515;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 516;
        @DimenRes
        public static final int abc_text_size_menu_material = 517;
        @DimenRes
        public static final int abc_text_size_small_material = 518;
        @DimenRes
        public static final int abc_text_size_subhead_material = 519;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 520;
        @DimenRes
        public static final int abc_text_size_title_material = 521;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 522;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 523;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 524;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 525;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 526;
        @DimenRes
        public static final int compat_control_corner_material = 527;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 528;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 529;
        @DimenRes
        public static final int disabled_alpha_material_dark = 530;
        @DimenRes
        public static final int disabled_alpha_material_light = 531;
        @DimenRes
        public static final int fastscroll_default_thickness = 532;
        @DimenRes
        public static final int fastscroll_margin = 533;
        @DimenRes
        public static final int fastscroll_minimum_range = 534;
        @DimenRes
        public static final int highlight_alpha_material_colored = 535;
        @DimenRes
        public static final int highlight_alpha_material_dark = 536;
        @DimenRes
        public static final int highlight_alpha_material_light = 537;
        @DimenRes
        public static final int hint_alpha_material_dark = 538;
        @DimenRes
        public static final int hint_alpha_material_light = 539;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 540;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 541;
        /**
         * The three item_touch_helper_* dimensions take 542 to 544.
         * id.item_touch_helper_previous_elevation at 821 is a separate constant in another class.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 542;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 543;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 544;
        @DimenRes
        public static final int notification_action_icon_size = 545;
        @DimenRes
        public static final int notification_action_text_size = 546;
        @DimenRes
        public static final int notification_big_circle_margin = 547;
        @DimenRes
        public static final int notification_content_margin_start = 548;
        @DimenRes
        public static final int notification_large_icon_height = 549;
        @DimenRes
        public static final int notification_large_icon_width = 550;
        @DimenRes
        public static final int notification_main_column_padding_top = 551;
        @DimenRes
        public static final int notification_media_narrow_margin = 552;
        @DimenRes
        public static final int notification_right_icon_size = 553;
        @DimenRes
        public static final int notification_right_side_padding_top = 554;
        @DimenRes
        public static final int notification_small_icon_background_padding = 555;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 556;
        @DimenRes
        public static final int notification_subtext_size = 557;
        @DimenRes
        public static final int notification_top_pad = 558;
        @DimenRes
        public static final int notification_top_pad_large_text = 559;
        @DimenRes
        public static final int tooltip_corner_radius = 560;
        @DimenRes
        public static final int tooltip_horizontal_padding = 561;
        @DimenRes
        public static final int tooltip_margin = 562;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 563;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 564;
        @DimenRes
        public static final int tooltip_vertical_padding = 565;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 566;
        /**
         * tooltip_y_offset_touch closes dimen at 567. drawable continues from 568.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 567;
    }
    /**
     * Declares 136 drawable constants valued 568 through 703. As in every class, the numbers
     * follow declaration order one by one.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 568;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 569;
        @DrawableRes
        public static final int abc_btn_borderless_material = 570;
        @DrawableRes
        public static final int abc_btn_check_material = 571;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 572;
        /**
         * The _000 and _015 in these names are just text; they do not carry the value.
         * abc_btn_check_to_on_mtrl_000 is 573 and _015 is 574.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 573;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 574;
        @DrawableRes
        public static final int abc_btn_colored_material = 575;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 576;
        @DrawableRes
        public static final int abc_btn_radio_material = 577;
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 578;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 579;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 580;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 581;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 582;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 583;
        @DrawableRes
        public static final int abc_cab_background_top_material = 584;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 585;
        @DrawableRes
        public static final int abc_control_background_material = 586;
        @DrawableRes
        public static final int abc_dialog_material_background = 587;
        @DrawableRes
        public static final int abc_edit_text_material = 588;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 589;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 590;
        @DrawableRes
        public static final int abc_ic_clear_material = 591;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 592;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 593;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 594;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 595;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 596;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 597;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 598;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 599;
        @DrawableRes
        public static final int abc_ic_search_api_material = 600;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 601;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 602;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 603;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 604;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 605;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 606;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 607;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 608;
        @DrawableRes
        public static final int abc_item_background_holo_light = 609;
        @DrawableRes
        public static final int abc_list_divider_material = 610;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 611;
        @DrawableRes
        public static final int abc_list_focused_holo = 612;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 613;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 614;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 615;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 616;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 617;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 618;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 619;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 620;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 621;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 622;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 623;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 624;
        @DrawableRes
        public static final int abc_ratingbar_material = 625;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 626;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 627;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 628;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 629;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 630;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 631;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 632;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 633;
        @DrawableRes
        public static final int abc_seekbar_track_material = 634;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 635;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 636;
        @DrawableRes
        public static final int abc_switch_thumb_material = 637;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 638;
        @DrawableRes
        public static final int abc_tab_indicator_material = 639;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 640;
        @DrawableRes
        public static final int abc_text_cursor_material = 641;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 642;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 643;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 644;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 645;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 646;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 647;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 648;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 649;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 650;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 651;
        @DrawableRes
        public static final int abc_textfield_search_material = 652;
        @DrawableRes
        public static final int abc_vector_test = 653;
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 654;
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 655;
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 656;
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 657;
        @DrawableRes
        public static final int btn_radio_off_mtrl = 658;
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 659;
        @DrawableRes
        public static final int btn_radio_on_mtrl = 660;
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 661;
        @DrawableRes
        public static final int circle_bg = 662;
        @DrawableRes
        public static final int dialog_ad = 663;
        @DrawableRes
        public static final int dialog_bt = 664;
        @DrawableRes
        public static final int dialog_img = 665;
        /**
         * dream0 through dream9 take 666 through 675. With single-digit suffixes the text order
         * matches numeric order, so dreamN equals 666 + N; for example, dream7 is 673. That
         * relation breaks once a two-digit suffix such as dream10 enters the list, because it
         * would sort right after dream1.
         */
        @DrawableRes
        public static final int dream0 = 666;
        @DrawableRes
        public static final int dream1 = 667;
        @DrawableRes
        public static final int dream2 = 668;
        @DrawableRes
        public static final int dream3 = 669;
        @DrawableRes
        public static final int dream4 = 670;
        @DrawableRes
        public static final int dream5 = 671;
        @DrawableRes
        public static final int dream6 = 672;
        @DrawableRes
        public static final int dream7 = 673;
        @DrawableRes
        public static final int dream8 = 674;
        @DrawableRes
        public static final int dream9 = 675;
        @DrawableRes
        public static final int head_dream = 676;
        /**
         * drawable.ic_back is 677, while id.ic_back is 806. A view id and an image share this
         * name, so the qualifier decides which number is used.
         */
        @DrawableRes
        public static final int ic_back = 677;
        @DrawableRes
        public static final int ic_finish = 678;
        @DrawableRes
        public static final int ic_launcher = 679;
        @DrawableRes
        public static final int ic_search = 680;
        @DrawableRes
        public static final int img_dream_result_bg = 681;
        @DrawableRes
        public static final int img_search_delete = 682;
        @DrawableRes
        public static final int notification_action_background = 683;
        @DrawableRes
        public static final int notification_bg = 684;
        @DrawableRes
        public static final int notification_bg_low = 685;
        @DrawableRes
        public static final int notification_bg_low_normal = 686;
        @DrawableRes
        public static final int notification_bg_low_pressed = 687;
        @DrawableRes
        public static final int notification_bg_normal = 688;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 689;
        @DrawableRes
        public static final int notification_icon_background = 690;
        @DrawableRes
        public static final int notification_template_icon_bg = 691;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 692;
        @DrawableRes
        public static final int notification_tile_bg = 693;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 694;
        @DrawableRes
        public static final int shape_bg_dream_search_view = 695;
        @DrawableRes
        public static final int shape_dream_item_bg = 696;
        @DrawableRes
        public static final int shape_dream_search_view = 697;
        @DrawableRes
        public static final int tinysdk_task_acquires = 698;
        @DrawableRes
        public static final int tinysdk_task_comples = 699;
        @DrawableRes
        public static final int tinysdk_task_noti = 700;
        @DrawableRes
        public static final int tinysdk_task_test = 701;
        @DrawableRes
        public static final int tooltip_frame_dark = 702;
        /**
         * tooltip_frame_light ends drawable at 703. id starts at 704.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 703;
    }
    /**
     * Declares 207 view id constants valued 704 through 910. Several names also exist in attr or
     * drawable with other numbers: icon, showTitle, title and ic_back.
     */
    public static final class id {
        /**
         * The six upper-case modifier names ALT, CTRL, FUNCTION, META, SHIFT and SYM take 704 to
         * 709, ahead of every lower-case id.
         */
        @IdRes
        public static final int ALT = 704;
        @IdRes
        public static final int CTRL = 705;
        @IdRes
        public static final int FUNCTION = 706;
        @IdRes
        public static final int META = 707;
        @IdRes
        public static final int SHIFT = 708;
        @IdRes
        public static final int SYM = 709;
        @IdRes
        public static final int accessibility_action_clickable_span = 710;
        /**
         * The 32 accessibility_custom_action_N ids are listed in text order, not numeric order: _0
         * = 711, _1 = 712, _10 = 713 … _19 = 722, then _2 = 723. The value therefore cannot be
         * computed as 711 + N; looping over N must use the named fields.
         */
        @IdRes
        public static final int accessibility_custom_action_0 = 711;
        @IdRes
        public static final int accessibility_custom_action_1 = 712;
        @IdRes
        public static final int accessibility_custom_action_10 = 713;
        @IdRes
        public static final int accessibility_custom_action_11 = 714;
        @IdRes
        public static final int accessibility_custom_action_12 = 715;
        @IdRes
        public static final int accessibility_custom_action_13 = 716;
        @IdRes
        public static final int accessibility_custom_action_14 = 717;
        @IdRes
        public static final int accessibility_custom_action_15 = 718;
        @IdRes
        public static final int accessibility_custom_action_16 = 719;
        @IdRes
        public static final int accessibility_custom_action_17 = 720;
        @IdRes
        public static final int accessibility_custom_action_18 = 721;
        @IdRes
        public static final int accessibility_custom_action_19 = 722;
        /**
         * accessibility_custom_action_2 is 723, not 713, because _10 through _19 sort before it.
         * The same applies to _3 (734) and _4 (737).
         */
        @IdRes
        public static final int accessibility_custom_action_2 = 723;
        @IdRes
        public static final int accessibility_custom_action_20 = 724;
        @IdRes
        public static final int accessibility_custom_action_21 = 725;
        @IdRes
        public static final int accessibility_custom_action_22 = 726;
        @IdRes
        public static final int accessibility_custom_action_23 = 727;
        @IdRes
        public static final int accessibility_custom_action_24 = 728;
        @IdRes
        public static final int accessibility_custom_action_25 = 729;
        @IdRes
        public static final int accessibility_custom_action_26 = 730;
        @IdRes
        public static final int accessibility_custom_action_27 = 731;
        @IdRes
        public static final int accessibility_custom_action_28 = 732;
        @IdRes
        public static final int accessibility_custom_action_29 = 733;
        @IdRes
        public static final int accessibility_custom_action_3 = 734;
        @IdRes
        public static final int accessibility_custom_action_30 = 735;
        @IdRes
        public static final int accessibility_custom_action_31 = 736;
        @IdRes
        public static final int accessibility_custom_action_4 = 737;
        @IdRes
        public static final int accessibility_custom_action_5 = 738;
        @IdRes
        public static final int accessibility_custom_action_6 = 739;
        @IdRes
        public static final int accessibility_custom_action_7 = 740;
        @IdRes
        public static final int accessibility_custom_action_8 = 741;
        /**
         * accessibility_custom_action_9 is 742, the highest of the group. Iterating values 711 to
         * 742 covers all 32 ids, but in text order rather than numeric order.
         */
        @IdRes
        public static final int accessibility_custom_action_9 = 742;
        @IdRes
        public static final int action_bar = 743;
        @IdRes
        public static final int action_bar_activity_content = 744;
        @IdRes
        public static final int action_bar_container = 745;
        @IdRes
        public static final int action_bar_root = 746;
        @IdRes
        public static final int action_bar_spinner = 747;
        @IdRes
        public static final int action_bar_subtitle = 748;
        @IdRes
        public static final int action_bar_title = 749;
        @IdRes
        public static final int action_container = 750;
        @IdRes
        public static final int action_context_bar = 751;
        @IdRes
        public static final int action_divider = 752;
        @IdRes
        public static final int action_image = 753;
        @IdRes
        public static final int action_menu_divider = 754;
        @IdRes
        public static final int action_menu_presenter = 755;
        @IdRes
        public static final int action_mode_bar = 756;
        @IdRes
        public static final int action_mode_bar_stub = 757;
        @IdRes
        public static final int action_mode_close_button = 758;
        @IdRes
        public static final int action_text = 759;
        @IdRes
        public static final int actions = 760;
        @IdRes
        public static final int activity_chooser_view_content = 761;
        @IdRes
        public static final int add = 762;
        @IdRes
        public static final int alertTitle = 763;
        @IdRes
        public static final int all = 764;
        @IdRes
        public static final int always = 765;
        @IdRes
        public static final int async = 766;
        @IdRes
        public static final int beginning = 767;
        @IdRes
        public static final int blocking = 768;
        @IdRes
        public static final int bottom = 769;
        /**
         * btn (770) and btn_search (771) are adjacent but distinct ids. A view looked up with one
         * will not be found by the other.
         */
        @IdRes
        public static final int btn = 770;
        @IdRes
        public static final int btn_search = 771;
        @IdRes
        public static final int buttonPanel = 772;
        @IdRes
        public static final int center = 773;
        @IdRes
        public static final int center_horizontal = 774;
        @IdRes
        public static final int center_vertical = 775;
        @IdRes
        public static final int checkbox = 776;
        @IdRes
        public static final int checked = 777;
        @IdRes
        public static final int chronometer = 778;
        @IdRes
        public static final int clip_horizontal = 779;
        @IdRes
        public static final int clip_vertical = 780;
        @IdRes
        public static final int coid_tv = 781;
        @IdRes
        public static final int collapseActionView = 782;
        @IdRes
        public static final int content = 783;
        @IdRes
        public static final int contentPanel = 784;
        @IdRes
        public static final int custom = 785;
        @IdRes
        public static final int customPanel = 786;
        @IdRes
        public static final int decor_content_parent = 787;
        @IdRes
        public static final int default_activity_button = 788;
        @IdRes
        public static final int dialog_button = 789;
        @IdRes
        public static final int disableHome = 790;
        @IdRes
        public static final int edit_query = 791;
        @IdRes
        public static final int edit_search = 792;
        @IdRes
        public static final int end = 793;
        @IdRes
        public static final int expand_activities_button = 794;
        @IdRes
        public static final int expanded_menu = 795;
        @IdRes
        public static final int fill = 796;
        @IdRes
        public static final int fill_horizontal = 797;
        @IdRes
        public static final int fill_vertical = 798;
        @IdRes
        public static final int fl = 799;
        @IdRes
        public static final int forever = 800;
        @IdRes
        public static final int fragment_container_view_tag = 801;
        @IdRes
        public static final int glide_custom_view_target_tag = 802;
        @IdRes
        public static final int group_divider = 803;
        @IdRes
        public static final int home = 804;
        @IdRes
        public static final int homeAsUp = 805;
        @IdRes
        public static final int ic_back = 806;
        /**
         * id.icon is 807, far from attr.icon at 179. Comparing a view id against attr.icon
         * compiles but never matches.
         */
        @IdRes
        public static final int icon = 807;
        @IdRes
        public static final int icon_group = 808;
        @IdRes
        public static final int ifRoom = 809;
        @IdRes
        public static final int image = 810;
        @IdRes
        public static final int img = 811;
        @IdRes
        public static final int img_delete_input_data = 812;
        @IdRes
        public static final int img_finish = 813;
        @IdRes
        public static final int img_menu = 814;
        @IdRes
        public static final int img_search = 815;
        /**
         * The three immersion_* ids take 816 to 818 in one run.
         */
        @IdRes
        public static final int immersion_fits_layout_overlap = 816;
        @IdRes
        public static final int immersion_navigation_bar_view = 817;
        @IdRes
        public static final int immersion_status_bar_view = 818;
        @IdRes
        public static final int info = 819;
        @IdRes
        public static final int italic = 820;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 821;
        @IdRes
        public static final int left = 822;
        @IdRes
        public static final int line1 = 823;
        @IdRes
        public static final int line3 = 824;
        @IdRes
        public static final int listMode = 825;
        @IdRes
        public static final int list_item = 826;
        @IdRes
        public static final int message = 827;
        @IdRes
        public static final int middle = 828;
        @IdRes
        public static final int multiply = 829;
        @IdRes
        public static final int nativead = 830;
        @IdRes
        public static final int never = 831;
        @IdRes
        public static final int none = 832;
        @IdRes
        public static final int normal = 833;
        @IdRes
        public static final int notification_background = 834;
        @IdRes
        public static final int notification_main_column = 835;
        @IdRes
        public static final int notification_main_column_container = 836;
        @IdRes
        public static final int off = 837;
        @IdRes
        public static final int on = 838;
        @IdRes
        public static final int parentPanel = 839;
        @IdRes
        public static final int progress_circular = 840;
        @IdRes
        public static final int progress_horizontal = 841;
        @IdRes
        public static final int radio = 842;
        @IdRes
        public static final int recyclerView = 843;
        @IdRes
        public static final int right = 844;
        @IdRes
        public static final int right_icon = 845;
        @IdRes
        public static final int right_side = 846;
        @IdRes
        public static final int rl = 847;
        @IdRes
        public static final int screen = 848;
        @IdRes
        public static final int scrollIndicatorDown = 849;
        @IdRes
        public static final int scrollIndicatorUp = 850;
        @IdRes
        public static final int scrollView = 851;
        @IdRes
        public static final int search_badge = 852;
        @IdRes
        public static final int search_bar = 853;
        @IdRes
        public static final int search_button = 854;
        @IdRes
        public static final int search_close_btn = 855;
        @IdRes
        public static final int search_edit_frame = 856;
        @IdRes
        public static final int search_go_btn = 857;
        @IdRes
        public static final int search_mag_icon = 858;
        @IdRes
        public static final int search_plate = 859;
        @IdRes
        public static final int search_src_text = 860;
        @IdRes
        public static final int search_voice_btn = 861;
        @IdRes
        public static final int select_dialog_listview = 862;
        @IdRes
        public static final int shortcut = 863;
        @IdRes
        public static final int showCustom = 864;
        @IdRes
        public static final int showHome = 865;
        /**
         * id.showTitle is 866, the third constant in R2 with this name, after attr (264) and the
         * AlertDialog styleable (1405).
         */
        @IdRes
        public static final int showTitle = 866;
        @IdRes
        public static final int spacer = 867;
        @IdRes
        public static final int split_action_bar = 868;
        @IdRes
        public static final int src_atop = 869;
        @IdRes
        public static final int src_in = 870;
        @IdRes
        public static final int src_over = 871;
        @IdRes
        public static final int start = 872;
        @IdRes
        public static final int submenuarrow = 873;
        @IdRes
        public static final int submit_area = 874;
        @IdRes
        public static final int tabMode = 875;
        @IdRes
        public static final int tag_accessibility_actions = 876;
        @IdRes
        public static final int tag_accessibility_clickable_spans = 877;
        @IdRes
        public static final int tag_accessibility_heading = 878;
        @IdRes
        public static final int tag_accessibility_pane_title = 879;
        @IdRes
        public static final int tag_screen_reader_focusable = 880;
        @IdRes
        public static final int tag_transition_group = 881;
        @IdRes
        public static final int tag_unhandled_key_event_manager = 882;
        @IdRes
        public static final int tag_unhandled_key_listeners = 883;
        @IdRes
        public static final int text = 884;
        @IdRes
        public static final int text2 = 885;
        @IdRes
        public static final int textSpacerNoButtons = 886;
        @IdRes
        public static final int textSpacerNoTitle = 887;
        @IdRes
        public static final int time = 888;
        /**
         * id.title is 889. Code that tests a view's id against attr.title (308) compiles but never
         * matches.
         */
        @IdRes
        public static final int title = 889;
        @IdRes
        public static final int titleDividerNoCustom = 890;
        @IdRes
        public static final int title_template = 891;
        @IdRes
        public static final int top = 892;
        @IdRes
        public static final int topPanel = 893;
        @IdRes
        public static final int tv1 = 894;
        @IdRes
        public static final int tv3 = 895;
        @IdRes
        public static final int tv_empty_hint = 896;
        @IdRes
        public static final int tv_menu_desc = 897;
        @IdRes
        public static final int tv_result = 898;
        @IdRes
        public static final int tv_search_result = 899;
        @IdRes
        public static final int tv_text = 900;
        @IdRes
        public static final int tv_title = 901;
        @IdRes
        public static final int tvrl = 902;
        @IdRes
        public static final int unchecked = 903;
        @IdRes
        public static final int uniform = 904;
        @IdRes
        public static final int up = 905;
        @IdRes
        public static final int useLogo = 906;
        @IdRes
        public static final int visible_removing_fragment_view_tag = 907;
        @IdRes
        public static final int webview = 908;
        @IdRes
        public static final int withText = 909;
        @IdRes
        public static final int wrap_content = 910;
    }
    /**
     * Declares five integer resource constants, 911 through 915.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 911;
        @IntegerRes
        public static final int abc_config_activityShortDur = 912;
        @IntegerRes
        public static final int cancel_button_image_alpha = 913;
        @IntegerRes
        public static final int config_tooltipAnimTime = 914;
        /**
         * status_bar_notification_info_maxnum is 915. The string
         * status_bar_notification_info_overflow at 1007 is a separate constant in a different
         * class.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 915;
    }
    /**
     * Declares 50 layout constants valued 916 through 965. Program-specific layouts such as
     * activity_* and item_* are mixed by text order with the library abc_* and notification_*
     * ones.
     */
    public static final class layout {
        @LayoutRes
        public static final int abc_action_bar_title_item = 916;
        @LayoutRes
        public static final int abc_action_bar_up_container = 917;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 918;
        @LayoutRes
        public static final int abc_action_menu_layout = 919;
        @LayoutRes
        public static final int abc_action_mode_bar = 920;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 921;
        @LayoutRes
        public static final int abc_activity_chooser_view = 922;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 923;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 924;
        @LayoutRes
        public static final int abc_alert_dialog_material = 925;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 926;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 927;
        @LayoutRes
        public static final int abc_dialog_title_material = 928;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 929;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 930;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 931;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 932;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 933;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 934;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 935;
        @LayoutRes
        public static final int abc_screen_content_include = 936;
        @LayoutRes
        public static final int abc_screen_simple = 937;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 938;
        @LayoutRes
        public static final int abc_screen_toolbar = 939;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 940;
        @LayoutRes
        public static final int abc_search_view = 941;
        @LayoutRes
        public static final int abc_select_dialog_material = 942;
        @LayoutRes
        public static final int abc_tooltip = 943;
        /**
         * The four activity_* layouts take 944 to 947 in text order: interpretation menu, search,
         * result, select.
         */
        @LayoutRes
        public static final int activity_dream_interpretation_menu = 944;
        @LayoutRes
        public static final int activity_dream_search = 945;
        @LayoutRes
        public static final int activity_result_dream = 946;
        @LayoutRes
        public static final int activity_select_dream = 947;
        /**
         * coinad_dialog (948) and custom_dialog (949) are layouts. style.coinDialog at 1359 is a
         * style constant, not a layout.
         */
        @LayoutRes
        public static final int coinad_dialog = 948;
        @LayoutRes
        public static final int custom_dialog = 949;
        @LayoutRes
        public static final int item_dream_menu = 950;
        @LayoutRes
        public static final int item_dream_menu_info = 951;
        @LayoutRes
        public static final int item_layout_search = 952;
        @LayoutRes
        public static final int layout_common_head_mine = 953;
        @LayoutRes
        public static final int notification_action = 954;
        @LayoutRes
        public static final int notification_action_tombstone = 955;
        @LayoutRes
        public static final int notification_template_custom_big = 956;
        @LayoutRes
        public static final int notification_template_icon_group = 957;
        @LayoutRes
        public static final int notification_template_part_chronometer = 958;
        @LayoutRes
        public static final int notification_template_part_time = 959;
        @LayoutRes
        public static final int privacy_layout = 960;
        @LayoutRes
        public static final int select_dialog_item_material = 961;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 962;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 963;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 964;
        /**
         * task_layout closes layout at 965. string starts at 966.
         */
        @LayoutRes
        public static final int task_layout = 965;
    }
    /**
     * Declares 42 string constants valued 966 through 1007. Most belong to the abc_ group;
     * app_name, search_menu_title and status_bar_notification_info_overflow sit after them.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 966;
        @StringRes
        public static final int abc_action_bar_up_description = 967;
        @StringRes
        public static final int abc_action_menu_overflow_description = 968;
        @StringRes
        public static final int abc_action_mode_done = 969;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 970;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 971;
        @StringRes
        public static final int abc_capital_off = 972;
        @StringRes
        public static final int abc_capital_on = 973;
        @StringRes
        public static final int abc_font_family_body_1_material = 974;
        @StringRes
        public static final int abc_font_family_body_2_material = 975;
        @StringRes
        public static final int abc_font_family_button_material = 976;
        @StringRes
        public static final int abc_font_family_caption_material = 977;
        @StringRes
        public static final int abc_font_family_display_1_material = 978;
        @StringRes
        public static final int abc_font_family_display_2_material = 979;
        @StringRes
        public static final int abc_font_family_display_3_material = 980;
        @StringRes
        public static final int abc_font_family_display_4_material = 981;
        @StringRes
        public static final int abc_font_family_headline_material = 982;
        @StringRes
        public static final int abc_font_family_menu_material = 983;
        @StringRes
        public static final int abc_font_family_subhead_material = 984;
        @StringRes
        public static final int abc_font_family_title_material = 985;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 986;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 987;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 988;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 989;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 990;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 991;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 992;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 993;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 994;
        @StringRes
        public static final int abc_prepend_shortcut_label = 995;
        @StringRes
        public static final int abc_search_hint = 996;
        @StringRes
        public static final int abc_searchview_description_clear = 997;
        @StringRes
        public static final int abc_searchview_description_query = 998;
        @StringRes
        public static final int abc_searchview_description_search = 999;
        @StringRes
        public static final int abc_searchview_description_submit = 1000;
        @StringRes
        public static final int abc_searchview_description_voice = 1001;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 1002;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 1003;
        @StringRes
        public static final int abc_toolbar_collapse_description = 1004;
        /**
         * app_name is 1005, the first string after the abc_ group ends at
         * abc_toolbar_collapse_description (1004).
         */
        @StringRes
        public static final int app_name = 1005;
        @StringRes
        public static final int search_menu_title = 1006;
        /**
         * status_bar_notification_info_overflow is the last string at 1007.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 1007;
    }
    /**
     * Declares 352 style constants valued 1008 through 1359, the second largest class after
     * styleable. Names here use underscores between parts, so a name match must compare the exact
     * underscored form.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 1008;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 1009;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 1010;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 1011;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 1012;
        /**
         * AppTheme takes 1013 and falls between the Animation_AppCompat_* styles (1010 to 1012)
         * and the Base_* group starting at 1014.
         */
        @StyleRes
        public static final int AppTheme = 1013;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 1014;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 1015;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 1016;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 1017;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 1018;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1019) is listed before
         * Base_DialogWindowTitle_AppCompat (1020). The longer name comes first here, so the length
         * or prefix of a name does not predict its value.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1019;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1020;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 1021;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 1022;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 1023;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 1024;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 1025;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 1026;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 1027;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 1028;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 1029;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 1030;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 1031;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 1032;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1033;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1034;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1035;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 1036;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1037;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 1038;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1039;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1040;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1041;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 1042;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1043;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 1044;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1045;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 1046;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1047;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1048;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1049;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1050;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1051;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1052;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1053;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1054;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1055;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1056;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1057;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1058;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1059;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1060;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1061;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1062;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1063;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1064;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1065;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1066;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1067;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1068;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 1069;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1070;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1071;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1072;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1073;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1074;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 1075;
        @StyleRes
        public static final int Base_Theme_AppCompat = 1076;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 1077;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 1078;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1079;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1080;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1081;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1082;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 1083;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1084;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 1085;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1086;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1087;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1088;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1089;
        /**
         * The version groups run V21, V22, V23, V26, V28 and then V7, because the text order
         * compares "7" against "2". Base_V28_Theme_AppCompat_Light is 1103 and
         * Base_V7_ThemeOverlay_AppCompat_Dialog follows at 1104.
         */
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1090;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 1091;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 1092;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 1093;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1094;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 1095;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 1096;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 1097;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 1098;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 1099;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 1100;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1101;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 1102;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 1103;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1104;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 1105;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 1106;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 1107;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1108;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1109;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 1110;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1111;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 1112;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1113;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1114;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1115;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1116;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 1117;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1118;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1119;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 1120;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1121;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1122;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 1123;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 1124;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1125;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 1126;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1127;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1128;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 1129;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 1130;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1131;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1132;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1133;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1134;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1135;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1136;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 1137;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 1138;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1139;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1140;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1141;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1142;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1143;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1144;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 1145;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1146;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 1147;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 1148;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 1149;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1150;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 1151;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 1152;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1153;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 1154;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 1155;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1156;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 1157;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1158;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 1159;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 1160;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1161;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 1162;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1163;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 1164;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 1165;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 1166;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1167;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 1168;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1169;
        @StyleRes
        public static final int Platform_AppCompat = 1170;
        @StyleRes
        public static final int Platform_AppCompat_Light = 1171;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 1172;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 1173;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 1174;
        @StyleRes
        public static final int Platform_V21_AppCompat = 1175;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 1176;
        @StyleRes
        public static final int Platform_V25_AppCompat = 1177;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 1178;
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 1179;
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1180;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1181;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1182;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1183;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1184;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1185;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1186;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1187;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1188;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1189;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1190;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1191;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1192;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1193;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1194;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1195;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1196;
        @StyleRes
        public static final int TextAppearance_AppCompat = 1197;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 1198;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 1199;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 1200;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 1201;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 1202;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 1203;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 1204;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 1205;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 1206;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 1207;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 1208;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 1209;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1210;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1211;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1212;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1213;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 1214;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 1215;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 1216;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1217;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 1218;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 1219;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 1220;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 1221;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 1222;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 1223;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 1224;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 1225;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1226;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1227;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1228;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1229;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1230;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1231;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1232;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1233;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1234;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 1235;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1236;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1237;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1238;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1239;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1240;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1241;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1242;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 1243;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1244;
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 1245;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 1246;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 1247;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 1248;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 1249;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1250;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1251;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1252;
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 1253;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 1254;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 1255;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1256;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 1257;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1258;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 1259;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1260;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 1261;
        /**
         * Theme_AppCompat (1262) comes after all nine ThemeOverlay_* styles (1253 to 1261). The
         * listing order is not the same as sorting by the shorter name first.
         */
        @StyleRes
        public static final int Theme_AppCompat = 1262;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 1263;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 1264;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1265;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 1266;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1267;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1268;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1269;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1270;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 1271;
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 1272;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 1273;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 1274;
        @StyleRes
        public static final int Theme_AppCompat_Light = 1275;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 1276;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 1277;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1278;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1279;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1280;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 1281;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 1282;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 1283;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 1284;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 1285;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 1286;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 1287;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 1288;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1289;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 1290;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 1291;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 1292;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 1293;
        @StyleRes
        public static final int Widget_AppCompat_Button = 1294;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 1295;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1296;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 1297;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 1298;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1299;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 1300;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 1301;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1302;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1303;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 1304;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 1305;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1306;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 1307;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 1308;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 1309;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1310;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1311;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1312;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1313;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1314;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1315;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1316;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1317;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 1318;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1319;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1320;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1321;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1322;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1323;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1324;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1325;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1326;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 1327;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1328;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 1329;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1330;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 1331;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 1332;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 1333;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 1334;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 1335;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 1336;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1337;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 1338;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 1339;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1340;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 1341;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 1342;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 1343;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 1344;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 1345;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 1346;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 1347;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 1348;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 1349;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1350;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 1351;
        @StyleRes
        public static final int Widget_AppCompat_TextView = 1352;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1353;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 1354;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1355;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 1356;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 1357;
        /**
         * Widget_Support_CoordinatorLayout is 1358, the last of the capitalised style names.
         */
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 1358;
        /**
         * coinDialog is the only style name beginning in lower case and takes the last style
         * value, 1359. styleable starts at 1360.
         */
        @StyleRes
        public static final int coinDialog = 1359;
    }
    /**
     * Declares 460 styleable constants covering 1360 through 1819 with no gaps or repeats. Unlike
     * the other classes, declaration order here does not track value order. Within a prefix group,
     * values are consecutive, but groups with related names are numbered in a different order than
     * they are listed. The class holds only single int fields; there are no int arrays.
     */
    public static final class styleable {
        /**
         * Although listed first, ActionBarLayout_android_layout_gravity is 1389. It comes after
         * the 29 ActionBar_* fields, valued 1360 to 1388. Reading values off the declaration
         * position would give the wrong number.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 1389;
        /**
         * ActionBar_background is the lowest styleable value, 1360, even though it is the second
         * field declared.
         */
        @StyleableRes
        public static final int ActionBar_background = 1360;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 1361;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 1362;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 1363;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 1364;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 1365;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 1366;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 1367;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 1368;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 1369;
        @StyleableRes
        public static final int ActionBar_displayOptions = 1370;
        @StyleableRes
        public static final int ActionBar_divider = 1371;
        @StyleableRes
        public static final int ActionBar_elevation = 1372;
        @StyleableRes
        public static final int ActionBar_height = 1373;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 1374;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 1375;
        @StyleableRes
        public static final int ActionBar_homeLayout = 1376;
        @StyleableRes
        public static final int ActionBar_icon = 1377;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 1378;
        @StyleableRes
        public static final int ActionBar_itemPadding = 1379;
        @StyleableRes
        public static final int ActionBar_logo = 1380;
        @StyleableRes
        public static final int ActionBar_navigationMode = 1381;
        @StyleableRes
        public static final int ActionBar_popupTheme = 1382;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 1383;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 1384;
        @StyleableRes
        public static final int ActionBar_subtitle = 1385;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 1386;
        @StyleableRes
        public static final int ActionBar_title = 1387;
        /**
         * ActionBar_titleTextStyle is 1388, the top of the ActionBar_* run. The next value, 1389,
         * went to ActionBarLayout_android_layout_gravity, and 1390 follows below.
         */
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 1388;
        /**
         * ActionMenuItemView_android_minWidth is 1390. From here through AppCompatTheme_*,
         * declaration order and value order agree again.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 1390;
        @StyleableRes
        public static final int ActionMode_background = 1391;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 1392;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 1393;
        @StyleableRes
        public static final int ActionMode_height = 1394;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 1395;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 1396;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1397;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 1398;
        @StyleableRes
        public static final int AlertDialog_android_layout = 1399;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 1400;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 1401;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 1402;
        @StyleableRes
        public static final int AlertDialog_listLayout = 1403;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 1404;
        @StyleableRes
        public static final int AlertDialog_showTitle = 1405;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 1406;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 1407;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 1408;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 1409;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 1410;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 1411;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 1412;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 1413;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 1414;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 1415;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 1416;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 1417;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 1418;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 1419;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 1420;
        @StyleableRes
        public static final int AppCompatImageView_tint = 1421;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 1422;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 1423;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 1424;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 1425;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 1426;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 1427;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 1428;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 1429;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 1430;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 1431;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 1432;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 1433;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 1434;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 1435;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 1436;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 1437;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 1438;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 1439;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 1440;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 1441;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 1442;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 1443;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 1444;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 1445;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 1446;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 1447;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 1448;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 1449;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 1450;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 1451;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 1452;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 1453;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 1454;
        /**
         * The 125 AppCompatTheme_* fields run 1455 to 1579. Their distance from the attr fields of
         * the same suffix is not fixed: actionBarDivider differs by 1422 (33 against 1455),
         * windowNoTitle by 1241 (338 against 1579).
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 1455;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 1456;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 1457;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 1458;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 1459;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 1460;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 1461;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 1462;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 1463;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 1464;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 1465;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 1466;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 1467;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 1468;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 1469;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 1470;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 1471;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 1472;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 1473;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 1474;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 1475;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 1476;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 1477;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 1478;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 1479;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 1480;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 1481;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 1482;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 1483;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 1484;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 1485;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 1486;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 1487;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 1488;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 1489;
        /**
         * AppCompatTheme_android_windowAnimationStyle (1490) and _android_windowIsFloating (1491)
         * sit in text order between alertDialogTheme (1489) and autoCompleteTextViewStyle (1492).
         * The android_ prefix does not put them in a separate range.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 1490;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 1491;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 1492;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 1493;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 1494;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 1495;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 1496;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 1497;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 1498;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 1499;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 1500;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 1501;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 1502;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 1503;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 1504;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 1505;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 1506;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 1507;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 1508;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 1509;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 1510;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 1511;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 1512;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 1513;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 1514;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 1515;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 1516;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 1517;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 1518;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 1519;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 1520;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 1521;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 1522;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 1523;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 1524;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 1525;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 1526;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 1527;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 1528;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 1529;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 1530;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 1531;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 1532;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 1533;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 1534;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 1535;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 1536;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 1537;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 1538;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 1539;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 1540;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 1541;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 1542;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 1543;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 1544;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 1545;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 1546;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 1547;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 1548;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 1549;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 1550;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 1551;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 1552;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 1553;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 1554;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 1555;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 1556;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 1557;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 1558;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 1559;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 1560;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 1561;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 1562;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 1563;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 1564;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 1565;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 1566;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 1567;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 1568;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 1569;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 1570;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 1571;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 1572;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 1573;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 1574;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 1575;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 1576;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 1577;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 1578;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 1579;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 1580;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 1581;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 1582;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 1583;
        @StyleableRes
        public static final int CompoundButton_android_button = 1584;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 1585;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 1586;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 1587;
        /**
         * The seven CoordinatorLayout_Layout_* fields take 1590 to 1596 but are declared before
         * CoordinatorLayout_keylines (1588) and CoordinatorLayout_statusBarBackground (1589).
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 1590;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 1591;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 1592;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 1593;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 1594;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 1595;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 1596;
        /**
         * CoordinatorLayout_keylines is 1588, two below the Layout_* group declared above it. This
         * is one more case where the listing order hides the numeric order.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 1588;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 1589;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 1597;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 1598;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 1599;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 1600;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 1601;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 1602;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 1603;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 1604;
        /**
         * The ten FontFamilyFont_* fields take 1611 to 1620, while the FontFamily_* fields
         * declared after them take the lower range 1605 to 1610.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 1611;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 1612;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 1613;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 1614;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 1615;
        @StyleableRes
        public static final int FontFamilyFont_font = 1616;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 1617;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 1618;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 1619;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 1620;
        /**
         * FontFamily_fontProviderAuthority is 1605, the lowest of the font entries, even though it
         * is declared after FontFamilyFont_ttcIndex (1620).
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 1605;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 1606;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 1607;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 1608;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 1609;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 1610;
        /**
         * Here listing and values agree: Fragment_* takes 1621 to 1623 and FragmentContainerView_*
         * takes 1624 to 1625. That shows the reordering seen elsewhere is not a single fixed rule
         * about prefixes.
         */
        @StyleableRes
        public static final int Fragment_android_id = 1621;
        @StyleableRes
        public static final int Fragment_android_name = 1622;
        @StyleableRes
        public static final int Fragment_android_tag = 1623;
        @StyleableRes
        public static final int FragmentContainerView_android_name = 1624;
        @StyleableRes
        public static final int FragmentContainerView_android_tag = 1625;
        /**
         * GradientColorItem_android_color (1638) and _offset (1639) are listed before the
         * GradientColor_* fields, which hold the lower values 1626 to 1637.
         */
        @StyleableRes
        public static final int GradientColorItem_android_color = 1638;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 1639;
        @StyleableRes
        public static final int GradientColor_android_centerColor = 1626;
        @StyleableRes
        public static final int GradientColor_android_centerX = 1627;
        @StyleableRes
        public static final int GradientColor_android_centerY = 1628;
        @StyleableRes
        public static final int GradientColor_android_endColor = 1629;
        @StyleableRes
        public static final int GradientColor_android_endX = 1630;
        @StyleableRes
        public static final int GradientColor_android_endY = 1631;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 1632;
        @StyleableRes
        public static final int GradientColor_android_startColor = 1633;
        @StyleableRes
        public static final int GradientColor_android_startX = 1634;
        @StyleableRes
        public static final int GradientColor_android_startY = 1635;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 1636;
        @StyleableRes
        public static final int GradientColor_android_type = 1637;
        /**
         * The four LinearLayoutCompat_Layout_* fields take 1649 to 1652, while the nine
         * LinearLayoutCompat_* fields declared after them take 1640 to 1648.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 1649;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 1650;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 1651;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 1652;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 1640;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 1641;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 1642;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 1643;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 1644;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 1645;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 1646;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 1647;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 1648;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 1653;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 1654;
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 1655;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 1656;
        @StyleableRes
        public static final int MenuGroup_android_id = 1657;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 1658;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 1659;
        @StyleableRes
        public static final int MenuGroup_android_visible = 1660;
        @StyleableRes
        public static final int MenuItem_actionLayout = 1661;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 1662;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 1663;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 1664;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 1665;
        @StyleableRes
        public static final int MenuItem_android_checkable = 1666;
        @StyleableRes
        public static final int MenuItem_android_checked = 1667;
        @StyleableRes
        public static final int MenuItem_android_enabled = 1668;
        @StyleableRes
        public static final int MenuItem_android_icon = 1669;
        @StyleableRes
        public static final int MenuItem_android_id = 1670;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 1671;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 1672;
        @StyleableRes
        public static final int MenuItem_android_onClick = 1673;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 1674;
        @StyleableRes
        public static final int MenuItem_android_title = 1675;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 1676;
        @StyleableRes
        public static final int MenuItem_android_visible = 1677;
        @StyleableRes
        public static final int MenuItem_contentDescription = 1678;
        @StyleableRes
        public static final int MenuItem_iconTint = 1679;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 1680;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 1681;
        @StyleableRes
        public static final int MenuItem_showAsAction = 1682;
        @StyleableRes
        public static final int MenuItem_tooltipText = 1683;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 1684;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 1685;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 1686;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 1687;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 1688;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 1689;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 1690;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 1691;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 1692;
        /**
         * PopupWindowBackgroundState_state_above_anchor is 1696, declared ahead of the three
         * PopupWindow_* fields, which take 1693 to 1695.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 1696;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 1693;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 1694;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 1695;
        /**
         * The nine RadiusImageView_* fields take 1697 to 1705 in the same name order as attr riv_*
         * at 246 to 254. Adding a tenth attribute in one place does not update the other.
         */
        @StyleableRes
        public static final int RadiusImageView_riv_border_color = 1697;
        @StyleableRes
        public static final int RadiusImageView_riv_border_width = 1698;
        @StyleableRes
        public static final int RadiusImageView_riv_corner_radius = 1699;
        @StyleableRes
        public static final int RadiusImageView_riv_is_circle = 1700;
        @StyleableRes
        public static final int RadiusImageView_riv_is_oval = 1701;
        @StyleableRes
        public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 1702;
        @StyleableRes
        public static final int RadiusImageView_riv_selected_border_color = 1703;
        @StyleableRes
        public static final int RadiusImageView_riv_selected_border_width = 1704;
        @StyleableRes
        public static final int RadiusImageView_riv_selected_mask_color = 1705;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 1706;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 1707;
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 1708;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 1709;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 1710;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 1711;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 1712;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 1713;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 1714;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 1715;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 1716;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 1717;
        @StyleableRes
        public static final int RecyclerView_spanCount = 1718;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 1719;
        @StyleableRes
        public static final int SearchView_android_focusable = 1720;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 1721;
        @StyleableRes
        public static final int SearchView_android_inputType = 1722;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 1723;
        @StyleableRes
        public static final int SearchView_closeIcon = 1724;
        @StyleableRes
        public static final int SearchView_commitIcon = 1725;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 1726;
        @StyleableRes
        public static final int SearchView_goIcon = 1727;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 1728;
        @StyleableRes
        public static final int SearchView_layout = 1729;
        @StyleableRes
        public static final int SearchView_queryBackground = 1730;
        @StyleableRes
        public static final int SearchView_queryHint = 1731;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 1732;
        @StyleableRes
        public static final int SearchView_searchIcon = 1733;
        @StyleableRes
        public static final int SearchView_submitBackground = 1734;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 1735;
        @StyleableRes
        public static final int SearchView_voiceIcon = 1736;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 1737;
        @StyleableRes
        public static final int Spinner_android_entries = 1738;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 1739;
        @StyleableRes
        public static final int Spinner_android_prompt = 1740;
        @StyleableRes
        public static final int Spinner_popupTheme = 1741;
        /**
         * StateListDrawableItem_android_drawable is 1748, declared before the six
         * StateListDrawable_* fields, which take 1742 to 1747.
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 1748;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 1742;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 1743;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 1744;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 1745;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 1746;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 1747;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 1749;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 1750;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 1751;
        @StyleableRes
        public static final int SwitchCompat_showText = 1752;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 1753;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 1754;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 1755;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 1756;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 1757;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 1758;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 1759;
        @StyleableRes
        public static final int SwitchCompat_track = 1760;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 1761;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 1762;
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 1763;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 1764;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 1765;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 1766;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 1767;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 1768;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 1769;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 1770;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 1771;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 1772;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 1773;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 1774;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 1775;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 1776;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 1777;
        @StyleableRes
        public static final int TextAppearance_textLocale = 1778;
        @StyleableRes
        public static final int Toolbar_android_gravity = 1779;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 1780;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 1781;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 1782;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 1783;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 1784;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 1785;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 1786;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 1787;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 1788;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 1789;
        @StyleableRes
        public static final int Toolbar_logo = 1790;
        @StyleableRes
        public static final int Toolbar_logoDescription = 1791;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 1792;
        @StyleableRes
        public static final int Toolbar_menu = 1793;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 1794;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 1795;
        @StyleableRes
        public static final int Toolbar_popupTheme = 1796;
        @StyleableRes
        public static final int Toolbar_subtitle = 1797;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 1798;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 1799;
        @StyleableRes
        public static final int Toolbar_title = 1800;
        @StyleableRes
        public static final int Toolbar_titleMargin = 1801;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 1802;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 1803;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 1804;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 1805;
        @StyleableRes
        public static final int Toolbar_titleMargins = 1806;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 1807;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 1808;
        /**
         * View_* takes 1809 to 1813 and ViewBackgroundHelper_* takes 1814 to 1816. Listing and
         * values agree here, as with the Fragment groups.
         */
        @StyleableRes
        public static final int View_android_focusable = 1809;
        @StyleableRes
        public static final int View_android_theme = 1810;
        @StyleableRes
        public static final int View_paddingEnd = 1811;
        @StyleableRes
        public static final int View_paddingStart = 1812;
        @StyleableRes
        public static final int View_theme = 1813;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 1814;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 1815;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 1816;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 1817;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 1818;
        /**
         * ViewStubCompat_android_layout is 1819, the highest value in R2. A new entry placed
         * anywhere before it would shift this and every later number by one.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 1819;
    }
}
