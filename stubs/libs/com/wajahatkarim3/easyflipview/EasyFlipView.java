package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for EasyFlipView (not served by any registry): its first child is the front and its
 * second the back; a flip shows the other side, turning it in over the flip duration.
 */
public class EasyFlipView extends FrameLayout {

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    private FlipState state = FlipState.FRONT_SIDE;
    private int flipDuration = 400;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With one child this throws; a third child stays shown, where EasyFlipView rejects it.
        getChildAt(1).setVisibility(GONE);
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public FlipState getCurrentFlipState() {
        return state;
    }

    public void flipTheView() {
        state = state == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        View shown = getChildAt(state == FlipState.FRONT_SIDE ? 0 : 1);
        getChildAt(state == FlipState.FRONT_SIDE ? 1 : 0).setVisibility(GONE);
        shown.setVisibility(VISIBLE);
        shown.setRotationY(flipDuration > 0 ? 90f : 0f);
        shown.animate().rotationY(0f).setDuration(flipDuration);
    }
}
