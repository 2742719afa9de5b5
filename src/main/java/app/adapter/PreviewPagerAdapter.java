/*
 * Pages through a list of photo strings in a ViewPager, with one zoomable PhotoView page per
 * entry. instantiateItem inflates preview_list_item, loads the entry with Glide and adds the page
 * to the container. It returns the page view itself as the page key, which is why isViewFromObject
 * compares by identity and destroyItem removes that same object. The page count follows
 * photoUrls.size().
 */
package app.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.evvalia.mawdev.R;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {

    public Activity activity;
    public ArrayList <String> photoUrls;
    public String baseUrl = "";



    public PreviewPagerAdapter(Activity activity, ArrayList <String> photoUrls, String baseUrl) {
        this.activity = activity;

        this.photoUrls = photoUrls;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(activity).inflate(R.layout.preview_list_item, container, false);
        /*Fetching the imageView from the layout*/
        PhotoView photoView = view.findViewById(R.id.imageView);

        if(baseUrl.equals(""))
        {
            RequestManager requestManager = Glide.with(activity);
            String url = baseUrl + photoUrls.get(position);
            requestManager.asDrawable().load(url).into(photoView);

        }
        else
        {
         Glide.with(activity).load(Uri.parse(baseUrl + photoUrls.get(position))).into(photoView);

        }

        //Adding the view to the ViewPager
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of preview_list_item to be a RelativeLayout; any other root
        // type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
