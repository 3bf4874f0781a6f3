/*
 * Immutable value holder for one set of layout measurements: widths, paddings, spacings, icon and
 * thumbnail sizes as float fields, grid column counts as int fields, and text sizes as long
 * fields. Callers supply all 33 values at construction and read them through the public fields or
 * two getters. Equality, hashing and text output handle each float with the DpValue helpers, each
 * long with the SpValue helpers and each int directly. All three walk the fields in
 * constructor-parameter order rather than declaration order.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

/**
 * Compose's Immutable annotation promises that no public property changes after construction,
 * which the all-final fields keep; adding a mutable field would break that promise.
 */
@Immutable
public final class AdaptiveDimens {
    /**
     * Float fields hold sizes that are compared with DpValue.isEqual and printed with
     * DpValue.toStringImpl rather than with plain float operations.
     */
    public final float sidebarWidth;
    public final float panelWidth;
    public final float screenPadding;
    public final float cardPadding;
    public final float itemSpacing;
    public final float sectionSpacing;
    /**
     * Column counts are plain ints: equals compares them with == and hashCode adds them into the
     * running hash without any helper.
     */
    public final int gridColumns;
    public final float gridSpacing;
    public final int posterGridColumns;
    /**
     * The six text sizes are longs, compared with SpValue.isEqual, hashed with SpValue.hash and
     * printed with SpValue.toStringImpl, unlike the float dimensions.
     */
    public final long headlineFontSize;
    public final long titleFontSize;
    public final long bodyFontSize;
    public final long captionFontSize;
    public final long badgeFontSize;
    public final long listNameFontSize;
    /**
     * Declared here after the text sizes, but in the constructor it is the thirteenth argument,
     * right after seekbarHeight.
     */
    public final float controlPadding;
    public final float playButtonSize;
    public final float controlIconSize;
    public final float seekbarHeight;
    public final float iconSizeLg;
    public final float iconSizeMd;
    public final float iconSizeSm;
    public final float thumbnailWidth;
    public final float thumbnailHeight;
    public final float posterWidth;
    public final float avatarSize;
    public final float buttonHeight;
    public final float inputHeight;
    public final float logoHeight;
    public final float safeAreaPadding;
    public final float episodePanelWidth;
    public final float episodeThumbWidth;
    public final float episodeThumbHeight;

    /**
     * Arguments follow a different order from the field declarations: the four player-control
     * sizes come right after posterGridColumns and the six text sizes after logoHeight. For
     * example the tenth argument is playButtonSize, whereas the tenth declared field is
     * headlineFontSize. Java widens int and long to float without a cast, so a text size or column
     * count placed in a float slot still compiles; positional calls must be checked against this
     * parameter list.
     */
    public AdaptiveDimens(float sidebarWidth, float panelWidth, float screenPadding, float cardPadding, float itemSpacing, float sectionSpacing, int gridColumns, float gridSpacing, int posterGridColumns, float playButtonSize, float controlIconSize, float seekbarHeight, float controlPadding, float iconSizeLg, float iconSizeMd, float iconSizeSm, float thumbnailWidth, float thumbnailHeight, float posterWidth, float avatarSize, float buttonHeight, float inputHeight, float logoHeight, long headlineFontSize, long titleFontSize, long bodyFontSize, long captionFontSize, long badgeFontSize, long listNameFontSize, float safeAreaPadding, float episodePanelWidth, float episodeThumbWidth, float episodeThumbHeight) {
        this.sidebarWidth = sidebarWidth;
        this.panelWidth = panelWidth;
        this.screenPadding = screenPadding;
        this.cardPadding = cardPadding;
        this.itemSpacing = itemSpacing;
        this.sectionSpacing = sectionSpacing;
        this.gridColumns = gridColumns;
        this.gridSpacing = gridSpacing;
        this.posterGridColumns = posterGridColumns;
        this.headlineFontSize = headlineFontSize;
        this.titleFontSize = titleFontSize;
        this.bodyFontSize = bodyFontSize;
        this.captionFontSize = captionFontSize;
        this.badgeFontSize = badgeFontSize;
        this.listNameFontSize = listNameFontSize;
        this.controlPadding = controlPadding;
        this.playButtonSize = playButtonSize;
        this.controlIconSize = controlIconSize;
        this.seekbarHeight = seekbarHeight;
        this.iconSizeLg = iconSizeLg;
        this.iconSizeMd = iconSizeMd;
        this.iconSizeSm = iconSizeSm;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.posterWidth = posterWidth;
        this.avatarSize = avatarSize;
        this.buttonHeight = buttonHeight;
        this.inputHeight = inputHeight;
        this.logoHeight = logoHeight;
        this.safeAreaPadding = safeAreaPadding;
        this.episodePanelWidth = episodePanelWidth;
        this.episodeThumbWidth = episodeThumbWidth;
        this.episodeThumbHeight = episodeThumbHeight;
    }

    /**
     * Returns the same value as the public controlPadding field; headlineFontSize has a matching
     * getter, and no other field has one.
     */
    public final float getControlPadding() {
        return this.controlPadding;
    }

    public final long getHeadlineFontSize() {
        return this.headlineFontSize;
    }

    public boolean equals(Object other) {
        // Same reference skips the field-by-field comparison.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // no subclass can make the comparison asymmetric.
        if (!(other instanceof AdaptiveDimens)) {
            return false;
        }
        AdaptiveDimens o = (AdaptiveDimens) other;
        // Compares all 33 fields in constructor-parameter order and stops at the first mismatch. A
        // field added to the class belongs both here and in hashCode; one that is hashed but not
        // compared would let equal instances hash differently.
        return DpValue.isEqual(this.sidebarWidth, o.sidebarWidth) && DpValue.isEqual(this.panelWidth, o.panelWidth) && DpValue.isEqual(this.screenPadding, o.screenPadding) && DpValue.isEqual(this.cardPadding, o.cardPadding) && DpValue.isEqual(this.itemSpacing, o.itemSpacing) && DpValue.isEqual(this.sectionSpacing, o.sectionSpacing) && this.gridColumns == o.gridColumns && DpValue.isEqual(this.gridSpacing, o.gridSpacing) && this.posterGridColumns == o.posterGridColumns && DpValue.isEqual(this.playButtonSize, o.playButtonSize) && DpValue.isEqual(this.controlIconSize, o.controlIconSize) && DpValue.isEqual(this.seekbarHeight, o.seekbarHeight) && DpValue.isEqual(this.controlPadding, o.controlPadding) && DpValue.isEqual(this.iconSizeLg, o.iconSizeLg) && DpValue.isEqual(this.iconSizeMd, o.iconSizeMd) && DpValue.isEqual(this.iconSizeSm, o.iconSizeSm) && DpValue.isEqual(this.thumbnailWidth, o.thumbnailWidth) && DpValue.isEqual(this.thumbnailHeight, o.thumbnailHeight) && DpValue.isEqual(this.posterWidth, o.posterWidth) && DpValue.isEqual(this.avatarSize, o.avatarSize) && DpValue.isEqual(this.buttonHeight, o.buttonHeight) && DpValue.isEqual(this.inputHeight, o.inputHeight) && DpValue.isEqual(this.logoHeight, o.logoHeight) && SpValue.isEqual(this.headlineFontSize, o.headlineFontSize) && SpValue.isEqual(this.titleFontSize, o.titleFontSize) && SpValue.isEqual(this.bodyFontSize, o.bodyFontSize) && SpValue.isEqual(this.captionFontSize, o.captionFontSize) && SpValue.isEqual(this.badgeFontSize, o.badgeFontSize) && SpValue.isEqual(this.listNameFontSize, o.listNameFontSize) && DpValue.isEqual(this.safeAreaPadding, o.safeAreaPadding) && DpValue.isEqual(this.episodePanelWidth, o.episodePanelWidth) && DpValue.isEqual(this.episodeThumbWidth, o.episodeThumbWidth) && DpValue.isEqual(this.episodeThumbHeight, o.episodeThumbHeight);
    }

    /**
     * Folds every field into one int with multiplier 31, in the same order equals uses: floats go
     * through HashCodeUtils.combine or Float.floatToIntBits, longs through SpValue.hash, and ints
     * are added as they are. Overflow wraps, as int arithmetic does in Java.
     */
    public int hashCode() {
        // Seeds the hash from the raw bits of the first field; for a sidebarWidth of 0f the bits
        // are 0, so the running result starts at 0.
        int result = Float.floatToIntBits(this.sidebarWidth) * 31;
        result = HashCodeUtils.combine(this.panelWidth, result, 31);
        result = HashCodeUtils.combine(this.screenPadding, result, 31);
        result = HashCodeUtils.combine(this.cardPadding, result, 31);
        result = HashCodeUtils.combine(this.itemSpacing, result, 31);
        // A column count joins right after the preceding float: with the combined value c and
        // gridColumns 4, the result becomes (c + 4) * 31.
        result = (HashCodeUtils.combine(this.sectionSpacing, result, 31) + this.gridColumns) * 31;
        result = (HashCodeUtils.combine(this.gridSpacing, result, 31) + this.posterGridColumns) * 31;
        result = HashCodeUtils.combine(this.playButtonSize, result, 31);
        result = HashCodeUtils.combine(this.controlIconSize, result, 31);
        result = HashCodeUtils.combine(this.seekbarHeight, result, 31);
        result = HashCodeUtils.combine(this.controlPadding, result, 31);
        result = HashCodeUtils.combine(this.iconSizeLg, result, 31);
        result = HashCodeUtils.combine(this.iconSizeMd, result, 31);
        result = HashCodeUtils.combine(this.iconSizeSm, result, 31);
        result = HashCodeUtils.combine(this.thumbnailWidth, result, 31);
        result = HashCodeUtils.combine(this.thumbnailHeight, result, 31);
        result = HashCodeUtils.combine(this.posterWidth, result, 31);
        result = HashCodeUtils.combine(this.avatarSize, result, 31);
        result = HashCodeUtils.combine(this.buttonHeight, result, 31);
        result = HashCodeUtils.combine(this.inputHeight, result, 31);
        result = HashCodeUtils.combine(this.logoHeight, result, 31);
        // Each text size enters through SpValue.hash and is multiplied by 31 before the next field
        // is added.
        result = (SpValue.hash(this.headlineFontSize) + result) * 31;
        result = (SpValue.hash(this.titleFontSize) + result) * 31;
        result = (SpValue.hash(this.bodyFontSize) + result) * 31;
        result = (SpValue.hash(this.captionFontSize) + result) * 31;
        result = (SpValue.hash(this.badgeFontSize) + result) * 31;
        result = (SpValue.hash(this.listNameFontSize) + result) * 31;
        result = (Float.floatToIntBits(this.safeAreaPadding) + result) * 31;
        result = HashCodeUtils.combine(this.episodePanelWidth, result, 31);
        result = HashCodeUtils.combine(this.episodeThumbWidth, result, 31);
        // The last field is added without the trailing multiply by 31, which ends the chain.
        return Float.floatToIntBits(this.episodeThumbHeight) + result;
    }

    /**
     * Builds a one-line description naming every field in constructor order, formatting floats
     * with DpValue.toStringImpl, longs with SpValue.toStringImpl and ints as plain decimals.
     */
    public String toString() {
        String sidebarWidthText = DpValue.toStringImpl(this.sidebarWidth);
        String panelWidthText = DpValue.toStringImpl(this.panelWidth);
        String screenPaddingText = DpValue.toStringImpl(this.screenPadding);
        String cardPaddingText = DpValue.toStringImpl(this.cardPadding);
        String itemSpacingText = DpValue.toStringImpl(this.itemSpacing);
        String sectionSpacingText = DpValue.toStringImpl(this.sectionSpacing);
        String gridSpacingText = DpValue.toStringImpl(this.gridSpacing);
        String playButtonSizeText = DpValue.toStringImpl(this.playButtonSize);
        String controlIconSizeText = DpValue.toStringImpl(this.controlIconSize);
        String seekbarHeightText = DpValue.toStringImpl(this.seekbarHeight);
        String controlPaddingText = DpValue.toStringImpl(this.controlPadding);
        String iconSizeLgText = DpValue.toStringImpl(this.iconSizeLg);
        String iconSizeMdText = DpValue.toStringImpl(this.iconSizeMd);
        String iconSizeSmText = DpValue.toStringImpl(this.iconSizeSm);
        String thumbnailWidthText = DpValue.toStringImpl(this.thumbnailWidth);
        String thumbnailHeightText = DpValue.toStringImpl(this.thumbnailHeight);
        String posterWidthText = DpValue.toStringImpl(this.posterWidth);
        String avatarSizeText = DpValue.toStringImpl(this.avatarSize);
        String buttonHeightText = DpValue.toStringImpl(this.buttonHeight);
        String inputHeightText = DpValue.toStringImpl(this.inputHeight);
        String logoHeightText = DpValue.toStringImpl(this.logoHeight);
        String headlineFontSizeText = SpValue.toStringImpl(this.headlineFontSize);
        String titleFontSizeText = SpValue.toStringImpl(this.titleFontSize);
        String bodyFontSizeText = SpValue.toStringImpl(this.bodyFontSize);
        String captionFontSizeText = SpValue.toStringImpl(this.captionFontSize);
        String badgeFontSizeText = SpValue.toStringImpl(this.badgeFontSize);
        String listNameFontSizeText = SpValue.toStringImpl(this.listNameFontSize);
        String safeAreaPaddingText = DpValue.toStringImpl(this.safeAreaPadding);
        String episodePanelWidthText = DpValue.toStringImpl(this.episodePanelWidth);
        String episodeThumbWidthText = DpValue.toStringImpl(this.episodeThumbWidth);
        return "AdaptiveDimens(sidebarWidth=" + sidebarWidthText + ", panelWidth=" + panelWidthText + ", screenPadding=" + screenPaddingText + ", cardPadding=" + cardPaddingText + ", itemSpacing=" + itemSpacingText + ", sectionSpacing=" + sectionSpacingText + ", gridColumns=" + this.gridColumns + ", gridSpacing=" + gridSpacingText + ", posterGridColumns=" + this.posterGridColumns + ", playButtonSize=" + playButtonSizeText + ", controlIconSize=" + controlIconSizeText + ", seekbarHeight=" + seekbarHeightText + ", controlPadding=" + controlPaddingText + ", iconSizeLg=" + iconSizeLgText + ", iconSizeMd=" + iconSizeMdText + ", iconSizeSm=" + iconSizeSmText + ", thumbnailWidth=" + thumbnailWidthText + ", thumbnailHeight=" + thumbnailHeightText + ", posterWidth=" + posterWidthText + ", avatarSize=" + avatarSizeText + ", buttonHeight=" + buttonHeightText + ", inputHeight=" + inputHeightText + ", logoHeight=" + logoHeightText + ", headlineFontSize=" + headlineFontSizeText + ", titleFontSize=" + titleFontSizeText + ", bodyFontSize=" + bodyFontSizeText + ", captionFontSize=" + captionFontSizeText + ", badgeFontSize=" + badgeFontSizeText + ", listNameFontSize=" + listNameFontSizeText + ", safeAreaPadding=" + safeAreaPaddingText + ", episodePanelWidth=" + episodePanelWidthText + ", episodeThumbWidth=" + episodeThumbWidthText + ", episodeThumbHeight=" + DpValue.toStringImpl(this.episodeThumbHeight) + ")";
    }
}
