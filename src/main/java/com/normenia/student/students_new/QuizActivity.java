package com.normenia.student.students_new;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.davinder.bdpssamanafs.R;
import com.normenia.adapter.ViewPagerAdapter;
import com.normenia.global.BaseActivity;

/** A quiz's images, a page each; the image URLs come in the "images" extra. */
public class QuizActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ((ViewPager) findViewById(R.id.quiz_pager)).setAdapter(new ViewPagerAdapter(this, getIntent().getStringArrayListExtra("images")));
    }
}
