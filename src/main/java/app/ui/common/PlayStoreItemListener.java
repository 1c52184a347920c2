/*
 * List item click handler for ExitActivity that opens the link of the tapped appList entry with an
 * ACTION_VIEW intent.
 */
package app.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syrenor.inc.allwifiroutersettings.second_splask.ExitActivity;

public class PlayStoreItemListener implements AdapterView.OnItemClickListener {

    public final ExitActivity activity;

    public PlayStoreItemListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The list position indexes appList directly, so the list must show appList in the
            // same order; if no app can handle the link, a toast is shown instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.appList.get(position).link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
