/*
 * Runs as a JUnit test under Robolectric only to print output. It starts the home screen through
 * AppTest.startHome and prints the application and activity class names. It then dumps the view
 * tree depth-first, one line per view.
 */
package com.evmeto.real.boboy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does and prints its home screen. Not a test: mvn -q test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		ActivityHome home = AppTest.startHome();
		System.out.println(home.getApplication().getClass().getName() + " started " + home.getClass().getName());
		print(home.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Views without an id print no name, since only defined ids can be looked up as resource
		// entry names.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		// Each level indents two more spaces; for a view that is not a group, the instanceof test
		// stops the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
