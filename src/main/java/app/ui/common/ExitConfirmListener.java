/*
 * Click handler that ends ExitActivity with RESULT_OK, so the activity that started it for a
 * result receives that code; the result is set before finish so it is delivered.
 */
package app.ui.common;

import android.app.Activity;
import android.view.View;

import com.syrenor.inc.allwifiroutersettings.second_splask.ExitActivity;

public class ExitConfirmListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitConfirmListener(ExitActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
