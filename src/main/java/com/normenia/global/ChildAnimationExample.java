/*
 * Hides a slide's description when the slide is about to leave or enter, then fades it back in
 * over 400 ms once the next slide appears.
 */
package com.normenia.global;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/** Slider animation: a slide's description fades in once the slide is in place. */
public class ChildAnimationExample implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        description(current).setAlpha(0f);
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        description(next).setAlpha(0f);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        description(view).animate().alpha(1f).setDuration(400);
    }

    /**
     * Falls back to the whole slide when it has no description layout, so such slides are hidden
     * and faded as a whole.
     */
    private View description(View slide) {
        View description = slide.findViewById(com.daimajia.slider.library.R.id.description_layout);
        return description != null ? description : slide;
    }
}
