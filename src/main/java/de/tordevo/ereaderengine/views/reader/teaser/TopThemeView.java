/*
 * Builds a teaser view for one top-theme article and lays out its children from LayoutRect bounds.
 * The constructor creates and adds the overlay, image, kicker, optional caption, headline,
 * scrolling text, button and hidden video badge, styling them by layout type and product code.
 * onMeasure calls computeBounds, which subclasses override, then measures each child to exactly
 * its rect. onLayout places the children with the same rects. The rects are shared state that must
 * be computed in onMeasure before onLayout reads them.
 */
package de.tordevo.ereaderengine.views.reader.teaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.LayoutRect;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.ReaderTextStyle;
import de.tordevo.ereaderengine.layout.TeaserData;
import de.tordevo.ereaderengine.model.layout.LayoutResolver;
import de.tordevo.ereaderengine.util.BitmapLoader;
import de.tordevo.ereaderengine.views.reader.ArticleTextFormatter;

public class TopThemeView extends ViewGroup {

	/**
	 * The teaser data shown by this view; the click listener reads its article id and subclasses
	 * test hasVideo().
	 */
	TeaserData article;
	private String type = "";
	private int entryNumbers;

	/**
	 * Filled in by computeBounds during onMeasure and read in onLayout. captionBounds and
	 * videoBatchBounds can still be null there, which is why those reads check for null.
	 */
	LayoutRect headlineBounds;
	LayoutRect kickerBounds;
	LayoutRect imageBounds;
	LayoutRect scrollBounds;
	LayoutRect captionBounds;
	LayoutRect buttonBounds;
	LayoutRect videoBatchBounds;
	LayoutRect overlayBounds;

	TextView headline;
	TextView kicker;
	ImageView image;
	ImageView videoBatchImage;
	TextView text;
	TextView caption;
	ScrollView scrollView;
	View button;
	View overlay;

	Context context;

	private GestureDetector gestureDetector;

	/**
	 * Read once from the edition config; a code containing "SPJO" switches the kicker color, the
	 * button layout and the subclass's video badge images.
	 */
	String productCode;

	public TopThemeView(Context context, ReaderSettings settings, TeaserData teaser, String path, String type, int entryNumbers) {
		super(context);


		this.article = teaser;
		this.type = type;
		this.context = context;
		setEntryNumbers(entryNumbers);

		this.productCode = SpiegelApplication.getConfig().getEdition().getProductCode();

		// Added first, so ViewGroup draws it beneath every later child.
		overlay = new View(this.context);
		addView(overlay);

		image = new ImageView(this.context);

		// The image path is path + "content/" + the file name of the first file of the first
		// content item. Any exception, such as an empty list or a failed load, leaves the image
		// without a bitmap and shows only the light gray background.
		try {
			Bitmap imageBitmap = BitmapLoader
					.load(path + "content/" + teaser.getContentItems().get(0).getFiles().get(0).getFileName());
			image.setImageBitmap(imageBitmap);
		} catch (Exception e) {
			// the image stays empty if it can't be loaded
		}

		image.setBackgroundColor(Color.LTGRAY);
		addView(image);

		int border = getResources().getDimensionPixelSize(R.dimen.topThemen_border);

		kicker = new TextView(this.context);
		kicker.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_dachzeile_default));
		kicker.setTextColor(getResources().getColor(R.color.top_dachzeile));
		// Layout type 2 leaves the kicker without side padding; all other types pad it by border
		// on left and right.
		if (LayoutResolver.getInstance(getContext()).getLayoutType() != 2) {
			kicker.setPadding(border, 0, border, 0);
		}
		kicker.setTypeface(settings.getKickerTypeface());
		addView(kicker);

		// The kicker gets text only when there is a section and the layout type is not 0;
		// otherwise it stays empty but is still added as a child.
		if (teaser.getSection() != null && LayoutResolver.getInstance(getContext()).getLayoutType() != 0) {
			kicker.setText(teaser.getKicker());

			// Layout type 3 replaces the kicker with the upper-cased section. Four section names
			// get their own colors, and any other name keeps the top_dachzeile color.
			if (LayoutResolver.getInstance(getContext()).getLayoutType() == 3) {
				kicker.setText(teaser.getSection().toUpperCase());
				
				if (teaser.getSection().toUpperCase().equals("SCHWERPUNKT")) {
					kicker.setTextColor(getResources().getColor(R.color.hbm_schwerpunkt));
				} else if (teaser.getSection().toUpperCase().equals("TRENDS")) {
					kicker.setTextColor(getResources().getColor(R.color.hbm_trends));
				} else if (teaser.getSection().toUpperCase().equals("STRATEGIEN")) {
					kicker.setTextColor(getResources().getColor(R.color.hbm_strategien));
				} else if (teaser.getSection().toUpperCase().equals("MEINUNGEN")) {
					kicker.setTextColor(getResources().getColor(R.color.hbm_meinungen));
				}
				
			}
		}

		// Runs after the section colors, so for an SPJO product this color always wins.
		if (this.productCode.contains("SPJO")) {
			kicker.setTextColor(getResources().getColor(R.color.job_main_color));
		}

		// teaser text
		text = new TextView(this.context);
		text.setText(ArticleTextFormatter.format(getContext(), teaser.getText(), null, settings, ReaderTextStyle.from(getContext()), false, true, teaser.getFormatting()));
		text.setTypeface(settings.getTextTypeface());	
		text.setTextColor(getResources().getColor(R.color.top_text));
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_text_default));

		// A caption is built only in layout type 4 and only when there is at least one content
		// item. Otherwise caption stays null and is neither measured nor laid out.
		if (LayoutResolver.getInstance(this.context).getLayoutType() == 4) {
			String imageCaption = null;
			if(teaser.getContentItems() != null && teaser.getContentItems().size() > 0) {
				imageCaption = teaser.getContentItems().get(0).getCaptionTitle();

				// A title and text are joined with one space: "A" and "B" give "A B". An empty
				// title adds no space, giving just "B".
				imageCaption = !"".equals(imageCaption) ? imageCaption + " " : imageCaption;

				imageCaption += teaser.getContentItems().get(0).getCaptionText();
			}	

			if(imageCaption != null) {
				caption = new TextView(this.context);
				caption.setText(imageCaption);
				caption.setTypeface(settings.getCaptionTypeface());
				caption.setTextColor(getResources().getColor(R.color.top_text));
				caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_image_caption));

				addView(caption);
			}
		}

		headline = new TextView(this.context);
		headline.setText(teaser.getHeadline());
		if (LayoutResolver.getInstance(getContext()).getLayoutType() == 3) {
			headline.setText(teaser.getHeadline().toUpperCase());
		}
		headline.setTextColor(getResources().getColor(R.color.top_headline));
		headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.topThemen_headline_default));
		headline.setTypeface(settings.getHeadlineTypeface());
		addView(headline);

		scrollView = new ScrollView(this.context);
		// The teaser text lives inside the ScrollView, so text longer than scrollBounds scrolls
		// instead of being cut off.
		scrollView.addView(text);

		addView(scrollView);

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (this.productCode.contains("SPJO")) {
			button = inflater.inflate(R.layout.topthemen_spjo_button, null);
		} else {
			button = inflater.inflate(R.layout.topthemen_button, null);
		}


		// The label view is optional in the inflated layout, hence the null checks before styling
		// and clearing it.
		TextView buttonLabel = button.findViewById(R.id.button_label);
		if (buttonLabel != null) {
			buttonLabel.setTypeface(settings.getButtonTypeface());
		}
		// Layout types other than 0 and 2 show the button with an empty label.
		if (LayoutResolver.getInstance(getContext()).getLayoutType() != 0 && LayoutResolver.getInstance(getContext()).getLayoutType() != 2) {
			if (buttonLabel != null) {
				buttonLabel.setText("");
			}
		}

		addView(button);

		// The click listener keeps a reference to this view to read its context and article.
		button.setOnClickListener(new TopThemeClickListener(this));

		gestureDetector = new GestureDetector(new TopThemeGestureListener(this));

		videoBatchImage = new ImageView(context);
		// Stays invisible unless a subclass's computeBounds decides to show a video badge.
		videoBatchImage.setVisibility(View.INVISIBLE);
		addView(videoBatchImage);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed only when this view's own position or size changed; other layout
		// passes keep the earlier positions.
		if (changed) {
			// Headline
			headline.layout(headlineBounds.getLeft(), headlineBounds.getTop(), headlineBounds.getRight(), headlineBounds.getBottom());
			// image
			image.layout(imageBounds.getLeft(), imageBounds.getTop(), imageBounds.getRight(), imageBounds.getBottom());
			// theme text
			if (scrollBounds != null) {
				scrollView.layout(scrollBounds.getLeft(), scrollBounds.getTop(), scrollBounds.getRight(), scrollBounds.getBottom());
			}
			// button
			if (buttonBounds != null) {
				// In layout type 2 the button moves up to sit right under the text when that is
				// higher than its rect top. Example: scroll top 100 and text height 60 give 160;
				// with a rect top of 250, the button spans from 160 to the rect bottom.
				int buttontop = scrollView.getTop() + text.getHeight();
				if (buttontop < buttonBounds.getTop() && LayoutResolver.getInstance(getContext()).getLayoutType() == 2) {
					button.layout(buttonBounds.getLeft(), buttontop, buttonBounds.getRight(), buttonBounds.getBottom());
				} else {
					button.layout(buttonBounds.getLeft(), buttonBounds.getTop(), buttonBounds.getRight(), buttonBounds.getBottom());
				}
			}
			// caption
			if (captionBounds != null && caption != null) {
				caption.layout(captionBounds.getLeft(), captionBounds.getTop(), captionBounds.getRight(), captionBounds.getBottom());
			}
			// kicker
			if (kickerBounds != null) {
				kicker.layout(kickerBounds.getLeft(), kickerBounds.getTop(), kickerBounds.getRight(), kickerBounds.getBottom());
			}

			// overlay
			if(overlayBounds != null){
				overlay.layout(overlayBounds.getLeft(), overlayBounds.getTop(), overlayBounds.getRight(), overlayBounds.getBottom());
			}

			if (videoBatchImage != null && videoBatchBounds != null) {
				videoBatchImage.layout(videoBatchBounds.getLeft(), videoBatchBounds.getTop(), videoBatchBounds.getRight(), videoBatchBounds.getBottom());
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Get the width dimension
		int iWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// Get the height dimension
		int iHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		// Calls the subclass override when there is one, so every rect below comes from the
		// concrete teaser type.
		computeBounds(iWidth, iHeight);

		// headline
		measureChild(headline, MeasureSpec.makeMeasureSpec(headlineBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headlineBounds.getHeight(), MeasureSpec.EXACTLY));

		// image
		measureChild(image, MeasureSpec.makeMeasureSpec(imageBounds.getWidth(),
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(imageBounds.getHeight(), MeasureSpec.EXACTLY));

		// theme text
		if (scrollBounds != null) {
			measureChild(scrollView, MeasureSpec.makeMeasureSpec(scrollBounds.getWidth(),
					MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(scrollBounds.getHeight(), MeasureSpec.EXACTLY));
		}

		// caption
		if (captionBounds != null && caption != null) {
			measureChild(caption, MeasureSpec.makeMeasureSpec(captionBounds.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(captionBounds.getHeight(), MeasureSpec.EXACTLY));
		}

		// button
		if (buttonBounds != null) {
			measureChild(button, MeasureSpec.makeMeasureSpec(buttonBounds.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(buttonBounds.getHeight(), MeasureSpec.EXACTLY));
		}

		// kicker
		if (kickerBounds != null) {
			measureChild(kicker, MeasureSpec.makeMeasureSpec(kickerBounds.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(kickerBounds.getHeight(), MeasureSpec.EXACTLY));
		}

		if(overlayBounds != null){
			measureChild(overlay, MeasureSpec.makeMeasureSpec(overlayBounds.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(overlayBounds.getHeight(), MeasureSpec.EXACTLY));
		}

		if (videoBatchImage != null && videoBatchBounds != null) {
			measureChild(videoBatchImage, MeasureSpec.makeMeasureSpec(videoBatchBounds.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(videoBatchBounds.getHeight(), MeasureSpec.EXACTLY));
		}

		// The view always takes the spec sizes, whatever the measure mode is.
		this.setMeasuredDimension(iWidth, iHeight);
	}


	/**
	 * The default placement gives the image, headline, text and overlay the whole view, and puts
	 * the button at the bottom-right. Subclasses replace this with real arrangements.
	 */
	public void computeBounds(int iWidth, int iHeight) {
		int border = getResources().getDimensionPixelSize(R.dimen.topThemen_border);
		kickerBounds = new LayoutRect();
		kickerBounds.setBounds(0, 0, iWidth - border, 50);

		// image
		imageBounds = new LayoutRect();
		imageBounds.setBounds(0, 0, iWidth, iHeight);

		// Headline
		headlineBounds = new LayoutRect();
		headlineBounds.setBounds(0, 0, iWidth, iHeight);

		//theme text and scrollView
		scrollBounds = new LayoutRect();
		scrollBounds.setBounds(0, 0, iWidth, iHeight);

		// caption
		captionBounds = new LayoutRect();
		captionBounds.setBounds(0, 50, iWidth, iHeight);

		// button
		int buttonWidth = getResources().getDimensionPixelSize(R.dimen.topThemen_button_width);
		int buttonHeight = getResources().getDimensionPixelSize(R.dimen.topThemen_button_height);
		buttonBounds = new LayoutRect();
		buttonBounds
		.setBounds(iWidth - buttonWidth, iHeight - buttonHeight - border, buttonWidth, buttonHeight);

		// overlay
		overlayBounds = new LayoutRect();
		overlayBounds.setBounds(0, 0, iWidth, iHeight);

		// videoBatchBounds is created only for articles with video in layout type 0; otherwise it
		// keeps its previous value, null at first.
		if (article.hasVideo() && LayoutResolver.getInstance(context).getLayoutType() == 0) {
			videoBatchBounds = new LayoutRect();
			videoBatchBounds.setBounds(0, 0, iWidth, iHeight);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean check = super.onInterceptTouchEvent(ev);
		// Touches are never intercepted unless the gesture detector consumes the event; when it
		// does, the result is whatever ViewGroup's default interception returned.
		if (!gestureDetector.onTouchEvent(ev)) {
			return false; 
		}
		return check;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * A subclass uses this count to choose its text sizes.
	 */
	public void setEntryNumbers(int entryNumbers) {
		this.entryNumbers = entryNumbers;
	}

	public int getEntryNumbers() {
		return entryNumbers;
	}
}
