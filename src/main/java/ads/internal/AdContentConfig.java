/*
 * Mutable holder for an ad's text, image and media attributes, where every field is a nullable
 * reference, so an unset value stays null. It is filled either field by field after the empty
 * constructor or in one step from an AdConfig. Image bytes and type are meant to change together
 * through setImage, which decides whether a new image may replace the current one.
 */
package ads.internal;

public final class AdContentConfig {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence body;
    public CharSequence callToAction;
    public CharSequence advertiser;

    public byte[] imageBytes;
    public Integer imageType;
    public Integer imageWidth;
    public Integer imageHeight;

    public Integer starRating;
    public Boolean hasVideo;
    public Integer price;
    public Integer discount;
    public Integer mediaWidth;
    public Integer mediaHeight;
    public Integer mediaDuration;
    public Integer mediaBitrate;
    public CharSequence store;
    public CharSequence headline;
    public CharSequence footnote;
    public CharSequence disclaimer;
    public CharSequence legalText;
    public Integer logoSize;

    public AdContentConfig() {
    }

    /**
     * Each field is assigned directly, so this object and the AdConfig share the same imageBytes
     * array and CharSequence instances rather than copies.
     */
    public AdContentConfig(AdConfig adConfig) {
        this.title = adConfig.title;
        this.subtitle = adConfig.subtitle;
        this.body = adConfig.body;
        this.callToAction = adConfig.callToAction;
        this.advertiser = adConfig.advertiser;
        this.imageBytes = adConfig.imageBytes;
        this.imageType = adConfig.imageType;
        this.imageWidth = adConfig.imageWidth;
        this.imageHeight = adConfig.imageHeight;
        this.starRating = adConfig.starRating;
        this.hasVideo = adConfig.hasVideo;
        this.price = adConfig.price;
        this.discount = adConfig.discount;
        this.mediaWidth = adConfig.mediaWidth;
        this.mediaHeight = adConfig.mediaHeight;
        this.mediaDuration = adConfig.mediaDuration;
        this.mediaBitrate = adConfig.mediaBitrate;
        this.store = adConfig.store;
        this.headline = adConfig.headline;
        this.footnote = adConfig.footnote;
        this.disclaimer = adConfig.disclaimer;
        this.legalText = adConfig.legalText;
        this.logoSize = adConfig.logoSize;
    }

    // An existing image of type 3 is only replaced by another image of type 3.
    public final void setImage(int imgType, byte[] data) {
        // The new image is accepted when no bytes are stored yet, when the new type is 3, or when
        // the current type is not 3. For example, current type 1 and new type 2 replaces the
        // image, while current type 3 and new type 1 leaves it as is.
        if (this.imageBytes == null || EqualityUtil.equal(Integer.valueOf(imgType), 3) || !EqualityUtil.equal(this.imageType, 3)) {
            // Cloning keeps later changes to the caller's array out of this object; a null data
            // array fails here with NullPointerException.
            this.imageBytes = (byte[]) data.clone();
            this.imageType = imgType;
        }
    }
}
