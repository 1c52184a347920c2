/*
 * Backs an AdapterView with AppInfo entries, one cell each. getView inflates a cell only when no
 * recycled view is offered, caching its child views in a ViewHolder stored as the view's tag;
 * every call then sets the name, loads the icon with Glide and animates the cell. The caller's
 * list is shared, not copied.
 */
package app.ui.appstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.appstore.AppInfo;

import com.syrenor.inc.allwifiroutersettings.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppStoreAdapter extends BaseAdapter {

    /**
     * Overwritten by the constructor, so the empty list is only a default; a null list makes
     * getCount throw.
     */
    public ArrayList<AppInfo> items = new ArrayList<>();
    public Activity activity;

    public int screenWidth;

    public AppStoreAdapter(Activity context, ArrayList<AppInfo> data) {
        activity = context;
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the AppInfo; read items directly for the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        ViewHolder holder;

        if (convertView == null) {
            // A 1080-pixel-wide display gives 360-pixel cells; integer division drops remainders,
            // so 1000 gives 333.
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore_back, parent, false);
            // Each cell takes a third of the screen width
            convertView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ViewHolder();
            holder.container = convertView.findViewById(R.id.llApp);
            holder.logoView = convertView.findViewById(R.id.imgLogo);
            holder.nameView = convertView.findViewById(R.id.txtName);
            convertView.setTag(holder);
        } else {

            // Recycled views keep their first-inflation width even if screenWidth changes.
            holder = (ViewHolder) convertView.getTag();

        }//end else
        holder.nameView.setText(items.get(position).name);
        Glide.with(activity).load(items.get(position).iconLink).placeholder(R.mipmap.ic_launcher)
                .into(holder.logoView);


        // Runs on each bind, so cells scrolled back into view replay the animation.
        holder.container.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.zoominout));
            System.gc();

        return convertView;
    }

    public static class ViewHolder {

        public TextView nameView;

        public ImageView logoView;
        public LinearLayout container;
    }

}
