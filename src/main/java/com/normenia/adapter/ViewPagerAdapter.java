/*
 * Pages through a list of image URLs, one page per entry. instantiateItem inflates a page layout,
 * has Glide load that entry's URL into the page's image view and attaches the page to the
 * container. It then returns the page itself as the key that isViewFromObject and destroyItem work
 * with.
 */
package com.normenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.normenia.student.students_new.QuizActivity;
import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    // Declare Variables
    Context context;
    Activity activity;
    int[] flag = {R.drawable.aadhar, R.drawable.abc_bk, R.drawable.achievement, R.drawable.apply_lv_iv};
    LayoutInflater inflater;
    ArrayList<String> arrayImageList;


    /**
     * The list is kept by reference, so getCount reflects later changes to it; the pager still
     * needs notifyDataSetChanged to redraw.
     */
    public ViewPagerAdapter(QuizActivity quizActivity, ArrayList<String> arrayList) {
        activity = quizActivity;
        arrayImageList = arrayList;

    }

    @Override
    public int getCount() {
        return arrayImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.attachment_pop_up_adapter, container,
                false);
        // Locate the ImageView in the page layout
        ImageView img_view = itemView.findViewById(com.payu.payuui.R.id.imageView);
        String image_url = arrayImageList.get(position);
        // A null URL skips loading, so that page keeps the layout's default image.
        if (image_url != null) {
            Glide.with(activity).load(image_url).into(img_view);
        }
        // Add the page view to the ViewPager
        container.addView(itemView);
        // Returning the page view itself makes the key and the view the same object, which the ==
        // test in isViewFromObject relies on.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        container.removeView((LinearLayout) object);

    }
}
