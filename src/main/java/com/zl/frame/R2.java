/*
 * Gives named int constants, sorted by resource kind into thirteen static nested classes from anim
 * through styleable, so other code can refer to an animation, attribute, color, dimension,
 * drawable, view id, integer, layout, menu, string, style or styleable entry by name instead of by
 * a bare number. The classes split one numbering that starts at 1 in anim and ends at 2477 in
 * styleable, and no two classes share a range, so a number alone shows which class it came from.
 * No value is computed at run time, no state changes and no call order is needed. Each field is a
 * static final int set from a literal, which makes it a Java constant variable: the compiler
 * copies the number into every class that reads it, so changing a value here reaches a caller only
 * when that caller is recompiled as well.
 */
package com.zl.frame;

/** @noinspection all*/
public final class R2 {
  /**
   * Animation constants, numbered 1 to 31 and rising by one in declaration order, which is the
   * ASCII order of the names. The range ends at 31 so that attr can begin at 32; adding a field
   * here without renumbering every later class would make two kinds share a number.
   */
  public static final class anim {
    /**
     * The abc_ names come first and take 1 to 12 because, in ASCII, "abc" sorts before "anim". For
     * example abc_tooltip_exit is 12 and anim_finish_enter, the next name, is 13.
     */
    public static final int abc_fade_in = 1;

    public static final int abc_fade_out = 2;

    public static final int abc_grow_fade_in_from_bottom = 3;

    public static final int abc_popup_enter = 4;

    public static final int abc_popup_exit = 5;

    public static final int abc_shrink_fade_out_from_bottom = 6;

    public static final int abc_slide_in_bottom = 7;

    public static final int abc_slide_in_top = 8;

    public static final int abc_slide_out_bottom = 9;

    public static final int abc_slide_out_top = 10;

    public static final int abc_tooltip_enter = 11;

    public static final int abc_tooltip_exit = 12;

    /**
     * Four start and finish enter/exit names, numbered 13 to 16. Within the block the order is by
     * name, so the finish pair (13, 14) comes before the start pair (15, 16).
     */
    public static final int anim_finish_enter = 13;

    public static final int anim_finish_exit = 14;

    public static final int anim_start_enter = 15;

    public static final int anim_start_exit = 16;

    /**
     * Six btn_checkbox_to_ names hold 17 to 22 and the btn_radio_to_ names that follow hold 23 to
     * 28. The checked variants sort before the unchecked ones, which is why the "to_checked" names
     * are 17 to 19 and the "to_unchecked" names are 20 to 22.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;

    public static final int btn_checkbox_to_checked_icon_null_animation = 19;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;

    public static final int fragment_fast_out_extra_slow_in = 29;

    /**
     * The two rotate_loading names close the class at 30 and 31. "large" sorts before "small", so
     * large takes the lower number.
     */
    public static final int rotate_loading_large = 30;

    public static final int rotate_loading_small = 31;
  }

  /**
   * Attribute constants, numbered 32 to 440, which is 409 fields rising by one in ASCII name
   * order. Several simple names here (alpha, background, color, icon, layout, menu, theme, title,
   * clickable) also appear as suffixes of styleable fields or as fields of other classes. Those
   * are different numbers: for example attr.title is 410, id.title is 1344 and
   * styleable.Toolbar_title is 2458, so a value must always be read through the class it was taken
   * from.
   */
  public static final class attr {
    /**
     * The actionBar and actionMode names fill 32 to 62, and the action names after them continue
     * to 66. Because ordering is by name, actionBarDivider (32) comes before actionButtonStyle
     * (43), and actionLayout (45) falls between actionDropDownStyle (44) and
     * actionMenuTextAppearance (46).
     */
    public static final int actionBarDivider = 32;

    public static final int actionBarItemBackground = 33;

    public static final int actionBarPopupTheme = 34;

    public static final int actionBarSize = 35;

    public static final int actionBarSplitStyle = 36;

    public static final int actionBarStyle = 37;

    public static final int actionBarTabBarStyle = 38;

    public static final int actionBarTabStyle = 39;

    public static final int actionBarTabTextStyle = 40;

    public static final int actionBarTheme = 41;

    public static final int actionBarWidgetTheme = 42;

    public static final int actionButtonStyle = 43;

    public static final int actionDropDownStyle = 44;

    public static final int actionLayout = 45;

    public static final int actionMenuTextAppearance = 46;

    public static final int actionMenuTextColor = 47;

    public static final int actionModeBackground = 48;

    public static final int actionModeCloseButtonStyle = 49;

    public static final int actionModeCloseContentDescription = 50;

    public static final int actionModeCloseDrawable = 51;

    public static final int actionModeCopyDrawable = 52;

    public static final int actionModeCutDrawable = 53;

    public static final int actionModeFindDrawable = 54;

    public static final int actionModePasteDrawable = 55;

    public static final int actionModePopupWindowStyle = 56;

    public static final int actionModeSelectAllDrawable = 57;

    public static final int actionModeShareDrawable = 58;

    public static final int actionModeSplitBackground = 59;

    public static final int actionModeStyle = 60;

    public static final int actionModeTheme = 61;

    public static final int actionModeWebSearchDrawable = 62;

    public static final int actionOverflowButtonStyle = 63;

    public static final int actionOverflowMenuStyle = 64;

    public static final int actionProviderClass = 65;

    public static final int actionViewClass = 66;

    public static final int activityChooserViewStyle = 67;

    public static final int alertDialogButtonGroupStyle = 68;

    public static final int alertDialogCenterButtons = 69;

    public static final int alertDialogStyle = 70;

    public static final int alertDialogTheme = 71;

    public static final int allowStacking = 72;

    /**
     * attr.alpha is 73, and styleable.ColorStateListItem_alpha, which ends in the same name, is
     * 2164. The two cannot stand in for each other: a number taken from attr never equals one
     * taken from styleable, because the two ranges do not overlap.
     */
    public static final int alpha = 73;

    public static final int alphabeticModifiers = 74;

    public static final int arrowHeadLength = 75;

    public static final int arrowShaftLength = 76;

    public static final int autoCompleteTextViewStyle = 77;

    public static final int autoSizeMaxTextSize = 78;

    public static final int autoSizeMinTextSize = 79;

    public static final int autoSizePresetSizes = 80;

    public static final int autoSizeStepGranularity = 81;

    public static final int autoSizeTextType = 82;

    /**
     * attr.background is 83, while styleable.ActionBar_background is 1894 and
     * styleable.ActionMode_background is 1925. This one attribute name appears in two styleable
     * groups, each with its own number.
     */
    public static final int background = 83;

    public static final int backgroundSplit = 84;

    public static final int backgroundStacked = 85;

    public static final int backgroundTint = 86;

    public static final int backgroundTintMode = 87;

    public static final int barLength = 88;

    public static final int borderlessButtonStyle = 89;

    public static final int buttonBarButtonStyle = 90;

    public static final int buttonBarNegativeButtonStyle = 91;

    public static final int buttonBarNeutralButtonStyle = 92;

    public static final int buttonBarPositiveButtonStyle = 93;

    public static final int buttonBarStyle = 94;

    public static final int buttonCompat = 95;

    public static final int buttonGravity = 96;

    public static final int buttonIconDimen = 97;

    public static final int buttonPanelSideLayout = 98;

    public static final int buttonStyle = 99;

    public static final int buttonStyleSmall = 100;

    public static final int buttonTint = 101;

    public static final int buttonTintMode = 102;

    public static final int checkMarkCompat = 103;

    public static final int checkMarkTint = 104;

    public static final int checkMarkTintMode = 105;

    public static final int checkboxStyle = 106;

    public static final int checkedTextViewStyle = 107;

    /**
     * attr.clickable (108) sorts among the lower-case c names. Its styleable counterpart
     * ShadowLayout_clickable (2324) begins the ShadowLayout block because "clickable" sorts before
     * every "hl_" name.
     */
    public static final int clickable = 108;

    public static final int closeIcon = 109;

    public static final int closeItemLayout = 110;

    public static final int collapseContentDescription = 111;

    public static final int collapseIcon = 112;

    /**
     * A field named color inside attr has the same spelling as the nested class R2.color. Java
     * keeps the two apart: R2.attr.color is the int 113, while R2.color names a class and is not a
     * value.
     */
    public static final int color = 113;

    public static final int colorAccent = 114;

    public static final int colorBackgroundFloating = 115;

    public static final int colorButtonNormal = 116;

    public static final int colorControlActivated = 117;

    public static final int colorControlHighlight = 118;

    public static final int colorControlNormal = 119;

    public static final int colorError = 120;

    public static final int colorPrimary = 121;

    public static final int colorPrimaryDark = 122;

    public static final int colorSwitchThumbNormal = 123;

    public static final int commitIcon = 124;

    public static final int contentDescription = 125;

    public static final int contentInsetEnd = 126;

    public static final int contentInsetEndWithActions = 127;

    public static final int contentInsetLeft = 128;

    public static final int contentInsetRight = 129;

    public static final int contentInsetStart = 130;

    public static final int contentInsetStartWithNavigation = 131;

    public static final int controlBackground = 132;

    public static final int coordinatorLayoutStyle = 133;

    public static final int customNavigationLayout = 134;

    public static final int defaultQueryHint = 135;

    public static final int dialogCornerRadius = 136;

    public static final int dialogPreferredPadding = 137;

    public static final int dialogTheme = 138;

    public static final int displayOptions = 139;

    public static final int divider = 140;

    public static final int dividerHorizontal = 141;

    public static final int dividerPadding = 142;

    public static final int dividerVertical = 143;

    public static final int drawableBottomCompat = 144;

    public static final int drawableEndCompat = 145;

    public static final int drawableLeftCompat = 146;

    public static final int drawableRightCompat = 147;

    public static final int drawableSize = 148;

    public static final int drawableStartCompat = 149;

    public static final int drawableTint = 150;

    public static final int drawableTintMode = 151;

    public static final int drawableTopCompat = 152;

    public static final int drawerArrowStyle = 153;

    public static final int dropDownListViewStyle = 154;

    public static final int dropdownListPreferredItemHeight = 155;

    public static final int editTextBackground = 156;

    public static final int editTextColor = 157;

    public static final int editTextStyle = 158;

    public static final int elevation = 159;

    public static final int emojiCompatEnabled = 160;

    public static final int expandActivityOverflowButtonDrawable = 161;

    public static final int fastScrollEnabled = 162;

    public static final int fastScrollHorizontalThumbDrawable = 163;

    public static final int fastScrollHorizontalTrackDrawable = 164;

    public static final int fastScrollVerticalThumbDrawable = 165;

    public static final int fastScrollVerticalTrackDrawable = 166;

    public static final int firstBaselineToTopHeight = 167;

    /**
     * The font and fontProvider names hold 168 to 179. font (168) comes before fontFamily (169)
     * because a shorter name that is a prefix of a longer one sorts first.
     */
    public static final int font = 168;

    public static final int fontFamily = 169;

    public static final int fontProviderAuthority = 170;

    public static final int fontProviderCerts = 171;

    public static final int fontProviderFetchStrategy = 172;

    public static final int fontProviderFetchTimeout = 173;

    public static final int fontProviderPackage = 174;

    public static final int fontProviderQuery = 175;

    public static final int fontProviderSystemFontFamily = 176;

    public static final int fontStyle = 177;

    public static final int fontVariationSettings = 178;

    public static final int fontWeight = 179;

    public static final int gapBetweenBars = 180;

    public static final int goIcon = 181;

    public static final int height = 182;

    public static final int hideOnContentScroll = 183;

    /**
     * The hl_ names take 184 to 214, which is 31 fields. They match one for one the hl_ fields of
     * styleable.ShadowLayout, 2325 to 2355, in the same order. The offset between the two sets is
     * constant: attr.hl_angle is 184 and ShadowLayout_hl_angle is 2325, a difference of 2141.
     * Adding an hl_ name to one set without the other breaks that pairing. The names are used
     * exactly as spelled, for example hl_strokeWith.
     */
    public static final int hl_angle = 184;

    public static final int hl_bindTextView = 185;

    public static final int hl_centerColor = 186;

    public static final int hl_cornerRadius = 187;

    public static final int hl_cornerRadius_leftBottom = 188;

    public static final int hl_cornerRadius_leftTop = 189;

    public static final int hl_cornerRadius_rightBottom = 190;

    public static final int hl_cornerRadius_rightTop = 191;

    public static final int hl_endColor = 192;

    public static final int hl_layoutBackground = 193;

    public static final int hl_layoutBackground_clickFalse = 194;

    public static final int hl_layoutBackground_true = 195;

    public static final int hl_shadowColor = 196;

    public static final int hl_shadowHidden = 197;

    public static final int hl_shadowHiddenBottom = 198;

    public static final int hl_shadowHiddenLeft = 199;

    public static final int hl_shadowHiddenRight = 200;

    public static final int hl_shadowHiddenTop = 201;

    public static final int hl_shadowLimit = 202;

    public static final int hl_shadowOffsetX = 203;

    public static final int hl_shadowOffsetY = 204;

    public static final int hl_shadowSymmetry = 205;

    public static final int hl_shapeMode = 206;

    public static final int hl_startColor = 207;

    public static final int hl_strokeColor = 208;

    public static final int hl_strokeColor_true = 209;

    public static final int hl_strokeWith = 210;

    public static final int hl_text = 211;

    public static final int hl_textColor = 212;

    public static final int hl_textColor_true = 213;

    public static final int hl_text_true = 214;

    public static final int homeAsUpIndicator = 215;

    public static final int homeLayout = 216;

    /**
     * attr.icon (217) and id.icon (1247) share a name but lie in different ranges. A lookup that
     * mixes the classes, such as an id where an attribute is expected, gets a number from the
     * wrong range and matches nothing.
     */
    public static final int icon = 217;

    public static final int iconTint = 218;

    public static final int iconTintMode = 219;

    public static final int iconifiedByDefault = 220;

    public static final int imageButtonStyle = 221;

    public static final int indeterminateProgressStyle = 222;

    public static final int initialActivityCount = 223;

    public static final int isLightTheme = 224;

    public static final int itemPadding = 225;

    public static final int keylines = 226;

    /**
     * lStar (227) comes before lastBaselineToBottomHeight (228) even though "la" reads earlier to
     * a person. The sort is by ASCII code, and upper-case S (83) sorts before lower-case a (97).
     */
    public static final int lStar = 227;

    public static final int lastBaselineToBottomHeight = 228;

    /**
     * attr.layout is 229, and styleable.SearchView_layout is 2316. The nested class R2.layout is a
     * separate type whose fields run from 1367 to 1429, so the spelling "layout" alone never
     * settles which number is meant.
     */
    public static final int layout = 229;

    public static final int layoutManager = 230;

    /**
     * The six layout_ names from layout_anchor to layout_keyline hold 231 to 236. They line up in
     * order with styleable.CoordinatorLayout_Layout_layout_anchor to
     * CoordinatorLayout_Layout_layout_keyline, which hold 2176 to 2181.
     */
    public static final int layout_anchor = 231;

    public static final int layout_anchorGravity = 232;

    public static final int layout_behavior = 233;

    public static final int layout_dodgeInsetEdges = 234;

    public static final int layout_insetEdge = 235;

    public static final int layout_keyline = 236;

    /**
     * layout_srlBackgroundColor (237) and layout_srlSpinnerStyle (238) line up with the two
     * styleable.SmartRefreshLayout_Layout_ fields, 2393 and 2394.
     */
    public static final int layout_srlBackgroundColor = 237;

    public static final int layout_srlSpinnerStyle = 238;

    public static final int lineHeight = 239;

    public static final int listChoiceBackgroundIndicator = 240;

    public static final int listChoiceIndicatorMultipleAnimated = 241;

    public static final int listChoiceIndicatorSingleAnimated = 242;

    public static final int listDividerAlertDialog = 243;

    public static final int listItemLayout = 244;

    public static final int listLayout = 245;

    public static final int listMenuViewStyle = 246;

    public static final int listPopupWindowStyle = 247;

    public static final int listPreferredItemHeight = 248;

    public static final int listPreferredItemHeightLarge = 249;

    public static final int listPreferredItemHeightSmall = 250;

    public static final int listPreferredItemPaddingEnd = 251;

    public static final int listPreferredItemPaddingLeft = 252;

    public static final int listPreferredItemPaddingRight = 253;

    public static final int listPreferredItemPaddingStart = 254;

    public static final int logo = 255;

    public static final int logoDescription = 256;

    public static final int maxButtonHeight = 257;

    public static final int measureWithLargestChild = 258;

    /**
     * attr.menu is 259, while styleable.Toolbar_menu is 2451 and the class R2.menu holds 1430 and
     * 1431. All three share the name "menu", but each has a different number.
     */
    public static final int menu = 259;

    /**
     * The five mh names take 260 to 264 and line up, in the same order, with
     * styleable.MaterialHeader_mhPrimaryColor to MaterialHeader_mhShowBezierWave, 2241 to 2245.
     */
    public static final int mhPrimaryColor = 260;

    public static final int mhScrollableWhenRefreshing = 261;

    public static final int mhShadowColor = 262;

    public static final int mhShadowRadius = 263;

    public static final int mhShowBezierWave = 264;

    public static final int multiChoiceItemLayout = 265;

    public static final int navigationContentDescription = 266;

    public static final int navigationIcon = 267;

    public static final int navigationMode = 268;

    public static final int nestedScrollViewStyle = 269;

    public static final int numericModifiers = 270;

    public static final int overlapAnchor = 271;

    public static final int paddingBottomNoButtons = 272;

    public static final int paddingEnd = 273;

    public static final int paddingStart = 274;

    public static final int paddingTopNoTitle = 275;

    public static final int panelBackground = 276;

    public static final int panelMenuListTheme = 277;

    public static final int panelMenuListWidth = 278;

    public static final int popupMenuStyle = 279;

    public static final int popupTheme = 280;

    public static final int popupWindowStyle = 281;

    public static final int preserveIconSpacing = 282;

    public static final int progressBarPadding = 283;

    public static final int progressBarStyle = 284;

    public static final int queryBackground = 285;

    public static final int queryHint = 286;

    public static final int queryPatterns = 287;

    public static final int radioButtonStyle = 288;

    public static final int ratingBarStyle = 289;

    public static final int ratingBarStyleIndicator = 290;

    public static final int ratingBarStyleSmall = 291;

    public static final int recyclerViewStyle = 292;

    public static final int reverseLayout = 293;

    public static final int searchHintIcon = 294;

    public static final int searchIcon = 295;

    public static final int searchViewStyle = 296;

    public static final int seekBarStyle = 297;

    public static final int selectableItemBackground = 298;

    public static final int selectableItemBackgroundBorderless = 299;

    public static final int shortcutMatchRequired = 300;

    public static final int showAsAction = 301;

    public static final int showDividers = 302;

    public static final int showText = 303;

    public static final int showTitle = 304;

    public static final int singleChoiceItemLayout = 305;

    public static final int spanCount = 306;

    public static final int spinBars = 307;

    public static final int spinnerDropDownItemStyle = 308;

    public static final int spinnerStyle = 309;

    public static final int splitTrack = 310;

    public static final int srcCompat = 311;

    /**
     * The srl names fill 312 to 373, which is 62 fields, all sorted by name. Styleable spreads
     * them over several groups, and one attribute can appear in more than one group, as the next
     * example shows.
     */
    public static final int srlAccentColor = 312;

    public static final int srlClassicsSpinnerStyle = 313;

    public static final int srlDisableContentWhenLoading = 314;

    public static final int srlDisableContentWhenRefresh = 315;

    public static final int srlDragRate = 316;

    public static final int srlDrawableArrow = 317;

    public static final int srlDrawableArrowSize = 318;

    public static final int srlDrawableMarginRight = 319;

    public static final int srlDrawableProgress = 320;

    public static final int srlDrawableProgressSize = 321;

    public static final int srlDrawableSize = 322;

    public static final int srlEnableAutoLoadMore = 323;

    public static final int srlEnableClipFooterWhenFixedBehind = 324;

    public static final int srlEnableClipHeaderWhenFixedBehind = 325;

    public static final int srlEnableFooterFollowWhenLoadFinished = 326;

    public static final int srlEnableFooterFollowWhenNoMoreData = 327;

    public static final int srlEnableFooterTranslationContent = 328;

    public static final int srlEnableHeaderTranslationContent = 329;

    public static final int srlEnableHorizontalDrag = 330;

    public static final int srlEnableLastTime = 331;

    public static final int srlEnableLoadMore = 332;

    public static final int srlEnableLoadMoreWhenContentNotFull = 333;

    public static final int srlEnableNestedScrolling = 334;

    public static final int srlEnableOverScrollBounce = 335;

    public static final int srlEnableOverScrollDrag = 336;

    public static final int srlEnablePreviewInEditMode = 337;

    public static final int srlEnablePureScrollMode = 338;

    public static final int srlEnableRefresh = 339;

    public static final int srlEnableScrollContentWhenLoaded = 340;

    public static final int srlEnableScrollContentWhenRefreshed = 341;

    public static final int srlFinishDuration = 342;

    public static final int srlFixedFooterViewId = 343;

    public static final int srlFixedHeaderViewId = 344;

    public static final int srlFooterHeight = 345;

    public static final int srlFooterInsetStart = 346;

    public static final int srlFooterMaxDragRate = 347;

    public static final int srlFooterTranslationViewId = 348;

    public static final int srlFooterTriggerRate = 349;

    public static final int srlHeaderHeight = 350;

    public static final int srlHeaderInsetStart = 351;

    public static final int srlHeaderMaxDragRate = 352;

    public static final int srlHeaderTranslationViewId = 353;

    public static final int srlHeaderTriggerRate = 354;

    /**
     * srlPrimaryColor is 355 here. In styleable it appears four times with four numbers:
     * ClassicsFooter 2133, ClassicsHeader 2152, MaterialHeader 2246 and SmartRefreshLayout 2391.
     * Code that reads it through a styleable index must use the index of the group that the values
     * were read for.
     */
    public static final int srlPrimaryColor = 355;

    public static final int srlReboundDuration = 356;

    public static final int srlScrollableWhenRefreshing = 357;

    public static final int srlShadowColor = 358;

    public static final int srlShadowRadius = 359;

    public static final int srlShowBezierWave = 360;

    public static final int srlStyle = 361;

    public static final int srlTextFailed = 362;

    public static final int srlTextFinish = 363;

    public static final int srlTextLoading = 364;

    public static final int srlTextNothing = 365;

    public static final int srlTextPulling = 366;

    public static final int srlTextRefreshing = 367;

    public static final int srlTextRelease = 368;

    public static final int srlTextSecondary = 369;

    public static final int srlTextSizeTime = 370;

    public static final int srlTextSizeTitle = 371;

    public static final int srlTextTimeMarginTop = 372;

    public static final int srlTextUpdate = 373;

    public static final int stackFromEnd = 374;

    public static final int state_above_anchor = 375;

    public static final int statusBarBackground = 376;

    public static final int subMenuArrow = 377;

    public static final int submitBackground = 378;

    public static final int subtitle = 379;

    public static final int subtitleTextAppearance = 380;

    public static final int subtitleTextColor = 381;

    public static final int subtitleTextStyle = 382;

    public static final int suggestionRowLayout = 383;

    public static final int switchMinWidth = 384;

    public static final int switchPadding = 385;

    public static final int switchStyle = 386;

    public static final int switchTextAppearance = 387;

    public static final int textAllCaps = 388;

    public static final int textAppearanceLargePopupMenu = 389;

    public static final int textAppearanceListItem = 390;

    public static final int textAppearanceListItemSecondary = 391;

    public static final int textAppearanceListItemSmall = 392;

    public static final int textAppearancePopupMenuHeader = 393;

    public static final int textAppearanceSearchResultSubtitle = 394;

    public static final int textAppearanceSearchResultTitle = 395;

    public static final int textAppearanceSmallPopupMenu = 396;

    public static final int textColorAlertDialogListItem = 397;

    public static final int textColorSearchUrl = 398;

    public static final int textLocale = 399;

    /**
     * attr.theme is 400. Its styleable counterpart View_theme is 2471 and sits beside
     * View_android_theme (2468), another styleable name that also ends in "theme".
     */
    public static final int theme = 400;

    public static final int thickness = 401;

    public static final int thumbTextPadding = 402;

    public static final int thumbTint = 403;

    public static final int thumbTintMode = 404;

    public static final int tickMark = 405;

    public static final int tickMarkTint = 406;

    public static final int tickMarkTintMode = 407;

    public static final int tint = 408;

    public static final int tintMode = 409;

    /**
     * attr.title is 410, id.title is 1344, styleable.ActionBar_title is 1921 and
     * styleable.Toolbar_title is 2458. All four share a name, and each has a different value.
     */
    public static final int title = 410;

    public static final int titleMargin = 411;

    public static final int titleMarginBottom = 412;

    public static final int titleMarginEnd = 413;

    public static final int titleMarginStart = 414;

    public static final int titleMarginTop = 415;

    public static final int titleMargins = 416;

    public static final int titleTextAppearance = 417;

    public static final int titleTextColor = 418;

    public static final int titleTextStyle = 419;

    public static final int toolbarNavigationButtonStyle = 420;

    public static final int toolbarStyle = 421;

    public static final int tooltipForegroundColor = 422;

    public static final int tooltipFrameBackground = 423;

    public static final int tooltipText = 424;

    public static final int track = 425;

    public static final int trackTint = 426;

    public static final int trackTintMode = 427;

    public static final int ttcIndex = 428;

    public static final int viewInflaterClass = 429;

    public static final int voiceIcon = 430;

    /**
     * The ten window names close the attribute range, from windowActionBar (431) to windowNoTitle
     * (440). The next class, bool, starts at 441.
     */
    public static final int windowActionBar = 431;

    public static final int windowActionBarOverlay = 432;

    public static final int windowActionModeOverlay = 433;

    public static final int windowFixedHeightMajor = 434;

    public static final int windowFixedHeightMinor = 435;

    public static final int windowFixedWidthMajor = 436;

    public static final int windowFixedWidthMinor = 437;

    public static final int windowMinWidthMajor = 438;

    public static final int windowMinWidthMinor = 439;

    public static final int windowNoTitle = 440;
  }

  /**
   * Three boolean constants numbered 441 to 443, all with the abc_ prefix. The block sits between
   * attr (ending at 440) and color (starting at 444), so it has no room to grow without
   * renumbering.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 441;

    public static final int abc_allow_stacked_button_bar = 442;

    public static final int abc_config_actionMenuItemAllCaps = 443;
  }

  /**
   * Color constants numbered 444 to 553, which is 110 fields in ASCII name order. The number in
   * each field is its place in this list; it is not a color value. For example black is 478 and
   * white is 550, and neither is a color.
   */
  public static final class color {
    /**
     * The abc_ colors take 444 to 469, and accent_material_dark follows at 470. "abc" sorts before
     * "acc" because b (98) comes before c (99).
     */
    public static final int abc_background_cache_hint_selector_material_dark = 444;

    public static final int abc_background_cache_hint_selector_material_light = 445;

    public static final int abc_btn_colored_borderless_text_material = 446;

    public static final int abc_btn_colored_text_material = 447;

    public static final int abc_color_highlight_material = 448;

    public static final int abc_decor_view_status_guard = 449;

    public static final int abc_decor_view_status_guard_light = 450;

    public static final int abc_hint_foreground_material_dark = 451;

    public static final int abc_hint_foreground_material_light = 452;

    public static final int abc_input_method_navigation_guard = 453;

    public static final int abc_primary_text_disable_only_material_dark = 454;

    public static final int abc_primary_text_disable_only_material_light = 455;

    public static final int abc_primary_text_material_dark = 456;

    public static final int abc_primary_text_material_light = 457;

    public static final int abc_search_url_text = 458;

    public static final int abc_search_url_text_normal = 459;

    public static final int abc_search_url_text_pressed = 460;

    public static final int abc_search_url_text_selected = 461;

    public static final int abc_secondary_text_material_dark = 462;

    public static final int abc_secondary_text_material_light = 463;

    public static final int abc_tint_btn_checkable = 464;

    public static final int abc_tint_default = 465;

    public static final int abc_tint_edittext = 466;

    public static final int abc_tint_seek_thumb = 467;

    public static final int abc_tint_spinner = 468;

    public static final int abc_tint_switch_track = 469;

    public static final int accent_material_dark = 470;

    public static final int accent_material_light = 471;

    /**
     * The two androidx_core_ names, 472 and 473, sort between accent_material_light (471) and
     * background_floating_material_dark (474). The underscore after "androidx" is compared only
     * after "an" has already placed them before "b".
     */
    public static final int androidx_core_ripple_material_light = 472;

    public static final int androidx_core_secondary_text_default_material_light = 473;

    public static final int background_floating_material_dark = 474;

    public static final int background_floating_material_light = 475;

    public static final int background_material_dark = 476;

    public static final int background_material_light = 477;

    /**
     * The black names sort by their whole name: black (478) comes before black_1d (479) because
     * the bare name is a prefix of the others. The suffixes in these names are used as they stand
     * and do not give the field's value.
     */
    public static final int black = 478;

    public static final int black_1d = 479;

    public static final int black_2d = 480;

    public static final int black_33 = 481;

    public static final int blue_00a3f2f = 482;

    public static final int blue_00a3ff = 483;

    public static final int bright_foreground_disabled_material_dark = 484;

    public static final int bright_foreground_disabled_material_light = 485;

    public static final int bright_foreground_inverse_material_dark = 486;

    public static final int bright_foreground_inverse_material_light = 487;

    public static final int bright_foreground_material_dark = 488;

    public static final int bright_foreground_material_light = 489;

    public static final int button_material_dark = 490;

    public static final int button_material_light = 491;

    /**
     * default_shadow_color (492) comes before default_shadowback_color (493) because "_" (95)
     * sorts before "b" (98). default_textColor (494) follows because "t" sorts after "s".
     */
    public static final int default_shadow_color = 492;

    public static final int default_shadowback_color = 493;

    public static final int default_textColor = 494;

    public static final int dim_foreground_disabled_material_dark = 495;

    public static final int dim_foreground_disabled_material_light = 496;

    public static final int dim_foreground_material_dark = 497;

    public static final int dim_foreground_material_light = 498;

    public static final int error_color_material_dark = 499;

    public static final int error_color_material_light = 500;

    public static final int foreground_material_dark = 501;

    public static final int foreground_material_light = 502;

    public static final int full_transparent = 503;

    public static final int green = 504;

    public static final int highlighted_text_material_dark = 505;

    public static final int highlighted_text_material_light = 506;

    /**
     * The material_ names take 507 to 518. material_grey_100 (512) comes before material_grey_300
     * (513) and material_grey_50 (514), since the digits are compared as text, one character at a
     * time, and not as numbers.
     */
    public static final int material_blue_grey_800 = 507;

    public static final int material_blue_grey_900 = 508;

    public static final int material_blue_grey_950 = 509;

    public static final int material_deep_teal_200 = 510;

    public static final int material_deep_teal_500 = 511;

    public static final int material_grey_100 = 512;

    public static final int material_grey_300 = 513;

    public static final int material_grey_50 = 514;

    public static final int material_grey_600 = 515;

    public static final int material_grey_800 = 516;

    public static final int material_grey_850 = 517;

    public static final int material_grey_900 = 518;

    public static final int notification_action_color_filter = 519;

    public static final int notification_icon_bg_color = 520;

    public static final int notification_material_background_media_default_color = 521;

    public static final int primary_dark_material_dark = 522;

    public static final int primary_dark_material_light = 523;

    public static final int primary_material_dark = 524;

    public static final int primary_material_light = 525;

    public static final int primary_text_default_material_dark = 526;

    public static final int primary_text_default_material_light = 527;

    public static final int primary_text_disabled_material_dark = 528;

    public static final int primary_text_disabled_material_light = 529;

    public static final int red = 530;

    public static final int ripple_material_dark = 531;

    public static final int ripple_material_light = 532;

    public static final int secondary_text_default_material_dark = 533;

    public static final int secondary_text_default_material_light = 534;

    public static final int secondary_text_disabled_material_dark = 535;

    public static final int secondary_text_disabled_material_light = 536;

    public static final int switch_thumb_disabled_material_dark = 537;

    public static final int switch_thumb_disabled_material_light = 538;

    public static final int switch_thumb_material_dark = 539;

    public static final int switch_thumb_material_light = 540;

    public static final int switch_thumb_normal_material_dark = 541;

    public static final int switch_thumb_normal_material_light = 542;

    public static final int tooltip_background_dark = 543;

    public static final int tooltip_background_light = 544;

    /**
     * The trans_ names fill 545 to 549. trans_1A_4CFFF5 comes first because "1" sorts before "3".
     * Names are used exactly as written; their suffixes are not read as values anywhere in this
     * class.
     */
    public static final int trans_1A_4CFFF5 = 545;

    public static final int trans_33_00 = 546;

    public static final int trans_33_20 = 547;

    public static final int trans_33_FF = 548;

    public static final int trans_80_00 = 549;

    public static final int white = 550;

    public static final int white_f5 = 551;

    public static final int white_f9 = 552;

    /**
     * yellow (553) is the last color constant. dimen begins right after it at 554.
     */
    public static final int yellow = 553;
  }

  /**
   * Dimension constants numbered 554 to 1022, which is 469 fields in ASCII name order. This is the
   * largest class here. Many names end in a number (dp_, sp_, tv_size_, ui_), but that number is
   * never the field's value: for example tv_size_10 is 704 and ui_100 is 806. Code that needs a
   * size has to look the constant up and cannot compute it from the name.
   */
  public static final class dimen {
    /**
     * The abc_ dimensions take 554 to 634 and come before activity_horizontal_margin (635), since
     * "abc" sorts before "act".
     */
    public static final int abc_action_bar_content_inset_material = 554;

    public static final int abc_action_bar_content_inset_with_nav = 555;

    public static final int abc_action_bar_default_height_material = 556;

    public static final int abc_action_bar_default_padding_end_material = 557;

    public static final int abc_action_bar_default_padding_start_material = 558;

    public static final int abc_action_bar_elevation_material = 559;

    public static final int abc_action_bar_icon_vertical_padding_material = 560;

    public static final int abc_action_bar_overflow_padding_end_material = 561;

    public static final int abc_action_bar_overflow_padding_start_material = 562;

    public static final int abc_action_bar_stacked_max_height = 563;

    public static final int abc_action_bar_stacked_tab_max_width = 564;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 565;

    public static final int abc_action_bar_subtitle_top_margin_material = 566;

    public static final int abc_action_button_min_height_material = 567;

    public static final int abc_action_button_min_width_material = 568;

    public static final int abc_action_button_min_width_overflow_material = 569;

    public static final int abc_alert_dialog_button_bar_height = 570;

    public static final int abc_alert_dialog_button_dimen = 571;

    public static final int abc_button_inset_horizontal_material = 572;

    public static final int abc_button_inset_vertical_material = 573;

    public static final int abc_button_padding_horizontal_material = 574;

    public static final int abc_button_padding_vertical_material = 575;

    public static final int abc_cascading_menus_min_smallest_width = 576;

    public static final int abc_config_prefDialogWidth = 577;

    public static final int abc_control_corner_material = 578;

    public static final int abc_control_inset_material = 579;

    public static final int abc_control_padding_material = 580;

    public static final int abc_dialog_corner_radius_material = 581;

    public static final int abc_dialog_fixed_height_major = 582;

    public static final int abc_dialog_fixed_height_minor = 583;

    public static final int abc_dialog_fixed_width_major = 584;

    public static final int abc_dialog_fixed_width_minor = 585;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 586;

    public static final int abc_dialog_list_padding_top_no_title = 587;

    public static final int abc_dialog_min_width_major = 588;

    public static final int abc_dialog_min_width_minor = 589;

    public static final int abc_dialog_padding_material = 590;

    public static final int abc_dialog_padding_top_material = 591;

    public static final int abc_dialog_title_divider_material = 592;

    public static final int abc_disabled_alpha_material_dark = 593;

    public static final int abc_disabled_alpha_material_light = 594;

    public static final int abc_dropdownitem_icon_width = 595;

    public static final int abc_dropdownitem_text_padding_left = 596;

    public static final int abc_dropdownitem_text_padding_right = 597;

    public static final int abc_edit_text_inset_bottom_material = 598;

    public static final int abc_edit_text_inset_horizontal_material = 599;

    public static final int abc_edit_text_inset_top_material = 600;

    public static final int abc_floating_window_z = 601;

    public static final int abc_list_item_height_large_material = 602;

    public static final int abc_list_item_height_material = 603;

    public static final int abc_list_item_height_small_material = 604;

    public static final int abc_list_item_padding_horizontal_material = 605;

    public static final int abc_panel_menu_list_width = 606;

    public static final int abc_progress_bar_height_material = 607;

    public static final int abc_search_view_preferred_height = 608;

    public static final int abc_search_view_preferred_width = 609;

    public static final int abc_seekbar_track_background_height_material = 610;

    public static final int abc_seekbar_track_progress_height_material = 611;

    public static final int abc_select_dialog_padding_start_material = 612;

    public static final int abc_star_big = 613;

    public static final int abc_star_medium = 614;

    public static final int abc_star_small = 615;

    public static final int abc_switch_padding = 616;

    public static final int abc_text_size_body_1_material = 617;

    public static final int abc_text_size_body_2_material = 618;

    public static final int abc_text_size_button_material = 619;

    public static final int abc_text_size_caption_material = 620;

    public static final int abc_text_size_display_1_material = 621;

    public static final int abc_text_size_display_2_material = 622;

    public static final int abc_text_size_display_3_material = 623;

    public static final int abc_text_size_display_4_material = 624;

    public static final int abc_text_size_headline_material = 625;

    public static final int abc_text_size_large_material = 626;

    public static final int abc_text_size_medium_material = 627;

    public static final int abc_text_size_menu_header_material = 628;

    public static final int abc_text_size_menu_material = 629;

    public static final int abc_text_size_small_material = 630;

    public static final int abc_text_size_subhead_material = 631;

    public static final int abc_text_size_subtitle_material_toolbar = 632;

    public static final int abc_text_size_title_material = 633;

    public static final int abc_text_size_title_material_toolbar = 634;

    public static final int activity_horizontal_margin = 635;

    public static final int activity_vertical_margin = 636;

    public static final int bottom_padding = 637;

    public static final int common_navigator_height = 638;

    /**
     * The compat_ names hold 639 to 645. compat_button_ (639 to 642) come before
     * compat_control_corner_material (643), which comes before compat_notification_ (644, 645),
     * following the letter after "compat_".
     */
    public static final int compat_button_inset_horizontal_material = 639;

    public static final int compat_button_inset_vertical_material = 640;

    public static final int compat_button_padding_horizontal_material = 641;

    public static final int compat_button_padding_vertical_material = 642;

    public static final int compat_control_corner_material = 643;

    public static final int compat_notification_large_icon_max_height = 644;

    public static final int compat_notification_large_icon_max_width = 645;

    public static final int def_height = 646;

    public static final int disabled_alpha_material_dark = 647;

    public static final int disabled_alpha_material_light = 648;

    /**
     * The six dp_ names sort as text, so the order is dp_0 (649), dp_10 (650), dp_15 (651), dp_4
     * (652), dp_40 (653), dp_5 (654). dp_4 has a higher number than dp_15, so the numbers cannot
     * be used to compare sizes.
     */
    public static final int dp_0 = 649;

    public static final int dp_10 = 650;

    public static final int dp_15 = 651;

    public static final int dp_4 = 652;

    public static final int dp_40 = 653;

    public static final int dp_5 = 654;

    public static final int fab_margin = 655;

    public static final int fastscroll_default_thickness = 656;

    public static final int fastscroll_margin = 657;

    public static final int fastscroll_minimum_range = 658;

    public static final int highlight_alpha_material_colored = 659;

    public static final int highlight_alpha_material_dark = 660;

    public static final int highlight_alpha_material_light = 661;

    public static final int hint_alpha_material_dark = 662;

    public static final int hint_alpha_material_light = 663;

    public static final int hint_pressed_alpha_material_dark = 664;

    public static final int hint_pressed_alpha_material_light = 665;

    /**
     * item_height (666) and item_width (670) come before and after the three item_touch_helper_
     * names (667 to 669), because "h" < "t" < "w".
     */
    public static final int item_height = 666;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 667;

    public static final int item_touch_helper_swipe_escape_max_velocity = 668;

    public static final int item_touch_helper_swipe_escape_velocity = 669;

    public static final int item_width = 670;

    public static final int nav_header_height = 671;

    public static final int nav_header_vertical_spacing = 672;

    /**
     * The notification_ dimensions fill 673 to 687. notification_top_pad (686) comes before
     * notification_top_pad_large_text (687) because the shorter name is a prefix of the longer
     * one.
     */
    public static final int notification_action_icon_size = 673;

    public static final int notification_action_text_size = 674;

    public static final int notification_big_circle_margin = 675;

    public static final int notification_content_margin_start = 676;

    public static final int notification_large_icon_height = 677;

    public static final int notification_large_icon_width = 678;

    public static final int notification_main_column_padding_top = 679;

    public static final int notification_media_narrow_margin = 680;

    public static final int notification_right_icon_size = 681;

    public static final int notification_right_side_padding_top = 682;

    public static final int notification_small_icon_background_padding = 683;

    public static final int notification_small_icon_size_as_large = 684;

    public static final int notification_subtext_size = 685;

    public static final int notification_top_pad = 686;

    public static final int notification_top_pad_large_text = 687;

    public static final int setting_item_height = 688;

    /**
     * sp_14 is 689. It sits between setting_item_height (688) and subtitle_corner_radius (690), as
     * "se" < "sp" < "su".
     */
    public static final int sp_14 = 689;

    public static final int subtitle_corner_radius = 690;

    public static final int subtitle_outline_width = 691;

    public static final int subtitle_shadow_offset = 692;

    public static final int subtitle_shadow_radius = 693;

    public static final int tooltip_corner_radius = 694;

    public static final int tooltip_horizontal_padding = 695;

    public static final int tooltip_margin = 696;

    public static final int tooltip_precise_anchor_extra_offset = 697;

    public static final int tooltip_precise_anchor_threshold = 698;

    public static final int tooltip_vertical_padding = 699;

    public static final int tooltip_y_offset_non_touch = 700;

    public static final int tooltip_y_offset_touch = 701;

    /**
     * tv_size_0 to tv_size_99 take 702 to 801, which is 100 fields. The order is by text:
     * tv_size_0 is 702, tv_size_1 is 703, tv_size_10 is 704 and tv_size_2 is 714. To find a value,
     * look up the exact name; adding a fixed offset to the number in the name gives the wrong
     * field.
     */
    public static final int tv_size_0 = 702;

    public static final int tv_size_1 = 703;

    public static final int tv_size_10 = 704;

    public static final int tv_size_11 = 705;

    public static final int tv_size_12 = 706;

    public static final int tv_size_13 = 707;

    public static final int tv_size_14 = 708;

    public static final int tv_size_15 = 709;

    public static final int tv_size_16 = 710;

    public static final int tv_size_17 = 711;

    public static final int tv_size_18 = 712;

    public static final int tv_size_19 = 713;

    public static final int tv_size_2 = 714;

    public static final int tv_size_20 = 715;

    public static final int tv_size_21 = 716;

    public static final int tv_size_22 = 717;

    public static final int tv_size_23 = 718;

    public static final int tv_size_24 = 719;

    public static final int tv_size_25 = 720;

    public static final int tv_size_26 = 721;

    public static final int tv_size_27 = 722;

    public static final int tv_size_28 = 723;

    public static final int tv_size_29 = 724;

    public static final int tv_size_3 = 725;

    public static final int tv_size_30 = 726;

    public static final int tv_size_31 = 727;

    public static final int tv_size_32 = 728;

    public static final int tv_size_33 = 729;

    public static final int tv_size_34 = 730;

    public static final int tv_size_35 = 731;

    public static final int tv_size_36 = 732;

    public static final int tv_size_37 = 733;

    public static final int tv_size_38 = 734;

    public static final int tv_size_39 = 735;

    public static final int tv_size_4 = 736;

    public static final int tv_size_40 = 737;

    public static final int tv_size_41 = 738;

    public static final int tv_size_42 = 739;

    public static final int tv_size_43 = 740;

    public static final int tv_size_44 = 741;

    public static final int tv_size_45 = 742;

    public static final int tv_size_46 = 743;

    public static final int tv_size_47 = 744;

    public static final int tv_size_48 = 745;

    public static final int tv_size_49 = 746;

    public static final int tv_size_5 = 747;

    public static final int tv_size_50 = 748;

    public static final int tv_size_51 = 749;

    public static final int tv_size_52 = 750;

    public static final int tv_size_53 = 751;

    public static final int tv_size_54 = 752;

    public static final int tv_size_55 = 753;

    public static final int tv_size_56 = 754;

    public static final int tv_size_57 = 755;

    public static final int tv_size_58 = 756;

    public static final int tv_size_59 = 757;

    public static final int tv_size_6 = 758;

    public static final int tv_size_60 = 759;

    public static final int tv_size_61 = 760;

    public static final int tv_size_62 = 761;

    public static final int tv_size_63 = 762;

    public static final int tv_size_64 = 763;

    public static final int tv_size_65 = 764;

    public static final int tv_size_66 = 765;

    public static final int tv_size_67 = 766;

    public static final int tv_size_68 = 767;

    public static final int tv_size_69 = 768;

    public static final int tv_size_7 = 769;

    public static final int tv_size_70 = 770;

    public static final int tv_size_71 = 771;

    public static final int tv_size_72 = 772;

    public static final int tv_size_73 = 773;

    public static final int tv_size_74 = 774;

    public static final int tv_size_75 = 775;

    public static final int tv_size_76 = 776;

    public static final int tv_size_77 = 777;

    public static final int tv_size_78 = 778;

    public static final int tv_size_79 = 779;

    public static final int tv_size_8 = 780;

    public static final int tv_size_80 = 781;

    public static final int tv_size_81 = 782;

    public static final int tv_size_82 = 783;

    public static final int tv_size_83 = 784;

    public static final int tv_size_84 = 785;

    public static final int tv_size_85 = 786;

    public static final int tv_size_86 = 787;

    public static final int tv_size_87 = 788;

    public static final int tv_size_88 = 789;

    public static final int tv_size_89 = 790;

    /**
     * tv_size_9 (791) is followed by tv_size_90 (792), and the block ends at tv_size_99 (801).
     * This is the same text ordering: a name that is a prefix of another comes directly before it.
     */
    public static final int tv_size_9 = 791;

    public static final int tv_size_90 = 792;

    public static final int tv_size_91 = 793;

    public static final int tv_size_92 = 794;

    public static final int tv_size_93 = 795;

    public static final int tv_size_94 = 796;

    public static final int tv_size_95 = 797;

    public static final int tv_size_96 = 798;

    public static final int tv_size_97 = 799;

    public static final int tv_size_98 = 800;

    public static final int tv_size_99 = 801;

    /**
     * The ui_ names fill 802 to 1022, which is 221 fields. By text order the block runs ui_0
     * (802), ui_0_5 (803), ui_1 (804), ui_10 (805), ui_100 (806). ui_0_5 follows ui_0 because the
     * shorter name is a prefix of the longer one.
     */
    public static final int ui_0 = 802;

    public static final int ui_0_5 = 803;

    public static final int ui_1 = 804;

    public static final int ui_10 = 805;

    public static final int ui_100 = 806;

    public static final int ui_101 = 807;

    public static final int ui_102 = 808;

    public static final int ui_103 = 809;

    public static final int ui_104 = 810;

    public static final int ui_105 = 811;

    public static final int ui_106 = 812;

    public static final int ui_107 = 813;

    public static final int ui_108 = 814;

    public static final int ui_109 = 815;

    public static final int ui_11 = 816;

    public static final int ui_110 = 817;

    public static final int ui_111 = 818;

    public static final int ui_112 = 819;

    public static final int ui_113 = 820;

    public static final int ui_114 = 821;

    public static final int ui_115 = 822;

    public static final int ui_116 = 823;

    public static final int ui_117 = 824;

    public static final int ui_118 = 825;

    public static final int ui_119 = 826;

    public static final int ui_12 = 827;

    public static final int ui_120 = 828;

    public static final int ui_121 = 829;

    public static final int ui_122 = 830;

    public static final int ui_123 = 831;

    public static final int ui_124 = 832;

    public static final int ui_125 = 833;

    public static final int ui_126 = 834;

    public static final int ui_127 = 835;

    public static final int ui_128 = 836;

    public static final int ui_129 = 837;

    public static final int ui_13 = 838;

    public static final int ui_130 = 839;

    public static final int ui_131 = 840;

    public static final int ui_132 = 841;

    public static final int ui_133 = 842;

    public static final int ui_134 = 843;

    public static final int ui_135 = 844;

    public static final int ui_136 = 845;

    public static final int ui_137 = 846;

    public static final int ui_138 = 847;

    public static final int ui_139 = 848;

    public static final int ui_14 = 849;

    public static final int ui_140 = 850;

    public static final int ui_141 = 851;

    public static final int ui_142 = 852;

    public static final int ui_143 = 853;

    public static final int ui_144 = 854;

    public static final int ui_145 = 855;

    public static final int ui_146 = 856;

    public static final int ui_147 = 857;

    public static final int ui_148 = 858;

    public static final int ui_149 = 859;

    public static final int ui_15 = 860;

    public static final int ui_150 = 861;

    public static final int ui_151 = 862;

    public static final int ui_152 = 863;

    public static final int ui_153 = 864;

    public static final int ui_154 = 865;

    public static final int ui_155 = 866;

    public static final int ui_156 = 867;

    public static final int ui_157 = 868;

    public static final int ui_158 = 869;

    public static final int ui_159 = 870;

    public static final int ui_16 = 871;

    public static final int ui_160 = 872;

    public static final int ui_161 = 873;

    public static final int ui_162 = 874;

    public static final int ui_163 = 875;

    public static final int ui_164 = 876;

    public static final int ui_165 = 877;

    public static final int ui_166 = 878;

    public static final int ui_167 = 879;

    public static final int ui_168 = 880;

    public static final int ui_169 = 881;

    public static final int ui_17 = 882;

    public static final int ui_170 = 883;

    public static final int ui_171 = 884;

    public static final int ui_172 = 885;

    public static final int ui_173 = 886;

    public static final int ui_174 = 887;

    public static final int ui_175 = 888;

    public static final int ui_176 = 889;

    public static final int ui_177 = 890;

    public static final int ui_178 = 891;

    public static final int ui_179 = 892;

    public static final int ui_18 = 893;

    public static final int ui_180 = 894;

    public static final int ui_181 = 895;

    public static final int ui_182 = 896;

    public static final int ui_183 = 897;

    public static final int ui_184 = 898;

    public static final int ui_185 = 899;

    public static final int ui_186 = 900;

    public static final int ui_187 = 901;

    public static final int ui_188 = 902;

    public static final int ui_189 = 903;

    public static final int ui_19 = 904;

    public static final int ui_190 = 905;

    public static final int ui_191 = 906;

    public static final int ui_192 = 907;

    public static final int ui_193 = 908;

    public static final int ui_194 = 909;

    public static final int ui_195 = 910;

    public static final int ui_196 = 911;

    public static final int ui_197 = 912;

    public static final int ui_198 = 913;

    public static final int ui_199 = 914;

    public static final int ui_2 = 915;

    public static final int ui_20 = 916;

    public static final int ui_200 = 917;

    /**
     * Above ui_200 the suffixes are sparse, so ui_208 (918) is followed by ui_21 (919) and then
     * ui_210 (920). A missing suffix, such as ui_201, has no field, and a reference to it fails at
     * compile time.
     */
    public static final int ui_208 = 918;

    public static final int ui_21 = 919;

    public static final int ui_210 = 920;

    public static final int ui_212 = 921;

    public static final int ui_216 = 922;

    public static final int ui_22 = 923;

    public static final int ui_220 = 924;

    public static final int ui_23 = 925;

    public static final int ui_230 = 926;

    public static final int ui_232 = 927;

    public static final int ui_24 = 928;

    public static final int ui_240 = 929;

    public static final int ui_246 = 930;

    public static final int ui_25 = 931;

    public static final int ui_250 = 932;

    public static final int ui_26 = 933;

    public static final int ui_260 = 934;

    public static final int ui_27 = 935;

    public static final int ui_270 = 936;

    public static final int ui_28 = 937;

    public static final int ui_280 = 938;

    public static final int ui_284 = 939;

    public static final int ui_286 = 940;

    public static final int ui_29 = 941;

    public static final int ui_296 = 942;

    public static final int ui_3 = 943;

    public static final int ui_30 = 944;

    public static final int ui_31 = 945;

    public static final int ui_32 = 946;

    public static final int ui_320 = 947;

    public static final int ui_33 = 948;

    public static final int ui_34 = 949;

    public static final int ui_35 = 950;

    public static final int ui_36 = 951;

    public static final int ui_37 = 952;

    public static final int ui_374 = 953;

    public static final int ui_38 = 954;

    public static final int ui_39 = 955;

    public static final int ui_4 = 956;

    public static final int ui_40 = 957;

    public static final int ui_400 = 958;

    public static final int ui_41 = 959;

    public static final int ui_42 = 960;

    public static final int ui_43 = 961;

    public static final int ui_44 = 962;

    public static final int ui_45 = 963;

    public static final int ui_46 = 964;

    public static final int ui_47 = 965;

    public static final int ui_48 = 966;

    public static final int ui_49 = 967;

    public static final int ui_5 = 968;

    public static final int ui_50 = 969;

    public static final int ui_51 = 970;

    public static final int ui_52 = 971;

    public static final int ui_53 = 972;

    public static final int ui_54 = 973;

    public static final int ui_55 = 974;

    public static final int ui_56 = 975;

    public static final int ui_57 = 976;

    public static final int ui_58 = 977;

    public static final int ui_59 = 978;

    public static final int ui_6 = 979;

    public static final int ui_60 = 980;

    public static final int ui_61 = 981;

    public static final int ui_62 = 982;

    public static final int ui_63 = 983;

    public static final int ui_64 = 984;

    public static final int ui_65 = 985;

    public static final int ui_66 = 986;

    public static final int ui_67 = 987;

    public static final int ui_68 = 988;

    public static final int ui_69 = 989;

    public static final int ui_7 = 990;

    public static final int ui_70 = 991;

    public static final int ui_71 = 992;

    public static final int ui_72 = 993;

    public static final int ui_73 = 994;

    public static final int ui_74 = 995;

    public static final int ui_75 = 996;

    public static final int ui_76 = 997;

    public static final int ui_77 = 998;

    public static final int ui_78 = 999;

    public static final int ui_79 = 1000;

    public static final int ui_8 = 1001;

    public static final int ui_80 = 1002;

    public static final int ui_81 = 1003;

    public static final int ui_82 = 1004;

    public static final int ui_83 = 1005;

    public static final int ui_84 = 1006;

    public static final int ui_85 = 1007;

    public static final int ui_86 = 1008;

    public static final int ui_87 = 1009;

    public static final int ui_88 = 1010;

    public static final int ui_89 = 1011;

    public static final int ui_9 = 1012;

    public static final int ui_90 = 1013;

    public static final int ui_91 = 1014;

    public static final int ui_92 = 1015;

    public static final int ui_93 = 1016;

    public static final int ui_94 = 1017;

    public static final int ui_95 = 1018;

    public static final int ui_96 = 1019;

    public static final int ui_97 = 1020;

    public static final int ui_98 = 1021;

    /**
     * ui_99 (1022) is the highest dimension constant. drawable starts at 1023.
     */
    public static final int ui_99 = 1022;
  }

  /**
   * Drawable constants numbered 1023 to 1154, which is 132 fields in ASCII name order. The abc_
   * names take most of the lower half, and the others follow from back (1114) onward.
   */
  public static final class drawable {
    /**
     * The abc_ drawables fill 1023 to 1113. Inside the block, "_material" and "_material_anim"
     * pairs are adjacent, for example abc_btn_check_material (1026) and
     * abc_btn_check_material_anim (1027), because the shorter name sorts first.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 1023;

    public static final int abc_action_bar_item_background_material = 1024;

    public static final int abc_btn_borderless_material = 1025;

    public static final int abc_btn_check_material = 1026;

    public static final int abc_btn_check_material_anim = 1027;

    public static final int abc_btn_check_to_on_mtrl_000 = 1028;

    public static final int abc_btn_check_to_on_mtrl_015 = 1029;

    public static final int abc_btn_colored_material = 1030;

    public static final int abc_btn_default_mtrl_shape = 1031;

    public static final int abc_btn_radio_material = 1032;

    public static final int abc_btn_radio_material_anim = 1033;

    public static final int abc_btn_radio_to_on_mtrl_000 = 1034;

    public static final int abc_btn_radio_to_on_mtrl_015 = 1035;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 1036;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 1037;

    public static final int abc_cab_background_internal_bg = 1038;

    public static final int abc_cab_background_top_material = 1039;

    public static final int abc_cab_background_top_mtrl_alpha = 1040;

    public static final int abc_control_background_material = 1041;

    public static final int abc_dialog_material_background = 1042;

    public static final int abc_edit_text_material = 1043;

    public static final int abc_ic_ab_back_material = 1044;

    public static final int abc_ic_arrow_drop_right_black_24dp = 1045;

    public static final int abc_ic_clear_material = 1046;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 1047;

    public static final int abc_ic_go_search_api_material = 1048;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 1049;

    public static final int abc_ic_menu_cut_mtrl_alpha = 1050;

    public static final int abc_ic_menu_overflow_material = 1051;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 1052;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 1053;

    public static final int abc_ic_menu_share_mtrl_alpha = 1054;

    public static final int abc_ic_search_api_material = 1055;

    public static final int abc_ic_star_black_16dp = 1056;

    public static final int abc_ic_star_black_36dp = 1057;

    public static final int abc_ic_star_black_48dp = 1058;

    public static final int abc_ic_star_half_black_16dp = 1059;

    public static final int abc_ic_star_half_black_36dp = 1060;

    public static final int abc_ic_star_half_black_48dp = 1061;

    public static final int abc_ic_voice_search_api_material = 1062;

    public static final int abc_item_background_holo_dark = 1063;

    public static final int abc_item_background_holo_light = 1064;

    public static final int abc_list_divider_material = 1065;

    public static final int abc_list_divider_mtrl_alpha = 1066;

    public static final int abc_list_focused_holo = 1067;

    public static final int abc_list_longpressed_holo = 1068;

    public static final int abc_list_pressed_holo_dark = 1069;

    public static final int abc_list_pressed_holo_light = 1070;

    public static final int abc_list_selector_background_transition_holo_dark = 1071;

    public static final int abc_list_selector_background_transition_holo_light = 1072;

    public static final int abc_list_selector_disabled_holo_dark = 1073;

    public static final int abc_list_selector_disabled_holo_light = 1074;

    public static final int abc_list_selector_holo_dark = 1075;

    public static final int abc_list_selector_holo_light = 1076;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 1077;

    public static final int abc_popup_background_mtrl_mult = 1078;

    public static final int abc_ratingbar_indicator_material = 1079;

    public static final int abc_ratingbar_material = 1080;

    public static final int abc_ratingbar_small_material = 1081;

    public static final int abc_scrubber_control_off_mtrl_alpha = 1082;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1083;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1084;

    public static final int abc_scrubber_primary_mtrl_alpha = 1085;

    public static final int abc_scrubber_track_mtrl_alpha = 1086;

    public static final int abc_seekbar_thumb_material = 1087;

    public static final int abc_seekbar_tick_mark_material = 1088;

    public static final int abc_seekbar_track_material = 1089;

    public static final int abc_spinner_mtrl_am_alpha = 1090;

    public static final int abc_spinner_textfield_background_material = 1091;

    public static final int abc_star_black_48dp = 1092;

    public static final int abc_star_half_black_48dp = 1093;

    public static final int abc_switch_thumb_material = 1094;

    public static final int abc_switch_track_mtrl_alpha = 1095;

    public static final int abc_tab_indicator_material = 1096;

    public static final int abc_tab_indicator_mtrl_alpha = 1097;

    public static final int abc_text_cursor_material = 1098;

    public static final int abc_text_select_handle_left_mtrl = 1099;

    public static final int abc_text_select_handle_left_mtrl_dark = 1100;

    public static final int abc_text_select_handle_left_mtrl_light = 1101;

    public static final int abc_text_select_handle_middle_mtrl = 1102;

    public static final int abc_text_select_handle_middle_mtrl_dark = 1103;

    public static final int abc_text_select_handle_middle_mtrl_light = 1104;

    public static final int abc_text_select_handle_right_mtrl = 1105;

    public static final int abc_text_select_handle_right_mtrl_dark = 1106;

    public static final int abc_text_select_handle_right_mtrl_light = 1107;

    public static final int abc_textfield_activated_mtrl_alpha = 1108;

    public static final int abc_textfield_default_mtrl_alpha = 1109;

    public static final int abc_textfield_search_activated_mtrl_alpha = 1110;

    public static final int abc_textfield_search_default_mtrl_alpha = 1111;

    public static final int abc_textfield_search_material = 1112;

    public static final int abc_vector_test = 1113;

    public static final int back = 1114;

    /**
     * bg_webview_progress (1115) sits between back (1114) and the brvah_ names (1116, 1117), as
     * "ba" < "bg" < "br".
     */
    public static final int bg_webview_progress = 1115;

    public static final int brvah_sample_footer_loading = 1116;

    public static final int brvah_sample_footer_loading_progress = 1117;

    /**
     * btn_bg_fillet (1118) comes before btn_bg_fillet2 (1119) as a prefix. The btn_checkbox_
     * drawables (1120 to 1123) follow; they have their own numbers, different from the
     * btn_checkbox_ anim fields (17 to 22).
     */
    public static final int btn_bg_fillet = 1118;

    public static final int btn_bg_fillet2 = 1119;

    public static final int btn_checkbox_checked_mtrl = 1120;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1121;

    public static final int btn_checkbox_unchecked_mtrl = 1122;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1123;

    public static final int btn_radio_off_mtrl = 1124;

    public static final int btn_radio_off_to_on_mtrl_animation = 1125;

    public static final int btn_radio_on_mtrl = 1126;

    public static final int btn_radio_on_to_off_mtrl_animation = 1127;

    /**
     * loading4 (1128) comes before loading_large (1129) and loading_small (1130), since "4" (52)
     * sorts before "_" (95).
     */
    public static final int loading4 = 1128;

    public static final int loading_large = 1129;

    public static final int loading_small = 1130;

    public static final int more = 1131;

    public static final int notification_action_background = 1132;

    public static final int notification_bg = 1133;

    public static final int notification_bg_low = 1134;

    public static final int notification_bg_low_normal = 1135;

    public static final int notification_bg_low_pressed = 1136;

    public static final int notification_bg_normal = 1137;

    public static final int notification_bg_normal_pressed = 1138;

    public static final int notification_icon_background = 1139;

    public static final int notification_template_icon_bg = 1140;

    public static final int notification_template_icon_low_bg = 1141;

    public static final int notification_tile_bg = 1142;

    public static final int notify_panel_notification_icon_bg = 1143;

    public static final int sel_btn_bg1 = 1144;

    public static final int sel_tv_color1 = 1145;

    /**
     * The six shape_white_ names sort as text: _10 (1146), _12 (1147), _16 (1148), _20 (1149), _26
     * (1150), then _8 (1151). The larger number on shape_white_8 says nothing about its size.
     */
    public static final int shape_white_10 = 1146;

    public static final int shape_white_12 = 1147;

    public static final int shape_white_16 = 1148;

    public static final int shape_white_20 = 1149;

    public static final int shape_white_26 = 1150;

    public static final int shape_white_8 = 1151;

    public static final int test_level_drawable = 1152;

    public static final int tooltip_frame_dark = 1153;

    public static final int tooltip_frame_light = 1154;
  }

  /**
   * View-id constants numbered 1155 to 1361, which is 207 fields. Names that begin with an
   * upper-case letter come first (1155 to 1163) because in ASCII every capital letter sorts before
   * every lower-case letter.
   */
  public static final class id {
    /**
     * The four BaseQuickAdapter_ ids take 1155 to 1158, and FixedBehind, FixedFront, MatchLayout,
     * Scale and Translate follow up to 1163, before accessibility_action_clickable_span at 1164.
     */
    public static final int BaseQuickAdapter_databinding_support = 1155;

    public static final int BaseQuickAdapter_dragging_support = 1156;

    public static final int BaseQuickAdapter_swiping_support = 1157;

    public static final int BaseQuickAdapter_viewholder_support = 1158;

    public static final int FixedBehind = 1159;

    public static final int FixedFront = 1160;

    public static final int MatchLayout = 1161;

    public static final int Scale = 1162;

    public static final int Translate = 1163;

    public static final int accessibility_action_clickable_span = 1164;

    /**
     * accessibility_custom_action_0 to _31 take 1165 to 1196 in text order: _0 is 1165, _1 is
     * 1166, _10 is 1167, _19 is 1176 and _2 is 1177. Code that steps through these ids has to list
     * them by name, because adding the action's number to _0's value points to the wrong field.
     */
    public static final int accessibility_custom_action_0 = 1165;

    public static final int accessibility_custom_action_1 = 1166;

    public static final int accessibility_custom_action_10 = 1167;

    public static final int accessibility_custom_action_11 = 1168;

    public static final int accessibility_custom_action_12 = 1169;

    public static final int accessibility_custom_action_13 = 1170;

    public static final int accessibility_custom_action_14 = 1171;

    public static final int accessibility_custom_action_15 = 1172;

    public static final int accessibility_custom_action_16 = 1173;

    public static final int accessibility_custom_action_17 = 1174;

    public static final int accessibility_custom_action_18 = 1175;

    public static final int accessibility_custom_action_19 = 1176;

    public static final int accessibility_custom_action_2 = 1177;

    public static final int accessibility_custom_action_20 = 1178;

    public static final int accessibility_custom_action_21 = 1179;

    public static final int accessibility_custom_action_22 = 1180;

    public static final int accessibility_custom_action_23 = 1181;

    public static final int accessibility_custom_action_24 = 1182;

    public static final int accessibility_custom_action_25 = 1183;

    public static final int accessibility_custom_action_26 = 1184;

    public static final int accessibility_custom_action_27 = 1185;

    public static final int accessibility_custom_action_28 = 1186;

    public static final int accessibility_custom_action_29 = 1187;

    public static final int accessibility_custom_action_3 = 1188;

    public static final int accessibility_custom_action_30 = 1189;

    public static final int accessibility_custom_action_31 = 1190;

    public static final int accessibility_custom_action_4 = 1191;

    public static final int accessibility_custom_action_5 = 1192;

    public static final int accessibility_custom_action_6 = 1193;

    public static final int accessibility_custom_action_7 = 1194;

    public static final int accessibility_custom_action_8 = 1195;

    public static final int accessibility_custom_action_9 = 1196;

    /**
     * action0 (1197) comes before action_bar (1198), since "0" (48) sorts before "_" (95). The
     * action_ ids then continue up to actions (1215).
     */
    public static final int action0 = 1197;

    public static final int action_bar = 1198;

    public static final int action_bar_activity_content = 1199;

    public static final int action_bar_container = 1200;

    public static final int action_bar_root = 1201;

    public static final int action_bar_spinner = 1202;

    public static final int action_bar_subtitle = 1203;

    public static final int action_bar_title = 1204;

    public static final int action_container = 1205;

    public static final int action_context_bar = 1206;

    public static final int action_divider = 1207;

    public static final int action_image = 1208;

    public static final int action_menu_divider = 1209;

    public static final int action_menu_presenter = 1210;

    public static final int action_mode_bar = 1211;

    public static final int action_mode_bar_stub = 1212;

    public static final int action_mode_close_button = 1213;

    public static final int action_text = 1214;

    public static final int actions = 1215;

    public static final int activity_chooser_view_content = 1216;

    public static final int add = 1217;

    public static final int alertTitle = 1218;

    public static final int async = 1219;

    public static final int base_popup_content_root = 1220;

    public static final int blocking = 1221;

    public static final int bottom = 1222;

    public static final int buttonPanel = 1223;

    public static final int cancel_action = 1224;

    public static final int checkbox = 1225;

    public static final int checked = 1226;

    public static final int chronometer = 1227;

    public static final int content = 1228;

    public static final int contentPanel = 1229;

    public static final int custom = 1230;

    public static final int customPanel = 1231;

    public static final int decor_content_parent = 1232;

    public static final int default_activity_button = 1233;

    public static final int dialog_button = 1234;

    public static final int edit_query = 1235;

    public static final int end = 1236;

    public static final int end_padder = 1237;

    public static final int expand_activities_button = 1238;

    public static final int expanded_menu = 1239;

    public static final int forever = 1240;

    public static final int fragment_container_view_tag = 1241;

    public static final int glide_custom_view_target_tag = 1242;

    public static final int group_divider = 1243;

    public static final int home = 1244;

    public static final int ib_common_header_left = 1245;

    public static final int ib_common_header_right = 1246;

    /**
     * id.icon is 1247, which is a different number from attr.icon (217) and
     * styleable.ActionBar_icon (1911). Passing one where another is expected compiles, because all
     * are plain ints, but it refers to a different entry.
     */
    public static final int icon = 1247;

    public static final int icon_group = 1248;

    public static final int image = 1249;

    /**
     * The three immersion_ ids hold 1250 to 1252, and immersion_fits_layout_overlap sorts first
     * because "f" < "n" < "s".
     */
    public static final int immersion_fits_layout_overlap = 1250;

    public static final int immersion_navigation_bar_view = 1251;

    public static final int immersion_status_bar_view = 1252;

    public static final int info = 1253;

    public static final int italic = 1254;

    /**
     * item1 to item4 (1255 to 1258) come before item_touch_helper_previous_elevation (1259)
     * because digits sort before "_".
     */
    public static final int item1 = 1255;

    public static final int item2 = 1256;

    public static final int item3 = 1257;

    public static final int item4 = 1258;

    public static final int item_touch_helper_previous_elevation = 1259;

    public static final int iv_dl2_progress = 1260;

    public static final int left = 1261;

    public static final int line1 = 1262;

    public static final int line3 = 1263;

    public static final int listMode = 1264;

    public static final int list_item = 1265;

    /**
     * The three load_more_ ids (1266 to 1268) sort by the word after "load_more_", and
     * loading_progress (1269) and loading_text (1270) follow.
     */
    public static final int load_more_load_end_view = 1266;

    public static final int load_more_load_fail_view = 1267;

    public static final int load_more_loading_view = 1268;

    public static final int loading_progress = 1269;

    public static final int loading_text = 1270;

    public static final int media_actions = 1271;

    public static final int message = 1272;

    public static final int multiply = 1273;

    public static final int none = 1274;

    public static final int normal = 1275;

    public static final int notification_background = 1276;

    public static final int notification_main_column = 1277;

    public static final int notification_main_column_container = 1278;

    public static final int off = 1279;

    public static final int on = 1280;

    public static final int parentPanel = 1281;

    public static final int pb_webview = 1282;

    public static final int pressed = 1283;

    public static final int progress_circular = 1284;

    public static final int progress_horizontal = 1285;

    public static final int radio = 1286;

    public static final int right = 1287;

    public static final int right_icon = 1288;

    public static final int right_side = 1289;

    public static final int ripple = 1290;

    public static final int rl_webview = 1291;

    public static final int screen = 1292;

    public static final int scrollIndicatorDown = 1293;

    public static final int scrollIndicatorUp = 1294;

    public static final int scrollView = 1295;

    public static final int search_badge = 1296;

    public static final int search_bar = 1297;

    public static final int search_button = 1298;

    public static final int search_close_btn = 1299;

    public static final int search_edit_frame = 1300;

    public static final int search_go_btn = 1301;

    public static final int search_mag_icon = 1302;

    public static final int search_plate = 1303;

    public static final int search_src_text = 1304;

    public static final int search_voice_btn = 1305;

    public static final int select_dialog_listview = 1306;

    public static final int selected = 1307;

    public static final int shortcut = 1308;

    public static final int spacer = 1309;

    public static final int special_effects_controller_view_tag = 1310;

    public static final int split_action_bar = 1311;

    public static final int src_atop = 1312;

    public static final int src_in = 1313;

    public static final int src_over = 1314;

    /**
     * The five srl_classics_ ids hold 1315 to 1319, and srl_tag follows at 1320. These are view
     * ids; the layouts srl_classics_footer and srl_classics_header have separate numbers, 1427 and
     * 1428.
     */
    public static final int srl_classics_arrow = 1315;

    public static final int srl_classics_center = 1316;

    public static final int srl_classics_progress = 1317;

    public static final int srl_classics_title = 1318;

    public static final int srl_classics_update = 1319;

    public static final int srl_tag = 1320;

    public static final int start = 1321;

    public static final int status_bar_latest_event_content = 1322;

    public static final int submenuarrow = 1323;

    public static final int submit_area = 1324;

    public static final int tabMode = 1325;

    /**
     * The tag_ ids fill 1326 to 1338 in name order, from tag_accessibility_actions to
     * tag_window_insets_animation_callback.
     */
    public static final int tag_accessibility_actions = 1326;

    public static final int tag_accessibility_clickable_spans = 1327;

    public static final int tag_accessibility_heading = 1328;

    public static final int tag_accessibility_pane_title = 1329;

    public static final int tag_on_apply_window_listener = 1330;

    public static final int tag_on_receive_content_listener = 1331;

    public static final int tag_on_receive_content_mime_types = 1332;

    public static final int tag_screen_reader_focusable = 1333;

    public static final int tag_state_description = 1334;

    public static final int tag_transition_group = 1335;

    public static final int tag_unhandled_key_event_manager = 1336;

    public static final int tag_unhandled_key_listeners = 1337;

    public static final int tag_window_insets_animation_callback = 1338;

    public static final int text = 1339;

    public static final int text2 = 1340;

    public static final int textSpacerNoButtons = 1341;

    public static final int textSpacerNoTitle = 1342;

    public static final int time = 1343;

    /**
     * id.title is 1344, which is a different number from attr.title (410). Both are public ints,
     * so the compiler does not catch a mix-up between them.
     */
    public static final int title = 1344;

    public static final int titleDividerNoCustom = 1345;

    public static final int title_template = 1346;

    public static final int top = 1347;

    public static final int topPanel = 1348;

    public static final int tv_common_header_right = 1349;

    public static final int tv_common_header_title = 1350;

    public static final int tv_dl2_hint = 1351;

    public static final int tv_prompt = 1352;

    public static final int unchecked = 1353;

    public static final int uniform = 1354;

    public static final int up = 1355;

    public static final int view_tree_lifecycle_owner = 1356;

    public static final int view_tree_saved_state_registry_owner = 1357;

    public static final int view_tree_view_model_store_owner = 1358;

    public static final int visible_removing_fragment_view_tag = 1359;

    public static final int wrap_content = 1360;

    /**
     * wv_webview (1361) is the last id. The integer class starts at 1362.
     */
    public static final int wv_webview = 1361;
  }

  /**
   * Integer constants numbered 1362 to 1366. The three abc_ names and config_tooltipAnimTime come
   * first, and status_bar_notification_info_maxnum sorts last.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 1362;

    public static final int abc_config_activityShortDur = 1363;

    public static final int cancel_button_image_alpha = 1364;

    public static final int config_tooltipAnimTime = 1365;

    public static final int status_bar_notification_info_maxnum = 1366;
  }

  /**
   * Layout constants numbered 1367 to 1429, which is 63 fields in ASCII name order. The abc_
   * layouts take 1367 to 1394.
   */
  public static final class layout {
    public static final int abc_action_bar_title_item = 1367;

    public static final int abc_action_bar_up_container = 1368;

    public static final int abc_action_menu_item_layout = 1369;

    public static final int abc_action_menu_layout = 1370;

    public static final int abc_action_mode_bar = 1371;

    public static final int abc_action_mode_close_item_material = 1372;

    public static final int abc_activity_chooser_view = 1373;

    public static final int abc_activity_chooser_view_list_item = 1374;

    public static final int abc_alert_dialog_button_bar_material = 1375;

    public static final int abc_alert_dialog_material = 1376;

    public static final int abc_alert_dialog_title_material = 1377;

    public static final int abc_cascading_menu_item_layout = 1378;

    public static final int abc_dialog_title_material = 1379;

    public static final int abc_expanded_menu_layout = 1380;

    public static final int abc_list_menu_item_checkbox = 1381;

    public static final int abc_list_menu_item_icon = 1382;

    public static final int abc_list_menu_item_layout = 1383;

    public static final int abc_list_menu_item_radio = 1384;

    public static final int abc_popup_menu_header_item_layout = 1385;

    public static final int abc_popup_menu_item_layout = 1386;

    public static final int abc_screen_content_include = 1387;

    public static final int abc_screen_simple = 1388;

    public static final int abc_screen_simple_overlay_action_mode = 1389;

    public static final int abc_screen_toolbar = 1390;

    public static final int abc_search_dropdown_item_icons_2line = 1391;

    public static final int abc_search_view = 1392;

    public static final int abc_select_dialog_material = 1393;

    public static final int abc_tooltip = 1394;

    /**
     * activity_webview (1395) comes before activity_webview2 (1396) as a prefix. These layout
     * numbers differ from the id numbers for views with similar names, such as id.wv_webview
     * (1361).
     */
    public static final int activity_webview = 1395;

    public static final int activity_webview2 = 1396;

    public static final int brvah_quick_view_load_more = 1397;

    public static final int custom_dialog = 1398;

    public static final int dialog_loading = 1399;

    public static final int dialog_loading2 = 1400;

    /**
     * The six layout_common_header names hold 1401 to 1406: the plain name comes first, then the 2
     * variant, then the _r names. This order follows from "2" (50) sorting before "_" (95).
     */
    public static final int layout_common_header = 1401;

    public static final int layout_common_header2 = 1402;

    public static final int layout_common_header_r = 1403;

    public static final int layout_common_header_r2 = 1404;

    public static final int layout_common_header_r_bg_white = 1405;

    public static final int layout_common_header_r_trans = 1406;

    public static final int layout_split_line = 1407;

    public static final int layout_statusbar = 1408;

    public static final int notification_action = 1409;

    public static final int notification_action_tombstone = 1410;

    public static final int notification_media_action = 1411;

    public static final int notification_media_cancel_action = 1412;

    public static final int notification_template_big_media = 1413;

    public static final int notification_template_big_media_custom = 1414;

    public static final int notification_template_big_media_narrow = 1415;

    public static final int notification_template_big_media_narrow_custom = 1416;

    public static final int notification_template_custom_big = 1417;

    public static final int notification_template_icon_group = 1418;

    public static final int notification_template_lines_media = 1419;

    public static final int notification_template_media = 1420;

    public static final int notification_template_media_custom = 1421;

    public static final int notification_template_part_chronometer = 1422;

    public static final int notification_template_part_time = 1423;

    public static final int select_dialog_item_material = 1424;

    public static final int select_dialog_multichoice_material = 1425;

    public static final int select_dialog_singlechoice_material = 1426;

    /**
     * srl_classics_footer (1427) and srl_classics_header (1428) are layout numbers. They are
     * distinct from the srl_classics_ view ids, 1315 to 1319.
     */
    public static final int srl_classics_footer = 1427;

    public static final int srl_classics_header = 1428;

    public static final int support_simple_spinner_dropdown_item = 1429;
  }

  /**
   * Menu constants: example_menu is 1430 and example_menu2 is 1431. The prefix name comes first.
   * This class shares its name with attr.menu (259), but the two do not share a number.
   */
  public static final class menu {
    public static final int example_menu = 1430;

    public static final int example_menu2 = 1431;
  }

  /**
   * String constants numbered 1432 to 1504, which is 73 fields in ASCII name order, starting with
   * the abc_ names and ending with status_bar_notification_info_overflow.
   */
  public static final class string {
    public static final int abc_action_bar_home_description = 1432;

    public static final int abc_action_bar_up_description = 1433;

    public static final int abc_action_menu_overflow_description = 1434;

    public static final int abc_action_mode_done = 1435;

    public static final int abc_activity_chooser_view_see_all = 1436;

    public static final int abc_activitychooserview_choose_application = 1437;

    public static final int abc_capital_off = 1438;

    public static final int abc_capital_on = 1439;

    public static final int abc_font_family_body_1_material = 1440;

    public static final int abc_font_family_body_2_material = 1441;

    public static final int abc_font_family_button_material = 1442;

    public static final int abc_font_family_caption_material = 1443;

    public static final int abc_font_family_display_1_material = 1444;

    public static final int abc_font_family_display_2_material = 1445;

    public static final int abc_font_family_display_3_material = 1446;

    public static final int abc_font_family_display_4_material = 1447;

    public static final int abc_font_family_headline_material = 1448;

    public static final int abc_font_family_menu_material = 1449;

    public static final int abc_font_family_subhead_material = 1450;

    public static final int abc_font_family_title_material = 1451;

    public static final int abc_menu_alt_shortcut_label = 1452;

    public static final int abc_menu_ctrl_shortcut_label = 1453;

    public static final int abc_menu_delete_shortcut_label = 1454;

    public static final int abc_menu_enter_shortcut_label = 1455;

    public static final int abc_menu_function_shortcut_label = 1456;

    public static final int abc_menu_meta_shortcut_label = 1457;

    public static final int abc_menu_shift_shortcut_label = 1458;

    public static final int abc_menu_space_shortcut_label = 1459;

    public static final int abc_menu_sym_shortcut_label = 1460;

    public static final int abc_prepend_shortcut_label = 1461;

    public static final int abc_search_hint = 1462;

    public static final int abc_searchview_description_clear = 1463;

    public static final int abc_searchview_description_query = 1464;

    public static final int abc_searchview_description_search = 1465;

    public static final int abc_searchview_description_submit = 1466;

    public static final int abc_searchview_description_voice = 1467;

    public static final int abc_shareactionprovider_share_with = 1468;

    public static final int abc_shareactionprovider_share_with_application = 1469;

    public static final int abc_toolbar_collapse_description = 1470;

    /**
     * app_name (1471) is followed by app_net_err (1472), since "am" < "ne" at the first character
     * where the names differ.
     */
    public static final int app_name = 1471;

    public static final int app_net_err = 1472;

    /**
     * The nine basepopup_ strings take 1473 to 1481. The four basepopup_error_ names come first,
     * then basepopup_has_been_shown, basepopup_host, basepopup_shown_successful and the two
     * basepopup_window_ names.
     */
    public static final int basepopup_error_decorview = 1473;

    public static final int basepopup_error_destroyed = 1474;

    public static final int basepopup_error_non_act_context = 1475;

    public static final int basepopup_error_thread = 1476;

    public static final int basepopup_has_been_shown = 1477;

    public static final int basepopup_host = 1478;

    public static final int basepopup_shown_successful = 1479;

    public static final int basepopup_window_not_prepare = 1480;

    public static final int basepopup_window_prepared = 1481;

    /**
     * The brvah_ strings take 1482 to 1485, separate from the brvah_ drawables (1116, 1117) and
     * the brvah_ layout (1397).
     */
    public static final int brvah_app_name = 1482;

    public static final int brvah_load_end = 1483;

    public static final int brvah_load_failed = 1484;

    public static final int brvah_loading = 1485;

    public static final int search_menu_title = 1486;

    /**
     * The srl_ strings fill 1487 to 1503: srl_component_falsify and srl_content_empty first, then
     * the seven srl_footer_ names (1489 to 1495), then the eight srl_header_ names (1496 to 1503).
     */
    public static final int srl_component_falsify = 1487;

    public static final int srl_content_empty = 1488;

    public static final int srl_footer_failed = 1489;

    public static final int srl_footer_finish = 1490;

    public static final int srl_footer_loading = 1491;

    public static final int srl_footer_nothing = 1492;

    public static final int srl_footer_pulling = 1493;

    public static final int srl_footer_refreshing = 1494;

    public static final int srl_footer_release = 1495;

    public static final int srl_header_failed = 1496;

    public static final int srl_header_finish = 1497;

    public static final int srl_header_loading = 1498;

    public static final int srl_header_pulling = 1499;

    public static final int srl_header_refreshing = 1500;

    public static final int srl_header_release = 1501;

    public static final int srl_header_secondary = 1502;

    public static final int srl_header_update = 1503;

    public static final int status_bar_notification_info_overflow = 1504;
  }

  /**
   * Style constants numbered 1505 to 1893, which is 389 fields in ASCII name order. Every name
   * that starts with a capital letter comes before the lower-case group that begins at btn (1874).
   */
  public static final class style {
    /**
     * The two AlertDialog_AppCompat names (1505, 1506) sort before Animation_ (1507 to 1509),
     * since "l" < "n". All the Base_ names come next, from 1510 up to 1665.
     */
    public static final int AlertDialog_AppCompat = 1505;

    public static final int AlertDialog_AppCompat_Light = 1506;

    public static final int Animation_AppCompat_Dialog = 1507;

    public static final int Animation_AppCompat_DropDownUp = 1508;

    public static final int Animation_AppCompat_Tooltip = 1509;

    public static final int Base_AlertDialog_AppCompat = 1510;

    public static final int Base_AlertDialog_AppCompat_Light = 1511;

    public static final int Base_Animation_AppCompat_Dialog = 1512;

    public static final int Base_Animation_AppCompat_DropDownUp = 1513;

    public static final int Base_Animation_AppCompat_Tooltip = 1514;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 1515;

    public static final int Base_DialogWindowTitle_AppCompat = 1516;

    public static final int Base_TextAppearance_AppCompat = 1517;

    public static final int Base_TextAppearance_AppCompat_Body1 = 1518;

    public static final int Base_TextAppearance_AppCompat_Body2 = 1519;

    public static final int Base_TextAppearance_AppCompat_Button = 1520;

    public static final int Base_TextAppearance_AppCompat_Caption = 1521;

    public static final int Base_TextAppearance_AppCompat_Display1 = 1522;

    public static final int Base_TextAppearance_AppCompat_Display2 = 1523;

    public static final int Base_TextAppearance_AppCompat_Display3 = 1524;

    public static final int Base_TextAppearance_AppCompat_Display4 = 1525;

    public static final int Base_TextAppearance_AppCompat_Headline = 1526;

    public static final int Base_TextAppearance_AppCompat_Inverse = 1527;

    public static final int Base_TextAppearance_AppCompat_Large = 1528;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1529;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1530;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1531;

    public static final int Base_TextAppearance_AppCompat_Medium = 1532;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1533;

    public static final int Base_TextAppearance_AppCompat_Menu = 1534;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 1535;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1536;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1537;

    public static final int Base_TextAppearance_AppCompat_Small = 1538;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1539;

    public static final int Base_TextAppearance_AppCompat_Subhead = 1540;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1541;

    public static final int Base_TextAppearance_AppCompat_Title = 1542;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1543;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 1544;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1545;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1546;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1547;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1548;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1549;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1550;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1551;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 1552;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1553;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1554;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1555;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1556;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1557;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1558;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1559;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1560;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1561;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1562;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1563;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1564;

    public static final int Base_ThemeOverlay_AppCompat = 1565;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1566;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 1567;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1568;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 1569;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1570;

    public static final int Base_ThemeOverlay_AppCompat_Light = 1571;

    public static final int Base_Theme_AppCompat = 1572;

    public static final int Base_Theme_AppCompat_CompactMenu = 1573;

    public static final int Base_Theme_AppCompat_Dialog = 1574;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 1575;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 1576;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1577;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1578;

    public static final int Base_Theme_AppCompat_Light = 1579;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1580;

    public static final int Base_Theme_AppCompat_Light_Dialog = 1581;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1582;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1583;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1584;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1585;

    /**
     * The versioned Base_ names sort as text, so Base_V21_ (1586 to 1590) comes before Base_V22_,
     * V23_, V26_ and V28_, and Base_V7_ (1600 to 1604) comes after them because "7" sorts after
     * "2".
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1586;

    public static final int Base_V21_Theme_AppCompat = 1587;

    public static final int Base_V21_Theme_AppCompat_Dialog = 1588;

    public static final int Base_V21_Theme_AppCompat_Light = 1589;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1590;

    public static final int Base_V22_Theme_AppCompat = 1591;

    public static final int Base_V22_Theme_AppCompat_Light = 1592;

    public static final int Base_V23_Theme_AppCompat = 1593;

    public static final int Base_V23_Theme_AppCompat_Light = 1594;

    public static final int Base_V26_Theme_AppCompat = 1595;

    public static final int Base_V26_Theme_AppCompat_Light = 1596;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 1597;

    public static final int Base_V28_Theme_AppCompat = 1598;

    public static final int Base_V28_Theme_AppCompat_Light = 1599;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1600;

    public static final int Base_V7_Theme_AppCompat = 1601;

    public static final int Base_V7_Theme_AppCompat_Dialog = 1602;

    public static final int Base_V7_Theme_AppCompat_Light = 1603;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1604;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1605;

    public static final int Base_V7_Widget_AppCompat_EditText = 1606;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 1607;

    public static final int Base_Widget_AppCompat_ActionBar = 1608;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 1609;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1610;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 1611;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 1612;

    public static final int Base_Widget_AppCompat_ActionButton = 1613;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1614;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1615;

    public static final int Base_Widget_AppCompat_ActionMode = 1616;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 1617;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1618;

    public static final int Base_Widget_AppCompat_Button = 1619;

    public static final int Base_Widget_AppCompat_ButtonBar = 1620;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1621;

    public static final int Base_Widget_AppCompat_Button_Borderless = 1622;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1623;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1624;

    public static final int Base_Widget_AppCompat_Button_Colored = 1625;

    public static final int Base_Widget_AppCompat_Button_Small = 1626;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1627;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1628;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1629;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1630;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1631;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1632;

    public static final int Base_Widget_AppCompat_EditText = 1633;

    public static final int Base_Widget_AppCompat_ImageButton = 1634;

    public static final int Base_Widget_AppCompat_Light_ActionBar = 1635;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1636;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1637;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1638;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1639;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1640;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 1641;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1642;

    public static final int Base_Widget_AppCompat_ListMenuView = 1643;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 1644;

    public static final int Base_Widget_AppCompat_ListView = 1645;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 1646;

    public static final int Base_Widget_AppCompat_ListView_Menu = 1647;

    public static final int Base_Widget_AppCompat_PopupMenu = 1648;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1649;

    public static final int Base_Widget_AppCompat_PopupWindow = 1650;

    public static final int Base_Widget_AppCompat_ProgressBar = 1651;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1652;

    public static final int Base_Widget_AppCompat_RatingBar = 1653;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1654;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 1655;

    public static final int Base_Widget_AppCompat_SearchView = 1656;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1657;

    public static final int Base_Widget_AppCompat_SeekBar = 1658;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1659;

    public static final int Base_Widget_AppCompat_Spinner = 1660;

    public static final int Base_Widget_AppCompat_Spinner_Underlined = 1661;

    public static final int Base_Widget_AppCompat_TextView = 1662;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1663;

    public static final int Base_Widget_AppCompat_Toolbar = 1664;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1665;

    /**
     * MatchMatch and MatchWrap, with their _Horizontal and _Vertical variants, hold 1666 to 1671.
     * The WrapMatch and WrapWrap set holds 1868 to 1873, near the end of the capitalized names.
     */
    public static final int MatchMatch = 1666;

    public static final int MatchMatch_Horizontal = 1667;

    public static final int MatchMatch_Vertical = 1668;

    public static final int MatchWrap = 1669;

    public static final int MatchWrap_Horizontal = 1670;

    public static final int MatchWrap_Vertical = 1671;

    public static final int Platform_AppCompat = 1672;

    public static final int Platform_AppCompat_Light = 1673;

    public static final int Platform_ThemeOverlay_AppCompat = 1674;

    public static final int Platform_ThemeOverlay_AppCompat_Dark = 1675;

    public static final int Platform_ThemeOverlay_AppCompat_Light = 1676;

    public static final int Platform_V21_AppCompat = 1677;

    public static final int Platform_V21_AppCompat_Light = 1678;

    public static final int Platform_V25_AppCompat = 1679;

    public static final int Platform_V25_AppCompat_Light = 1680;

    public static final int Platform_Widget_AppCompat_Spinner = 1681;

    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1682;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1683;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1684;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1685;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1686;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1687;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1688;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1689;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1690;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1691;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1692;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1693;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1694;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1695;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1696;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1697;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1698;

    /**
     * SmartRefreshStyle (1699) sorts between the RtlUnderlay_ names (1697, 1698) and
     * TextAppearance_AppCompat (1700), following "R" < "S" < "T".
     */
    public static final int SmartRefreshStyle = 1699;

    public static final int TextAppearance_AppCompat = 1700;

    public static final int TextAppearance_AppCompat_Body1 = 1701;

    public static final int TextAppearance_AppCompat_Body2 = 1702;

    public static final int TextAppearance_AppCompat_Button = 1703;

    public static final int TextAppearance_AppCompat_Caption = 1704;

    public static final int TextAppearance_AppCompat_Display1 = 1705;

    public static final int TextAppearance_AppCompat_Display2 = 1706;

    public static final int TextAppearance_AppCompat_Display3 = 1707;

    public static final int TextAppearance_AppCompat_Display4 = 1708;

    public static final int TextAppearance_AppCompat_Headline = 1709;

    public static final int TextAppearance_AppCompat_Inverse = 1710;

    public static final int TextAppearance_AppCompat_Large = 1711;

    public static final int TextAppearance_AppCompat_Large_Inverse = 1712;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1713;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1714;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1715;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1716;

    public static final int TextAppearance_AppCompat_Medium = 1717;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 1718;

    public static final int TextAppearance_AppCompat_Menu = 1719;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1720;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 1721;

    public static final int TextAppearance_AppCompat_Small = 1722;

    public static final int TextAppearance_AppCompat_Small_Inverse = 1723;

    public static final int TextAppearance_AppCompat_Subhead = 1724;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 1725;

    public static final int TextAppearance_AppCompat_Title = 1726;

    public static final int TextAppearance_AppCompat_Title_Inverse = 1727;

    public static final int TextAppearance_AppCompat_Tooltip = 1728;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1729;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1730;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1731;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1732;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1733;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1734;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1735;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1736;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1737;

    public static final int TextAppearance_AppCompat_Widget_Button = 1738;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1739;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1740;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1741;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1742;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1743;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1744;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1745;

    public static final int TextAppearance_AppCompat_Widget_Switch = 1746;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1747;

    public static final int TextAppearance_Compat_Notification = 1748;

    public static final int TextAppearance_Compat_Notification_Info = 1749;

    public static final int TextAppearance_Compat_Notification_Info_Media = 1750;

    public static final int TextAppearance_Compat_Notification_Line2 = 1751;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 1752;

    public static final int TextAppearance_Compat_Notification_Media = 1753;

    public static final int TextAppearance_Compat_Notification_Time = 1754;

    public static final int TextAppearance_Compat_Notification_Time_Media = 1755;

    public static final int TextAppearance_Compat_Notification_Title = 1756;

    public static final int TextAppearance_Compat_Notification_Title_Media = 1757;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1758;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1759;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1760;

    public static final int ThemeOverlay_AppCompat = 1761;

    public static final int ThemeOverlay_AppCompat_ActionBar = 1762;

    public static final int ThemeOverlay_AppCompat_Dark = 1763;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1764;

    public static final int ThemeOverlay_AppCompat_DayNight = 1765;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1766;

    public static final int ThemeOverlay_AppCompat_Dialog = 1767;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1768;

    public static final int ThemeOverlay_AppCompat_Light = 1769;

    public static final int Theme_AppCompat = 1770;

    public static final int Theme_AppCompat_CompactMenu = 1771;

    public static final int Theme_AppCompat_DayNight = 1772;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 1773;

    public static final int Theme_AppCompat_DayNight_Dialog = 1774;

    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1775;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1776;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1777;

    public static final int Theme_AppCompat_DayNight_NoActionBar = 1778;

    public static final int Theme_AppCompat_Dialog = 1779;

    public static final int Theme_AppCompat_DialogWhenLarge = 1780;

    public static final int Theme_AppCompat_Dialog_Alert = 1781;

    public static final int Theme_AppCompat_Dialog_MinWidth = 1782;

    public static final int Theme_AppCompat_Empty = 1783;

    public static final int Theme_AppCompat_Light = 1784;

    public static final int Theme_AppCompat_Light_DarkActionBar = 1785;

    public static final int Theme_AppCompat_Light_Dialog = 1786;

    public static final int Theme_AppCompat_Light_DialogWhenLarge = 1787;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 1788;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1789;

    public static final int Theme_AppCompat_Light_NoActionBar = 1790;

    public static final int Theme_AppCompat_NoActionBar = 1791;

    public static final int Widget_AppCompat_ActionBar = 1792;

    public static final int Widget_AppCompat_ActionBar_Solid = 1793;

    public static final int Widget_AppCompat_ActionBar_TabBar = 1794;

    public static final int Widget_AppCompat_ActionBar_TabText = 1795;

    public static final int Widget_AppCompat_ActionBar_TabView = 1796;

    public static final int Widget_AppCompat_ActionButton = 1797;

    public static final int Widget_AppCompat_ActionButton_CloseMode = 1798;

    public static final int Widget_AppCompat_ActionButton_Overflow = 1799;

    public static final int Widget_AppCompat_ActionMode = 1800;

    public static final int Widget_AppCompat_ActivityChooserView = 1801;

    public static final int Widget_AppCompat_AutoCompleteTextView = 1802;

    public static final int Widget_AppCompat_Button = 1803;

    public static final int Widget_AppCompat_ButtonBar = 1804;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1805;

    public static final int Widget_AppCompat_Button_Borderless = 1806;

    public static final int Widget_AppCompat_Button_Borderless_Colored = 1807;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1808;

    public static final int Widget_AppCompat_Button_Colored = 1809;

    public static final int Widget_AppCompat_Button_Small = 1810;

    public static final int Widget_AppCompat_CompoundButton_CheckBox = 1811;

    public static final int Widget_AppCompat_CompoundButton_RadioButton = 1812;

    public static final int Widget_AppCompat_CompoundButton_Switch = 1813;

    public static final int Widget_AppCompat_DrawerArrowToggle = 1814;

    public static final int Widget_AppCompat_DropDownItem_Spinner = 1815;

    public static final int Widget_AppCompat_EditText = 1816;

    public static final int Widget_AppCompat_ImageButton = 1817;

    public static final int Widget_AppCompat_Light_ActionBar = 1818;

    public static final int Widget_AppCompat_Light_ActionBar_Solid = 1819;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1820;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1821;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1822;

    public static final int Widget_AppCompat_Light_ActionBar_TabText = 1823;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1824;

    public static final int Widget_AppCompat_Light_ActionBar_TabView = 1825;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1826;

    public static final int Widget_AppCompat_Light_ActionButton = 1827;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1828;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1829;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1830;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 1831;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1832;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1833;

    public static final int Widget_AppCompat_Light_ListPopupWindow = 1834;

    public static final int Widget_AppCompat_Light_ListView_DropDown = 1835;

    public static final int Widget_AppCompat_Light_PopupMenu = 1836;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1837;

    public static final int Widget_AppCompat_Light_SearchView = 1838;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1839;

    public static final int Widget_AppCompat_ListMenuView = 1840;

    public static final int Widget_AppCompat_ListPopupWindow = 1841;

    public static final int Widget_AppCompat_ListView = 1842;

    public static final int Widget_AppCompat_ListView_DropDown = 1843;

    public static final int Widget_AppCompat_ListView_Menu = 1844;

    public static final int Widget_AppCompat_PopupMenu = 1845;

    public static final int Widget_AppCompat_PopupMenu_Overflow = 1846;

    public static final int Widget_AppCompat_PopupWindow = 1847;

    public static final int Widget_AppCompat_ProgressBar = 1848;

    public static final int Widget_AppCompat_ProgressBar_Horizontal = 1849;

    public static final int Widget_AppCompat_RatingBar = 1850;

    public static final int Widget_AppCompat_RatingBar_Indicator = 1851;

    public static final int Widget_AppCompat_RatingBar_Small = 1852;

    public static final int Widget_AppCompat_SearchView = 1853;

    public static final int Widget_AppCompat_SearchView_ActionBar = 1854;

    public static final int Widget_AppCompat_SeekBar = 1855;

    public static final int Widget_AppCompat_SeekBar_Discrete = 1856;

    public static final int Widget_AppCompat_Spinner = 1857;

    public static final int Widget_AppCompat_Spinner_DropDown = 1858;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1859;

    public static final int Widget_AppCompat_Spinner_Underlined = 1860;

    public static final int Widget_AppCompat_TextView = 1861;

    public static final int Widget_AppCompat_TextView_SpinnerItem = 1862;

    public static final int Widget_AppCompat_Toolbar = 1863;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1864;

    public static final int Widget_Compat_NotificationActionContainer = 1865;

    public static final int Widget_Compat_NotificationActionText = 1866;

    public static final int Widget_Support_CoordinatorLayout = 1867;

    public static final int WrapMatch = 1868;

    public static final int WrapMatch_Horizontal = 1869;

    public static final int WrapMatch_Vertical = 1870;

    public static final int WrapWrap = 1871;

    public static final int WrapWrap_Horizontal = 1872;

    public static final int WrapWrap_Vertical = 1873;

    /**
     * The lower-case styles start here at 1874 with btn, after every capitalized name including
     * WrapWrap_Vertical (1873), because ASCII puts all capitals first.
     */
    public static final int btn = 1874;

    public static final int btn_style1 = 1875;

    public static final int iv_bgtransparent_typefitcenter = 1876;

    public static final int loading_dialog = 1877;

    /**
     * The style tv_size names (1878 to 1893) have no underscore before the digits and are a
     * separate set from the dimen tv_size_ names. For example style.tv_size10 is 1878 and
     * dimen.tv_size_10 is 704. Each size has a plain name followed by its _singleline variant.
     */
    public static final int tv_size10 = 1878;

    public static final int tv_size10_singleline = 1879;

    public static final int tv_size12 = 1880;

    public static final int tv_size12_singleline = 1881;

    public static final int tv_size13 = 1882;

    public static final int tv_size13_singleline = 1883;

    public static final int tv_size14 = 1884;

    public static final int tv_size14_singleline = 1885;

    public static final int tv_size15 = 1886;

    public static final int tv_size15_singleline = 1887;

    public static final int tv_size16 = 1888;

    public static final int tv_size16_singleline = 1889;

    public static final int tv_size18 = 1890;

    public static final int tv_size18_singleline = 1891;

    public static final int tv_size20 = 1892;

    public static final int tv_size20_singleline = 1893;
  }

  /**
   * Styleable index constants, 1894 to 2477. Here the numbers do not follow declaration order.
   * Numbers are given group by group, taking groups in name order with a shorter name before a
   * longer one it begins, and then attributes by name inside each group. Fields, however, are
   * declared in ASCII order of the full field name. So when one group's name begins another's, a
   * longer group whose next letter sorts before "_" is declared first but numbered later.
   */
  public static final class styleable {
    /**
     * An example of that rule: ActionBarLayout_android_layout_gravity is declared first, because
     * "L" (76) sorts before "_" (95). Its number, 1923, comes right after the whole ActionBar
     * block, 1894 to 1922, since the ActionBar group is numbered before ActionBarLayout.
     */
    public static final int ActionBarLayout_android_layout_gravity = 1923;

    public static final int ActionBar_background = 1894;

    public static final int ActionBar_backgroundSplit = 1895;

    public static final int ActionBar_backgroundStacked = 1896;

    public static final int ActionBar_contentInsetEnd = 1897;

    public static final int ActionBar_contentInsetEndWithActions = 1898;

    public static final int ActionBar_contentInsetLeft = 1899;

    public static final int ActionBar_contentInsetRight = 1900;

    public static final int ActionBar_contentInsetStart = 1901;

    public static final int ActionBar_contentInsetStartWithNavigation = 1902;

    public static final int ActionBar_customNavigationLayout = 1903;

    public static final int ActionBar_displayOptions = 1904;

    public static final int ActionBar_divider = 1905;

    public static final int ActionBar_elevation = 1906;

    public static final int ActionBar_height = 1907;

    public static final int ActionBar_hideOnContentScroll = 1908;

    public static final int ActionBar_homeAsUpIndicator = 1909;

    public static final int ActionBar_homeLayout = 1910;

    public static final int ActionBar_icon = 1911;

    public static final int ActionBar_indeterminateProgressStyle = 1912;

    public static final int ActionBar_itemPadding = 1913;

    public static final int ActionBar_logo = 1914;

    public static final int ActionBar_navigationMode = 1915;

    public static final int ActionBar_popupTheme = 1916;

    public static final int ActionBar_progressBarPadding = 1917;

    public static final int ActionBar_progressBarStyle = 1918;

    public static final int ActionBar_subtitle = 1919;

    public static final int ActionBar_subtitleTextStyle = 1920;

    public static final int ActionBar_title = 1921;

    public static final int ActionBar_titleTextStyle = 1922;

    /**
     * ActionMenuItemView_android_minWidth (1924) is a one-field group. The ActionMode group then
     * follows at 1925 to 1930, with its background at 1925 distinct from ActionBar_background at
     * 1894.
     */
    public static final int ActionMenuItemView_android_minWidth = 1924;

    public static final int ActionMode_background = 1925;

    public static final int ActionMode_backgroundSplit = 1926;

    public static final int ActionMode_closeItemLayout = 1927;

    public static final int ActionMode_height = 1928;

    public static final int ActionMode_subtitleTextStyle = 1929;

    public static final int ActionMode_titleTextStyle = 1930;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1931;

    public static final int ActivityChooserView_initialActivityCount = 1932;

    public static final int AlertDialog_android_layout = 1933;

    public static final int AlertDialog_buttonIconDimen = 1934;

    public static final int AlertDialog_buttonPanelSideLayout = 1935;

    public static final int AlertDialog_listItemLayout = 1936;

    public static final int AlertDialog_listLayout = 1937;

    public static final int AlertDialog_multiChoiceItemLayout = 1938;

    public static final int AlertDialog_showTitle = 1939;

    public static final int AlertDialog_singleChoiceItemLayout = 1940;

    /**
     * The AnimatedStateListDrawable groups take Compat 1941 to 1946, Item 1947 to 1948 and
     * Transition 1949 to 1952. Here declaration and numbering agree, because "Compat" < "Item" <
     * "Transition" and none of the names is a prefix of another.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 1941;

    public static final int AnimatedStateListDrawableCompat_android_dither = 1942;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 1943;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 1944;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 1945;

    public static final int AnimatedStateListDrawableCompat_android_visible = 1946;

    public static final int AnimatedStateListDrawableItem_android_drawable = 1947;

    public static final int AnimatedStateListDrawableItem_android_id = 1948;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 1949;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 1950;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 1951;

    public static final int AnimatedStateListDrawableTransition_android_toId = 1952;

    public static final int AppCompatImageView_android_src = 1953;

    public static final int AppCompatImageView_srcCompat = 1954;

    public static final int AppCompatImageView_tint = 1955;

    public static final int AppCompatImageView_tintMode = 1956;

    public static final int AppCompatSeekBar_android_thumb = 1957;

    public static final int AppCompatSeekBar_tickMark = 1958;

    public static final int AppCompatSeekBar_tickMarkTint = 1959;

    public static final int AppCompatSeekBar_tickMarkTintMode = 1960;

    public static final int AppCompatTextHelper_android_drawableBottom = 1961;

    public static final int AppCompatTextHelper_android_drawableEnd = 1962;

    public static final int AppCompatTextHelper_android_drawableLeft = 1963;

    public static final int AppCompatTextHelper_android_drawableRight = 1964;

    public static final int AppCompatTextHelper_android_drawableStart = 1965;

    public static final int AppCompatTextHelper_android_drawableTop = 1966;

    public static final int AppCompatTextHelper_android_textAppearance = 1967;

    /**
     * AppCompatTextView runs from 1968 to 1989. Its android_textAppearance (1968) comes first
     * within the group because "an" sorts before "au", the start of autoSizeMaxTextSize (1969).
     */
    public static final int AppCompatTextView_android_textAppearance = 1968;

    public static final int AppCompatTextView_autoSizeMaxTextSize = 1969;

    public static final int AppCompatTextView_autoSizeMinTextSize = 1970;

    public static final int AppCompatTextView_autoSizePresetSizes = 1971;

    public static final int AppCompatTextView_autoSizeStepGranularity = 1972;

    public static final int AppCompatTextView_autoSizeTextType = 1973;

    public static final int AppCompatTextView_drawableBottomCompat = 1974;

    public static final int AppCompatTextView_drawableEndCompat = 1975;

    public static final int AppCompatTextView_drawableLeftCompat = 1976;

    public static final int AppCompatTextView_drawableRightCompat = 1977;

    public static final int AppCompatTextView_drawableStartCompat = 1978;

    public static final int AppCompatTextView_drawableTint = 1979;

    public static final int AppCompatTextView_drawableTintMode = 1980;

    public static final int AppCompatTextView_drawableTopCompat = 1981;

    public static final int AppCompatTextView_emojiCompatEnabled = 1982;

    public static final int AppCompatTextView_firstBaselineToTopHeight = 1983;

    public static final int AppCompatTextView_fontFamily = 1984;

    public static final int AppCompatTextView_fontVariationSettings = 1985;

    public static final int AppCompatTextView_lastBaselineToBottomHeight = 1986;

    public static final int AppCompatTextView_lineHeight = 1987;

    public static final int AppCompatTextView_textAllCaps = 1988;

    public static final int AppCompatTextView_textLocale = 1989;

    /**
     * AppCompatTheme is the largest group, 1990 to 2116. Its two android_ fields fall in name
     * order among the others: android_windowAnimationStyle (2027) comes after alertDialogTheme
     * (2026) and before autoCompleteTextViewStyle (2029).
     */
    public static final int AppCompatTheme_actionBarDivider = 1990;

    public static final int AppCompatTheme_actionBarItemBackground = 1991;

    public static final int AppCompatTheme_actionBarPopupTheme = 1992;

    public static final int AppCompatTheme_actionBarSize = 1993;

    public static final int AppCompatTheme_actionBarSplitStyle = 1994;

    public static final int AppCompatTheme_actionBarStyle = 1995;

    public static final int AppCompatTheme_actionBarTabBarStyle = 1996;

    public static final int AppCompatTheme_actionBarTabStyle = 1997;

    public static final int AppCompatTheme_actionBarTabTextStyle = 1998;

    public static final int AppCompatTheme_actionBarTheme = 1999;

    public static final int AppCompatTheme_actionBarWidgetTheme = 2000;

    public static final int AppCompatTheme_actionButtonStyle = 2001;

    public static final int AppCompatTheme_actionDropDownStyle = 2002;

    public static final int AppCompatTheme_actionMenuTextAppearance = 2003;

    public static final int AppCompatTheme_actionMenuTextColor = 2004;

    public static final int AppCompatTheme_actionModeBackground = 2005;

    public static final int AppCompatTheme_actionModeCloseButtonStyle = 2006;

    public static final int AppCompatTheme_actionModeCloseContentDescription = 2007;

    public static final int AppCompatTheme_actionModeCloseDrawable = 2008;

    public static final int AppCompatTheme_actionModeCopyDrawable = 2009;

    public static final int AppCompatTheme_actionModeCutDrawable = 2010;

    public static final int AppCompatTheme_actionModeFindDrawable = 2011;

    public static final int AppCompatTheme_actionModePasteDrawable = 2012;

    public static final int AppCompatTheme_actionModePopupWindowStyle = 2013;

    public static final int AppCompatTheme_actionModeSelectAllDrawable = 2014;

    public static final int AppCompatTheme_actionModeShareDrawable = 2015;

    public static final int AppCompatTheme_actionModeSplitBackground = 2016;

    public static final int AppCompatTheme_actionModeStyle = 2017;

    public static final int AppCompatTheme_actionModeTheme = 2018;

    public static final int AppCompatTheme_actionModeWebSearchDrawable = 2019;

    public static final int AppCompatTheme_actionOverflowButtonStyle = 2020;

    public static final int AppCompatTheme_actionOverflowMenuStyle = 2021;

    public static final int AppCompatTheme_activityChooserViewStyle = 2022;

    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2023;

    public static final int AppCompatTheme_alertDialogCenterButtons = 2024;

    public static final int AppCompatTheme_alertDialogStyle = 2025;

    public static final int AppCompatTheme_alertDialogTheme = 2026;

    public static final int AppCompatTheme_android_windowAnimationStyle = 2027;

    public static final int AppCompatTheme_android_windowIsFloating = 2028;

    public static final int AppCompatTheme_autoCompleteTextViewStyle = 2029;

    public static final int AppCompatTheme_borderlessButtonStyle = 2030;

    public static final int AppCompatTheme_buttonBarButtonStyle = 2031;

    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2032;

    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2033;

    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2034;

    public static final int AppCompatTheme_buttonBarStyle = 2035;

    public static final int AppCompatTheme_buttonStyle = 2036;

    public static final int AppCompatTheme_buttonStyleSmall = 2037;

    public static final int AppCompatTheme_checkboxStyle = 2038;

    public static final int AppCompatTheme_checkedTextViewStyle = 2039;

    public static final int AppCompatTheme_colorAccent = 2040;

    public static final int AppCompatTheme_colorBackgroundFloating = 2041;

    public static final int AppCompatTheme_colorButtonNormal = 2042;

    public static final int AppCompatTheme_colorControlActivated = 2043;

    public static final int AppCompatTheme_colorControlHighlight = 2044;

    public static final int AppCompatTheme_colorControlNormal = 2045;

    public static final int AppCompatTheme_colorError = 2046;

    public static final int AppCompatTheme_colorPrimary = 2047;

    public static final int AppCompatTheme_colorPrimaryDark = 2048;

    public static final int AppCompatTheme_colorSwitchThumbNormal = 2049;

    public static final int AppCompatTheme_controlBackground = 2050;

    public static final int AppCompatTheme_dialogCornerRadius = 2051;

    public static final int AppCompatTheme_dialogPreferredPadding = 2052;

    public static final int AppCompatTheme_dialogTheme = 2053;

    public static final int AppCompatTheme_dividerHorizontal = 2054;

    public static final int AppCompatTheme_dividerVertical = 2055;

    public static final int AppCompatTheme_dropDownListViewStyle = 2056;

    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2057;

    public static final int AppCompatTheme_editTextBackground = 2058;

    public static final int AppCompatTheme_editTextColor = 2059;

    public static final int AppCompatTheme_editTextStyle = 2060;

    public static final int AppCompatTheme_homeAsUpIndicator = 2061;

    public static final int AppCompatTheme_imageButtonStyle = 2062;

    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2063;

    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 2064;

    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 2065;

    public static final int AppCompatTheme_listDividerAlertDialog = 2066;

    public static final int AppCompatTheme_listMenuViewStyle = 2067;

    public static final int AppCompatTheme_listPopupWindowStyle = 2068;

    public static final int AppCompatTheme_listPreferredItemHeight = 2069;

    public static final int AppCompatTheme_listPreferredItemHeightLarge = 2070;

    public static final int AppCompatTheme_listPreferredItemHeightSmall = 2071;

    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 2072;

    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2073;

    public static final int AppCompatTheme_listPreferredItemPaddingRight = 2074;

    public static final int AppCompatTheme_listPreferredItemPaddingStart = 2075;

    public static final int AppCompatTheme_panelBackground = 2076;

    public static final int AppCompatTheme_panelMenuListTheme = 2077;

    public static final int AppCompatTheme_panelMenuListWidth = 2078;

    public static final int AppCompatTheme_popupMenuStyle = 2079;

    public static final int AppCompatTheme_popupWindowStyle = 2080;

    public static final int AppCompatTheme_radioButtonStyle = 2081;

    public static final int AppCompatTheme_ratingBarStyle = 2082;

    public static final int AppCompatTheme_ratingBarStyleIndicator = 2083;

    public static final int AppCompatTheme_ratingBarStyleSmall = 2084;

    public static final int AppCompatTheme_searchViewStyle = 2085;

    public static final int AppCompatTheme_seekBarStyle = 2086;

    public static final int AppCompatTheme_selectableItemBackground = 2087;

    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2088;

    public static final int AppCompatTheme_spinnerDropDownItemStyle = 2089;

    public static final int AppCompatTheme_spinnerStyle = 2090;

    public static final int AppCompatTheme_switchStyle = 2091;

    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 2092;

    public static final int AppCompatTheme_textAppearanceListItem = 2093;

    public static final int AppCompatTheme_textAppearanceListItemSecondary = 2094;

    public static final int AppCompatTheme_textAppearanceListItemSmall = 2095;

    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 2096;

    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 2097;

    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 2098;

    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 2099;

    public static final int AppCompatTheme_textColorAlertDialogListItem = 2100;

    public static final int AppCompatTheme_textColorSearchUrl = 2101;

    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2102;

    public static final int AppCompatTheme_toolbarStyle = 2103;

    public static final int AppCompatTheme_tooltipForegroundColor = 2104;

    public static final int AppCompatTheme_tooltipFrameBackground = 2105;

    public static final int AppCompatTheme_viewInflaterClass = 2106;

    public static final int AppCompatTheme_windowActionBar = 2107;

    public static final int AppCompatTheme_windowActionBarOverlay = 2108;

    public static final int AppCompatTheme_windowActionModeOverlay = 2109;

    public static final int AppCompatTheme_windowFixedHeightMajor = 2110;

    public static final int AppCompatTheme_windowFixedHeightMinor = 2111;

    public static final int AppCompatTheme_windowFixedWidthMajor = 2112;

    public static final int AppCompatTheme_windowFixedWidthMinor = 2113;

    public static final int AppCompatTheme_windowMinWidthMajor = 2114;

    public static final int AppCompatTheme_windowMinWidthMinor = 2115;

    public static final int AppCompatTheme_windowNoTitle = 2116;

    public static final int ButtonBarLayout_allowStacking = 2117;

    public static final int Capability_queryPatterns = 2118;

    public static final int Capability_shortcutMatchRequired = 2119;

    public static final int CheckedTextView_android_checkMark = 2120;

    public static final int CheckedTextView_checkMarkCompat = 2121;

    public static final int CheckedTextView_checkMarkTint = 2122;

    public static final int CheckedTextView_checkMarkTintMode = 2123;

    /**
     * ClassicsFooter (2124 to 2141) and ClassicsHeader (2142 to 2163) repeat many srl attribute
     * names, each with its own index. ClassicsHeader has names the footer lacks, such as
     * srlEnableLastTime and srlTextSizeTime, which is why its block is longer.
     */
    public static final int ClassicsFooter_srlAccentColor = 2124;

    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 2125;

    public static final int ClassicsFooter_srlDrawableArrow = 2126;

    public static final int ClassicsFooter_srlDrawableArrowSize = 2127;

    public static final int ClassicsFooter_srlDrawableMarginRight = 2128;

    public static final int ClassicsFooter_srlDrawableProgress = 2129;

    public static final int ClassicsFooter_srlDrawableProgressSize = 2130;

    public static final int ClassicsFooter_srlDrawableSize = 2131;

    public static final int ClassicsFooter_srlFinishDuration = 2132;

    public static final int ClassicsFooter_srlPrimaryColor = 2133;

    public static final int ClassicsFooter_srlTextFailed = 2134;

    public static final int ClassicsFooter_srlTextFinish = 2135;

    public static final int ClassicsFooter_srlTextLoading = 2136;

    public static final int ClassicsFooter_srlTextNothing = 2137;

    public static final int ClassicsFooter_srlTextPulling = 2138;

    public static final int ClassicsFooter_srlTextRefreshing = 2139;

    public static final int ClassicsFooter_srlTextRelease = 2140;

    public static final int ClassicsFooter_srlTextSizeTitle = 2141;

    public static final int ClassicsHeader_srlAccentColor = 2142;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 2143;

    public static final int ClassicsHeader_srlDrawableArrow = 2144;

    public static final int ClassicsHeader_srlDrawableArrowSize = 2145;

    public static final int ClassicsHeader_srlDrawableMarginRight = 2146;

    public static final int ClassicsHeader_srlDrawableProgress = 2147;

    public static final int ClassicsHeader_srlDrawableProgressSize = 2148;

    public static final int ClassicsHeader_srlDrawableSize = 2149;

    public static final int ClassicsHeader_srlEnableLastTime = 2150;

    public static final int ClassicsHeader_srlFinishDuration = 2151;

    public static final int ClassicsHeader_srlPrimaryColor = 2152;

    public static final int ClassicsHeader_srlTextFailed = 2153;

    public static final int ClassicsHeader_srlTextFinish = 2154;

    public static final int ClassicsHeader_srlTextLoading = 2155;

    public static final int ClassicsHeader_srlTextPulling = 2156;

    public static final int ClassicsHeader_srlTextRefreshing = 2157;

    public static final int ClassicsHeader_srlTextRelease = 2158;

    public static final int ClassicsHeader_srlTextSecondary = 2159;

    public static final int ClassicsHeader_srlTextSizeTime = 2160;

    public static final int ClassicsHeader_srlTextSizeTitle = 2161;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 2162;

    public static final int ClassicsHeader_srlTextUpdate = 2163;

    /**
     * ColorStateListItem has alpha (2164), android_alpha (2165), android_color (2166),
     * android_lStar (2167) and lStar (2168). The plain and android_ forms of one name get separate
     * indices, so the right one has to be chosen.
     */
    public static final int ColorStateListItem_alpha = 2164;

    public static final int ColorStateListItem_android_alpha = 2165;

    public static final int ColorStateListItem_android_color = 2166;

    public static final int ColorStateListItem_android_lStar = 2167;

    public static final int ColorStateListItem_lStar = 2168;

    public static final int CompoundButton_android_button = 2169;

    public static final int CompoundButton_buttonCompat = 2170;

    public static final int CompoundButton_buttonTint = 2171;

    public static final int CompoundButton_buttonTintMode = 2172;

    /**
     * The CoordinatorLayout_Layout fields are declared before CoordinatorLayout_keylines because
     * "L" (76) sorts before "k" (107). Their numbers, 2175 to 2181, still come after keylines
     * (2173) and statusBarBackground (2174).
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2175;

    public static final int CoordinatorLayout_Layout_layout_anchor = 2176;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2177;

    public static final int CoordinatorLayout_Layout_layout_behavior = 2178;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2179;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2180;

    public static final int CoordinatorLayout_Layout_layout_keyline = 2181;

    public static final int CoordinatorLayout_keylines = 2173;

    public static final int CoordinatorLayout_statusBarBackground = 2174;

    public static final int DrawerArrowToggle_arrowHeadLength = 2182;

    public static final int DrawerArrowToggle_arrowShaftLength = 2183;

    public static final int DrawerArrowToggle_barLength = 2184;

    public static final int DrawerArrowToggle_color = 2185;

    public static final int DrawerArrowToggle_drawableSize = 2186;

    public static final int DrawerArrowToggle_gapBetweenBars = 2187;

    public static final int DrawerArrowToggle_spinBars = 2188;

    public static final int DrawerArrowToggle_thickness = 2189;

    /**
     * FontFamilyFont fields are declared first but numbered 2197 to 2206. FontFamily, declared
     * after them, holds 2190 to 2196, because the group FontFamily is numbered before the longer
     * FontFamilyFont.
     */
    public static final int FontFamilyFont_android_font = 2197;

    public static final int FontFamilyFont_android_fontStyle = 2198;

    public static final int FontFamilyFont_android_fontVariationSettings = 2199;

    public static final int FontFamilyFont_android_fontWeight = 2200;

    public static final int FontFamilyFont_android_ttcIndex = 2201;

    public static final int FontFamilyFont_font = 2202;

    public static final int FontFamilyFont_fontStyle = 2203;

    public static final int FontFamilyFont_fontVariationSettings = 2204;

    public static final int FontFamilyFont_fontWeight = 2205;

    public static final int FontFamilyFont_ttcIndex = 2206;

    public static final int FontFamily_fontProviderAuthority = 2190;

    public static final int FontFamily_fontProviderCerts = 2191;

    public static final int FontFamily_fontProviderFetchStrategy = 2192;

    public static final int FontFamily_fontProviderFetchTimeout = 2193;

    public static final int FontFamily_fontProviderPackage = 2194;

    public static final int FontFamily_fontProviderQuery = 2195;

    public static final int FontFamily_fontProviderSystemFontFamily = 2196;

    /**
     * FragmentContainerView (2210, 2211) is declared before Fragment (2207 to 2209), yet numbered
     * after it, by the same prefix rule. The android_name and android_tag fields in the two groups
     * have different indices.
     */
    public static final int FragmentContainerView_android_name = 2210;

    public static final int FragmentContainerView_android_tag = 2211;

    public static final int Fragment_android_id = 2207;

    public static final int Fragment_android_name = 2208;

    public static final int Fragment_android_tag = 2209;

    /**
     * GradientColorItem holds 2224 and 2225 and is declared first. GradientColor, which follows in
     * the text, takes the lower numbers 2212 to 2223.
     */
    public static final int GradientColorItem_android_color = 2224;

    public static final int GradientColorItem_android_offset = 2225;

    public static final int GradientColor_android_centerColor = 2212;

    public static final int GradientColor_android_centerX = 2213;

    public static final int GradientColor_android_centerY = 2214;

    public static final int GradientColor_android_endColor = 2215;

    public static final int GradientColor_android_endX = 2216;

    public static final int GradientColor_android_endY = 2217;

    public static final int GradientColor_android_gradientRadius = 2218;

    public static final int GradientColor_android_startColor = 2219;

    public static final int GradientColor_android_startX = 2220;

    public static final int GradientColor_android_startY = 2221;

    public static final int GradientColor_android_tileMode = 2222;

    public static final int GradientColor_android_type = 2223;

    /**
     * LinearLayoutCompat_Layout fields (2235 to 2238) are declared before the rest of
     * LinearLayoutCompat (2226 to 2234), since "L" sorts before "a" and "d".
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2235;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 2236;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2237;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 2238;

    public static final int LinearLayoutCompat_android_baselineAligned = 2226;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2227;

    public static final int LinearLayoutCompat_android_gravity = 2228;

    public static final int LinearLayoutCompat_android_orientation = 2229;

    public static final int LinearLayoutCompat_android_weightSum = 2230;

    public static final int LinearLayoutCompat_divider = 2231;

    public static final int LinearLayoutCompat_dividerPadding = 2232;

    public static final int LinearLayoutCompat_measureWithLargestChild = 2233;

    public static final int LinearLayoutCompat_showDividers = 2234;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2239;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 2240;

    /**
     * MaterialHeader holds its five mh fields at 2241 to 2245 and then five srl fields at 2246 to
     * 2250, in name order within the group, because every "mh" name sorts before every "srl" name.
     */
    public static final int MaterialHeader_mhPrimaryColor = 2241;

    public static final int MaterialHeader_mhScrollableWhenRefreshing = 2242;

    public static final int MaterialHeader_mhShadowColor = 2243;

    public static final int MaterialHeader_mhShadowRadius = 2244;

    public static final int MaterialHeader_mhShowBezierWave = 2245;

    public static final int MaterialHeader_srlPrimaryColor = 2246;

    public static final int MaterialHeader_srlScrollableWhenRefreshing = 2247;

    public static final int MaterialHeader_srlShadowColor = 2248;

    public static final int MaterialHeader_srlShadowRadius = 2249;

    public static final int MaterialHeader_srlShowBezierWave = 2250;

    public static final int MenuGroup_android_checkableBehavior = 2251;

    public static final int MenuGroup_android_enabled = 2252;

    public static final int MenuGroup_android_id = 2253;

    public static final int MenuGroup_android_menuCategory = 2254;

    public static final int MenuGroup_android_orderInCategory = 2255;

    public static final int MenuGroup_android_visible = 2256;

    public static final int MenuItem_actionLayout = 2257;

    public static final int MenuItem_actionProviderClass = 2258;

    public static final int MenuItem_actionViewClass = 2259;

    public static final int MenuItem_alphabeticModifiers = 2260;

    public static final int MenuItem_android_alphabeticShortcut = 2261;

    public static final int MenuItem_android_checkable = 2262;

    public static final int MenuItem_android_checked = 2263;

    public static final int MenuItem_android_enabled = 2264;

    public static final int MenuItem_android_icon = 2265;

    public static final int MenuItem_android_id = 2266;

    public static final int MenuItem_android_menuCategory = 2267;

    public static final int MenuItem_android_numericShortcut = 2268;

    public static final int MenuItem_android_onClick = 2269;

    public static final int MenuItem_android_orderInCategory = 2270;

    public static final int MenuItem_android_title = 2271;

    public static final int MenuItem_android_titleCondensed = 2272;

    public static final int MenuItem_android_visible = 2273;

    public static final int MenuItem_contentDescription = 2274;

    public static final int MenuItem_iconTint = 2275;

    public static final int MenuItem_iconTintMode = 2276;

    public static final int MenuItem_numericModifiers = 2277;

    public static final int MenuItem_showAsAction = 2278;

    public static final int MenuItem_tooltipText = 2279;

    public static final int MenuView_android_headerBackground = 2280;

    public static final int MenuView_android_horizontalDivider = 2281;

    public static final int MenuView_android_itemBackground = 2282;

    public static final int MenuView_android_itemIconDisabledAlpha = 2283;

    public static final int MenuView_android_itemTextAppearance = 2284;

    public static final int MenuView_android_verticalDivider = 2285;

    public static final int MenuView_android_windowAnimationStyle = 2286;

    public static final int MenuView_preserveIconSpacing = 2287;

    public static final int MenuView_subMenuArrow = 2288;

    /**
     * PopupWindowBackgroundState_state_above_anchor is declared before PopupWindow's three fields,
     * but its number (2292) comes after theirs (2289 to 2291).
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 2292;

    public static final int PopupWindow_android_popupAnimationStyle = 2289;

    public static final int PopupWindow_android_popupBackground = 2290;

    public static final int PopupWindow_overlapAnchor = 2291;

    public static final int RecycleListView_paddingBottomNoButtons = 2293;

    public static final int RecycleListView_paddingTopNoTitle = 2294;

    public static final int RecyclerView_android_clipToPadding = 2295;

    public static final int RecyclerView_android_descendantFocusability = 2296;

    public static final int RecyclerView_android_orientation = 2297;

    public static final int RecyclerView_fastScrollEnabled = 2298;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2299;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2300;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2301;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2302;

    public static final int RecyclerView_layoutManager = 2303;

    public static final int RecyclerView_reverseLayout = 2304;

    public static final int RecyclerView_spanCount = 2305;

    public static final int RecyclerView_stackFromEnd = 2306;

    public static final int SearchView_android_focusable = 2307;

    public static final int SearchView_android_imeOptions = 2308;

    public static final int SearchView_android_inputType = 2309;

    public static final int SearchView_android_maxWidth = 2310;

    public static final int SearchView_closeIcon = 2311;

    public static final int SearchView_commitIcon = 2312;

    public static final int SearchView_defaultQueryHint = 2313;

    public static final int SearchView_goIcon = 2314;

    public static final int SearchView_iconifiedByDefault = 2315;

    public static final int SearchView_layout = 2316;

    public static final int SearchView_queryBackground = 2317;

    public static final int SearchView_queryHint = 2318;

    public static final int SearchView_searchHintIcon = 2319;

    public static final int SearchView_searchIcon = 2320;

    public static final int SearchView_submitBackground = 2321;

    public static final int SearchView_suggestionRowLayout = 2322;

    public static final int SearchView_voiceIcon = 2323;

    /**
     * ShadowLayout runs from 2324 to 2355. clickable is first (2324), and the 31 hl_ fields
     * follow, 2325 to 2355, in the same order as the attr hl_ fields 184 to 214.
     */
    public static final int ShadowLayout_clickable = 2324;

    public static final int ShadowLayout_hl_angle = 2325;

    public static final int ShadowLayout_hl_bindTextView = 2326;

    public static final int ShadowLayout_hl_centerColor = 2327;

    public static final int ShadowLayout_hl_cornerRadius = 2328;

    public static final int ShadowLayout_hl_cornerRadius_leftBottom = 2329;

    public static final int ShadowLayout_hl_cornerRadius_leftTop = 2330;

    public static final int ShadowLayout_hl_cornerRadius_rightBottom = 2331;

    public static final int ShadowLayout_hl_cornerRadius_rightTop = 2332;

    public static final int ShadowLayout_hl_endColor = 2333;

    public static final int ShadowLayout_hl_layoutBackground = 2334;

    public static final int ShadowLayout_hl_layoutBackground_clickFalse = 2335;

    public static final int ShadowLayout_hl_layoutBackground_true = 2336;

    public static final int ShadowLayout_hl_shadowColor = 2337;

    public static final int ShadowLayout_hl_shadowHidden = 2338;

    public static final int ShadowLayout_hl_shadowHiddenBottom = 2339;

    public static final int ShadowLayout_hl_shadowHiddenLeft = 2340;

    public static final int ShadowLayout_hl_shadowHiddenRight = 2341;

    public static final int ShadowLayout_hl_shadowHiddenTop = 2342;

    public static final int ShadowLayout_hl_shadowLimit = 2343;

    public static final int ShadowLayout_hl_shadowOffsetX = 2344;

    public static final int ShadowLayout_hl_shadowOffsetY = 2345;

    public static final int ShadowLayout_hl_shadowSymmetry = 2346;

    public static final int ShadowLayout_hl_shapeMode = 2347;

    public static final int ShadowLayout_hl_startColor = 2348;

    public static final int ShadowLayout_hl_strokeColor = 2349;

    public static final int ShadowLayout_hl_strokeColor_true = 2350;

    public static final int ShadowLayout_hl_strokeWith = 2351;

    public static final int ShadowLayout_hl_text = 2352;

    public static final int ShadowLayout_hl_textColor = 2353;

    public static final int ShadowLayout_hl_textColor_true = 2354;

    public static final int ShadowLayout_hl_text_true = 2355;

    /**
     * The SmartRefreshLayout_Layout pair, 2393 and 2394, is declared first, yet numbered after the
     * rest of SmartRefreshLayout. That rest starts at android_clipChildren (2356) and ends at
     * srlReboundDuration (2392).
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 2393;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 2394;

    public static final int SmartRefreshLayout_android_clipChildren = 2356;

    public static final int SmartRefreshLayout_android_clipToPadding = 2357;

    public static final int SmartRefreshLayout_srlAccentColor = 2358;

    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 2359;

    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 2360;

    public static final int SmartRefreshLayout_srlDragRate = 2361;

    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 2362;

    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 2363;

    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 2364;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 2365;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 2366;

    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 2367;

    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 2368;

    public static final int SmartRefreshLayout_srlEnableLoadMore = 2369;

    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 2370;

    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 2371;

    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 2372;

    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 2373;

    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 2374;

    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 2375;

    public static final int SmartRefreshLayout_srlEnableRefresh = 2376;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 2377;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 2378;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 2379;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 2380;

    public static final int SmartRefreshLayout_srlFooterHeight = 2381;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 2382;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 2383;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 2384;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 2385;

    public static final int SmartRefreshLayout_srlHeaderHeight = 2386;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 2387;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 2388;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 2389;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 2390;

    public static final int SmartRefreshLayout_srlPrimaryColor = 2391;

    public static final int SmartRefreshLayout_srlReboundDuration = 2392;

    public static final int Spinner_android_dropDownWidth = 2395;

    public static final int Spinner_android_entries = 2396;

    public static final int Spinner_android_popupBackground = 2397;

    public static final int Spinner_android_prompt = 2398;

    public static final int Spinner_popupTheme = 2399;

    /**
     * StateListDrawableItem_android_drawable (2406) is declared before StateListDrawable's six
     * fields, 2400 to 2405, yet numbered after them.
     */
    public static final int StateListDrawableItem_android_drawable = 2406;

    public static final int StateListDrawable_android_constantSize = 2400;

    public static final int StateListDrawable_android_dither = 2401;

    public static final int StateListDrawable_android_enterFadeDuration = 2402;

    public static final int StateListDrawable_android_exitFadeDuration = 2403;

    public static final int StateListDrawable_android_variablePadding = 2404;

    public static final int StateListDrawable_android_visible = 2405;

    public static final int SwitchCompat_android_textOff = 2407;

    public static final int SwitchCompat_android_textOn = 2408;

    public static final int SwitchCompat_android_thumb = 2409;

    public static final int SwitchCompat_showText = 2410;

    public static final int SwitchCompat_splitTrack = 2411;

    public static final int SwitchCompat_switchMinWidth = 2412;

    public static final int SwitchCompat_switchPadding = 2413;

    public static final int SwitchCompat_switchTextAppearance = 2414;

    public static final int SwitchCompat_thumbTextPadding = 2415;

    public static final int SwitchCompat_thumbTint = 2416;

    public static final int SwitchCompat_thumbTintMode = 2417;

    public static final int SwitchCompat_track = 2418;

    public static final int SwitchCompat_trackTint = 2419;

    public static final int SwitchCompat_trackTintMode = 2420;

    public static final int TextAppearance_android_fontFamily = 2421;

    public static final int TextAppearance_android_shadowColor = 2422;

    public static final int TextAppearance_android_shadowDx = 2423;

    public static final int TextAppearance_android_shadowDy = 2424;

    public static final int TextAppearance_android_shadowRadius = 2425;

    public static final int TextAppearance_android_textColor = 2426;

    public static final int TextAppearance_android_textColorHint = 2427;

    public static final int TextAppearance_android_textColorLink = 2428;

    public static final int TextAppearance_android_textFontWeight = 2429;

    public static final int TextAppearance_android_textSize = 2430;

    public static final int TextAppearance_android_textStyle = 2431;

    public static final int TextAppearance_android_typeface = 2432;

    public static final int TextAppearance_fontFamily = 2433;

    public static final int TextAppearance_fontVariationSettings = 2434;

    public static final int TextAppearance_textAllCaps = 2435;

    public static final int TextAppearance_textLocale = 2436;

    public static final int Toolbar_android_gravity = 2437;

    public static final int Toolbar_android_minHeight = 2438;

    public static final int Toolbar_buttonGravity = 2439;

    public static final int Toolbar_collapseContentDescription = 2440;

    public static final int Toolbar_collapseIcon = 2441;

    public static final int Toolbar_contentInsetEnd = 2442;

    public static final int Toolbar_contentInsetEndWithActions = 2443;

    public static final int Toolbar_contentInsetLeft = 2444;

    public static final int Toolbar_contentInsetRight = 2445;

    public static final int Toolbar_contentInsetStart = 2446;

    public static final int Toolbar_contentInsetStartWithNavigation = 2447;

    public static final int Toolbar_logo = 2448;

    public static final int Toolbar_logoDescription = 2449;

    public static final int Toolbar_maxButtonHeight = 2450;

    public static final int Toolbar_menu = 2451;

    public static final int Toolbar_navigationContentDescription = 2452;

    public static final int Toolbar_navigationIcon = 2453;

    public static final int Toolbar_popupTheme = 2454;

    public static final int Toolbar_subtitle = 2455;

    public static final int Toolbar_subtitleTextAppearance = 2456;

    public static final int Toolbar_subtitleTextColor = 2457;

    public static final int Toolbar_title = 2458;

    public static final int Toolbar_titleMargin = 2459;

    public static final int Toolbar_titleMarginBottom = 2460;

    public static final int Toolbar_titleMarginEnd = 2461;

    public static final int Toolbar_titleMarginStart = 2462;

    public static final int Toolbar_titleMarginTop = 2463;

    public static final int Toolbar_titleMargins = 2464;

    public static final int Toolbar_titleTextAppearance = 2465;

    public static final int Toolbar_titleTextColor = 2466;

    /**
     * The ViewBackgroundHelper (2472 to 2474) and ViewStubCompat (2475 to 2477) fields are
     * declared before View's, since "B" and "S" sort before "_". View's five fields take the lower
     * numbers 2467 to 2471.
     */
    public static final int ViewBackgroundHelper_android_background = 2472;

    public static final int ViewBackgroundHelper_backgroundTint = 2473;

    public static final int ViewBackgroundHelper_backgroundTintMode = 2474;

    public static final int ViewStubCompat_android_id = 2475;

    public static final int ViewStubCompat_android_inflatedId = 2476;

    public static final int ViewStubCompat_android_layout = 2477;

    public static final int View_android_focusable = 2467;

    public static final int View_android_theme = 2468;

    public static final int View_paddingEnd = 2469;

    public static final int View_paddingStart = 2470;

    /**
     * View_theme (2471) is the last field declared, but it is not the largest value. The largest
     * styleable number is ViewStubCompat_android_layout (2477), declared a few fields earlier.
     */
    public static final int View_theme = 2471;
  }
}
