/*
 * Holds integer constants grouped into nine nested classes by resource kind, and each field
 * carries the matching support annotation. Every field is public static final int with a literal
 * initializer, so each is a compile-time constant: Java copies its value into any class that uses
 * it, and it can serve as a switch case label or an annotation element. Within each nested class
 * the values rise by exactly one from field to field, in case-sensitive character order of the
 * names. The nine classes hold disjoint ranges that rise in declaration order, so no value appears
 * twice in the file. Nothing is shared or mutable and no call order applies.
 */
package com.galderio.laiyintribe;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The outer class is final and has only nested classes and an empty constructor, so every value is
 * reached as R2.kind.name. The kind qualifier matters because several simple names repeat across
 * kinds with different values: R2.attr.title is 2130969066 while R2.id.title is 2131296711.
 */
public final class R2 {
    /**
     * Two array constants, 2130903040 and 2130903041, the lowest values in the file. Their block
     * ends well below the first attr value, 2130968576, so the two groups cannot collide.
     */
    public static final class array {
        @ArrayRes
        public static final int report_type_array = 2130903040;
        @ArrayRes
        public static final int web_long_click = 2130903041;

        /**
         * The empty public constructor builds an object with no state, because every member is
         * static. Reading a value never needs an instance, and creating one changes nothing.
         */
        public array() {
        }
    }

    /**
     * 538 attribute constants, from 2130968576 up to 2130969113 (2130969113 minus 2130968576 is
     * 537, so no value is skipped). A constant's position in the block equals its value minus
     * 2130968576. For example, actionBarSize, 2130968579, is at position 3, the fourth field.
     */
    public static final class attr {
        /**
         * actionBarDivider takes the base value because it sorts first among the attr names.
         * Adding a name earlier in character order would leave no free value below it unless every
         * later constant moved up by one.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968576;
        @AttrRes
        public static final int actionBarItemBackground = 2130968577;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968578;
        @AttrRes
        public static final int actionBarSize = 2130968579;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968580;
        @AttrRes
        public static final int actionBarStyle = 2130968581;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968584;
        @AttrRes
        public static final int actionBarTheme = 2130968585;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968586;
        @AttrRes
        public static final int actionButtonStyle = 2130968587;
        @AttrRes
        public static final int actionDropDownStyle = 2130968588;
        @AttrRes
        public static final int actionLayout = 2130968589;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968590;
        @AttrRes
        public static final int actionMenuTextColor = 2130968591;
        @AttrRes
        public static final int actionModeBackground = 2130968592;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968593;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968594;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968596;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968597;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968598;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968599;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968600;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968601;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968602;
        @AttrRes
        public static final int actionModeStyle = 2130968603;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968604;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968605;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968606;
        @AttrRes
        public static final int actionProviderClass = 2130968607;
        @AttrRes
        public static final int actionViewClass = 2130968608;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968609;
        /**
         * The actualImage names sort after activityChooserViewStyle because 'u' follows 'i' at the
         * third letter, and their values follow that order: 2130968610 comes right after
         * 2130968609.
         */
        @AttrRes
        public static final int actualImageResource = 2130968610;
        @AttrRes
        public static final int actualImageScaleType = 2130968611;
        @AttrRes
        public static final int actualImageUri = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int allowStacking = 2130968617;
        @AttrRes
        public static final int alpha = 2130968618;
        @AttrRes
        public static final int alphabeticModifiers = 2130968619;
        @AttrRes
        public static final int arrowHeadLength = 2130968620;
        @AttrRes
        public static final int arrowShaftLength = 2130968621;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968622;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968623;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968624;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968625;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968626;
        @AttrRes
        public static final int autoSizeTextType = 2130968627;
        @AttrRes
        public static final int background = 2130968628;
        @AttrRes
        public static final int backgroundImage = 2130968629;
        @AttrRes
        public static final int backgroundSplit = 2130968630;
        @AttrRes
        public static final int backgroundStacked = 2130968631;
        @AttrRes
        public static final int backgroundTint = 2130968632;
        @AttrRes
        public static final int backgroundTintMode = 2130968633;
        /**
         * banner_default_image and banner_layout sort after backgroundTintMode because lowercase
         * 'n' follows 'c' at the third letter. banner_layout also exists in the id class with the
         * different value 2131296300.
         */
        @AttrRes
        public static final int banner_default_image = 2130968634;
        @AttrRes
        public static final int banner_layout = 2130968635;
        @AttrRes
        public static final int barLength = 2130968636;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968637;
        @AttrRes
        public static final int barrierDirection = 2130968638;
        @AttrRes
        public static final int behavior_autoHide = 2130968639;
        @AttrRes
        public static final int behavior_hideable = 2130968640;
        @AttrRes
        public static final int behavior_overlapTop = 2130968641;
        @AttrRes
        public static final int behavior_peekHeight = 2130968642;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968643;
        @AttrRes
        public static final int borderWidth = 2130968644;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968645;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968646;
        @AttrRes
        public static final int bottomSheetStyle = 2130968647;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968648;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968649;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968650;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968651;
        @AttrRes
        public static final int buttonBarStyle = 2130968652;
        @AttrRes
        public static final int buttonGravity = 2130968653;
        @AttrRes
        public static final int buttonIconDimen = 2130968654;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968655;
        @AttrRes
        public static final int buttonStyle = 2130968656;
        @AttrRes
        public static final int buttonStyleSmall = 2130968657;
        @AttrRes
        public static final int buttonTint = 2130968658;
        @AttrRes
        public static final int buttonTintMode = 2130968659;
        @AttrRes
        public static final int chainUseRtl = 2130968660;
        @AttrRes
        public static final int checkboxStyle = 2130968661;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968662;
        @AttrRes
        public static final int closeIcon = 2130968663;
        @AttrRes
        public static final int closeItemLayout = 2130968664;
        @AttrRes
        public static final int collapseContentDescription = 2130968665;
        @AttrRes
        public static final int collapseIcon = 2130968666;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968667;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968668;
        /**
         * Inside class attr, the simple name color is this int field. By Java's rule that a
         * variable obscures a type of the same name, code placed in this class and written as
         * color.colorAccent would resolve color to the int and fail to compile. Write
         * R2.color.colorAccent there instead.
         */
        @AttrRes
        public static final int color = 2130968669;
        /**
         * R2.attr.colorAccent is 2130968670, while R2.color.colorAccent is 2131099689. The same
         * holds for colorPrimary (2130968677 here, 2131099690 in color) and colorPrimaryDark
         * (2130968678 here, 2131099691 in color).
         */
        @AttrRes
        public static final int colorAccent = 2130968670;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968671;
        @AttrRes
        public static final int colorButtonNormal = 2130968672;
        @AttrRes
        public static final int colorControlActivated = 2130968673;
        @AttrRes
        public static final int colorControlHighlight = 2130968674;
        @AttrRes
        public static final int colorControlNormal = 2130968675;
        @AttrRes
        public static final int colorError = 2130968676;
        @AttrRes
        public static final int colorPrimary = 2130968677;
        @AttrRes
        public static final int colorPrimaryDark = 2130968678;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968679;
        @AttrRes
        public static final int commitIcon = 2130968680;
        @AttrRes
        public static final int constraintSet = 2130968681;
        @AttrRes
        public static final int constraint_referenced_ids = 2130968682;
        /**
         * R2.attr.content (2130968683) is distinct from R2.id.content (2131296356). Only the
         * annotation shows which kind a caller needs.
         */
        @AttrRes
        public static final int content = 2130968683;
        @AttrRes
        public static final int contentDescription = 2130968684;
        @AttrRes
        public static final int contentInsetEnd = 2130968685;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968686;
        @AttrRes
        public static final int contentInsetLeft = 2130968687;
        @AttrRes
        public static final int contentInsetRight = 2130968688;
        @AttrRes
        public static final int contentInsetStart = 2130968689;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968690;
        @AttrRes
        public static final int contentScrim = 2130968691;
        @AttrRes
        public static final int controlBackground = 2130968692;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968693;
        @AttrRes
        public static final int counterEnabled = 2130968694;
        @AttrRes
        public static final int counterMaxLength = 2130968695;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968696;
        @AttrRes
        public static final int counterTextAppearance = 2130968697;
        @AttrRes
        public static final int customNavigationLayout = 2130968698;
        @AttrRes
        public static final int defaultQueryHint = 2130968699;
        /**
         * delay_time sorts after defaultQueryHint because 'l' follows 'f' at the third letter. The
         * underscore plays no part in that comparison.
         */
        @AttrRes
        public static final int delay_time = 2130968700;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968701;
        @AttrRes
        public static final int dialogTheme = 2130968702;
        @AttrRes
        public static final int displayOptions = 2130968703;
        @AttrRes
        public static final int divider = 2130968704;
        @AttrRes
        public static final int dividerHorizontal = 2130968705;
        @AttrRes
        public static final int dividerPadding = 2130968706;
        @AttrRes
        public static final int dividerVertical = 2130968707;
        @AttrRes
        public static final int drawableSize = 2130968708;
        @AttrRes
        public static final int drawerArrowStyle = 2130968709;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968710;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968711;
        @AttrRes
        public static final int editTextBackground = 2130968712;
        @AttrRes
        public static final int editTextColor = 2130968713;
        @AttrRes
        public static final int editTextStyle = 2130968714;
        @AttrRes
        public static final int elevation = 2130968715;
        @AttrRes
        public static final int emptyVisibility = 2130968716;
        @AttrRes
        public static final int errorEnabled = 2130968717;
        @AttrRes
        public static final int errorTextAppearance = 2130968718;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968719;
        @AttrRes
        public static final int expanded = 2130968720;
        @AttrRes
        public static final int expandedTitleGravity = 2130968721;
        @AttrRes
        public static final int expandedTitleMargin = 2130968722;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968723;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968724;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968725;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968726;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968727;
        @AttrRes
        public static final int fabCustomSize = 2130968728;
        @AttrRes
        public static final int fabSize = 2130968729;
        @AttrRes
        public static final int fadeDuration = 2130968730;
        @AttrRes
        public static final int failureImage = 2130968731;
        @AttrRes
        public static final int failureImageScaleType = 2130968732;
        @AttrRes
        public static final int fastScrollEnabled = 2130968733;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968734;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968735;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968736;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968737;
        @AttrRes
        public static final int font = 2130968738;
        @AttrRes
        public static final int fontFamily = 2130968739;
        @AttrRes
        public static final int fontProviderAuthority = 2130968740;
        @AttrRes
        public static final int fontProviderCerts = 2130968741;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968742;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968743;
        @AttrRes
        public static final int fontProviderPackage = 2130968744;
        @AttrRes
        public static final int fontProviderQuery = 2130968745;
        @AttrRes
        public static final int fontStyle = 2130968746;
        @AttrRes
        public static final int fontWeight = 2130968747;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968748;
        @AttrRes
        public static final int gapBetweenBars = 2130968749;
        @AttrRes
        public static final int goIcon = 2130968750;
        @AttrRes
        public static final int headerLayout = 2130968751;
        @AttrRes
        public static final int height = 2130968752;
        @AttrRes
        public static final int hideOnContentScroll = 2130968753;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968754;
        @AttrRes
        public static final int hintEnabled = 2130968755;
        @AttrRes
        public static final int hintTextAppearance = 2130968756;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968757;
        @AttrRes
        public static final int homeLayout = 2130968758;
        /**
         * R2.attr.icon is 2130968759. The id class has its own icon, 2131296439, so the two are
         * never equal.
         */
        @AttrRes
        public static final int icon = 2130968759;
        @AttrRes
        public static final int iconTint = 2130968760;
        @AttrRes
        public static final int iconTintMode = 2130968761;
        @AttrRes
        public static final int iconifiedByDefault = 2130968762;
        @AttrRes
        public static final int imageButtonStyle = 2130968763;
        /**
         * image_scale_type sorts after imageButtonStyle because 'B' (66) is below '_' (95).
         * Uppercase letters come before the underscore in this ordering, and the underscore comes
         * before lowercase letters.
         */
        @AttrRes
        public static final int image_scale_type = 2130968764;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968765;
        /**
         * The five indicator_ names keep character order: drawable_selected (2130968766),
         * drawable_unselected (2130968767), height, margin and width (2130968770).
         */
        @AttrRes
        public static final int indicator_drawable_selected = 2130968766;
        @AttrRes
        public static final int indicator_drawable_unselected = 2130968767;
        @AttrRes
        public static final int indicator_height = 2130968768;
        @AttrRes
        public static final int indicator_margin = 2130968769;
        @AttrRes
        public static final int indicator_width = 2130968770;
        @AttrRes
        public static final int initialActivityCount = 2130968771;
        @AttrRes
        public static final int insetForeground = 2130968772;
        @AttrRes
        public static final int isLightTheme = 2130968773;
        @AttrRes
        public static final int is_auto_play = 2130968774;
        @AttrRes
        public static final int itemBackground = 2130968775;
        @AttrRes
        public static final int itemIconTint = 2130968776;
        @AttrRes
        public static final int itemPadding = 2130968777;
        @AttrRes
        public static final int itemTextAppearance = 2130968778;
        @AttrRes
        public static final int itemTextColor = 2130968779;
        @AttrRes
        public static final int keylines = 2130968780;
        /**
         * layout is 2130968781, layoutManager 2130968782 and layout_anchor 2130968783. 'M' (77)
         * sorts before '_' (95), so the camel-case name takes the value between the bare name and
         * the underscore names.
         */
        @AttrRes
        public static final int layout = 2130968781;
        @AttrRes
        public static final int layoutManager = 2130968782;
        @AttrRes
        public static final int layout_anchor = 2130968783;
        @AttrRes
        public static final int layout_anchorGravity = 2130968784;
        @AttrRes
        public static final int layout_behavior = 2130968785;
        @AttrRes
        public static final int layout_collapseMode = 2130968786;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968787;
        @AttrRes
        public static final int layout_constrainedHeight = 2130968788;
        @AttrRes
        public static final int layout_constrainedWidth = 2130968789;
        /**
         * The layout_constraint names form a run of 41 consecutive values, from
         * layout_constraintBaseline_creator (2130968790) to layout_constraintWidth_percent
         * (2130968828). Within the run, the uppercase letter after "constraint" decides the order:
         * Baseline, Bottom, Circle, Dimension, End, Guide, Height, Horizontal, Left, Right, Start,
         * Top, Vertical, Width.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 2130968790;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130968791;
        @AttrRes
        public static final int layout_constraintBottom_creator = 2130968792;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130968793;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130968794;
        @AttrRes
        public static final int layout_constraintCircle = 2130968795;
        @AttrRes
        public static final int layout_constraintCircleAngle = 2130968796;
        @AttrRes
        public static final int layout_constraintCircleRadius = 2130968797;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 2130968798;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130968799;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130968800;
        @AttrRes
        public static final int layout_constraintGuide_begin = 2130968801;
        @AttrRes
        public static final int layout_constraintGuide_end = 2130968802;
        @AttrRes
        public static final int layout_constraintGuide_percent = 2130968803;
        @AttrRes
        public static final int layout_constraintHeight_default = 2130968804;
        @AttrRes
        public static final int layout_constraintHeight_max = 2130968805;
        @AttrRes
        public static final int layout_constraintHeight_min = 2130968806;
        @AttrRes
        public static final int layout_constraintHeight_percent = 2130968807;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 2130968808;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130968809;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 2130968810;
        @AttrRes
        public static final int layout_constraintLeft_creator = 2130968811;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130968812;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130968813;
        @AttrRes
        public static final int layout_constraintRight_creator = 2130968814;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130968815;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 2130968816;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 2130968817;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 2130968818;
        @AttrRes
        public static final int layout_constraintTop_creator = 2130968819;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130968820;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 2130968821;
        @AttrRes
        public static final int layout_constraintVertical_bias = 2130968822;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130968823;
        @AttrRes
        public static final int layout_constraintVertical_weight = 2130968824;
        @AttrRes
        public static final int layout_constraintWidth_default = 2130968825;
        @AttrRes
        public static final int layout_constraintWidth_max = 2130968826;
        @AttrRes
        public static final int layout_constraintWidth_min = 2130968827;
        @AttrRes
        public static final int layout_constraintWidth_percent = 2130968828;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968829;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY sort after layout_dodgeInsetEdges
         * and get 2130968830 and 2130968831. The next name, layout_goneMarginBottom, continues at
         * 2130968832.
         */
        @AttrRes
        public static final int layout_editor_absoluteX = 2130968830;
        @AttrRes
        public static final int layout_editor_absoluteY = 2130968831;
        @AttrRes
        public static final int layout_goneMarginBottom = 2130968832;
        @AttrRes
        public static final int layout_goneMarginEnd = 2130968833;
        @AttrRes
        public static final int layout_goneMarginLeft = 2130968834;
        @AttrRes
        public static final int layout_goneMarginRight = 2130968835;
        @AttrRes
        public static final int layout_goneMarginStart = 2130968836;
        @AttrRes
        public static final int layout_goneMarginTop = 2130968837;
        @AttrRes
        public static final int layout_insetEdge = 2130968838;
        @AttrRes
        public static final int layout_keyline = 2130968839;
        @AttrRes
        public static final int layout_optimizationLevel = 2130968840;
        @AttrRes
        public static final int layout_scrollFlags = 2130968841;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968842;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968843;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968844;
        @AttrRes
        public static final int listItemLayout = 2130968845;
        @AttrRes
        public static final int listLayout = 2130968846;
        @AttrRes
        public static final int listMenuViewStyle = 2130968847;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968848;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968849;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968850;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968851;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968852;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968853;
        /**
         * R2.attr.logo (2130968854) and R2.drawable.logo (2131230917) share a name but not a
         * value, and each carries a different annotation.
         */
        @AttrRes
        public static final int logo = 2130968854;
        @AttrRes
        public static final int logoDescription = 2130968855;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968856;
        @AttrRes
        public static final int maxButtonHeight = 2130968857;
        /**
         * The md_ names form a run of 29 values, from md_background_color (2130968858) to
         * md_widget_color (2130968886). measureWithLargestChild follows at 2130968887 because 'e'
         * sorts after 'd' at the second letter.
         */
        @AttrRes
        public static final int md_background_color = 2130968858;
        @AttrRes
        public static final int md_btn_negative_selector = 2130968859;
        @AttrRes
        public static final int md_btn_neutral_selector = 2130968860;
        @AttrRes
        public static final int md_btn_positive_selector = 2130968861;
        @AttrRes
        public static final int md_btn_ripple_color = 2130968862;
        @AttrRes
        public static final int md_btn_stacked_selector = 2130968863;
        @AttrRes
        public static final int md_btnstacked_gravity = 2130968864;
        @AttrRes
        public static final int md_buttons_gravity = 2130968865;
        @AttrRes
        public static final int md_content_color = 2130968866;
        @AttrRes
        public static final int md_content_gravity = 2130968867;
        @AttrRes
        public static final int md_dark_theme = 2130968868;
        @AttrRes
        public static final int md_divider = 2130968869;
        @AttrRes
        public static final int md_divider_color = 2130968870;
        /**
         * R2.attr.md_icon is 2130968871, while R2.id.md_icon is 2131296540. Two fields later,
         * md_icon_max_size (2130968873) also has a namesake in dimen, with the value 2131165345.
         */
        @AttrRes
        public static final int md_icon = 2130968871;
        @AttrRes
        public static final int md_icon_limit_icon_to_default_size = 2130968872;
        @AttrRes
        public static final int md_icon_max_size = 2130968873;
        @AttrRes
        public static final int md_item_color = 2130968874;
        @AttrRes
        public static final int md_items_gravity = 2130968875;
        @AttrRes
        public static final int md_link_color = 2130968876;
        @AttrRes
        public static final int md_list_selector = 2130968877;
        @AttrRes
        public static final int md_medium_font = 2130968878;
        @AttrRes
        public static final int md_negative_color = 2130968879;
        @AttrRes
        public static final int md_neutral_color = 2130968880;
        @AttrRes
        public static final int md_positive_color = 2130968881;
        @AttrRes
        public static final int md_reduce_padding_no_title_no_buttons = 2130968882;
        @AttrRes
        public static final int md_regular_font = 2130968883;
        @AttrRes
        public static final int md_title_color = 2130968884;
        @AttrRes
        public static final int md_title_gravity = 2130968885;
        @AttrRes
        public static final int md_widget_color = 2130968886;
        @AttrRes
        public static final int measureWithLargestChild = 2130968887;
        @AttrRes
        public static final int menu = 2130968888;
        /**
         * The mpb_ names hold 13 consecutive values, 2130968889 through 2130968901.
         * multiChoiceItemLayout follows at 2130968902 because 'u' follows 'p' at the second
         * letter.
         */
        @AttrRes
        public static final int mpb_determinateCircularProgressStyle = 2130968889;
        @AttrRes
        public static final int mpb_indeterminateTint = 2130968890;
        @AttrRes
        public static final int mpb_indeterminateTintMode = 2130968891;
        @AttrRes
        public static final int mpb_progressBackgroundTint = 2130968892;
        @AttrRes
        public static final int mpb_progressBackgroundTintMode = 2130968893;
        @AttrRes
        public static final int mpb_progressStyle = 2130968894;
        @AttrRes
        public static final int mpb_progressTint = 2130968895;
        @AttrRes
        public static final int mpb_progressTintMode = 2130968896;
        @AttrRes
        public static final int mpb_secondaryProgressTint = 2130968897;
        @AttrRes
        public static final int mpb_secondaryProgressTintMode = 2130968898;
        @AttrRes
        public static final int mpb_setBothDrawables = 2130968899;
        @AttrRes
        public static final int mpb_showProgressBackground = 2130968900;
        @AttrRes
        public static final int mpb_useIntrinsicPadding = 2130968901;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968902;
        @AttrRes
        public static final int navigationContentDescription = 2130968903;
        @AttrRes
        public static final int navigationIcon = 2130968904;
        @AttrRes
        public static final int navigationMode = 2130968905;
        @AttrRes
        public static final int numericModifiers = 2130968906;
        @AttrRes
        public static final int overlapAnchor = 2130968907;
        @AttrRes
        public static final int overlayImage = 2130968908;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968909;
        @AttrRes
        public static final int paddingEnd = 2130968910;
        @AttrRes
        public static final int paddingStart = 2130968911;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968912;
        @AttrRes
        public static final int panelBackground = 2130968913;
        @AttrRes
        public static final int panelMenuListTheme = 2130968914;
        @AttrRes
        public static final int panelMenuListWidth = 2130968915;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968916;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968917;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968918;
        @AttrRes
        public static final int passwordToggleTint = 2130968919;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968920;
        @AttrRes
        public static final int placeholderImage = 2130968921;
        @AttrRes
        public static final int placeholderImageScaleType = 2130968922;
        @AttrRes
        public static final int popupMenuStyle = 2130968923;
        @AttrRes
        public static final int popupTheme = 2130968924;
        @AttrRes
        public static final int popupWindowStyle = 2130968925;
        @AttrRes
        public static final int preserveIconSpacing = 2130968926;
        @AttrRes
        public static final int pressedStateOverlayImage = 2130968927;
        @AttrRes
        public static final int pressedTranslationZ = 2130968928;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 2130968929;
        @AttrRes
        public static final int progressBarImage = 2130968930;
        @AttrRes
        public static final int progressBarImageScaleType = 2130968931;
        @AttrRes
        public static final int progressBarPadding = 2130968932;
        @AttrRes
        public static final int progressBarStyle = 2130968933;
        /**
         * The qrcv_ names fill 34 values, 2130968934 through 2130968967. Within the run,
         * qrcv_barCodeTipText precedes qrcv_barcodeRectHeight because uppercase 'C' sorts before
         * lowercase 'c'.
         */
        @AttrRes
        public static final int qrcv_animTime = 2130968934;
        @AttrRes
        public static final int qrcv_barCodeTipText = 2130968935;
        @AttrRes
        public static final int qrcv_barcodeRectHeight = 2130968936;
        @AttrRes
        public static final int qrcv_borderColor = 2130968937;
        @AttrRes
        public static final int qrcv_borderSize = 2130968938;
        @AttrRes
        public static final int qrcv_cornerColor = 2130968939;
        @AttrRes
        public static final int qrcv_cornerDisplayType = 2130968940;
        @AttrRes
        public static final int qrcv_cornerLength = 2130968941;
        @AttrRes
        public static final int qrcv_cornerSize = 2130968942;
        @AttrRes
        public static final int qrcv_customGridScanLineDrawable = 2130968943;
        @AttrRes
        public static final int qrcv_customScanLineDrawable = 2130968944;
        @AttrRes
        public static final int qrcv_isAutoZoom = 2130968945;
        @AttrRes
        public static final int qrcv_isBarcode = 2130968946;
        @AttrRes
        public static final int qrcv_isOnlyDecodeScanBoxArea = 2130968947;
        @AttrRes
        public static final int qrcv_isScanLineReverse = 2130968948;
        @AttrRes
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 2130968949;
        @AttrRes
        public static final int qrcv_isShowDefaultScanLineDrawable = 2130968950;
        @AttrRes
        public static final int qrcv_isShowLocationPoint = 2130968951;
        @AttrRes
        public static final int qrcv_isShowTipBackground = 2130968952;
        @AttrRes
        public static final int qrcv_isShowTipTextAsSingleLine = 2130968953;
        @AttrRes
        public static final int qrcv_isTipTextBelowRect = 2130968954;
        @AttrRes
        public static final int qrcv_maskColor = 2130968955;
        @AttrRes
        public static final int qrcv_qrCodeTipText = 2130968956;
        @AttrRes
        public static final int qrcv_rectWidth = 2130968957;
        @AttrRes
        public static final int qrcv_scanLineColor = 2130968958;
        @AttrRes
        public static final int qrcv_scanLineMargin = 2130968959;
        @AttrRes
        public static final int qrcv_scanLineSize = 2130968960;
        @AttrRes
        public static final int qrcv_tipBackgroundColor = 2130968961;
        @AttrRes
        public static final int qrcv_tipTextColor = 2130968962;
        @AttrRes
        public static final int qrcv_tipTextMargin = 2130968963;
        @AttrRes
        public static final int qrcv_tipTextSize = 2130968964;
        @AttrRes
        public static final int qrcv_toolbarHeight = 2130968965;
        @AttrRes
        public static final int qrcv_topOffset = 2130968966;
        @AttrRes
        public static final int qrcv_verticalBias = 2130968967;
        @AttrRes
        public static final int queryBackground = 2130968968;
        @AttrRes
        public static final int queryHint = 2130968969;
        @AttrRes
        public static final int radioButtonStyle = 2130968970;
        @AttrRes
        public static final int ratingBarStyle = 2130968971;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968972;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968973;
        @AttrRes
        public static final int require = 2130968974;
        @AttrRes
        public static final int retryImage = 2130968975;
        @AttrRes
        public static final int retryImageScaleType = 2130968976;
        @AttrRes
        public static final int reverseLayout = 2130968977;
        @AttrRes
        public static final int rippleColor = 2130968978;
        @AttrRes
        public static final int roundAsCircle = 2130968979;
        @AttrRes
        public static final int roundBottomLeft = 2130968980;
        @AttrRes
        public static final int roundBottomRight = 2130968981;
        @AttrRes
        public static final int roundTopLeft = 2130968982;
        @AttrRes
        public static final int roundTopRight = 2130968983;
        @AttrRes
        public static final int roundWithOverlayColor = 2130968984;
        @AttrRes
        public static final int roundedCornerRadius = 2130968985;
        @AttrRes
        public static final int roundingBorderColor = 2130968986;
        @AttrRes
        public static final int roundingBorderPadding = 2130968987;
        @AttrRes
        public static final int roundingBorderWidth = 2130968988;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968989;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968990;
        /**
         * scroll_time sorts after scrimVisibleHeightTrigger because 'o' follows 'i' at the fourth
         * letter, and it gets 2130968991.
         */
        @AttrRes
        public static final int scroll_time = 2130968991;
        @AttrRes
        public static final int searchHintIcon = 2130968992;
        @AttrRes
        public static final int searchIcon = 2130968993;
        @AttrRes
        public static final int searchViewStyle = 2130968994;
        @AttrRes
        public static final int seekBarStyle = 2130968995;
        @AttrRes
        public static final int selectableItemBackground = 2130968996;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968997;
        @AttrRes
        public static final int showAsAction = 2130968998;
        @AttrRes
        public static final int showDivider = 2130968999;
        @AttrRes
        public static final int showDividers = 2130969000;
        @AttrRes
        public static final int showText = 2130969001;
        @AttrRes
        public static final int showTextArrow = 2130969002;
        /**
         * R2.attr.showTitle is 2130969003. The id class has its own showTitle, 2131296664.
         * showText and showTextArrow sit just before it because 'x' precedes 'i'... rather because
         * "showTe" sorts before "showTi".
         */
        @AttrRes
        public static final int showTitle = 2130969003;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130969004;
        @AttrRes
        public static final int spanCount = 2130969005;
        @AttrRes
        public static final int spinBars = 2130969006;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130969007;
        @AttrRes
        public static final int spinnerStyle = 2130969008;
        @AttrRes
        public static final int splitTrack = 2130969009;
        @AttrRes
        public static final int srcCompat = 2130969010;
        @AttrRes
        public static final int stackFromEnd = 2130969011;
        @AttrRes
        public static final int state_above_anchor = 2130969012;
        @AttrRes
        public static final int state_collapsed = 2130969013;
        @AttrRes
        public static final int state_collapsible = 2130969014;
        @AttrRes
        public static final int statusBarBackground = 2130969015;
        @AttrRes
        public static final int statusBarScrim = 2130969016;
        @AttrRes
        public static final int subMenuArrow = 2130969017;
        @AttrRes
        public static final int submitBackground = 2130969018;
        @AttrRes
        public static final int subtitle = 2130969019;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969020;
        @AttrRes
        public static final int subtitleTextColor = 2130969021;
        @AttrRes
        public static final int subtitleTextStyle = 2130969022;
        @AttrRes
        public static final int suggestionRowLayout = 2130969023;
        @AttrRes
        public static final int switchMinWidth = 2130969024;
        @AttrRes
        public static final int switchPadding = 2130969025;
        @AttrRes
        public static final int switchStyle = 2130969026;
        @AttrRes
        public static final int switchTextAppearance = 2130969027;
        @AttrRes
        public static final int tabBackground = 2130969028;
        @AttrRes
        public static final int tabContentStart = 2130969029;
        @AttrRes
        public static final int tabGravity = 2130969030;
        @AttrRes
        public static final int tabIndicatorColor = 2130969031;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969032;
        @AttrRes
        public static final int tabMaxWidth = 2130969033;
        @AttrRes
        public static final int tabMinWidth = 2130969034;
        /**
         * R2.attr.tabMode (2130969035) is distinct from R2.id.tabMode (2131296690).
         */
        @AttrRes
        public static final int tabMode = 2130969035;
        @AttrRes
        public static final int tabPadding = 2130969036;
        @AttrRes
        public static final int tabPaddingBottom = 2130969037;
        @AttrRes
        public static final int tabPaddingEnd = 2130969038;
        @AttrRes
        public static final int tabPaddingStart = 2130969039;
        @AttrRes
        public static final int tabPaddingTop = 2130969040;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969041;
        @AttrRes
        public static final int tabTextAppearance = 2130969042;
        @AttrRes
        public static final int tabTextColor = 2130969043;
        @AttrRes
        public static final int textAllCaps = 2130969044;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969045;
        @AttrRes
        public static final int textAppearanceListItem = 2130969046;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969047;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969048;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969049;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969050;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969051;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969052;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969053;
        @AttrRes
        public static final int textColorError = 2130969054;
        @AttrRes
        public static final int textColorSearchUrl = 2130969055;
        @AttrRes
        public static final int theme = 2130969056;
        @AttrRes
        public static final int thickness = 2130969057;
        @AttrRes
        public static final int thumbTextPadding = 2130969058;
        @AttrRes
        public static final int thumbTint = 2130969059;
        @AttrRes
        public static final int thumbTintMode = 2130969060;
        @AttrRes
        public static final int tickMark = 2130969061;
        @AttrRes
        public static final int tickMarkTint = 2130969062;
        @AttrRes
        public static final int tickMarkTintMode = 2130969063;
        @AttrRes
        public static final int tint = 2130969064;
        @AttrRes
        public static final int tintMode = 2130969065;
        /**
         * R2.attr.title is 2130969066. The camel-case title names then run up to titleTextStyle
         * (2130969077) before title_background (2130969078), because uppercase letters sort before
         * '_'.
         */
        @AttrRes
        public static final int title = 2130969066;
        @AttrRes
        public static final int titleEnabled = 2130969067;
        @AttrRes
        public static final int titleImg = 2130969068;
        @AttrRes
        public static final int titleMargin = 2130969069;
        @AttrRes
        public static final int titleMarginBottom = 2130969070;
        @AttrRes
        public static final int titleMarginEnd = 2130969071;
        @AttrRes
        public static final int titleMarginStart = 2130969072;
        @AttrRes
        public static final int titleMarginTop = 2130969073;
        @AttrRes
        public static final int titleMargins = 2130969074;
        @AttrRes
        public static final int titleTextAppearance = 2130969075;
        @AttrRes
        public static final int titleTextColor = 2130969076;
        @AttrRes
        public static final int titleTextStyle = 2130969077;
        @AttrRes
        public static final int title_background = 2130969078;
        @AttrRes
        public static final int title_height = 2130969079;
        @AttrRes
        public static final int title_textcolor = 2130969080;
        @AttrRes
        public static final int title_textsize = 2130969081;
        @AttrRes
        public static final int toolbarId = 2130969082;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969083;
        @AttrRes
        public static final int toolbarStyle = 2130969084;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969085;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969086;
        @AttrRes
        public static final int tooltipText = 2130969087;
        @AttrRes
        public static final int track = 2130969088;
        @AttrRes
        public static final int trackTint = 2130969089;
        @AttrRes
        public static final int trackTintMode = 2130969090;
        @AttrRes
        public static final int useCompatPadding = 2130969091;
        @AttrRes
        public static final int viewAspectRatio = 2130969092;
        @AttrRes
        public static final int viewInflaterClass = 2130969093;
        @AttrRes
        public static final int voiceIcon = 2130969094;
        @AttrRes
        public static final int windowActionBar = 2130969095;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969096;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969097;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969098;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969099;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969100;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969101;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969102;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969103;
        @AttrRes
        public static final int windowNoTitle = 2130969104;
        /**
         * The zxing_ attributes are the last nine values of the block, 2130969105 through
         * 2130969113. zxing_viewfinder_mask holds the highest attr value.
         */
        @AttrRes
        public static final int zxing_framing_rect_height = 2130969105;
        @AttrRes
        public static final int zxing_framing_rect_width = 2130969106;
        /**
         * zxing_possible_result_points is declared three times: here as 2130969107, in color as
         * 2131099795 and in id as 2131296829. Choosing the wrong nested class gives a different
         * number with no compile error.
         */
        @AttrRes
        public static final int zxing_possible_result_points = 2130969107;
        @AttrRes
        public static final int zxing_preview_scaling_strategy = 2130969108;
        @AttrRes
        public static final int zxing_result_view = 2130969109;
        @AttrRes
        public static final int zxing_scanner_layout = 2130969110;
        @AttrRes
        public static final int zxing_use_texture_view = 2130969111;
        @AttrRes
        public static final int zxing_viewfinder_laser = 2130969112;
        @AttrRes
        public static final int zxing_viewfinder_mask = 2130969113;

        /**
         * The constructor is empty like the others. The class exists only to group the 538 static
         * values above under the qualifier attr.
         */
        public attr() {
        }
    }

    public static final class bool {
        /**
         * abc_action_bar_embed_tabs holds the base value 2131034112 because it sorts first among
         * the four abc_ names.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034115;

        public bool() {
        }
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099651;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099652;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099654;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099655;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099659;
        @ColorRes
        public static final int abc_search_url_text = 2131099660;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099663;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099665;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099666;
        @ColorRes
        public static final int abc_tint_default = 2131099667;
        @ColorRes
        public static final int abc_tint_edittext = 2131099668;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099669;
        @ColorRes
        public static final int abc_tint_spinner = 2131099670;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099671;
        @ColorRes
        public static final int accent_material_dark = 2131099672;
        @ColorRes
        public static final int accent_material_light = 2131099673;
        @ColorRes
        public static final int background_floating_material_dark = 2131099674;
        @ColorRes
        public static final int background_floating_material_light = 2131099675;
        @ColorRes
        public static final int background_material_dark = 2131099676;
        @ColorRes
        public static final int background_material_light = 2131099677;
        /**
         * black_30_percent, 2131099678, sorts after background_material_light because 'l' follows
         * 'a' at the second letter. Its value contains nothing that relates to the name.
         */
        @ColorRes
        public static final int black_30_percent = 2131099678;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099680;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099682;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099684;
        @ColorRes
        public static final int btn_enable_color = 2131099685;
        @ColorRes
        public static final int button_material_dark = 2131099686;
        @ColorRes
        public static final int button_material_light = 2131099687;
        @ColorRes
        public static final int card_sign_day = 2131099688;
        /**
         * R2.color.colorAccent, colorPrimary and colorPrimaryDark are 2131099689, 2131099690 and
         * 2131099691. The attr class has fields with the same names at 2130968670, 2130968677 and
         * 2130968678.
         */
        @ColorRes
        public static final int colorAccent = 2131099689;
        @ColorRes
        public static final int colorPrimary = 2131099690;
        @ColorRes
        public static final int colorPrimaryDark = 2131099691;
        /**
         * colorPrimaryDarkTrans (2131099692) follows colorPrimaryDark because a longer name with
         * the same prefix sorts after the shorter one.
         */
        @ColorRes
        public static final int colorPrimaryDarkTrans = 2131099692;
        /**
         * color_333333 sorts after colorPrimaryDarkTrans because 'P' (80) comes before '_' (95).
         * Its value is 2131099693: the digits in the name do not appear in the constant.
         */
        @ColorRes
        public static final int color_333333 = 2131099693;
        @ColorRes
        public static final int color_999999 = 2131099694;
        /**
         * color_CCCCCC (2131099695) precedes color_black (2131099696) because uppercase 'C' (67)
         * sorts before lowercase 'b' (98).
         */
        @ColorRes
        public static final int color_CCCCCC = 2131099695;
        @ColorRes
        public static final int color_black = 2131099696;
        @ColorRes
        public static final int color_f5f5f5 = 2131099697;
        @ColorRes
        public static final int color_red = 2131099698;
        @ColorRes
        public static final int color_select = 2131099699;
        @ColorRes
        public static final int color_white = 2131099700;
        @ColorRes
        public static final int daily_photo_date = 2131099701;
        @ColorRes
        public static final int daily_photo_disable = 2131099702;
        @ColorRes
        public static final int design_blue = 2131099703;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099704;
        @ColorRes
        public static final int design_error = 2131099705;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099706;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099707;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099708;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099709;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099710;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099711;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099712;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099713;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099714;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099715;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099716;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099717;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099718;
        @ColorRes
        public static final int error_color_material = 2131099719;
        @ColorRes
        public static final int factor_blue_color = 2131099720;
        @ColorRes
        public static final int float_text_color = 2131099721;
        @ColorRes
        public static final int foreground_material_dark = 2131099722;
        @ColorRes
        public static final int foreground_material_light = 2131099723;
        @ColorRes
        public static final int grey_bg = 2131099724;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099725;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099726;
        @ColorRes
        public static final int line_color = 2131099727;
        @ColorRes
        public static final int listitem_seperator = 2131099728;
        @ColorRes
        public static final int long_edit_bgcolor = 2131099729;
        /**
         * The material_ names follow character order, not numeric order: material_grey_100, 300
         * and 50 get 2131099735, 2131099736 and 2131099737, because '5' sorts after '3'. Then come
         * 600, 800, 850 and 900.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131099730;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099731;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099732;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099733;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099734;
        @ColorRes
        public static final int material_grey_100 = 2131099735;
        @ColorRes
        public static final int material_grey_300 = 2131099736;
        @ColorRes
        public static final int material_grey_50 = 2131099737;
        @ColorRes
        public static final int material_grey_600 = 2131099738;
        @ColorRes
        public static final int material_grey_800 = 2131099739;
        @ColorRes
        public static final int material_grey_850 = 2131099740;
        @ColorRes
        public static final int material_grey_900 = 2131099741;
        @ColorRes
        public static final int md_btn_selected = 2131099742;
        @ColorRes
        public static final int md_btn_selected_dark = 2131099743;
        @ColorRes
        public static final int md_divider_black = 2131099744;
        @ColorRes
        public static final int md_divider_white = 2131099745;
        @ColorRes
        public static final int md_edittext_error = 2131099746;
        @ColorRes
        public static final int md_material_blue_600 = 2131099747;
        @ColorRes
        public static final int md_material_blue_800 = 2131099748;
        @ColorRes
        public static final int medication_blue = 2131099749;
        @ColorRes
        public static final int network_tip_color = 2131099750;
        @ColorRes
        public static final int notification_action_color_filter = 2131099751;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099752;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099753;
        @ColorRes
        public static final int official_blue = 2131099754;
        @ColorRes
        public static final int official_blue_dark = 2131099755;
        @ColorRes
        public static final int official_blue_light = 2131099756;
        @ColorRes
        public static final int official_blue_new = 2131099757;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099758;
        @ColorRes
        public static final int primary_dark_material_light = 2131099759;
        @ColorRes
        public static final int primary_material_dark = 2131099760;
        @ColorRes
        public static final int primary_material_light = 2131099761;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099762;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099763;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099764;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099765;
        @ColorRes
        public static final int progressbar = 2131099766;
        @ColorRes
        public static final int ripple_material_dark = 2131099767;
        @ColorRes
        public static final int ripple_material_light = 2131099768;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099769;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099770;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099771;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099772;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099773;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099774;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099775;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099776;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099777;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099778;
        @ColorRes
        public static final int tab_bar_bgcolor = 2131099779;
        @ColorRes
        public static final int text_commom_color = 2131099780;
        @ColorRes
        public static final int text_disenable_color = 2131099781;
        @ColorRes
        public static final int text_office_color = 2131099782;
        @ColorRes
        public static final int text_red = 2131099783;
        @ColorRes
        public static final int toolbar_end = 2131099784;
        @ColorRes
        public static final int toolbar_start = 2131099785;
        @ColorRes
        public static final int tooltip_background_dark = 2131099786;
        @ColorRes
        public static final int tooltip_background_light = 2131099787;
        /**
         * transparent is 2131099788, placed between tooltip_background_light and white_30_percent
         * in character order. zxing_transparent is a separate constant, 2131099798.
         */
        @ColorRes
        public static final int transparent = 2131099788;
        @ColorRes
        public static final int white_30_percent = 2131099789;
        @ColorRes
        public static final int yellow_tip = 2131099790;
        /**
         * The color zxing_ names start with the four zxing_custom_ values, 2131099791 to
         * 2131099794. They come before zxing_possible_result_points because 'c' sorts before 'p'.
         */
        @ColorRes
        public static final int zxing_custom_possible_result_points = 2131099791;
        @ColorRes
        public static final int zxing_custom_result_view = 2131099792;
        @ColorRes
        public static final int zxing_custom_viewfinder_laser = 2131099793;
        @ColorRes
        public static final int zxing_custom_viewfinder_mask = 2131099794;
        /**
         * R2.color.zxing_possible_result_points is 2131099795. The attr field of the same name is
         * 2130969107 and the id field is 2131296829.
         */
        @ColorRes
        public static final int zxing_possible_result_points = 2131099795;
        /**
         * zxing_result_view, zxing_viewfinder_laser and zxing_viewfinder_mask in color
         * (2131099796, 2131099799, 2131099800) match attr names whose values are 2130969109,
         * 2130969112 and 2130969113.
         */
        @ColorRes
        public static final int zxing_result_view = 2131099796;
        @ColorRes
        public static final int zxing_status_text = 2131099797;
        @ColorRes
        public static final int zxing_transparent = 2131099798;
        @ColorRes
        public static final int zxing_viewfinder_laser = 2131099799;
        /**
         * zxing_viewfinder_mask closes the color block at 2131099800, 153 values above and
         * including 2131099648.
         */
        @ColorRes
        public static final int zxing_viewfinder_mask = 2131099800;

        public color() {
        }
    }

    public static final class dimen {
        /**
         * The abc_ names fill the first 75 values, ending with
         * abc_text_size_title_material_toolbar at 2131165258. activity_horizontal_margin follows
         * at 2131165259 because "ac" sorts after "ab".
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165184;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131165185;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131165186;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131165187;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131165188;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131165189;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131165193;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131165194;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131165198;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131165199;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131165200;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131165201;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131165202;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131165203;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131165204;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131165205;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131165206;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131165207;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131165208;
        @DimenRes
        public static final int abc_control_corner_material = 2131165209;
        @DimenRes
        public static final int abc_control_inset_material = 2131165210;
        @DimenRes
        public static final int abc_control_padding_material = 2131165211;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131165212;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131165213;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131165214;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131165215;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165216;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131165217;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131165218;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131165219;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131165220;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131165221;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131165222;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131165223;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131165224;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131165225;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131165226;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131165227;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131165228;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131165229;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131165230;
        @DimenRes
        public static final int abc_floating_window_z = 2131165231;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131165232;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131165233;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131165234;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131165235;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131165236;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165237;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165238;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165239;
        @DimenRes
        public static final int abc_switch_padding = 2131165240;
        /**
         * The abc_text_size names: abc_text_size_title_material (2131165257) precedes
         * abc_text_size_title_material_toolbar (2131165258) because the shorter name is a prefix
         * of the longer one.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131165241;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131165242;
        @DimenRes
        public static final int abc_text_size_button_material = 2131165243;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131165244;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131165245;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131165246;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131165247;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131165248;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131165249;
        @DimenRes
        public static final int abc_text_size_large_material = 2131165250;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131165251;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131165252;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131165253;
        @DimenRes
        public static final int abc_text_size_small_material = 2131165254;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131165255;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131165256;
        @DimenRes
        public static final int abc_text_size_title_material = 2131165257;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131165258;
        @DimenRes
        public static final int activity_horizontal_margin = 2131165259;
        @DimenRes
        public static final int circular_progress_border = 2131165260;
        @DimenRes
        public static final int common_tabbar_height = 2131165261;
        @DimenRes
        public static final int common_toolbar_height = 2131165262;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131165263;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131165264;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131165265;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131165266;
        @DimenRes
        public static final int compat_control_corner_material = 2131165267;
        @DimenRes
        public static final int content_normal_size = 2131165268;
        @DimenRes
        public static final int design_appbar_elevation = 2131165269;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131165270;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131165271;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131165272;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131165273;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131165274;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131165275;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131165276;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131165277;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131165278;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131165279;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131165280;
        @DimenRes
        public static final int design_fab_border_width = 2131165281;
        @DimenRes
        public static final int design_fab_elevation = 2131165282;
        @DimenRes
        public static final int design_fab_image_size = 2131165283;
        @DimenRes
        public static final int design_fab_size_mini = 2131165284;
        @DimenRes
        public static final int design_fab_size_normal = 2131165285;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131165286;
        @DimenRes
        public static final int design_navigation_elevation = 2131165287;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131165288;
        @DimenRes
        public static final int design_navigation_icon_size = 2131165289;
        @DimenRes
        public static final int design_navigation_max_width = 2131165290;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131165291;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131165292;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131165293;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131165294;
        @DimenRes
        public static final int design_snackbar_elevation = 2131165295;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131165296;
        @DimenRes
        public static final int design_snackbar_max_width = 2131165297;
        @DimenRes
        public static final int design_snackbar_min_width = 2131165298;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131165299;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131165300;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131165301;
        @DimenRes
        public static final int design_snackbar_text_size = 2131165302;
        @DimenRes
        public static final int design_tab_max_width = 2131165303;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131165304;
        @DimenRes
        public static final int design_tab_text_size = 2131165305;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131165306;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131165307;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131165308;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131165309;
        @DimenRes
        public static final int fastscroll_margin = 2131165310;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131165311;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131165312;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131165313;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131165314;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131165315;
        @DimenRes
        public static final int hint_alpha_material_light = 2131165316;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131165317;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131165318;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165319;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165320;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131165321;
        @DimenRes
        public static final int list_divider_height = 2131165322;
        /**
         * The md_ dimensions run from md_action_corner_radius (2131165323) to md_title_textsize
         * (2131165358), which makes 36 values.
         */
        @DimenRes
        public static final int md_action_corner_radius = 2131165323;
        @DimenRes
        public static final int md_bg_corner_radius = 2131165324;
        @DimenRes
        public static final int md_button_frame_vertical_padding = 2131165325;
        @DimenRes
        public static final int md_button_height = 2131165326;
        @DimenRes
        public static final int md_button_inset_horizontal = 2131165327;
        @DimenRes
        public static final int md_button_inset_vertical = 2131165328;
        @DimenRes
        public static final int md_button_min_width = 2131165329;
        @DimenRes
        public static final int md_button_padding_frame_side = 2131165330;
        @DimenRes
        public static final int md_button_padding_horizontal = 2131165331;
        @DimenRes
        public static final int md_button_padding_horizontal_internalexternal = 2131165332;
        @DimenRes
        public static final int md_button_padding_vertical = 2131165333;
        @DimenRes
        public static final int md_button_textpadding_horizontal = 2131165334;
        @DimenRes
        public static final int md_button_textsize = 2131165335;
        @DimenRes
        public static final int md_content_padding_bottom = 2131165336;
        @DimenRes
        public static final int md_content_padding_top = 2131165337;
        @DimenRes
        public static final int md_content_textsize = 2131165338;
        @DimenRes
        public static final int md_dialog_frame_margin = 2131165339;
        @DimenRes
        public static final int md_dialog_horizontal_margin = 2131165340;
        @DimenRes
        public static final int md_dialog_max_width = 2131165341;
        @DimenRes
        public static final int md_dialog_vertical_margin = 2131165342;
        @DimenRes
        public static final int md_divider_height = 2131165343;
        @DimenRes
        public static final int md_icon_margin = 2131165344;
        /**
         * R2.dimen.md_icon_max_size is 2131165345, while R2.attr.md_icon_max_size is 2130968873.
         * Code that needs the dimension itself must use the dimen class.
         */
        @DimenRes
        public static final int md_icon_max_size = 2131165345;
        @DimenRes
        public static final int md_listitem_control_margin = 2131165346;
        @DimenRes
        public static final int md_listitem_height = 2131165347;
        @DimenRes
        public static final int md_listitem_margin_left = 2131165348;
        @DimenRes
        public static final int md_listitem_textsize = 2131165349;
        @DimenRes
        public static final int md_listitem_vertical_margin = 2131165350;
        @DimenRes
        public static final int md_listitem_vertical_margin_choice = 2131165351;
        @DimenRes
        public static final int md_neutral_button_margin = 2131165352;
        @DimenRes
        public static final int md_notitle_vertical_padding = 2131165353;
        @DimenRes
        public static final int md_notitle_vertical_padding_more = 2131165354;
        @DimenRes
        public static final int md_simplelistitem_padding_top = 2131165355;
        @DimenRes
        public static final int md_title_frame_margin_bottom = 2131165356;
        @DimenRes
        public static final int md_title_frame_margin_bottom_less = 2131165357;
        @DimenRes
        public static final int md_title_textsize = 2131165358;
        @DimenRes
        public static final int notification_action_icon_size = 2131165359;
        @DimenRes
        public static final int notification_action_text_size = 2131165360;
        @DimenRes
        public static final int notification_big_circle_margin = 2131165361;
        @DimenRes
        public static final int notification_content_margin_start = 2131165362;
        @DimenRes
        public static final int notification_large_icon_height = 2131165363;
        @DimenRes
        public static final int notification_large_icon_width = 2131165364;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131165365;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131165366;
        @DimenRes
        public static final int notification_right_icon_size = 2131165367;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131165368;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131165369;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131165370;
        @DimenRes
        public static final int notification_subtext_size = 2131165371;
        @DimenRes
        public static final int notification_top_pad = 2131165372;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131165373;
        @DimenRes
        public static final int register_button_height = 2131165374;
        @DimenRes
        public static final int short_button_height = 2131165375;
        @DimenRes
        public static final int tooltip_corner_radius = 2131165376;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131165377;
        @DimenRes
        public static final int tooltip_margin = 2131165378;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131165379;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131165380;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131165381;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131165382;
        /**
         * tooltip_y_offset_touch ends the dimen block at 2131165383. The next block, drawable,
         * starts at 2131230727.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131165383;

        public dimen() {
        }
    }

    /**
     * 299 drawable constants, 2131230727 through 2131231025 (1025 minus 727 plus 1 is 299). Unlike
     * the other groups, the first value here does not end in the same rounded form as the other
     * blocks' first values.
     */
    public static final class drawable {
        /**
         * abc_ab_share_pack_mtrl_alpha is the lowest drawable value, 2131230727. The abc_ run
         * continues up to abc_vector_test at 2131230809.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131230728;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131230729;
        @DrawableRes
        public static final int abc_btn_check_material = 2131230730;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131230733;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131230734;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131230735;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131230740;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131230741;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
        @DrawableRes
        public static final int abc_control_background_material = 2131230743;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131230744;
        @DrawableRes
        public static final int abc_edit_text_material = 2131230745;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131230746;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131230748;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131230750;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131230753;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131230757;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131230758;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131230759;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131230760;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131230761;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131230762;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131230763;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131230764;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131230765;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131230766;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131230767;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131230768;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131230769;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131230770;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131230771;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131230773;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131230774;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131230775;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131230776;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131230777;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131230779;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131230780;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131230781;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131230782;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131230788;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131230789;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131230790;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131230791;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131230792;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131230793;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131230794;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131230795;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131230797;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131230805;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131230808;
        @DrawableRes
        public static final int abc_vector_test = 2131230809;
        /**
         * about_icon (2131230810) follows abc_vector_test because 'o' sorts after 'c' at the
         * second letter.
         */
        @DrawableRes
        public static final int about_icon = 2131230810;
        @DrawableRes
        public static final int app_toolbar_bg = 2131230811;
        @DrawableRes
        public static final int arrow_right = 2131230812;
        @DrawableRes
        public static final int authdata_icon = 2131230813;
        @DrawableRes
        public static final int avater_icon = 2131230814;
        @DrawableRes
        public static final int avd_hide_password = 2131230815;
        @DrawableRes
        public static final int avd_show_password = 2131230816;
        @DrawableRes
        public static final int banner_circle_select = 2131230817;
        @DrawableRes
        public static final int banner_circle_unselect = 2131230818;
        @DrawableRes
        public static final int banner_unit_bg = 2131230819;
        @DrawableRes
        public static final int banner_welcome = 2131230820;
        @DrawableRes
        public static final int black_background = 2131230821;
        @DrawableRes
        public static final int blue_btn_bg = 2131230822;
        @DrawableRes
        public static final int blue_btn_left_bg = 2131230823;
        @DrawableRes
        public static final int blue_cancel_rect_btn = 2131230824;
        @DrawableRes
        public static final int blue_content_corner = 2131230825;
        @DrawableRes
        public static final int blue_gradient_btn = 2131230826;
        @DrawableRes
        public static final int blue_gradient_rect_btn = 2131230827;
        @DrawableRes
        public static final int blue_stroke_btn_bg = 2131230828;
        @DrawableRes
        public static final int blue_text_show_bg = 2131230829;
        @DrawableRes
        public static final int bottom_message_tip = 2131230830;
        @DrawableRes
        public static final int camera_image = 2131230831;
        @DrawableRes
        public static final int capture_lifemall_bg = 2131230832;
        @DrawableRes
        public static final int capture_task_bg = 2131230833;
        @DrawableRes
        public static final int card_bg = 2131230834;
        @DrawableRes
        public static final int card_more_btn = 2131230835;
        @DrawableRes
        public static final int card_sign_img = 2131230836;
        @DrawableRes
        public static final int cb_check_bg = 2131230837;
        @DrawableRes
        public static final int cb_normal_bg = 2131230838;
        @DrawableRes
        public static final int checkbox_bg = 2131230839;
        @DrawableRes
        public static final int checkver_icon = 2131230840;
        @DrawableRes
        public static final int collapse_icon = 2131230841;
        @DrawableRes
        public static final int common_back_ic = 2131230842;
        @DrawableRes
        public static final int daily_circle_bg = 2131230843;
        @DrawableRes
        public static final int daily_photo_date_bg = 2131230844;
        @DrawableRes
        public static final int daily_photo_holder = 2131230845;
        @DrawableRes
        public static final int daily_torday_uploaded = 2131230846;
        @DrawableRes
        public static final int daliy_camer_bg = 2131230847;
        @DrawableRes
        public static final int daliy_center_bg = 2131230848;
        @DrawableRes
        public static final int daliy_tip_bg = 2131230849;
        @DrawableRes
        public static final int dash_line_bg = 2131230850;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131230851;
        @DrawableRes
        public static final int design_fab_background = 2131230852;
        @DrawableRes
        public static final int design_ic_visibility = 2131230853;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131230854;
        @DrawableRes
        public static final int design_password_eye = 2131230855;
        @DrawableRes
        public static final int design_snackbar_background = 2131230856;
        @DrawableRes
        public static final int dialog_content_bg = 2131230857;
        @DrawableRes
        public static final int download_progressbar = 2131230858;
        /**
         * error is 2131230859. The id class has only error_buttom, error_icon, error_message and
         * error_page, so it has no field named error.
         */
        @DrawableRes
        public static final int error = 2131230859;
        @DrawableRes
        public static final int factor_exchange_icon = 2131230860;
        @DrawableRes
        public static final int factor_grouth_waite_bg = 2131230861;
        @DrawableRes
        public static final int factor_name_icon = 2131230862;
        @DrawableRes
        public static final int factor_num_bg_pre = 2131230863;
        @DrawableRes
        public static final int factor_task_bg = 2131230864;
        @DrawableRes
        public static final int factor_task_more = 2131230865;
        @DrawableRes
        public static final int factor_task_unit_bg = 2131230866;
        @DrawableRes
        public static final int factor_wiget_bg = 2131230867;
        @DrawableRes
        public static final int fetch_waite_bg = 2131230868;
        @DrawableRes
        public static final int fetch_waite_icon = 2131230869;
        @DrawableRes
        public static final int first_rank_bg = 2131230870;
        @DrawableRes
        public static final int gray_radius = 2131230871;
        @DrawableRes
        public static final int grey_btn_bg = 2131230872;
        @DrawableRes
        public static final int grey_btn_right_bg = 2131230873;
        @DrawableRes
        public static final int health_example_bg = 2131230874;
        @DrawableRes
        public static final int health_example_top_bg = 2131230875;
        @DrawableRes
        public static final int hollow_circle = 2131230876;
        /**
         * R2.drawable.home (2131230877) and R2.id.home (2131296436) are different values.
         * home_outline follows home here at 2131230878 because the longer name sorts after its own
         * prefix.
         */
        @DrawableRes
        public static final int home = 2131230877;
        @DrawableRes
        public static final int home_outline = 2131230878;
        @DrawableRes
        public static final int ic_arrow_drop_down_black = 2131230879;
        @DrawableRes
        public static final int ic_launcher_background = 2131230880;
        @DrawableRes
        public static final int ic_launcher_foreground = 2131230881;
        @DrawableRes
        public static final int ic_more_vert_black = 2131230882;
        @DrawableRes
        public static final int ic_title = 2131230883;
        @DrawableRes
        public static final int ic_weixin = 2131230884;
        /**
         * icon_auth1 and icon_auth2 are consecutive, 2131230885 and 2131230886. The
         * icon_medication_ names then take 2131230888 through 2131230895 in character order.
         */
        @DrawableRes
        public static final int icon_auth1 = 2131230885;
        @DrawableRes
        public static final int icon_auth2 = 2131230886;
        @DrawableRes
        public static final int icon_down_arrow = 2131230887;
        @DrawableRes
        public static final int icon_medication_add = 2131230888;
        @DrawableRes
        public static final int icon_medication_blue = 2131230889;
        @DrawableRes
        public static final int icon_medication_cancel = 2131230890;
        @DrawableRes
        public static final int icon_medication_confirm = 2131230891;
        @DrawableRes
        public static final int icon_medication_red = 2131230892;
        @DrawableRes
        public static final int icon_medication_skip = 2131230893;
        @DrawableRes
        public static final int icon_medication_smile = 2131230894;
        @DrawableRes
        public static final int icon_medication_tips = 2131230895;
        @DrawableRes
        public static final int icon_ranking = 2131230896;
        @DrawableRes
        public static final int icon_ranking_run = 2131230897;
        @DrawableRes
        public static final int icon_required = 2131230898;
        @DrawableRes
        public static final int icon_up_arrow = 2131230899;
        @DrawableRes
        public static final int img_drug = 2131230900;
        /**
         * img_tremor_action1 to img_tremor_action3 are 2131230901 to 2131230903, so action N
         * equals 2131230900 plus N for the values listed here.
         */
        @DrawableRes
        public static final int img_tremor_action1 = 2131230901;
        @DrawableRes
        public static final int img_tremor_action2 = 2131230902;
        @DrawableRes
        public static final int img_tremor_action3 = 2131230903;
        @DrawableRes
        public static final int img_tremor_success = 2131230904;
        @DrawableRes
        public static final int impluse_bottom_bg = 2131230905;
        @DrawableRes
        public static final int impluse_name_icon = 2131230906;
        @DrawableRes
        public static final int impluse_what_bg = 2131230907;
        @DrawableRes
        public static final int invite_friend_bottom_bg = 2131230908;
        @DrawableRes
        public static final int invite_friend_top_pg = 2131230909;
        @DrawableRes
        public static final int invite_icon = 2131230910;
        @DrawableRes
        public static final int laiyin_about_bottom = 2131230911;
        @DrawableRes
        public static final int laiyin_about_top = 2131230912;
        /**
         * R2.drawable.left_btn is 2131230913, while R2.id.left_btn is 2131296501. right_btn
         * likewise differs: 2131230973 here and 2131296607 in id.
         */
        @DrawableRes
        public static final int left_btn = 2131230913;
        @DrawableRes
        public static final int left_btn_red = 2131230914;
        @DrawableRes
        public static final int left_white_btn_bg = 2131230915;
        @DrawableRes
        public static final int login_icon = 2131230916;
        /**
         * R2.drawable.logo is 2131230917. The attr field logo is 2130968854, and login_icon sits
         * just before this one at 2131230916.
         */
        @DrawableRes
        public static final int logo = 2131230917;
        @DrawableRes
        public static final int long_btn_bg = 2131230918;
        @DrawableRes
        public static final int long_content_bg = 2131230919;
        @DrawableRes
        public static final int long_edit_bg = 2131230920;
        @DrawableRes
        public static final int long_spinner_bg = 2131230921;
        @DrawableRes
        public static final int main_bg_factor = 2131230922;
        /**
         * R2.drawable.md_btn_selected (2131230923) and md_btn_selected_dark (2131230924) differ
         * from the color fields of the same names, 2131099742 and 2131099743.
         */
        @DrawableRes
        public static final int md_btn_selected = 2131230923;
        @DrawableRes
        public static final int md_btn_selected_dark = 2131230924;
        @DrawableRes
        public static final int md_btn_selector = 2131230925;
        @DrawableRes
        public static final int md_btn_selector_dark = 2131230926;
        @DrawableRes
        public static final int md_btn_selector_ripple = 2131230927;
        @DrawableRes
        public static final int md_btn_selector_ripple_dark = 2131230928;
        @DrawableRes
        public static final int md_btn_shape = 2131230929;
        @DrawableRes
        public static final int md_item_selected = 2131230930;
        @DrawableRes
        public static final int md_item_selected_dark = 2131230931;
        @DrawableRes
        public static final int md_nav_back = 2131230932;
        @DrawableRes
        public static final int md_selector = 2131230933;
        @DrawableRes
        public static final int md_selector_dark = 2131230934;
        @DrawableRes
        public static final int md_transparent = 2131230935;
        @DrawableRes
        public static final int me = 2131230936;
        @DrawableRes
        public static final int me_blue_arrow = 2131230937;
        @DrawableRes
        public static final int me_center_bg = 2131230938;
        @DrawableRes
        public static final int me_icon_white = 2131230939;
        @DrawableRes
        public static final int me_info_right_arrow = 2131230940;
        @DrawableRes
        public static final int me_outline = 2131230941;
        @DrawableRes
        public static final int me_wallet_bg = 2131230942;
        @DrawableRes
        public static final int medication_bg = 2131230943;
        @DrawableRes
        public static final int medication_confirm_img = 2131230944;
        /**
         * medication_indicator_normal and medication_indicator_red are adjacent, 2131230945 and
         * 2131230946, because 'n' sorts before 'r'.
         */
        @DrawableRes
        public static final int medication_indicator_normal = 2131230945;
        @DrawableRes
        public static final int medication_indicator_red = 2131230946;
        @DrawableRes
        public static final int menu_history = 2131230947;
        @DrawableRes
        public static final int menu_message_icon = 2131230948;
        @DrawableRes
        public static final int message_icon = 2131230949;
        @DrawableRes
        public static final int message_icon_white = 2131230950;
        @DrawableRes
        public static final int navigation_empty_icon = 2131230951;
        @DrawableRes
        public static final int network_disable = 2131230952;
        @DrawableRes
        public static final int no_banner = 2131230953;
        @DrawableRes
        public static final int notification_action_background = 2131230954;
        @DrawableRes
        public static final int notification_bg = 2131230955;
        @DrawableRes
        public static final int notification_bg_low = 2131230956;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131230957;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131230958;
        @DrawableRes
        public static final int notification_bg_normal = 2131230959;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131230960;
        @DrawableRes
        public static final int notification_icon_background = 2131230961;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131230962;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131230963;
        @DrawableRes
        public static final int notification_tile_bg = 2131230964;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131230965;
        @DrawableRes
        public static final int photo_circle_blue = 2131230966;
        @DrawableRes
        public static final int photo_circle_red = 2131230967;
        @DrawableRes
        public static final int photo_circle_white = 2131230968;
        @DrawableRes
        public static final int red_stroke_btn_bg = 2131230969;
        @DrawableRes
        public static final int red_stroke_radius15_bg = 2131230970;
        @DrawableRes
        public static final int report_upload_bg = 2131230971;
        @DrawableRes
        public static final int right_blue_btn_bg = 2131230972;
        @DrawableRes
        public static final int right_btn = 2131230973;
        /**
         * R2.drawable.right_menu_add is 2131230974. The id class has its own right_menu_add,
         * 2131296609.
         */
        @DrawableRes
        public static final int right_menu_add = 2131230974;
        @DrawableRes
        public static final int rotate_factor_big = 2131230975;
        @DrawableRes
        public static final int rotate_factor_small = 2131230976;
        @DrawableRes
        public static final int sample_footer_error = 2131230977;
        @DrawableRes
        public static final int sample_footer_loading = 2131230978;
        @DrawableRes
        public static final int sample_footer_loading_progress = 2131230979;
        @DrawableRes
        public static final int sample_report = 2131230980;
        @DrawableRes
        public static final int scan_icon_scanline = 2131230981;
        @DrawableRes
        public static final int second_rank_bg = 2131230982;
        @DrawableRes
        public static final int set_icon = 2131230983;
        @DrawableRes
        public static final int short_btn_bg = 2131230984;
        @DrawableRes
        public static final int show_text_item_selector = 2131230985;
        @DrawableRes
        public static final int solid_circle = 2131230986;
        @DrawableRes
        public static final int solid_circle_disable = 2131230987;
        @DrawableRes
        public static final int solid_line_bg = 2131230988;
        @DrawableRes
        public static final int spinner_shap = 2131230989;
        @DrawableRes
        public static final int splash = 2131230990;
        @DrawableRes
        public static final int tab_home_bg = 2131230991;
        @DrawableRes
        public static final int tab_me_bg = 2131230992;
        @DrawableRes
        public static final int tab_task_bg = 2131230993;
        @DrawableRes
        public static final int take_photo_bg = 2131230994;
        @DrawableRes
        public static final int task_action_arrow = 2131230995;
        @DrawableRes
        public static final int task_close_img = 2131230996;
        @DrawableRes
        public static final int task_complete_icon = 2131230997;
        @DrawableRes
        public static final int task_icon = 2131230998;
        @DrawableRes
        public static final int task_item_bg = 2131230999;
        @DrawableRes
        public static final int task_look_forward = 2131231000;
        /**
         * R2.drawable.task_more_icon (2131231001) differs from R2.id.task_more_icon (2131296699).
         */
        @DrawableRes
        public static final int task_more_icon = 2131231001;
        @DrawableRes
        public static final int task_right_arrow = 2131231002;
        @DrawableRes
        public static final int task_spulse_tag = 2131231003;
        @DrawableRes
        public static final int task_status_finish = 2131231004;
        @DrawableRes
        public static final int task_top_bg = 2131231005;
        @DrawableRes
        public static final int tasks_outline = 2131231006;
        @DrawableRes
        public static final int third_rank_bg = 2131231007;
        @DrawableRes
        public static final int time_clock = 2131231008;
        @DrawableRes
        public static final int tip_close = 2131231009;
        @DrawableRes
        public static final int toolbar_back_icon = 2131231010;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131231011;
        @DrawableRes
        public static final int tooltip_frame_light = 2131231012;
        @DrawableRes
        public static final int top_message_tip = 2131231013;
        @DrawableRes
        public static final int tremor_circle_bg = 2131231014;
        @DrawableRes
        public static final int tremor_radio_button = 2131231015;
        @DrawableRes
        public static final int tremor_radio_text = 2131231016;
        @DrawableRes
        public static final int upload_dash_line_bg = 2131231017;
        @DrawableRes
        public static final int upload_fail = 2131231018;
        @DrawableRes
        public static final int upload_success = 2131231019;
        @DrawableRes
        public static final int waite_grouth = 2131231020;
        @DrawableRes
        public static final int webview_progressbar = 2131231021;
        @DrawableRes
        public static final int white_radius = 2131231022;
        @DrawableRes
        public static final int white_solid_btn_bg = 2131231023;
        @DrawableRes
        public static final int white_text_btn_bg = 2131231024;
        /**
         * yellow_circle ends the drawable block at 2131231025.
         */
        @DrawableRes
        public static final int yellow_circle = 2131231025;

        public drawable() {
        }
    }

    public static final class id {
        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM hold the first six values, 2131296256 to
         * 2131296261, because uppercase letters sort before every lowercase name.
         */
        @IdRes
        public static final int ALT = 2131296256;
        @IdRes
        public static final int CTRL = 2131296257;
        @IdRes
        public static final int FUNCTION = 2131296258;
        @IdRes
        public static final int META = 2131296259;
        @IdRes
        public static final int SHIFT = 2131296260;
        @IdRes
        public static final int SYM = 2131296261;
        /**
         * action0 to action3 are 2131296262 to 2131296265. They precede action_bar because digits
         * (48 to 57) sort before '_' (95).
         */
        @IdRes
        public static final int action0 = 2131296262;
        @IdRes
        public static final int action1 = 2131296263;
        @IdRes
        public static final int action2 = 2131296264;
        @IdRes
        public static final int action3 = 2131296265;
        @IdRes
        public static final int action_bar = 2131296266;
        @IdRes
        public static final int action_bar_activity_content = 2131296267;
        @IdRes
        public static final int action_bar_container = 2131296268;
        @IdRes
        public static final int action_bar_root = 2131296269;
        @IdRes
        public static final int action_bar_spinner = 2131296270;
        @IdRes
        public static final int action_bar_subtitle = 2131296271;
        @IdRes
        public static final int action_bar_title = 2131296272;
        @IdRes
        public static final int action_container = 2131296273;
        @IdRes
        public static final int action_context_bar = 2131296274;
        @IdRes
        public static final int action_divider = 2131296275;
        @IdRes
        public static final int action_image = 2131296276;
        @IdRes
        public static final int action_img = 2131296277;
        @IdRes
        public static final int action_menu_divider = 2131296278;
        @IdRes
        public static final int action_menu_presenter = 2131296279;
        @IdRes
        public static final int action_message_all_read = 2131296280;
        @IdRes
        public static final int action_mode_bar = 2131296281;
        @IdRes
        public static final int action_mode_bar_stub = 2131296282;
        @IdRes
        public static final int action_mode_close_button = 2131296283;
        @IdRes
        public static final int action_text = 2131296284;
        @IdRes
        public static final int actions = 2131296285;
        @IdRes
        public static final int activity_base = 2131296286;
        @IdRes
        public static final int activity_chooser_view_content = 2131296287;
        @IdRes
        public static final int add = 2131296288;
        @IdRes
        public static final int add_medication_layout = 2131296289;
        @IdRes
        public static final int alertTitle = 2131296290;
        @IdRes
        public static final int all = 2131296291;
        @IdRes
        public static final int always = 2131296292;
        @IdRes
        public static final int async = 2131296293;
        @IdRes
        public static final int auto = 2131296294;
        @IdRes
        public static final int bannerContainer = 2131296295;
        @IdRes
        public static final int bannerDefaultImage = 2131296296;
        @IdRes
        public static final int bannerTitle = 2131296297;
        @IdRes
        public static final int bannerViewPager = 2131296298;
        /**
         * R2.id.banner_content_layout (2131296299) and banner_layout (2131296300) are adjacent.
         * banner_layout also exists in attr with the value 2130968635.
         */
        @IdRes
        public static final int banner_content_layout = 2131296299;
        @IdRes
        public static final int banner_layout = 2131296300;
        @IdRes
        public static final int banner_widget_view = 2131296301;
        @IdRes
        public static final int barrier = 2131296302;
        @IdRes
        public static final int beginning = 2131296303;
        @IdRes
        public static final int bgaqrcode_camera_preview = 2131296304;
        @IdRes
        public static final int bindwx_tips = 2131296305;
        @IdRes
        public static final int bindwx_tips_title = 2131296306;
        @IdRes
        public static final int blocking = 2131296307;
        @IdRes
        public static final int bottom = 2131296308;
        @IdRes
        public static final int btn_accout_logout = 2131296309;
        @IdRes
        public static final int btn_back_list = 2131296310;
        @IdRes
        public static final int btn_check_network = 2131296311;
        @IdRes
        public static final int btn_continue_upload = 2131296312;
        @IdRes
        public static final int btn_copy_invite_code = 2131296313;
        @IdRes
        public static final int btn_feedback_submit = 2131296314;
        @IdRes
        public static final int btn_improve_impulse = 2131296315;
        @IdRes
        public static final int btn_invite_now = 2131296316;
        /**
         * R2.id.btn_login is 2131296317, while R2.string.btn_login is 2131689514. btn_register
         * (2131296319 against 2131689515) and btn_submit (2131296321 against 2131689516) follow
         * the same pattern.
         */
        @IdRes
        public static final int btn_login = 2131296317;
        @IdRes
        public static final int btn_next_step = 2131296318;
        @IdRes
        public static final int btn_register = 2131296319;
        @IdRes
        public static final int btn_report_upload = 2131296320;
        @IdRes
        public static final int btn_submit = 2131296321;
        @IdRes
        public static final int btn_sure = 2131296322;
        @IdRes
        public static final int btn_weixin_login = 2131296323;
        @IdRes
        public static final int button = 2131296324;
        /**
         * button1 to button4 are 2131296325 to 2131296328, just before buttonPanel (2131296329),
         * because digits sort before uppercase 'P'.
         */
        @IdRes
        public static final int button1 = 2131296325;
        @IdRes
        public static final int button2 = 2131296326;
        @IdRes
        public static final int button3 = 2131296327;
        @IdRes
        public static final int button4 = 2131296328;
        @IdRes
        public static final int buttonPanel = 2131296329;
        @IdRes
        public static final int button_bottom = 2131296330;
        @IdRes
        public static final int button_left = 2131296331;
        @IdRes
        public static final int button_right = 2131296332;
        @IdRes
        public static final int button_top = 2131296333;
        @IdRes
        public static final int cancel_action = 2131296334;
        @IdRes
        public static final int card_more = 2131296335;
        @IdRes
        public static final int card_title = 2131296336;
        @IdRes
        public static final int cb_never_remind = 2131296337;
        @IdRes
        public static final int center = 2131296338;
        @IdRes
        public static final int centerCrop = 2131296339;
        @IdRes
        public static final int centerInside = 2131296340;
        @IdRes
        public static final int center_crop = 2131296341;
        @IdRes
        public static final int center_horizontal = 2131296342;
        @IdRes
        public static final int center_inside = 2131296343;
        @IdRes
        public static final int center_vertical = 2131296344;
        @IdRes
        public static final int chains = 2131296345;
        @IdRes
        public static final int checkbox = 2131296346;
        @IdRes
        public static final int chronometer = 2131296347;
        @IdRes
        public static final int circleIndicator = 2131296348;
        @IdRes
        public static final int circular = 2131296349;
        @IdRes
        public static final int clip_horizontal = 2131296350;
        @IdRes
        public static final int clip_vertical = 2131296351;
        @IdRes
        public static final int collapseActionView = 2131296352;
        @IdRes
        public static final int common_title_tb = 2131296353;
        @IdRes
        public static final int common_title_tv = 2131296354;
        @IdRes
        public static final int container = 2131296355;
        /**
         * R2.id.content is 2131296356. The attr field content is 2130968683. contentPanel follows
         * at 2131296357, then content_layout, because 'P' sorts before '_'.
         */
        @IdRes
        public static final int content = 2131296356;
        @IdRes
        public static final int contentPanel = 2131296357;
        @IdRes
        public static final int content_layout = 2131296358;
        @IdRes
        public static final int content_unit = 2131296359;
        @IdRes
        public static final int content_value = 2131296360;
        @IdRes
        public static final int coordinator = 2131296361;
        @IdRes
        public static final int countdown_tv = 2131296362;
        @IdRes
        public static final int custom = 2131296363;
        @IdRes
        public static final int customPanel = 2131296364;
        @IdRes
        public static final int daily_quantity = 2131296365;
        @IdRes
        public static final int daily_times = 2131296366;
        @IdRes
        public static final int day = 2131296367;
        /**
         * day1 to day7 are 2131296368 through 2131296374, so day N equals 2131296367 plus N for
         * these values. That is also the value of the id day itself, declared just before.
         */
        @IdRes
        public static final int day1 = 2131296368;
        @IdRes
        public static final int day2 = 2131296369;
        @IdRes
        public static final int day3 = 2131296370;
        @IdRes
        public static final int day4 = 2131296371;
        @IdRes
        public static final int day5 = 2131296372;
        @IdRes
        public static final int day6 = 2131296373;
        @IdRes
        public static final int day7 = 2131296374;
        @IdRes
        public static final int decor_content_parent = 2131296375;
        @IdRes
        public static final int default_activity_button = 2131296376;
        @IdRes
        public static final int design_bottom_sheet = 2131296377;
        @IdRes
        public static final int design_menu_item_action_area = 2131296378;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131296379;
        @IdRes
        public static final int design_menu_item_text = 2131296380;
        @IdRes
        public static final int design_navigation_view = 2131296381;
        @IdRes
        public static final int dialog_btn_cancel = 2131296382;
        @IdRes
        public static final int dialog_btn_sure = 2131296383;
        @IdRes
        public static final int dialog_content = 2131296384;
        @IdRes
        public static final int dialog_title = 2131296385;
        @IdRes
        public static final int dimensions = 2131296386;
        @IdRes
        public static final int direct = 2131296387;
        @IdRes
        public static final int disableHome = 2131296388;
        @IdRes
        public static final int dynamic = 2131296389;
        @IdRes
        public static final int edit_query = 2131296390;
        @IdRes
        public static final int end = 2131296391;
        @IdRes
        public static final int end_padder = 2131296392;
        @IdRes
        public static final int end_viewstub = 2131296393;
        @IdRes
        public static final int enterAlways = 2131296394;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131296395;
        @IdRes
        public static final int error_buttom = 2131296396;
        @IdRes
        public static final int error_icon = 2131296397;
        @IdRes
        public static final int error_message = 2131296398;
        @IdRes
        public static final int error_page = 2131296399;
        @IdRes
        public static final int et_content = 2131296400;
        @IdRes
        public static final int et_feedback_contact = 2131296401;
        @IdRes
        public static final int et_invite_code = 2131296402;
        @IdRes
        public static final int et_login_password = 2131296403;
        @IdRes
        public static final int et_new_mobile = 2131296404;
        @IdRes
        public static final int et_old_password = 2131296405;
        @IdRes
        public static final int et_password = 2131296406;
        @IdRes
        public static final int et_phone = 2131296407;
        @IdRes
        public static final int et_sure_password = 2131296408;
        @IdRes
        public static final int et_user_name = 2131296409;
        @IdRes
        public static final int et_verfcode = 2131296410;
        @IdRes
        public static final int exchange_history = 2131296411;
        @IdRes
        public static final int exitUntilCollapsed = 2131296412;
        @IdRes
        public static final int expand_activities_button = 2131296413;
        @IdRes
        public static final int expanded_menu = 2131296414;
        @IdRes
        public static final int factor_task_view = 2131296415;
        @IdRes
        public static final int factor_widget_view = 2131296416;
        @IdRes
        public static final int fill = 2131296417;
        @IdRes
        public static final int fill_horizontal = 2131296418;
        @IdRes
        public static final int fill_vertical = 2131296419;
        @IdRes
        public static final int fitCenter = 2131296420;
        @IdRes
        public static final int fitEnd = 2131296421;
        @IdRes
        public static final int fitStart = 2131296422;
        @IdRes
        public static final int fitXY = 2131296423;
        @IdRes
        public static final int fit_center = 2131296424;
        @IdRes
        public static final int fit_end = 2131296425;
        @IdRes
        public static final int fit_start = 2131296426;
        @IdRes
        public static final int fit_xy = 2131296427;
        @IdRes
        public static final int fixed = 2131296428;
        @IdRes
        public static final int focusCrop = 2131296429;
        @IdRes
        public static final int forever = 2131296430;
        @IdRes
        public static final int frame_layout = 2131296431;
        @IdRes
        public static final int ghost_view = 2131296432;
        @IdRes
        public static final int gone = 2131296433;
        @IdRes
        public static final int hand_left = 2131296434;
        @IdRes
        public static final int hand_right = 2131296435;
        /**
         * R2.id.home (2131296436) and homeAsUp (2131296437) are IDs. The drawable named home is a
         * different value, 2131230877.
         */
        @IdRes
        public static final int home = 2131296436;
        @IdRes
        public static final int homeAsUp = 2131296437;
        @IdRes
        public static final int horizontal = 2131296438;
        /**
         * R2.id.icon is 2131296439, distinct from R2.attr.icon at 2130968759.
         */
        @IdRes
        public static final int icon = 2131296439;
        @IdRes
        public static final int icon_group = 2131296440;
        @IdRes
        public static final int iet_user_name = 2131296441;
        @IdRes
        public static final int iet_user_sign_num = 2131296442;
        @IdRes
        public static final int ifRoom = 2131296443;
        @IdRes
        public static final int image = 2131296444;
        @IdRes
        public static final int img = 2131296445;
        @IdRes
        public static final int impluse_num_layout = 2131296446;
        @IdRes
        public static final int index_progressBar = 2131296447;
        /**
         * R2.id.index_tip (2131296448) and R2.string.index_tip (2131689600) share a name but not a
         * value.
         */
        @IdRes
        public static final int index_tip = 2131296448;
        @IdRes
        public static final int indicatorInside = 2131296449;
        @IdRes
        public static final int info = 2131296450;
        @IdRes
        public static final int inside = 2131296451;
        @IdRes
        public static final int invisible = 2131296452;
        @IdRes
        public static final int invite_friend_layout = 2131296453;
        /**
         * The ist_ names hold 17 consecutive values, 2131296454 through 2131296470, ordered by the
         * word after the prefix.
         */
        @IdRes
        public static final int ist_about_laiyintribe = 2131296454;
        @IdRes
        public static final int ist_about_me = 2131296455;
        @IdRes
        public static final int ist_accout_safe = 2131296456;
        @IdRes
        public static final int ist_accout_set = 2131296457;
        @IdRes
        public static final int ist_auth_approve = 2131296458;
        @IdRes
        public static final int ist_auth_data = 2131296459;
        @IdRes
        public static final int ist_change_phone = 2131296460;
        @IdRes
        public static final int ist_check_version = 2131296461;
        @IdRes
        public static final int ist_current_account = 2131296462;
        @IdRes
        public static final int ist_feedback = 2131296463;
        @IdRes
        public static final int ist_invite_friend = 2131296464;
        @IdRes
        public static final int ist_login_password = 2131296465;
        @IdRes
        public static final int ist_pay_password = 2131296466;
        @IdRes
        public static final int ist_private_treaty = 2131296467;
        @IdRes
        public static final int ist_user_name = 2131296468;
        @IdRes
        public static final int ist_user_sign_num = 2131296469;
        @IdRes
        public static final int ist_weixin_account = 2131296470;
        @IdRes
        public static final int italic = 2131296471;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131296472;
        @IdRes
        public static final int iv_app_icon = 2131296473;
        @IdRes
        public static final int iv_choose_pic = 2131296474;
        @IdRes
        public static final int iv_factor_anim = 2131296475;
        @IdRes
        public static final int iv_health_report_model = 2131296476;
        @IdRes
        public static final int iv_health_report_pic = 2131296477;
        @IdRes
        public static final int iv_look_forward = 2131296478;
        @IdRes
        public static final int iv_me = 2131296479;
        @IdRes
        public static final int iv_meesage_arrow = 2131296480;
        @IdRes
        public static final int iv_meesage_pre = 2131296481;
        @IdRes
        public static final int iv_result_icon = 2131296482;
        @IdRes
        public static final int iv_rotate_grouth = 2131296483;
        @IdRes
        public static final int iv_rotate_icon = 2131296484;
        @IdRes
        public static final int iv_task_arrow = 2131296485;
        @IdRes
        public static final int iv_task_complete = 2131296486;
        @IdRes
        public static final int iv_task_icon = 2131296487;
        @IdRes
        public static final int iv_task_more = 2131296488;
        @IdRes
        public static final int iv_task_status = 2131296489;
        @IdRes
        public static final int iv_task_type = 2131296490;
        @IdRes
        public static final int iv_tip_close = 2131296491;
        @IdRes
        public static final int iv_unread_flag = 2131296492;
        @IdRes
        public static final int iv_upload_pic = 2131296493;
        @IdRes
        public static final int largeLabel = 2131296494;
        @IdRes
        public static final int layout_bottom = 2131296495;
        @IdRes
        public static final int layout_factor_grouth = 2131296496;
        @IdRes
        public static final int layout_fragment_task = 2131296497;
        @IdRes
        public static final int layout_meesage_pre = 2131296498;
        @IdRes
        public static final int layout_num = 2131296499;
        @IdRes
        public static final int left = 2131296500;
        /**
         * R2.id.left_btn is 2131296501, while the drawable left_btn is 2131230913.
         */
        @IdRes
        public static final int left_btn = 2131296501;
        @IdRes
        public static final int left_img = 2131296502;
        @IdRes
        public static final int left_number = 2131296503;
        @IdRes
        public static final int left_text = 2131296504;
        @IdRes
        public static final int line1 = 2131296505;
        @IdRes
        public static final int line3 = 2131296506;
        @IdRes
        public static final int line_view = 2131296507;
        @IdRes
        public static final int listMode = 2131296508;
        @IdRes
        public static final int list_item = 2131296509;
        @IdRes
        public static final int ll_edit = 2131296510;
        @IdRes
        public static final int ll_factor_bottom = 2131296511;
        @IdRes
        public static final int ll_forget_password = 2131296512;
        @IdRes
        public static final int ll_list_show = 2131296513;
        @IdRes
        public static final int ll_old_password = 2131296514;
        @IdRes
        public static final int ll_rule_click = 2131296515;
        @IdRes
        public static final int ll_rule_tip = 2131296516;
        @IdRes
        public static final int ll_show = 2131296517;
        @IdRes
        public static final int ll_task_content = 2131296518;
        @IdRes
        public static final int ll_tip_layout = 2131296519;
        @IdRes
        public static final int loading_progress = 2131296520;
        @IdRes
        public static final int loading_text = 2131296521;
        @IdRes
        public static final int loading_view = 2131296522;
        @IdRes
        public static final int loading_viewstub = 2131296523;
        @IdRes
        public static final int login_edit_layout = 2131296524;
        @IdRes
        public static final int login_logo = 2131296525;
        @IdRes
        public static final int main_content = 2131296526;
        @IdRes
        public static final int main_layout = 2131296527;
        @IdRes
        public static final int marquee_view = 2131296528;
        @IdRes
        public static final int masked = 2131296529;
        @IdRes
        public static final int matrix = 2131296530;
        /**
         * The md_ IDs run from md_buttonDefaultNegative (2131296531) to md_titleFrame
         * (2131296546). md_icon here is 2131296540, different from the attr value 2130968871.
         */
        @IdRes
        public static final int md_buttonDefaultNegative = 2131296531;
        @IdRes
        public static final int md_buttonDefaultNeutral = 2131296532;
        @IdRes
        public static final int md_buttonDefaultPositive = 2131296533;
        @IdRes
        public static final int md_content = 2131296534;
        @IdRes
        public static final int md_contentListViewFrame = 2131296535;
        @IdRes
        public static final int md_contentRecyclerView = 2131296536;
        @IdRes
        public static final int md_contentScrollView = 2131296537;
        @IdRes
        public static final int md_control = 2131296538;
        @IdRes
        public static final int md_customViewFrame = 2131296539;
        @IdRes
        public static final int md_icon = 2131296540;
        @IdRes
        public static final int md_label = 2131296541;
        @IdRes
        public static final int md_minMax = 2131296542;
        @IdRes
        public static final int md_promptCheckbox = 2131296543;
        @IdRes
        public static final int md_root = 2131296544;
        @IdRes
        public static final int md_title = 2131296545;
        @IdRes
        public static final int md_titleFrame = 2131296546;
        @IdRes
        public static final int media_actions = 2131296547;
        @IdRes
        public static final int medication_layout = 2131296548;
        @IdRes
        public static final int medication_name = 2131296549;
        @IdRes
        public static final int medication_widget_view = 2131296550;
        @IdRes
        public static final int menu_close = 2131296551;
        @IdRes
        public static final int menu_close_icon = 2131296552;
        @IdRes
        public static final int menu_close_text = 2131296553;
        @IdRes
        public static final int menu_item_icon = 2131296554;
        @IdRes
        public static final int menu_item_text = 2131296555;
        @IdRes
        public static final int menu_recyclerview = 2131296556;
        @IdRes
        public static final int message = 2131296557;
        @IdRes
        public static final int middle = 2131296558;
        @IdRes
        public static final int middle_img = 2131296559;
        @IdRes
        public static final int middle_number = 2131296560;
        @IdRes
        public static final int middle_text = 2131296561;
        @IdRes
        public static final int mini = 2131296562;
        @IdRes
        public static final int month = 2131296563;
        @IdRes
        public static final int more = 2131296564;
        @IdRes
        public static final int multiply = 2131296565;
        @IdRes
        public static final int myProgressBar = 2131296566;
        @IdRes
        public static final int navigation_header_container = 2131296567;
        @IdRes
        public static final int network_error_viewstub = 2131296568;
        @IdRes
        public static final int never = 2131296569;
        @IdRes
        public static final int nextstep_btn = 2131296570;
        @IdRes
        public static final int none = 2131296571;
        @IdRes
        public static final int normal = 2131296572;
        @IdRes
        public static final int notification_background = 2131296573;
        @IdRes
        public static final int notification_main_column = 2131296574;
        @IdRes
        public static final int notification_main_column_container = 2131296575;
        @IdRes
        public static final int numIndicator = 2131296576;
        @IdRes
        public static final int numIndicatorInside = 2131296577;
        @IdRes
        public static final int open = 2131296578;
        @IdRes
        public static final int packed = 2131296579;
        @IdRes
        public static final int page_skip = 2131296580;
        @IdRes
        public static final int parallax = 2131296581;
        @IdRes
        public static final int parent = 2131296582;
        @IdRes
        public static final int parentPanel = 2131296583;
        @IdRes
        public static final int parent_matrix = 2131296584;
        @IdRes
        public static final int percent = 2131296585;
        @IdRes
        public static final int pin = 2131296586;
        @IdRes
        public static final int price_text = 2131296587;
        @IdRes
        public static final int prize_text = 2131296588;
        @IdRes
        public static final int product_img = 2131296589;
        @IdRes
        public static final int progress = 2131296590;
        @IdRes
        public static final int progress_circular = 2131296591;
        @IdRes
        public static final int progress_horizontal = 2131296592;
        @IdRes
        public static final int promote_comment = 2131296593;
        @IdRes
        public static final int quantity = 2131296594;
        @IdRes
        public static final int radio = 2131296595;
        @IdRes
        public static final int record_button_layout = 2131296596;
        @IdRes
        public static final int record_count1 = 2131296597;
        @IdRes
        public static final int record_count2 = 2131296598;
        @IdRes
        public static final int record_layout1 = 2131296599;
        @IdRes
        public static final int record_layout2 = 2131296600;
        @IdRes
        public static final int record_more = 2131296601;
        @IdRes
        public static final int record_name1 = 2131296602;
        @IdRes
        public static final int record_name2 = 2131296603;
        @IdRes
        public static final int remind_card_view = 2131296604;
        @IdRes
        public static final int right = 2131296605;
        @IdRes
        public static final int right_arrow = 2131296606;
        /**
         * R2.id.right_btn (2131296607) and right_menu_add (2131296609) differ from the drawable
         * fields of the same names, 2131230973 and 2131230974.
         */
        @IdRes
        public static final int right_btn = 2131296607;
        @IdRes
        public static final int right_icon = 2131296608;
        @IdRes
        public static final int right_menu_add = 2131296609;
        @IdRes
        public static final int right_side = 2131296610;
        @IdRes
        public static final int rl_factor_grouth = 2131296611;
        @IdRes
        public static final int rl_factor_head = 2131296612;
        @IdRes
        public static final int rl_factor_lifemall = 2131296613;
        @IdRes
        public static final int rl_health_example = 2131296614;
        @IdRes
        public static final int rl_no_password_tip = 2131296615;
        @IdRes
        public static final int rl_normal_layout = 2131296616;
        @IdRes
        public static final int rl_photo = 2131296617;
        @IdRes
        public static final int rl_report_date = 2131296618;
        @IdRes
        public static final int rl_report_type = 2131296619;
        @IdRes
        public static final int rl_task_top = 2131296620;
        @IdRes
        public static final int root_view = 2131296621;
        /**
         * The row names fill twelve values, 2131296622 to 2131296633: for each row, _1, _2 and _3
         * come first and _img after, because digits sort before 'i'.
         */
        @IdRes
        public static final int row1_1 = 2131296622;
        @IdRes
        public static final int row1_2 = 2131296623;
        @IdRes
        public static final int row1_3 = 2131296624;
        @IdRes
        public static final int row1_img = 2131296625;
        @IdRes
        public static final int row2_1 = 2131296626;
        @IdRes
        public static final int row2_2 = 2131296627;
        @IdRes
        public static final int row2_3 = 2131296628;
        @IdRes
        public static final int row2_img = 2131296629;
        @IdRes
        public static final int row3_1 = 2131296630;
        @IdRes
        public static final int row3_2 = 2131296631;
        @IdRes
        public static final int row3_3 = 2131296632;
        @IdRes
        public static final int row3_img = 2131296633;
        @IdRes
        public static final int rv_day_list = 2131296634;
        @IdRes
        public static final int rv_factor_list = 2131296635;
        @IdRes
        public static final int rv_home_list = 2131296636;
        @IdRes
        public static final int rv_report_list = 2131296637;
        @IdRes
        public static final int rv_task_list = 2131296638;
        @IdRes
        public static final int save = 2131296639;
        @IdRes
        public static final int save_image_matrix = 2131296640;
        @IdRes
        public static final int save_non_transition_alpha = 2131296641;
        @IdRes
        public static final int save_scale_type = 2131296642;
        @IdRes
        public static final int screen = 2131296643;
        @IdRes
        public static final int scroll = 2131296644;
        @IdRes
        public static final int scrollIndicatorDown = 2131296645;
        @IdRes
        public static final int scrollIndicatorUp = 2131296646;
        @IdRes
        public static final int scrollView = 2131296647;
        @IdRes
        public static final int scrollable = 2131296648;
        @IdRes
        public static final int search_badge = 2131296649;
        @IdRes
        public static final int search_bar = 2131296650;
        @IdRes
        public static final int search_button = 2131296651;
        @IdRes
        public static final int search_close_btn = 2131296652;
        @IdRes
        public static final int search_edit_frame = 2131296653;
        @IdRes
        public static final int search_go_btn = 2131296654;
        @IdRes
        public static final int search_mag_icon = 2131296655;
        @IdRes
        public static final int search_plate = 2131296656;
        @IdRes
        public static final int search_src_text = 2131296657;
        @IdRes
        public static final int search_voice_btn = 2131296658;
        @IdRes
        public static final int select_dialog_listview = 2131296659;
        @IdRes
        public static final int set_button = 2131296660;
        @IdRes
        public static final int shortcut = 2131296661;
        /**
         * R2.id.showTitle is 2131296664. The attr field showTitle is 2130969003.
         */
        @IdRes
        public static final int showCustom = 2131296662;
        @IdRes
        public static final int showHome = 2131296663;
        @IdRes
        public static final int showTitle = 2131296664;
        @IdRes
        public static final int show_text_content = 2131296665;
        @IdRes
        public static final int show_text_divider = 2131296666;
        @IdRes
        public static final int show_text_icon = 2131296667;
        @IdRes
        public static final int show_text_img_arrow = 2131296668;
        @IdRes
        public static final int show_text_pre = 2131296669;
        @IdRes
        public static final int show_text_required = 2131296670;
        @IdRes
        public static final int simple_drawee_view = 2131296671;
        @IdRes
        public static final int smallLabel = 2131296672;
        @IdRes
        public static final int snackbar_action = 2131296673;
        @IdRes
        public static final int snackbar_text = 2131296674;
        @IdRes
        public static final int snap = 2131296675;
        @IdRes
        public static final int spacer = 2131296676;
        @IdRes
        public static final int split_action_bar = 2131296677;
        @IdRes
        public static final int spread = 2131296678;
        @IdRes
        public static final int spread_inside = 2131296679;
        @IdRes
        public static final int src_atop = 2131296680;
        @IdRes
        public static final int src_in = 2131296681;
        @IdRes
        public static final int src_over = 2131296682;
        @IdRes
        public static final int standard = 2131296683;
        @IdRes
        public static final int start = 2131296684;
        @IdRes
        public static final int start_btn = 2131296685;
        @IdRes
        public static final int status_bar_latest_event_content = 2131296686;
        @IdRes
        public static final int submenuarrow = 2131296687;
        @IdRes
        public static final int submit_area = 2131296688;
        @IdRes
        public static final int swipe_layout = 2131296689;
        /**
         * R2.id.tabMode (2131296690) precedes tab_action_message (2131296691) because uppercase
         * 'M' sorts before '_'. The attr tabMode is 2130969035.
         */
        @IdRes
        public static final int tabMode = 2131296690;
        @IdRes
        public static final int tab_action_message = 2131296691;
        @IdRes
        public static final int tab_home_banner = 2131296692;
        @IdRes
        public static final int tablayout = 2131296693;
        @IdRes
        public static final int tag_transition_group = 2131296694;
        @IdRes
        public static final int task_center = 2131296695;
        @IdRes
        public static final int task_center_icon = 2131296696;
        @IdRes
        public static final int task_center_text = 2131296697;
        @IdRes
        public static final int task_more = 2131296698;
        /**
         * R2.id.task_more_icon is 2131296699. The drawable of the same name is 2131231001.
         */
        @IdRes
        public static final int task_more_icon = 2131296699;
        @IdRes
        public static final int task_more_text = 2131296700;
        @IdRes
        public static final int text = 2131296701;
        @IdRes
        public static final int text2 = 2131296702;
        @IdRes
        public static final int textSpacerNoButtons = 2131296703;
        @IdRes
        public static final int textSpacerNoTitle = 2131296704;
        @IdRes
        public static final int text_input_password_toggle = 2131296705;
        @IdRes
        public static final int textinput_counter = 2131296706;
        @IdRes
        public static final int textinput_error = 2131296707;
        @IdRes
        public static final int third_layout = 2131296708;
        @IdRes
        public static final int time = 2131296709;
        @IdRes
        public static final int time_tv = 2131296710;
        /**
         * R2.id.title is 2131296711, followed by title1 through title7 at 2131296712 to
         * 2131296718. The attr field title is 2130969066.
         */
        @IdRes
        public static final int title = 2131296711;
        @IdRes
        public static final int title1 = 2131296712;
        @IdRes
        public static final int title2 = 2131296713;
        @IdRes
        public static final int title3 = 2131296714;
        @IdRes
        public static final int title4 = 2131296715;
        @IdRes
        public static final int title5 = 2131296716;
        @IdRes
        public static final int title6 = 2131296717;
        @IdRes
        public static final int title7 = 2131296718;
        @IdRes
        public static final int titleDividerNoCustom = 2131296719;
        @IdRes
        public static final int titleView = 2131296720;
        @IdRes
        public static final int title_layout = 2131296721;
        @IdRes
        public static final int title_template = 2131296722;
        @IdRes
        public static final int title_tv = 2131296723;
        @IdRes
        public static final int today_button_layout = 2131296724;
        @IdRes
        public static final int today_confirm_button = 2131296725;
        @IdRes
        public static final int today_skip_button = 2131296726;
        @IdRes
        public static final int tomorrow_button_layout = 2131296727;
        @IdRes
        public static final int tomorrow_button_text = 2131296728;
        @IdRes
        public static final int toolbar = 2131296729;
        @IdRes
        public static final int top = 2131296730;
        @IdRes
        public static final int topPanel = 2131296731;
        @IdRes
        public static final int touch_outside = 2131296732;
        @IdRes
        public static final int transition_current_scene = 2131296733;
        @IdRes
        public static final int transition_layout_save = 2131296734;
        @IdRes
        public static final int transition_position = 2131296735;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131296736;
        @IdRes
        public static final int transition_transform = 2131296737;
        /**
         * tv1 to tv4 are 2131296738 to 2131296741 and precede tv_app_version because digits sort
         * before '_'.
         */
        @IdRes
        public static final int tv1 = 2131296738;
        @IdRes
        public static final int tv2 = 2131296739;
        @IdRes
        public static final int tv3 = 2131296740;
        @IdRes
        public static final int tv4 = 2131296741;
        @IdRes
        public static final int tv_app_version = 2131296742;
        @IdRes
        public static final int tv_chain_wallet = 2131296743;
        /**
         * R2.id.tv_change_phone is 2131296744, while R2.string.tv_change_phone is 2131689700.
         */
        @IdRes
        public static final int tv_change_phone = 2131296744;
        @IdRes
        public static final int tv_code_tip = 2131296745;
        @IdRes
        public static final int tv_daily_result = 2131296746;
        @IdRes
        public static final int tv_date = 2131296747;
        @IdRes
        public static final int tv_direct_num = 2131296748;
        @IdRes
        public static final int tv_enter_count = 2131296749;
        @IdRes
        public static final int tv_factor_exchange = 2131296750;
        @IdRes
        public static final int tv_factor_name = 2131296751;
        @IdRes
        public static final int tv_factor_num = 2131296752;
        @IdRes
        public static final int tv_factor_pay = 2131296753;
        @IdRes
        public static final int tv_factor_time = 2131296754;
        @IdRes
        public static final int tv_factor_title = 2131296755;
        @IdRes
        public static final int tv_forget_password = 2131296756;
        @IdRes
        public static final int tv_forget_tip = 2131296757;
        @IdRes
        public static final int tv_get_code = 2131296758;
        @IdRes
        public static final int tv_grouth_num = 2131296759;
        @IdRes
        public static final int tv_grouth_status = 2131296760;
        @IdRes
        public static final int tv_has_invite_num = 2131296761;
        @IdRes
        public static final int tv_home_announce = 2131296762;
        @IdRes
        public static final int tv_impluse_name = 2131296763;
        @IdRes
        public static final int tv_impluse_num = 2131296764;
        @IdRes
        public static final int tv_impluse_time = 2131296765;
        @IdRes
        public static final int tv_impluse_what = 2131296766;
        @IdRes
        public static final int tv_improve_impulse = 2131296767;
        @IdRes
        public static final int tv_impulse_num = 2131296768;
        @IdRes
        public static final int tv_indirect_num = 2131296769;
        @IdRes
        public static final int tv_invite_code = 2131296770;
        @IdRes
        public static final int tv_invite_num = 2131296771;
        @IdRes
        public static final int tv_login_show_phone = 2131296772;
        @IdRes
        public static final int tv_message_content = 2131296773;
        @IdRes
        public static final int tv_message_time = 2131296774;
        @IdRes
        public static final int tv_month = 2131296775;
        @IdRes
        public static final int tv_my_factor_num = 2131296776;
        @IdRes
        public static final int tv_my_impulse_num = 2131296777;
        @IdRes
        public static final int tv_password_login = 2131296778;
        @IdRes
        public static final int tv_quantity = 2131296779;
        @IdRes
        public static final int tv_range_impulse_count = 2131296780;
        @IdRes
        public static final int tv_range_name = 2131296781;
        @IdRes
        public static final int tv_range_num = 2131296782;
        @IdRes
        public static final int tv_read_detail = 2131296783;
        @IdRes
        public static final int tv_report_date = 2131296784;
        @IdRes
        public static final int tv_report_type = 2131296785;
        @IdRes
        public static final int tv_result_tip = 2131296786;
        @IdRes
        public static final int tv_task_plus_desc = 2131296787;
        @IdRes
        public static final int tv_task_plus_num = 2131296788;
        @IdRes
        public static final int tv_task_title = 2131296789;
        @IdRes
        public static final int tv_time_count = 2131296790;
        @IdRes
        public static final int tv_unit = 2131296791;
        @IdRes
        public static final int tv_user_count = 2131296792;
        @IdRes
        public static final int tv_user_name = 2131296793;
        @IdRes
        public static final int tv_user_wallet = 2131296794;
        @IdRes
        public static final int tv_value = 2131296795;
        @IdRes
        public static final int tv_verfcode_login = 2131296796;
        @IdRes
        public static final int tv_waite_more_task = 2131296797;
        @IdRes
        public static final int tv_waite_time = 2131296798;
        @IdRes
        public static final int twice_button_layout = 2131296799;
        @IdRes
        public static final int twice_cancel_button = 2131296800;
        @IdRes
        public static final int twice_confirm_button = 2131296801;
        @IdRes
        public static final int twice_confirm_tv = 2131296802;
        @IdRes
        public static final int uniform = 2131296803;
        @IdRes
        public static final int up = 2131296804;
        @IdRes
        public static final int upload_btn = 2131296805;
        @IdRes
        public static final int useLogo = 2131296806;
        @IdRes
        public static final int v_circle = 2131296807;
        @IdRes
        public static final int v_line = 2131296808;
        @IdRes
        public static final int v_line_after = 2131296809;
        @IdRes
        public static final int v_line_pre = 2131296810;
        @IdRes
        public static final int vf_bottom_factor_message = 2131296811;
        @IdRes
        public static final int vf_factor_message = 2131296812;
        @IdRes
        public static final int vf_life_mall = 2131296813;
        @IdRes
        public static final int view_offset_helper = 2131296814;
        @IdRes
        public static final int view_pager = 2131296815;
        @IdRes
        public static final int visible = 2131296816;
        @IdRes
        public static final int webview_container = 2131296817;
        @IdRes
        public static final int webview_parent = 2131296818;
        @IdRes
        public static final int withText = 2131296819;
        @IdRes
        public static final int wrap = 2131296820;
        @IdRes
        public static final int wrap_content = 2131296821;
        @IdRes
        public static final int zxing_back_button = 2131296822;
        @IdRes
        public static final int zxing_barcode_scanner = 2131296823;
        @IdRes
        public static final int zxing_barcode_surface = 2131296824;
        @IdRes
        public static final int zxing_camera_error = 2131296825;
        @IdRes
        public static final int zxing_decode = 2131296826;
        @IdRes
        public static final int zxing_decode_failed = 2131296827;
        @IdRes
        public static final int zxing_decode_succeeded = 2131296828;
        /**
         * R2.id.zxing_possible_result_points is 2131296829, the third field of that name after
         * attr (2130969107) and color (2131099795).
         */
        @IdRes
        public static final int zxing_possible_result_points = 2131296829;
        @IdRes
        public static final int zxing_preview_failed = 2131296830;
        @IdRes
        public static final int zxing_prewiew_size_ready = 2131296831;
        @IdRes
        public static final int zxing_status_view = 2131296832;
        @IdRes
        public static final int zxing_viewfinder_view = 2131296833;
        /**
         * zxingview ends the ID block at 2131296834. It sorts after every zxing_ name because 'v'
         * (118) follows '_' (95).
         */
        @IdRes
        public static final int zxingview = 2131296834;

        public id() {
        }
    }

    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131361792;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131361793;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131361794;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131361795;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131361796;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131361797;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131361798;
        @IntegerRes
        public static final int hide_password_duration = 2131361799;
        /**
         * show_password_duration (2131361800) sorts after hide_password_duration (2131361799)
         * because 's' follows 'h'. status_bar_notification_info_maxnum ends the block.
         */
        @IntegerRes
        public static final int show_password_duration = 2131361800;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131361801;

        public integer() {
        }
    }

    public static final class string {
        /**
         * The abc_ strings take the first 29 values, ending with abc_toolbar_collapse_description
         * at 2131689500. about_laiyintribe follows at 2131689501.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2131689472;
        @StringRes
        public static final int abc_action_bar_up_description = 2131689473;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131689474;
        @StringRes
        public static final int abc_action_mode_done = 2131689475;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131689476;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131689477;
        @StringRes
        public static final int abc_capital_off = 2131689478;
        @StringRes
        public static final int abc_capital_on = 2131689479;
        @StringRes
        public static final int abc_font_family_body_1_material = 2131689480;
        @StringRes
        public static final int abc_font_family_body_2_material = 2131689481;
        @StringRes
        public static final int abc_font_family_button_material = 2131689482;
        @StringRes
        public static final int abc_font_family_caption_material = 2131689483;
        @StringRes
        public static final int abc_font_family_display_1_material = 2131689484;
        @StringRes
        public static final int abc_font_family_display_2_material = 2131689485;
        @StringRes
        public static final int abc_font_family_display_3_material = 2131689486;
        @StringRes
        public static final int abc_font_family_display_4_material = 2131689487;
        @StringRes
        public static final int abc_font_family_headline_material = 2131689488;
        @StringRes
        public static final int abc_font_family_menu_material = 2131689489;
        @StringRes
        public static final int abc_font_family_subhead_material = 2131689490;
        @StringRes
        public static final int abc_font_family_title_material = 2131689491;
        @StringRes
        public static final int abc_search_hint = 2131689492;
        @StringRes
        public static final int abc_searchview_description_clear = 2131689493;
        @StringRes
        public static final int abc_searchview_description_query = 2131689494;
        @StringRes
        public static final int abc_searchview_description_search = 2131689495;
        @StringRes
        public static final int abc_searchview_description_submit = 2131689496;
        @StringRes
        public static final int abc_searchview_description_voice = 2131689497;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131689498;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131689499;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131689500;
        @StringRes
        public static final int about_laiyintribe = 2131689501;
        @StringRes
        public static final int about_me = 2131689502;
        @StringRes
        public static final int account_safe = 2131689503;
        @StringRes
        public static final int account_set = 2131689504;
        @StringRes
        public static final int accout_logout = 2131689505;
        @StringRes
        public static final int add_report = 2131689506;
        @StringRes
        public static final int all_read = 2131689507;
        @StringRes
        public static final int app_desc = 2131689508;
        @StringRes
        public static final int app_name = 2131689509;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131689510;
        @StringRes
        public static final int auth_approve = 2131689511;
        @StringRes
        public static final int bind_phone = 2131689512;
        @StringRes
        public static final int bottom_sheet_behavior = 2131689513;
        /**
         * R2.string.btn_login, btn_register and btn_submit are 2131689514 to 2131689516. Their id
         * namesakes are 2131296317, 2131296319 and 2131296321.
         */
        @StringRes
        public static final int btn_login = 2131689514;
        @StringRes
        public static final int btn_register = 2131689515;
        @StringRes
        public static final int btn_submit = 2131689516;
        @StringRes
        public static final int camera_permission_tip = 2131689517;
        @StringRes
        public static final int capture_qrcode_prompt = 2131689518;
        @StringRes
        public static final int chain_wallet_detail = 2131689519;
        @StringRes
        public static final int chain_wallet_detail_waite = 2131689520;
        @StringRes
        public static final int change_mobile_bind_cancel = 2131689521;
        @StringRes
        public static final int change_mobile_bind_sure = 2131689522;
        @StringRes
        public static final int change_mobile_bind_tip = 2131689523;
        @StringRes
        public static final int change_mobile_title = 2131689524;
        @StringRes
        public static final int change_phone = 2131689525;
        @StringRes
        public static final int change_phone_num = 2131689526;
        @StringRes
        public static final int character_counter_pattern = 2131689527;
        @StringRes
        public static final int check_network = 2131689528;
        @StringRes
        public static final int codescan_permission_tip = 2131689529;
        @StringRes
        public static final int copy_invite_code = 2131689530;
        @StringRes
        public static final int copy_success = 2131689531;
        @StringRes
        public static final int count_down_content = 2131689532;
        @StringRes
        public static final int cpu_not_support_tip = 2131689533;
        @StringRes
        public static final int current_account = 2131689534;
        @StringRes
        public static final int current_factor_num = 2131689535;
        @StringRes
        public static final int current_latest_version = 2131689536;
        @StringRes
        public static final int current_need_update = 2131689537;
        @StringRes
        public static final int current_version = 2131689538;
        @StringRes
        public static final int daily_continue_tip = 2131689539;
        @StringRes
        public static final int daily_photo = 2131689540;
        @StringRes
        public static final int daily_photo_rule = 2131689541;
        @StringRes
        public static final int direct_invite = 2131689542;
        @StringRes
        public static final int download_doing = 2131689543;
        @StringRes
        public static final int download_finish = 2131689544;
        @StringRes
        public static final int enter_feedback_tip = 2131689545;
        @StringRes
        public static final int enter_invitecode_tip = 2131689546;
        @StringRes
        public static final int example_date = 2131689547;
        @StringRes
        public static final int example_pre = 2131689548;
        @StringRes
        public static final int exit_app_content = 2131689549;
        @StringRes
        public static final int exit_app_tip = 2131689550;
        @StringRes
        public static final int face_upload_fail = 2131689551;
        @StringRes
        public static final int face_upload_file_fail = 2131689552;
        @StringRes
        public static final int face_upload_success = 2131689553;
        @StringRes
        public static final int factor_count_down = 2131689554;
        @StringRes
        public static final int factor_exchange = 2131689555;
        @StringRes
        public static final int factor_grouth_name = 2131689556;
        @StringRes
        public static final int factor_pay_btn = 2131689557;
        @StringRes
        public static final int factor_pre = 2131689558;
        @StringRes
        public static final int factor_strategy = 2131689559;
        @StringRes
        public static final int factor_strategy_desc = 2131689560;
        @StringRes
        public static final int factor_what = 2131689561;
        @StringRes
        public static final int feedback = 2131689562;
        @StringRes
        public static final int feedback_contact = 2131689563;
        @StringRes
        public static final int feedback_contact_tip = 2131689564;
        @StringRes
        public static final int feedback_count_tip = 2131689565;
        @StringRes
        public static final int feedback_submit = 2131689566;
        @StringRes
        public static final int feedback_success = 2131689567;
        @StringRes
        public static final int forget_password = 2131689568;
        @StringRes
        public static final int forget_password_tip = 2131689569;
        @StringRes
        public static final int get_impulse_desc = 2131689570;
        @StringRes
        public static final int go_auth = 2131689571;
        @StringRes
        public static final int go_create = 2131689572;
        @StringRes
        public static final int go_login_password_tip = 2131689573;
        @StringRes
        public static final int grouth_ing = 2131689574;
        @StringRes
        public static final int grouth_stop = 2131689575;
        @StringRes
        public static final int has_invite_count = 2131689576;
        @StringRes
        public static final int has_no_more = 2131689577;
        @StringRes
        public static final int health_assay = 2131689578;
        @StringRes
        public static final int health_back_list = 2131689579;
        @StringRes
        public static final int health_continue_upload = 2131689580;
        @StringRes
        public static final int health_mec = 2131689581;
        @StringRes
        public static final int health_promote_announcements = 2131689582;
        @StringRes
        public static final int health_promote_content = 2131689583;
        @StringRes
        public static final int health_promote_last = 2131689584;
        @StringRes
        public static final int health_promote_mid = 2131689585;
        @StringRes
        public static final int health_promote_pre = 2131689586;
        @StringRes
        public static final int health_report = 2131689587;
        @StringRes
        public static final int health_report_detail = 2131689588;
        @StringRes
        public static final int health_report_tip = 2131689589;
        @StringRes
        public static final int health_report_tip_bottom = 2131689590;
        @StringRes
        public static final int health_upload = 2131689591;
        @StringRes
        public static final int health_upload_fail = 2131689592;
        @StringRes
        public static final int health_upload_file_fail = 2131689593;
        @StringRes
        public static final int health_upload_success = 2131689594;
        @StringRes
        public static final int home_get_impulse = 2131689595;
        @StringRes
        public static final int improve_impulse = 2131689596;
        @StringRes
        public static final int impulse_desc = 2131689597;
        @StringRes
        public static final int impulse_pre = 2131689598;
        @StringRes
        public static final int impulse_what = 2131689599;
        /**
         * R2.string.index_tip is 2131689600, while R2.id.index_tip is 2131296448.
         */
        @StringRes
        public static final int index_tip = 2131689600;
        @StringRes
        public static final int indirect_invite = 2131689601;
        @StringRes
        public static final int input_new_mobile_tip = 2131689602;
        @StringRes
        public static final int input_old_login_password_tip = 2131689603;
        @StringRes
        public static final int input_password_tip = 2131689604;
        @StringRes
        public static final int input_phone_tip = 2131689605;
        @StringRes
        public static final int input_sign_num_tip = 2131689606;
        @StringRes
        public static final int input_user_name_tip = 2131689607;
        @StringRes
        public static final int input_verfcode_tip = 2131689608;
        @StringRes
        public static final int invite_desc = 2131689609;
        @StringRes
        public static final int invite_friend = 2131689610;
        @StringRes
        public static final int invite_now = 2131689611;
        @StringRes
        public static final int invite_rule = 2131689612;
        @StringRes
        public static final int laiyin_chain_wallet = 2131689613;
        @StringRes
        public static final int laiyintrible = 2131689614;
        @StringRes
        public static final int laiyintrible_desc = 2131689615;
        @StringRes
        public static final int login_rightnow = 2131689616;
        @StringRes
        public static final int medication_confirm = 2131689617;
        @StringRes
        public static final int medication_confirm_text = 2131689618;
        @StringRes
        public static final int medication_miss = 2131689619;
        @StringRes
        public static final int medication_skip = 2131689620;
        @StringRes
        public static final int medication_skip_text = 2131689621;
        @StringRes
        public static final int medication_today_finish = 2131689622;
        @StringRes
        public static final int menu_more = 2131689623;
        @StringRes
        public static final int menu_skip = 2131689624;
        @StringRes
        public static final int message_center = 2131689625;
        @StringRes
        public static final int my_auth_data = 2131689626;
        @StringRes
        public static final int my_factor_num = 2131689627;
        @StringRes
        public static final int my_factor_title = 2131689628;
        @StringRes
        public static final int my_impulse_num = 2131689629;
        @StringRes
        public static final int my_impulse_title = 2131689630;
        @StringRes
        public static final int my_invite_code = 2131689631;
        @StringRes
        public static final int network_disable_tip = 2131689632;
        @StringRes
        public static final int next_step = 2131689633;
        @StringRes
        public static final int no_auth_tip = 2131689634;
        @StringRes
        public static final int normal_cancel = 2131689635;
        @StringRes
        public static final int normal_sure = 2131689636;
        @StringRes
        public static final int old_password_tip = 2131689637;
        @StringRes
        public static final int password_app_tip = 2131689638;
        @StringRes
        public static final int password_empty_tip = 2131689639;
        @StringRes
        public static final int password_error_tip = 2131689640;
        @StringRes
        public static final int password_login = 2131689641;
        @StringRes
        public static final int password_not_same_tip = 2131689642;
        @StringRes
        public static final int password_set_success = 2131689643;
        @StringRes
        public static final int password_toggle_content_description = 2131689644;
        @StringRes
        public static final int password_update_success = 2131689645;
        @StringRes
        public static final int path_password_eye = 2131689646;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2131689647;
        @StringRes
        public static final int path_password_eye_mask_visible = 2131689648;
        @StringRes
        public static final int path_password_strike_through = 2131689649;
        @StringRes
        public static final int pic_save_success = 2131689650;
        @StringRes
        public static final int please_agree_private = 2131689651;
        @StringRes
        public static final int please_enter_invitecode = 2131689652;
        @StringRes
        public static final int please_enter_password = 2131689653;
        @StringRes
        public static final int please_enter_phone = 2131689654;
        @StringRes
        public static final int please_enter_username = 2131689655;
        @StringRes
        public static final int please_enter_verfcode = 2131689656;
        @StringRes
        public static final int please_wait = 2131689657;
        @StringRes
        public static final int press_once_exit = 2131689658;
        @StringRes
        public static final int private_treaty = 2131689659;
        @StringRes
        public static final int private_treaty_promote_last = 2131689660;
        @StringRes
        public static final int private_treaty_promote_mid = 2131689661;
        @StringRes
        public static final int private_treaty_promote_pre = 2131689662;
        @StringRes
        public static final int qrcode_error_tip = 2131689663;
        @StringRes
        public static final int range_impulse_count = 2131689664;
        @StringRes
        public static final int range_name = 2131689665;
        @StringRes
        public static final int range_num = 2131689666;
        @StringRes
        public static final int range_title = 2131689667;
        @StringRes
        public static final int realauth_dialog_content = 2131689668;
        @StringRes
        public static final int reget_code = 2131689669;
        @StringRes
        public static final int reget_code_count_down = 2131689670;
        @StringRes
        public static final int register_success = 2131689671;
        @StringRes
        public static final int reload_web = 2131689672;
        @StringRes
        public static final int report_date = 2131689673;
        @StringRes
        public static final int report_type = 2131689674;
        @StringRes
        public static final int rule_title = 2131689675;
        @StringRes
        public static final int scan_invite_down = 2131689676;
        @StringRes
        public static final int sdcard_permission_tip = 2131689677;
        @StringRes
        public static final int search_menu_title = 2131689678;
        @StringRes
        public static final int set_login_password = 2131689679;
        @StringRes
        public static final int set_password_success = 2131689680;
        @StringRes
        public static final int set_pay_password = 2131689681;
        @StringRes
        public static final int show_user_count = 2131689682;
        @StringRes
        public static final int show_user_wallet = 2131689683;
        @StringRes
        public static final int signup_success = 2131689684;
        @StringRes
        public static final int social_wx_uninstall = 2131689685;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131689686;
        @StringRes
        public static final int sure_and_enter = 2131689687;
        @StringRes
        public static final int sure_password_tip = 2131689688;
        @StringRes
        public static final int sure_submit = 2131689689;
        @StringRes
        public static final int tab_home = 2131689690;
        @StringRes
        public static final int tab_home_title = 2131689691;
        @StringRes
        public static final int tab_me = 2131689692;
        @StringRes
        public static final int tab_me_center = 2131689693;
        @StringRes
        public static final int tab_me_title = 2131689694;
        @StringRes
        public static final int tab_task = 2131689695;
        @StringRes
        public static final int tab_task_title = 2131689696;
        @StringRes
        public static final int task_daily = 2131689697;
        @StringRes
        public static final int tip_authcode_error = 2131689698;
        @StringRes
        public static final int torday_no_upload = 2131689699;
        /**
         * R2.string.tv_change_phone is 2131689700. tv_phone_change_pre follows at 2131689701
         * because 'p' sorts after 'c'.
         */
        @StringRes
        public static final int tv_change_phone = 2131689700;
        @StringRes
        public static final int tv_phone_change_pre = 2131689701;
        @StringRes
        public static final int universal_dialog_cancel = 2131689702;
        @StringRes
        public static final int universal_dialog_nevermind = 2131689703;
        @StringRes
        public static final int universal_dialog_sure = 2131689704;
        @StringRes
        public static final int universal_dialog_tip = 2131689705;
        @StringRes
        public static final int update_login_password = 2131689706;
        @StringRes
        public static final int update_next = 2131689707;
        @StringRes
        public static final int update_pay_password = 2131689708;
        @StringRes
        public static final int update_rightnow = 2131689709;
        @StringRes
        public static final int user_name = 2131689710;
        @StringRes
        public static final int user_sign_num = 2131689711;
        @StringRes
        public static final int user_sign_tip = 2131689712;
        @StringRes
        public static final int user_wallet_copy_success = 2131689713;
        @StringRes
        public static final int verfcode_login = 2131689714;
        @StringRes
        public static final int version_check = 2131689715;
        @StringRes
        public static final int version_check_dialog = 2131689716;
        @StringRes
        public static final int version_update = 2131689717;
        @StringRes
        public static final int waite_factor_tip = 2131689718;
        @StringRes
        public static final int waite_more_task = 2131689719;
        @StringRes
        public static final int wallet_waite = 2131689720;
        @StringRes
        public static final int wallet_webkit = 2131689721;
        @StringRes
        public static final int we_have_invite = 2131689722;
        @StringRes
        public static final int web_url_empty = 2131689723;
        @StringRes
        public static final int weixin_account = 2131689724;
        @StringRes
        public static final int wxbind_dialog_title = 2131689725;
        @StringRes
        public static final int wxbind_success = 2131689726;
        @StringRes
        public static final int wxbind_tips = 2131689727;
        @StringRes
        public static final int wxbind_tips_title = 2131689728;
        @StringRes
        public static final int wxunbind_success = 2131689729;
        @StringRes
        public static final int wxunbind_tips = 2131689730;
        @StringRes
        public static final int zxing_app_name = 2131689731;
        @StringRes
        public static final int zxing_button_ok = 2131689732;
        @StringRes
        public static final int zxing_msg_camera_framework_bug = 2131689733;
        @StringRes
        public static final int zxing_msg_default_status = 2131689734;
        @StringRes
        public static final int zxing_scan_tip = 2131689735;
        /**
         * zxing_scan_title is the largest value in the file, 2131689736 minus one, which is
         * 2131689735. That is 15793912 below Integer.MAX_VALUE (2147483647), so every constant
         * here is a positive int.
         */
        @StringRes
        public static final int zxing_scan_title = 2131689736;

        /**
         * This constructor is empty like the other nested ones. The string values are read only
         * through the class name.
         */
        public string() {
        }
    }

    /**
     * The empty public constructor of R2 builds an object without state. Because every value is a
     * compile-time constant copied into its users, changing a number here affects another class
     * only once that class is compiled again.
     */
    public R2() {
    }
}
