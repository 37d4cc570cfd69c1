/*
 * Plays a one-time hint on the topic screen: it records that the hint was shown, slides the
 * content panel left by the fragment's slideDistance, slides it back, and then bounces the
 * floating button.
 */
package app.ui.topicview;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dalravio.tibahlebait.ui.topicView.TopicFragment;

import app.data.Settings;

public class HintAnimationRunnable implements Runnable{

    public final TopicFragment.Owner owner;

    public HintAnimationRunnable(TopicFragment.Owner owner){
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // apply() saves the flag in the background, so run() carries on with the animations
        // without waiting for the write.
        SharedPreferences.Editor editor = Settings.preferences.edit();
        editor.putBoolean("TOPIC_HINT_DISPLAYED_BOOLEAN", true);
        editor.apply();
        TopicFragment fragment = owner.fragment;
        ObjectAnimator leftSlide = ObjectAnimator.ofFloat(fragment.contentPanel,
                View.TRANSLATION_X,
                -1f * fragment.slideDistance);
        leftSlide.setInterpolator(new DecelerateInterpolator(4f));
        // Both animators start at once. The left slide lasts from 0 to 1000 ms.
        leftSlide.setDuration(1000);
        leftSlide.start();
        ObjectAnimator rightSlide = ObjectAnimator.ofFloat(fragment.contentPanel, View.TRANSLATION_X, 0f);
        rightSlide.setInterpolator(new DecelerateInterpolator(4f));
        rightSlide.setDuration(1000);
        // The 2200 ms delay holds the panel off to the side for 1200 ms, so the return slide runs
        // from 2200 to 3200 ms.
        rightSlide.setStartDelay(2200);
        rightSlide.start();
        fragment.showFabWithBounce(2800);
    }
}
