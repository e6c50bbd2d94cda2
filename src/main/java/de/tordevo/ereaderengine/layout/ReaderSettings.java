/*
 * Builds five typefaces from the platform serif and sans-serif families and maps each text role to
 * one of them. Several roles share a face: headline, lead and mm lead use bold serif; kicker,
 * button, ressort and Top-Themen use bold sans; info, trail and page info use plain sans; text is
 * plain serif and captions italic sans.
 */
package de.tordevo.ereaderengine.layout;

import android.graphics.Typeface;

/**
 * The reader's typefaces, taken from the device's own font families.
 */
public class ReaderSettings {
	/**
	 * Created with the object, so each new settings instance makes its own set.
	 */
	private final Typeface serif = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
	private final Typeface serifBold = Typeface.create(Typeface.SERIF, Typeface.BOLD);
	private final Typeface sans = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
	private final Typeface sansBold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	private final Typeface sansItalic = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);

	public Typeface getHeadlineTypeface() {
		return serifBold;
	}
	public Typeface getKickerTypeface() {
		return sansBold;
	}
	public Typeface getTextTypeface() {
		return serif;
	}
	public Typeface getCaptionTypeface() {
		return sansItalic;
	}
	public Typeface getButtonTypeface() {
		return sansBold;
	}
	public Typeface getRessortTypeface() {
		return sansBold;
	}
	public Typeface getInfoTypeface() {
		return sans;
	}
	public Typeface getLeadTypeface() {
		return serifBold;
	}
	public Typeface getMmLeadTypeface() {
		return serifBold;
	}
	public Typeface getTrailTypeface() {
		return sans;
	}
	public Typeface getPageInfoTypeface() {
		return sans;
	}
	public Typeface getTopthemenTypeface() {
		return sansBold;
	}
}
