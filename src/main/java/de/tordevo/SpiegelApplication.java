/*
 * Starts the app: onCreate builds the build settings from resources and a fresh issue manager,
 * then stores itself in a static field. Everything else is static and reads that state, so these
 * getters work only after onCreate has run; before it, instance and config are null. The screen
 * lookups ask the resources or the window service on each call and cache nothing.
 */
package de.tordevo;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import de.tordevo.ereaderengine.R;
import de.tordevo.ereaderengine.layout.ScreenInfo;
import de.tordevo.ereaderengine.model.Issue;
import de.tordevo.ereaderengine.model.IssueManager;

/**
 * The app: its build settings, the device it runs on and the issue being read.
 */
public class SpiegelApplication extends Application {

	public static String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
	/**
	 * True when the manufacturer matches the fixed name, ignoring case.
	 */
	public static boolean amazonDevice = "Amazon".equalsIgnoreCase(Build.MANUFACTURER);

	/**
	 * Set in onCreate; the static screen getters below dereference it.
	 */
	private static SpiegelApplication instance;
	private static Config config;
	private static IssueManager issueManager;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Edition edition = new Edition();
		edition.setProductCode(getString(R.string.config_product_code));
		edition.setNumber(getResources().getInteger(R.integer.config_edition));
		config = new Config();
		config.setEdition(edition);
		config.setLayoutType(getResources().getInteger(R.integer.config_layout_type));
		// Starts with no current issue; ReaderActivity opens one through this manager.
		issueManager = new IssueManager();
	}

	public static SpiegelApplication getInstance() {
		return instance;
	}

	public static Config getConfig() {
		return config;
	}

	/**
	 * The edition number from the build settings.
	 */
	public static int getEdition() {
		return config.getEdition().getNumber();
	}

	public static IssueManager getIssueManager() {
		return issueManager;
	}

	public Issue getCurrentIssue() {
		return issueManager.getCurrentIssue();
	}

	/**
	 * The screen as the display metrics give it now, so it follows each rotation.
	 */
	public static ScreenInfo getScreenInfo() {
		DisplayMetrics metrics = instance.getResources().getDisplayMetrics();
		ScreenInfo info = new ScreenInfo();
		info.setMetrics(metrics);
		info.setBaseWidth(metrics.widthPixels);
		info.setBaseHeight(metrics.heightPixels);
		info.setScale(metrics.density);
		info.setDpi(metrics.densityDpi);
		return info;
	}

	/**
	 * The screen size class of the configuration: 1 small, 2 normal, 3 large, 4 xlarge.
	 */
	public static int getScreenSize() {
		// Masks out only the size bits of screenLayout, so other layout flags, such as long or
		// direction, are dropped.
		return instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	public static Display getScreen() {
		return ((WindowManager) instance.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
	}
}
