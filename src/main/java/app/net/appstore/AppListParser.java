package app.net.appstore;

import java.util.ArrayList;

import org.json.JSONArray;

import app.model.appstore.AppInfo;

public class AppListParser{

    /**
     * Receives parsed apps together with whether errors should be shown.
     */
    public AppListCallback listener;

    public interface AppListCallback{
        public void onAppsLoaded(ArrayList<AppInfo> apps, boolean showErrors);
    }

    // Parses a JSONArray of apps into a list; returns null if any entry is malformed
    public ArrayList<AppInfo> parseApps(JSONArray array) {
        // An empty array gives an empty list, not null.
        ArrayList<AppInfo> data = new ArrayList<>();
        try {
            // Any missing key or non-object entry throws and drops the whole list, so callers must
            // handle null.
            for (int i = 0; i < array.length(); i++) {
                AppInfo info = new AppInfo();
                info.name = array.getJSONObject(i).getString("application_name");
                info.link = array.getJSONObject(i).getString("application_link");
                info.iconLink = array.getJSONObject(i).getString("icon_link");

                data.add(info);
            }//end for
        } catch (Exception e) {
            data = null;
        }//end catch
        return data;
    }

}
