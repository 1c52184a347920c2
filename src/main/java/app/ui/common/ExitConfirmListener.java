package app.ui.common;

import android.view.View;

import com.syrenor.inc.allwifiroutersettings.second_splask.ExitActivity;

/**
 * Closes the exit screen after reporting a positive result to its caller.
 */
public class ExitConfirmListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitConfirmListener(ExitActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1);
        activity.finish();
    }
}
