/*
 * Starts the reader on an issue folder and walks its first page's view tree depth first. It prints
 * each ressort header's and Top-Themen teaser's class name, with the visible text beneath it
 * indented under that name.
 */
package de.tordevo.ereaderengine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.tordevo.ereaderengine.views.reader.items.RessortZeileView;
import de.tordevo.ereaderengine.views.reader.teaser.TopThemeView;

/**
 * The app's start: runs the launcher under Robolectric, the stand-in for the Android host, on the
 * issue folder given as -Dissue (example/issue without it), and prints what its first page shows.
 * Not a test: mvn test -Dtest=ReaderStart -Dissue=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderStart {

	@Test
	public void start() {
		ReaderActivity activity = ReaderActivityTest.start(System.getProperty("issue", "example/issue"));
		// A finishing activity means the launcher gave up on the folder, so there is no page to
		// walk.
		if (activity.isFinishing()) {
			System.out.println("No issue could be opened; see the log line above.");
			return;
		}
		print(ReaderActivityTest.page(activity), "");
	}

	/**
	 * The indent grows by two spaces only at a header or teaser and is passed down by value, so
	 * siblings keep the parent's depth. For example, a teaser holding a TextView "Deutschland"
	 * prints its class name and then "  Deutschland".
	 */
	private static void print(View view, String indent) {
		if (view instanceof RessortZeileView || view instanceof TopThemeView) {
			System.out.println(indent + view.getClass().getSimpleName());
			indent += "  ";
		}
		// Only the TextView's own visibility is checked, so GONE and INVISIBLE text and empty text
		// are skipped.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
