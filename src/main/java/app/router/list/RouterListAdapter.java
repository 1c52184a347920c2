/*
 * Feeds a list view with router entries and narrows them by a title-prefix search. The adapter
 * keeps the full list plus a filtered list, and both the count and the rows come from the filtered
 * one. The SearchFilter returned by getFilter computes matches from the full list, then in
 * publishResults replaces the filtered list and tells the view to redraw. Until a search is
 * published, both fields hold the same list that was passed to the constructor.
 */
package app.router.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.syrenor.inc.allwifiroutersettings.R;

import java.util.ArrayList;
import java.util.List;

import app.router.model.RouterEntry;

public class RouterListAdapter extends BaseAdapter implements Filterable {
    public final Activity activity;
    /**
     * Unfiltered source list; every search scans this list, so successive searches never narrow an
     * earlier result.
     */
    public List<RouterEntry> allRouters;
    public List<RouterEntry> filteredList;


    @Override
    public int getCount() {
        // Counts only the entries that passed the last published search.
        return filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from all_router_adapter and fills its four text views from
        // the filtered entry at this position.
        convertView = activity.getLayoutInflater().inflate(R.layout.all_router_adapter, null, true);
        TextView title = convertView.findViewById(R.id.txt1);
        TextView subtitle = convertView.findViewById(R.id.txt2);
        TextView summary = convertView.findViewById(R.id.txt3);
        TextView url = convertView.findViewById(R.id.txt4);
        title.setText(filteredList.get(position).title);
        subtitle.setText(filteredList.get(position).subtitle);
        summary.setText(filteredList.get(position).summary);
        url.setText(filteredList.get(position).url);
        return convertView;
    }

    public RouterListAdapter(Activity activity, ArrayList<RouterEntry> routers) {
        this.activity = activity;
        allRouters = routers;
        // Both fields point to the same list, so every entry is shown until a search publishes a
        // different one.
        filteredList = routers;
    }

    @Override
    public Filter getFilter() {
        return new SearchFilter(this);
    }

    public class SearchFilter extends Filter {

        public final RouterListAdapter adapter;

        public SearchFilter(RouterListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence search) {
            final FilterResults returnable = new FilterResults();
            // A null or empty query restores the full list.
            if (search == null || search.length() == 0) {
                returnable.count = allRouters.size();
                returnable.values = allRouters;
            } else {
                ArrayList<RouterEntry> matchingEntries = new ArrayList<>();
                // Query and title are both upper-cased, so matching ignores case but is
                // prefix-only: the query "al" matches a title "Alpha" because "ALPHA" starts with
                // "AL", but it does not match "Royal".
                String query = search.toString().toUpperCase();
                for (RouterEntry entry : allRouters) {
                    if (entry.title.toUpperCase().startsWith(query)) {
                        matchingEntries.add(entry);
                    }
                }
                returnable.count = matchingEntries.size();
                returnable.values = matchingEntries;
            }
            return returnable;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread, so swapping the list and the notify that redraws it both
            // happen there.
            adapter.filteredList = (ArrayList<RouterEntry>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
