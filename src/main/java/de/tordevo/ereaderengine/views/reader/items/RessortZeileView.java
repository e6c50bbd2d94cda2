/*
 * Builds the header strip above a reader page, showing the ressort title and, depending on the
 * variant, a logo, issue info, the page position or super- and subtitles. bind chooses one variant
 * from the layout type reported by LayoutResolver, the page type, the page topics and the current
 * issue's product code. Each variant fills the view fields and stores an integer type. onMeasure
 * reads that type to pick a fixed height from dimension resources and takes its width from the
 * screen. onLayout then hides issue info or trail text that would not fit and places the children,
 * so bind has to run before the first measure pass or the default type 0 sizes the header.
 */
package de.tordevo.ereaderengine.views.reader.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.tordevo.SpiegelApplication;
import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.model.layout.LayoutResolver;
import de.tordevo.ereaderengine.layout.PageDimensions;
import de.tordevo.ereaderengine.layout.PageInfo;
import de.tordevo.ereaderengine.layout.ReaderSettings;
import de.tordevo.ereaderengine.layout.Ressort;
import de.tordevo.ereaderengine.util.Log;

public class RessortZeileView extends ViewGroup
{
	/**
	 * Kept for inflating layouts and creating the logo and title views inside the bind methods.
	 */
	Context context;
	/**
	 * Supplies page type, topics, page number and page count to the bind methods; set on each bind
	 * call.
	 */
	PageInfo pageInfo;
	Ressort ressort;

    /**
     * Variant code set by the bind paths: 0 extended, 2 top themes, 3 chronicle, 4 KSP, 5
     * synopsis, 6 MM, 7 top themes top, 9 two trails, 10 HBM thema, 11 synopsis lead, 12 no
     * header, 13 SPJO, 14 underlined top themes. onMeasure turns it into a height.
     */
    private int type = 0;
    
    /**
     * View fields filled by whichever variant was bound; the others stay null, which is why
     * invertTextColors and onLayout check each one before use.
     */
    ImageView logoView;
    TextView titleView, leadView, trailView, trail2View;
    View contentView, ressortContainer;
	TextView ressortText;
	TextView issueInfoView;
	TextView pageNumberView;
	/**
	 * Flags copied from bind; only when both are true, and the layout type is not 4, are the texts
	 * and lines turned white.
	 */
	Boolean dark;
	Boolean inverted;
	View thinLine, thickLine;
	
	/**
	 * The view stays empty until bind adds content.
	 */
	public RessortZeileView(Context context)
	{
		super(context);
		this.context = context;
	}
	
	public RessortZeileView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Entry point for filling the header; it records the flags and ressort first because the bind
	 * methods read them from the fields.
	 */
	public void bind(Ressort ressort, PageInfo pageInfo, PageDimensions pageDimensions, ReaderSettings settings, Boolean useInverted, Boolean isDarkColumn, Boolean hasRessort)
	{
		this.pageInfo = pageInfo;
		this.dark = isDarkColumn;
		this.inverted = useInverted;
		this.ressort = ressort;
		// Without a ressort no child views are created; type 12 makes onMeasure reserve only the
		// bottom padding.
		if (hasRessort == false) {
			setType(12);
		} else {
			
			// The layout type picks a family of variants, and within it the page type or topics
			// pick one: layout 3 uses HBM thema for page type 10 and two trails otherwise.
			switch (LayoutResolver.getInstance(getContext()).getLayoutType()) {
			case 3:
				if(pageInfo.getPageType()==10) {
					bindHbmThema(pageDimensions, settings);
				} else {
					bindSynopsisTwoTrails(pageDimensions, settings);
				}
				break;
				
			case 0:
				// Page types 4, 3 and 13 are checked in this order before topics, so a page of one
				// of these types gets its special header even when it has topics.
				if(this.pageInfo.getPageType()==4) {
					bindKspHeader(pageDimensions, settings);
				}
				else if(this.pageInfo.getPageType()==3) {
					bindChronik(pageDimensions, settings);
				}
				else if(this.pageInfo.getPageType()==13) {
					bindSpjo(pageDimensions, settings);
				}				
				else if (this.pageInfo.getTopics()!=null && this.pageInfo.getTopics().size()>0) {
					// Pages with topics in an issue whose product code contains SPJO get the
					// underlined variant; all other pages with topics get the plain top themes
					// header.
					if (SpiegelApplication.getInstance().getCurrentIssue().getProductCode().contains("SPJO")){
						bindUnderlinedTopthemen(pageDimensions, settings, ressort);
					} else 
					bindTopthemen(pageDimensions, settings, ressort);
				} else {
					bindExtendedRessort(pageDimensions, settings);
				}
				break;
			case 4:
				// A ressort that hides its header is treated like a missing one and gets only the
				// padding height.
				if(ressort.hidesHeader()) {					
					setType(12);
				} else {
					bindSynopsisLead(pageDimensions, settings);
				}
				break;
			
			case 2:
				// Page type 6 wins over topics; pages with neither get the synopsis header.
				if (this.pageInfo.getPageType()==6) {
					bindMmType1(pageDimensions, settings);
				} else 
				if (this.pageInfo.getTopics()!=null && this.pageInfo.getTopics().size()>0) {
					bindTopthemenTop(pageDimensions, settings, ressort);
				} else {
					bindSynopsis(pageDimensions, settings, useInverted);
				}
				break;
				
			// Layout types without their own case share the extended header.
			default:
				bindExtendedRessort(pageDimensions, settings);
				break;
			}
		}
		
		// Inversion runs after the variant is bound so that white replaces colors the bind method
		// set, such as the chronicle or job color.
		if(dark && inverted && (LayoutResolver.getInstance(getContext()).getLayoutType() != 4)) { 
			invertTextColors();
		}
	}

	/**
	 * Sets each text view and line that the chosen variant looked up to white; views a variant
	 * never looked up, or that its layout lacks, are skipped by the null checks.
	 */
	private void invertTextColors() {
		if (titleView!=null) titleView.setTextColor(Color.WHITE);
		
		if (leadView!=null) leadView.setTextColor(Color.WHITE);
		if (trailView!=null) trailView.setTextColor(Color.WHITE);
		if (trail2View!=null) trail2View.setTextColor(Color.WHITE);

		if (ressortText!=null) ressortText.setTextColor(Color.WHITE);
		if (issueInfoView!=null) issueInfoView.setTextColor(Color.WHITE);
		if (pageNumberView!=null) pageNumberView.setTextColor(Color.WHITE);

		if (thinLine!=null) thinLine.setBackgroundResource(R.color.white);
		if (thickLine!=null) thickLine.setBackgroundResource(R.color.white);
	}
	
	// *
	// * KSP HEADER (logo and ressort title)
	// *
	private void bindKspHeader(PageDimensions pageDimensions, ReaderSettings settings) {
		// No layout is inflated. The logo and title are added directly and contentView stays null;
		// onLayout places them.
		setType(4);
		// The logo gets its size from this background drawable's intrinsic size in onLayout, so
		// the drawable must be set before layout.
		logoView = new ImageView(context);
		logoView.setBackgroundResource(R.drawable.logo_kulturspiegel);
		addView(logoView);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.LEFT);
		addView(titleView);
		titleView.setText(ressort.getTitle());
		titleView.setTypeface(settings.getRessortTypeface());
		// The size is given in pixels because the dimension resource is already converted to
		// pixels; with the default unit it would be scaled a second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.ksp_header_text_size));
		titleView.setTextColor(getResources().getColor(R.color.kulturspiegel_main_color));
	}
	
	// *
	// * BASIC RESSORT Type
	// *
	private void bindExtendedRessort(PageDimensions pageDimensions, ReaderSettings settings)
	{
		setType(0);
		// The layout is inflated without a parent, so it is attached by addView and positioned by
		// onLayout at its measured size.
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_extended, null);
		addView(contentView);
		// findViewById searches this view's own tree, so these lookups only find the inflated
		// views after addView has run.
		ressortContainer = findViewById(R.id.ressort);
		ressortText = findViewById(R.id.ressort_text);
		Log.debug("_article: " + ressort);
		// The title is only set when ressort and title exist; otherwise the text from the layout
		// remains.
		if(ressort!=null && ressort.getTitle()!=null) {
			ressortText.setText(ressort.getTitle());			
		}
		ressortText.setMaxLines(1);		
		ressortText.setTypeface(settings.getRessortTypeface());
		
		// Issue info is filled only for edition 2 and only when the inflated layout contains that
		// view.
		if(SpiegelApplication.getEdition()==2) {
			if(findViewById(R.id.issue_info)!=null) {
				issueInfoView = findViewById(R.id.issue_info);
				issueInfoView.setTypeface(settings.getInfoTypeface());
				// display issue info
				if(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo()!=null) {
					issueInfoView.setText(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo());
				} else {
					issueInfoView.setText(getResources().getString(R.string.reader_footer_string)+SpiegelApplication.getInstance().getCurrentIssue().getIssueLabel(context));
				}
			}			
		}
		// The position is written without spaces, e.g. page 3 of 12 as "3/12".
		if(findViewById(R.id.page_number)!=null) {
			pageNumberView = findViewById(R.id.page_number);
			pageNumberView.setText(pageInfo.pageNumber + "/" + pageInfo.pageCount);
			pageNumberView.setTypeface(settings.getInfoTypeface());
		}		
		// Only looked up so that inversion can recolor the line.
		thinLine = findViewById(R.id.ressort_line_thin);
	}
	
	// *
	// * "TOP THEMEN" TYPE
	// *
	private void bindTopthemen(PageDimensions pageDimensions, ReaderSettings settings, Ressort ressort)
	{
		setType(2);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_topthemen, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		ressortText = findViewById(R.id.ressort_text);
		ressortText.setTypeface(settings.getRessortTypeface());
		// The header string from resources is the fallback, replaced by the ressort title when
		// that is non-empty.
		String text = getResources().getString(R.string.reader_topthemen_header);
		if(ressort!=null && ressort.getTitle() != null && ressort.getTitle().length() > 0) {
			text = ressort.getTitle();
		}
		// bind only reaches this method with layout type 0, so on that path the text is never
		// upper-cased.
		if(LayoutResolver.getInstance(context).getLayoutType()!= 0) {
			text = text.toUpperCase();
		}		
		ressortText.setText(text);
		
		// Unlike the extended header, issue info is filled here for every edition, as long as the
		// layout has the view.
		if(findViewById(R.id.issue_info)!=null) {
			issueInfoView = findViewById(R.id.issue_info);
			issueInfoView.setTypeface(settings.getInfoTypeface());
			// display issue info
			if(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo()!=null) {
				issueInfoView.setText(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo());
			} else {
				issueInfoView.setText(getResources().getString(R.string.reader_footer_string)+SpiegelApplication.getInstance().getCurrentIssue().getIssueLabel(context));
			}
		}
		if(findViewById(R.id.page_number)!=null) {
			pageNumberView = findViewById(R.id.page_number);
			pageNumberView.setText(pageInfo.pageNumber + "/" + pageInfo.pageCount);
			pageNumberView.setTypeface(settings.getInfoTypeface());
		}
		thinLine = findViewById(R.id.ressort_line_thin);		
	}
	
	// *
	// * CHRONIK TYPE
	// *
	private void bindChronik(PageDimensions pageDimensions, ReaderSettings settings)
	{
		
		// Reuses the extended layout; onMeasure gives type 3 the same height as type 0.
		setType(3);

		
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_extended, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		ressortText = findViewById(R.id.ressort_text);
		// The ressort is used here without a null check, so this path needs a non-null ressort.
		ressortText.setText(ressort.getTitle());
		ressortText.setMaxLines(1);		
		// The chronicle color and a transparent background are set here; inversion in bind can
		// still override the color with white.
		ressortText.setTextColor(getResources().getColor(R.color.chronik_main_color));
		ressortText.setBackgroundColor(getResources().getColor(R.color.transparent));
		ressortText.setTypeface(settings.getRessortTypeface());
		
		if(SpiegelApplication.getEdition()==2) {
			if(findViewById(R.id.issue_info)!=null) {
				issueInfoView = findViewById(R.id.issue_info);
				issueInfoView.setTypeface(settings.getInfoTypeface());
				// display issue info
				if(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo()!=null) {
					issueInfoView.setText(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo());
				} else {
					issueInfoView.setText(getResources().getString(R.string.reader_footer_string)+SpiegelApplication.getInstance().getCurrentIssue().getIssueLabel(context));
				}
			}			
		}
		if(findViewById(R.id.page_number)!=null) {
			pageNumberView = findViewById(R.id.page_number);
			pageNumberView.setText(pageInfo.pageNumber + "/" + pageInfo.pageCount);
			pageNumberView.setTypeface(settings.getInfoTypeface());
		}		
		
		thinLine = findViewById(R.id.ressort_line_thin);
	}
	
	// *
	// * SPJO header with underlined ressort title
	// *
	private void bindSpjo(PageDimensions pageDimensions, ReaderSettings settings) {
	
		// Uses its own layout; no line is looked up, so inversion leaves the lines of this layout
		// unchanged.
		setType(13);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_extended_spjo, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		ressortText = findViewById(R.id.ressort_text);
		// The title is wrapped in an underline tag and parsed by Html.fromHtml, so it renders
		// underlined.
		ressortText.setText(Html.fromHtml("<u>" + ressort.getTitle() + "</u>"));
		ressortText.setMaxLines(1);		
		ressortText.setBackgroundColor(getResources().getColor(R.color.transparent));
		ressortText.setTypeface(settings.getRessortTypeface());
		if(SpiegelApplication.getEdition()==2) {
			if(findViewById(R.id.issue_info)!=null) {
				issueInfoView = findViewById(R.id.issue_info);
				issueInfoView.setTypeface(settings.getInfoTypeface());
				// display issue info
				if(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo()!=null) {
					issueInfoView.setText(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo());
				} else {
					issueInfoView.setText(getResources().getString(R.string.reader_footer_string)+SpiegelApplication.getInstance().getCurrentIssue().getIssueLabel(context));
				}
			}			
		}
		if(findViewById(R.id.page_number)!=null) {
			pageNumberView = findViewById(R.id.page_number);
			pageNumberView.setText(pageInfo.pageNumber + "/" + pageInfo.pageCount);
			pageNumberView.setTypeface(settings.getInfoTypeface());
		}	
	}
	
	// *
	// * "TOP THEMEN" header with underlined title
	// *
	private void bindUnderlinedTopthemen(PageDimensions pageDimensions,
			ReaderSettings settings, Ressort ressort) {
		// Same layout as bindTopthemen, but with the job color, an underlined title and no line;
		// type 14 gets the default height in onMeasure.
		setType(14);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_topthemen, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		ressortText = findViewById(R.id.ressort_text);
		ressortText.setTypeface(settings.getRessortTypeface());
		ressortText.setTextColor(getResources().getColor(R.color.job_main_color));
		String text = getResources().getString(R.string.reader_topthemen_header);
		if(ressort!=null && ressort.getTitle() != null && ressort.getTitle().length() > 0) {
			text = ressort.getTitle();
		}		
		// Unlike the other variants the text is not upper-cased, only underlined.
		ressortText.setText(Html.fromHtml("<u>" + text + "</u>"));
		if(findViewById(R.id.issue_info)!=null) {
			issueInfoView = findViewById(R.id.issue_info);
			issueInfoView.setTypeface(settings.getInfoTypeface());
			// display issue info
			if(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo()!=null) {
				issueInfoView.setText(SpiegelApplication.getInstance().getCurrentIssue().getIssueInfo());
			} else {
				issueInfoView.setText(getResources().getString(R.string.reader_footer_string)+SpiegelApplication.getInstance().getCurrentIssue().getIssueLabel(context));
			}
		}
		if(findViewById(R.id.page_number)!=null) {
			pageNumberView = findViewById(R.id.page_number);
			pageNumberView.setText(pageInfo.pageNumber + "/" + pageInfo.pageCount);
			pageNumberView.setTypeface(settings.getInfoTypeface());
		}
		thinLine = findViewById(R.id.ressort_line_thin);		
		// GONE removes the line from the layout so it takes no space.
		thinLine.setVisibility(View.GONE);
	}
	
	// *
	// * SYNOPSIS 
	// *
	private void bindSynopsis(PageDimensions pageDimensions, ReaderSettings settings, Boolean useInverted)
	{
		// The lead shows the ressort title and the trail shows either the super title or the page
		// position.
		setType(5);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_type_synopsis, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		leadView = findViewById(R.id.ressort_text_lead);

		((AutoResizeLabel)leadView).setFitTextToBox(true);
		leadView.setText(ressort.getTitle() + " ");
		leadView.setTypeface(settings.getLeadTypeface());
		
		trailView = findViewById(R.id.ressort_text_trail);
		((AutoResizeLabel)trailView).setFitTextToBox(true);
		
		// Any edition other than 0 shows the upper-cased super title, when there is one. Edition 0
		// shows the page position instead, e.g. page 3 of 12 as "3 / 12".
		if(SpiegelApplication.getEdition()!=0) {
			if(ressort.getSuperTitle()!=null) {
				trailView.setText(ressort.getSuperTitle().toUpperCase());
				trailView.setTypeface(settings.getTrailTypeface());
			}
		} else if(pageInfo!=null) {
			trailView.setText(pageInfo.pageNumber + " / " + pageInfo.pageCount);
			trailView.setTypeface(settings.getPageInfoTypeface());
		}
	}
	
	// *
	// * Header for Topthemen
	// *
	private void bindTopthemenTop(PageDimensions pageDimensions, ReaderSettings settings, Ressort ressort)
	{
		// Here leadView and trailView point at the title and issue info views of the top themes
		// layout, so ressortText and issueInfoView stay null. onLayout then skips its issue info
		// check, but the layout type 2 lead and trail check applies.
		setType(7);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_topthemen, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		leadView = findViewById(R.id.ressort_text);
		leadView.setText("TOP-THEMEN");
		leadView.setTypeface(settings.getTopthemenTypeface());
		
		trailView = findViewById(R.id.issue_info);
		trailView.setTypeface(settings.getPageInfoTypeface());
		// The trail shows the issue date with spaced slashes, e.g. "a/b" becomes "a / b"; without
		// a date the trail keeps the layout's text.
		String vdDate = SpiegelApplication.getInstance().getCurrentIssue().getIssueDate();
		if (vdDate!=null) {
			trailView.setText(vdDate.replace("/", " / "));
		}
	}
	
	// *
	// * MM Ressort Header
	// *
	private void bindMmType1(PageDimensions pageDimensions, ReaderSettings settings) {
		// Like bindSynopsis but with its own layout and typeface, and with the subtitle instead of
		// the super title in the trail.
		setType(6);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_mm_type1, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		leadView = findViewById(R.id.ressort_text_lead);
		((AutoResizeLabel)leadView).setFitTextToBox(true);
		leadView.setText(ressort.getTitle() + " ");
		leadView.setTypeface(settings.getMmLeadTypeface());
		
		trailView = findViewById(R.id.ressort_text_trail);
		((AutoResizeLabel)trailView).setFitTextToBox(true);
		
		// The subtitle is shown outside edition 0 only when title and subtitle both exist and
		// differ ignoring case. In edition 0 the trail shows e.g. "3 / 12". In every other case
		// the trail keeps the layout's text.
		if(SpiegelApplication.getEdition()!=0 && ressort.getSubTitle()!=null && ressort.getTitle()!=null && !ressort.getTitle().equalsIgnoreCase(ressort.getSubTitle())) {
			trailView.setText(ressort.getSubTitle().toUpperCase());
			trailView.setTypeface(settings.getPageInfoTypeface());
		} else if(SpiegelApplication.getEdition()==0 && pageInfo!=null) {
			trailView.setText(pageInfo.pageNumber + " / " + pageInfo.pageCount);
			trailView.setTypeface(settings.getPageInfoTypeface());
		}
	}
	
	// *
	// * SYNOPSIS - TWO RESSORT NAMES
	// *
	private void bindSynopsisTwoTrails(PageDimensions pageDimensions, ReaderSettings settings)
	{
		// Fills three slots: the super title as lead, the title as first trail and the subtitle as
		// second trail, dropping repeats.
		setType(9);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_type_synopsis, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		
		leadView = findViewById(R.id.ressort_text_lead);
		// The lead stays unset when the super title equals the title ignoring case, e.g. super
		// title "Kultur" and title "KULTUR".
		if(ressort.getSuperTitle() != null && (ressort.getTitle() == null || !ressort.getSuperTitle().toUpperCase().equals(ressort.getTitle().toUpperCase()))) {
			leadView.setText(ressort.getSuperTitle().toUpperCase());
			leadView.setTypeface(settings.getLeadTypeface());
		}

		trailView = findViewById(R.id.ressort_text_trail);
		// The title is hidden when it equals the subtitle ignoring case; INVISIBLE keeps its space
		// in the layout.
		if(ressort.getTitle() != null && (ressort.getSubTitle() == null || !ressort.getTitle().toUpperCase().equals(ressort.getSubTitle().toUpperCase()))) {
			trailView.setText(ressort.getTitle().toUpperCase());
			trailView.setTypeface(settings.getLeadTypeface());
		} else {
			trailView.setVisibility(View.INVISIBLE);	
		}

		trail2View = findViewById(R.id.ressort_text_trail2);
		if(ressort.getSubTitle() != null) {
			// A missing subtitle hides the second trail.
			trail2View.setText(ressort.getSubTitle().toUpperCase() + " ");
			trail2View.setTypeface(settings.getTrailTypeface());
		} else {
			trail2View.setVisibility(View.INVISIBLE);	
		}
		
		thinLine = findViewById(R.id.ressort_line_thin);
					
	}

	// *
	// * HBM "Thema" header with colored lead
	// *
	private void bindHbmThema(PageDimensions pageDimensions, ReaderSettings settings)
	{
		// The lead shows the super title on the ressort's color, with the subtitle and title as
		// trails; type 10 shares its height with type 9.
		setType(10);
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_ressort_type_hbm_thema, null);
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);
		
		trailView = findViewById(R.id.ressort_text_trail1);
		// View lookups are null-checked because the variant tolerates a layout without these
		// views.
		if (trailView!=null && ressort.getSubTitle() != null) {
			trailView.setText(ressort.getSubTitle().toUpperCase());
			trailView.setTypeface(settings.getTrailTypeface());
		}

		trail2View = findViewById(R.id.ressort_text_trail2);		
		if(ressort.getTitle() != null && trail2View!=null) {
		   // Hidden only when a subtitle and a super title exist and the title equals the super
		   // title ignoring case.
		   if(ressort.getSubTitle() != null && ressort.getSuperTitle() != null && ressort.getTitle().toUpperCase().equals(ressort.getSuperTitle().toUpperCase())) {
				trail2View.setVisibility(View.INVISIBLE);	
		   } else {
		    // The title gets a leading space and upper case.
		    trail2View.setText(" " + ressort.getTitle().toUpperCase());
		    trail2View.setTypeface(settings.getLeadTypeface());
		   }
		}
		
		thinLine = findViewById(R.id.ressort_line_thin);
		thickLine = findViewById(R.id.ressort_line_thick);
		
		leadView = findViewById(R.id.ressort_text_lead);
		// The lead is filled only for a non-empty super title, with the ressort's color as
		// background.
		if(leadView !=null && ressort.getSuperTitle() != null && ressort.getSuperTitle().length() > 0 ) {
			leadView.setText(ressort.getSuperTitle().toUpperCase());
			leadView.setTypeface(settings.getTrailTypeface());
			leadView.setBackgroundColor(ressort.getColor());
		} else {
			leadView.setVisibility(View.INVISIBLE);	
			thickLine.setVisibility(View.INVISIBLE);	
		}
	}
	
	// *
	// * SYNOPSIS - subtitle as lead, title as trail
	// *
	private void bindSynopsisLead(PageDimensions pageDimensions, ReaderSettings settings)
	{
		// Only reached from layout type 4, for which bind never inverts colors.
		setType(11);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both editions inflate the same layout here.
		if(SpiegelApplication.getEdition()==2) {
			contentView = inflater.inflate(R.layout.page_ressort_type_synopsis, null);			
		} else {
			contentView = inflater.inflate(R.layout.page_ressort_type_synopsis, null);
		}
		addView(contentView);
		ressortContainer = findViewById(R.id.ressort);

		// Without a subtitle the lead is not looked up and keeps the layout's text.
		if (ressort.getSubTitle()!=null){		
		leadView = findViewById(R.id.ressort_text_lead);
			leadView.setText(ressort.getSubTitle().toUpperCase());
			leadView.setTypeface(settings.getRessortTypeface());
		}
		trailView = findViewById(R.id.ressort_text_trail);
		if(ressort.getTitle()!=null && ressort.getRessortType()!=8) {	// ressort type 8: suppress ressort name
			trailView.setText(ressort.getTitle().toUpperCase());
			trailView.setTypeface(settings.getRessortTypeface());
		} else {
			// GONE removes the trail from the layout instead of leaving an empty gap.
			trailView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The measured size set by the superclass is replaced by setMeasuredDimension below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);		
		int calcHeight;
		
		// header height depends on the header type
		if (getType() == 12) {
			calcHeight = getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom);
		} else if (getType() == 10 || getType() ==9) {
			calcHeight = getResources().getDimensionPixelSize(R.dimen.synopsis_header_height) + getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom);
		} else if (getType() == 1) {
			calcHeight = getResources().getDimensionPixelSize(R.dimen.synopsis_header_height) + getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom) + getResources().getDimensionPixelSize(R.dimen.page_header_padding_top);
		} else if (getType() == 8) {
			calcHeight = getResources().getDimensionPixelSize(R.dimen.image_header_height) +  getResources().getDimensionPixelSize(R.dimen.image_header_padding_top);
		} else if (getType() == 5 || getType() == 6 ) { // MM-Types
			calcHeight = getResources().getDimensionPixelSize(R.dimen.synopsis_header_height) +  getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom);
		} else if (getType() == 7 ) { // MM-Types
			calcHeight = getResources().getDimensionPixelSize(R.dimen.page_ressort_topthemen_height);
		} else if (getType() == 2 ) { 
			calcHeight = getResources().getDimensionPixelSize(R.dimen.page_ressort_height);
		} else if (getType() == 11 ) { 
			calcHeight = getResources().getDimensionPixelSize(R.dimen.page_ressort_height) + getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom);
		}  else {
			// other Header
			calcHeight = getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom) +  getResources().getDimensionPixelSize(R.dimen.page_header_padding_bottom) + getResources().getDimensionPixelSize(R.dimen.page_ressort_height);
		}		
		// The width is always the screen width, whatever the parent offers.
		int screenWidth = SpiegelApplication.getScreen().getWidth();

		// Children are measured at the screen width and at the parent's offered height rather than
		// at calcHeight, so contentView's measured height follows the parent.
		measureChildren(	MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY), 
							MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
		setMeasuredDimension(screenWidth, calcHeight);
	
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		
		// Work is done only when the size or position changed. Views hidden here stay hidden,
		// because visibility is never restored.
		if(changed) {
			final int width = right - left;
			final int height = bottom - top;
			
			// Issue info is hidden when it is wider than the space left on one side of a centered
			// title. For example, with a width of 800 and a title 300 wide the limit is 400 - 150
			// = 250, so issue info 260 wide is hidden.
			if (issueInfoView!=null && ressortText!=null && issueInfoView.getMeasuredWidth()> width/2-ressortText.getMeasuredWidth()/2) {
				issueInfoView.setVisibility(View.INVISIBLE);
			}
			
			if(LayoutResolver.getInstance(context).getLayoutType()==2) {
				// lead- trail- situation:
				if (leadView!=null && trailView!=null && trailView.getMeasuredWidth()>(width-leadView.getMeasuredWidth())) {
					trailView.setVisibility(View.INVISIBLE);
				}
			} 	
			// contentView is positioned at the origin and at its measured size. The views that
			// bindKspHeader adds directly go side by side: the logo at its own size, the title right
			// of it.
			if (contentView!=null) contentView.layout(0, 0, 	contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
			if (logoView!=null) {
				logoView.layout(0, 0, logoView.getBackground().getIntrinsicWidth(), logoView.getBackground().getIntrinsicHeight());
				// The title fills the rest of the width to the right of the logo and the full
				// height.
				titleView.layout(logoView.getRight(), 0, width, height);
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Adds nothing to the default drawing.
		super.onDraw(canvas);
	}
	
	public int getType()
	{
        return type;
    }
	
    /**
     * A new type only changes the height on the next measure pass; setType does not request one
     * itself.
     */
    public void setType(int type)
    {
        this.type = type;
    }
}
