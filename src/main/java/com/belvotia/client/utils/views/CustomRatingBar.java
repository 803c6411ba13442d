/*
 * Draws a row of star images that shows a score in whole or half steps and, unless display-only,
 * lets the user set it by touching or dragging. The attribute constructors read XML settings
 * first, and then init builds mMaxStars equal-weight ImageViews. refreshStars picks the on, half
 * or off drawable for each star from mCurrentScore. Touch handling turns the x position into a
 * score through getScoreForPosition, enlarges the star under the finger, redraws, and reports
 * changes to IRatingBarCallbacks.
 */
package com.belvotia.client.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.belvotia.client.R;

public class CustomRatingBar extends LinearLayout {

    /**
     * Number of star views that init builds; it must be final before init runs because it sizes
     * mStarsViews.
     */
    private int mMaxStars = 5;
    /**
     * The default of 2.5 paints two full stars, one half star and the rest off.
     */
    private float mCurrentScore = (float) 2.5;
    private float mStarPadding;
    private int mStarOnResource = R.drawable.ic_full_star;
    private int mStarOffResource = R.drawable.ic_empty_star;
    private int mStarHalfResource = R.drawable.ic_half;
    private ImageView[] mStarsViews;
    /**
     * When true, onTouchEvent consumes touches without changing the score.
     */
    private boolean mOnlyForDisplay;
    private boolean mHalfStars = true;
    /**
     * Index into mStarsViews of the currently enlarged star, or -1 after release; out-of-range
     * values resolve to no view.
     */
    private int mLastStarId;
    /**
     * X of the last ACTION_DOWN; moves are measured from it, not from the previous move.
     */
    private double mLastX;

    /**
     * Skips attribute reading, so every field keeps its declared default.
     */
    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    private IRatingBarCallbacks onScoreChanged;

    public IRatingBarCallbacks getOnScoreChanged() {
        return onScoreChanged;
    }

    public void setOnScoreChanged(IRatingBarCallbacks onScoreChanged) {
        this.onScoreChanged = onScoreChanged;
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because the star count, padding and drawables they set
        // are used when the views are built.
        initializeAttributes(attrs, context);
        init();
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeAttributes(attrs, context);
        init();
    }

    public float getScore() {
        // Caps the reported value at 5 whatever mMaxStars is.
        return mCurrentScore >= 5 ? 5f : mCurrentScore;
    }

    public void setScore(float mCurrentScore) {
        // Rounds to the nearest half: 3.3 gives round(6.6)=7, and 7/2=3.5; with half stars off,
        // 3.5 is rounded again to 4.
        float roundToHalf = Math.round(mCurrentScore * 2) / (float) 2;
        this.mCurrentScore = !mHalfStars ? Math.round(roundToHalf) : roundToHalf;
        refreshStars();
    }

    public void setScrollToSelect(boolean scrollToSelect) {
        // Inverse flag: enabling scroll-to-select clears display-only mode.
        this.mOnlyForDisplay = !scrollToSelect;
    }

    private void initializeAttributes(AttributeSet attrs,
                                      Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomRatingBar);
        int indexCount = a.getIndexCount();
        // attr values are indices into R.styleable.CustomRatingBar
        for (int i = 0; i < indexCount; i++) {
            // getIndex visits only attributes present in the XML, so absent ones keep the field
            // defaults.
            int attr = a.getIndex(i);
            if (attr == 1)
                mMaxStars = a.getInt(attr, 5);
            else if (attr == 7)
                mCurrentScore = a.getFloat(attr, (float) 2.5);
            else if (attr == 3)
                mStarHalfResource = a.getResourceId(attr,
                        android.R.drawable.star_on);
            else if (attr == 5)
                mStarOnResource = a.getResourceId(attr, android.R.drawable.star_on);
            else if (attr == 4)
                mStarOffResource = a.getResourceId(attr, android.R.drawable.star_off);
            else if (attr == 6)
                mStarPadding = a.getDimension(attr, 0);
            else if (attr == 2)
                this.mOnlyForDisplay = a.getBoolean(attr, false);
            else if (attr == 0)
                this.mHalfStars = a.getBoolean(attr, true);
        }
        // Returns the TypedArray to the system pool; it must not be read after this.
        a.recycle();
    }

    /**
     * Adds one star view per mMaxStars in child order, so slot i holds star i+1, then paints them
     * for the current score.
     */
    void init() {
        mStarsViews = new ImageView[mMaxStars];
        for (int i = 0; i < mMaxStars; i++) {
            ImageView im = createStar();
            addView(im);
            mStarsViews[i] = im;
        }

        refreshStars();
    }

    private float getScoreForPosition(float positionX) {
        if (mHalfStars) {
            // Splits the width into thirds of stars; with width 300 and 5 stars each third is 20
            // px, so x=130 gives 6.5, then round(4.33)=4, which is a score of 2.0, and x=150 gives
            // 7.5, then 5, which is 2.5.
            float fractionalStarNum = positionX / (getWidth() / (mMaxStars * 3f));   // 0 - 3 * mMaxStars
            float halfStarSnum = Math.round(fractionalStarNum / 3f * 2f);            // 0 - 2 * mMaxStars
            return halfStarSnum / 2f;
        } else {
            // With width 300 and 5 stars each star is 60 px, so x=130 rounds 2.17 to 2; a negative
            // rounded result such as x=-40, which rounds to -1, becomes 1.
            float fractionalStarNum = Math.round(positionX / (getWidth() / (float) mMaxStars));
            return fractionalStarNum < 0 ? 1 : fractionalStarNum;
        }
    }

    private int getImageForScore(float score) {
        // Maps a score to the star holding its last step: 2.5 rounds to 3 and gives index 2, 2.0
        // gives index 1, and 0 gives -1 for no star.
        return score > 0 ? Math.round(score) - 1 : -1;
    }

    private void refreshStars() {
        // True for any nonzero multiple of 0.5, whole numbers included; for a whole score no star
        // passes the half test below, so only .5 scores show a half star.
        boolean isHalf = mCurrentScore != 0 && mCurrentScore % .5 == 0 && mHalfStars;
        for (int i = 1; i <= mMaxStars; i++) {
            // With score 2.5 and 5 stars, stars 1 and 2 are on, star 3 is half because 2.5 <= 2.5,
            // and stars 4 and 5 are off.
            if (i <= mCurrentScore) {
                mStarsViews[i - 1].setImageResource(mStarOnResource);
            } else if (isHalf && i - .5 <= mCurrentScore) {
                mStarsViews[i - 1].setImageResource(mStarHalfResource);
            } else {
                mStarsViews[i - 1].setImageResource(mStarOffResource);
            }
        }
    }

    private ImageView createStar() {
        ImageView starImage = new ImageView(getContext());
        // Equal weight gives every star the same width share, which getScoreForPosition relies on
        // when it divides getWidth by the star count.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.weight = 1;
        // Padding is horizontal only and comes from mStarPadding, so attributes must be read
        // before this runs.
        starImage.setPadding((int) mStarPadding, 0, (int) mStarPadding, 0);
        starImage.setAdjustViewBounds(true);
        starImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        starImage.setLayoutParams(params);
        starImage.setImageResource(mStarOffResource);
        return starImage;
    }

    private ImageView getImageView(int id) {
        try {
            // An index outside the array, such as -1 or a score beyond the last star, yields null,
            // and the animate helpers ignore null.
            return mStarsViews[id];
        } catch (Exception ex) {
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnlyForDisplay)
            return true;

        int action = event.getAction();
        float x;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                float prevScore = mCurrentScore;
                mCurrentScore = getScoreForPosition(event.getX());
                // The star under the finger is enlarged even when the score is unchanged; the
                // listener fires only if the score moved.
                animateStarPressed(getImageView(getImageForScore(mCurrentScore)));
                mLastStarId = getImageForScore(mCurrentScore);
                if (prevScore != mCurrentScore) {
                    refreshStars();
                    if (onScoreChanged != null)
                        onScoreChanged.scoreChanged(mCurrentScore);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // Once the finger drifts more than 50 px from the down point, parents are told not
                // to intercept, so a scrolling container does not take over the drag.
                if (Math.abs(x - mLastX) > 50)
                    requestDisallowInterceptTouchEvent(true);
                float prevScore2 = mCurrentScore;
                mCurrentScore = getScoreForPosition(x);
                if (prevScore2 != mCurrentScore) {
                    // On each change the old star shrinks back and the new one grows, so at most
                    // one star stays enlarged.
                    animateStarRelease(getImageView(mLastStarId));
                    animateStarPressed(getImageView(getImageForScore(mCurrentScore)));
                    mLastStarId = getImageForScore(mCurrentScore);
                    refreshStars();
                    if (onScoreChanged != null)
                        onScoreChanged.scoreChanged(mCurrentScore);
                }
                break;
            case MotionEvent.ACTION_UP:
                animateStarRelease(getImageView(mLastStarId));
                // -1 makes later getImageView lookups return null until the next down.
                mLastStarId = -1;
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every touch routes all events to this view's onTouchEvent rather than to the
        // child star images.
        return true;
    }

    private void animateStarPressed(ImageView touchedStar) {
        if (touchedStar != null) {
            ViewCompat.animate(touchedStar).scaleX(1.2f).scaleY(1.2f).setDuration(100).start();
        }
    }

    private void animateStarRelease(ImageView touchedStar) {
        if (touchedStar != null) {
            ViewCompat.animate(touchedStar).scaleX(1).scaleY(1).setDuration(100).start();
        }
    }

    public boolean isHalfStars() {
        return mHalfStars;
    }

    public void setHalfStars(boolean mHalfStars) {
        // Affects later setScore calls and touch snapping; the stars keep their current drawables
        // until the next refresh.
        this.mHalfStars = mHalfStars;
    }

    public interface IRatingBarCallbacks {

        /**
         * Called from touch handling with the new score, and only when it differs from the
         * previous one; setScore does not call it.
         */
        void scoreChanged(float score);
    }
}
