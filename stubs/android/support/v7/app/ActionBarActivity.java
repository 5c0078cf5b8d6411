// Stand-in for the support library's ActionBarActivity, which the registries here do not serve:
// an Activity whose support action bar is the framework's own action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

	public ActionBar getSupportActionBar() {
		// A new wrapper is made on every call, unlike the support library, which keeps one bar.
		return new ActionBar(getActionBar());
	}
}
