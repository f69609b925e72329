package rk.android.app.appbar.views.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Shows a view with a circular reveal that grows from its right end, where the search action
 * sits. A view that is detached or not laid out yet fades in instead, since a reveal needs both.
 */
public class AnimationUtil {

    public static final int ANIMATION_DURATION_MEDIUM = 400;

    public static void reveal(final View view, final AnimationListener listener) {
        Animator animator;
        if (view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0) {
            int cx = view.getWidth() - view.getHeight() / 2;
            int cy = view.getHeight() / 2;
            float finalRadius = (float) Math.hypot(cx, cy);
            view.setAlpha(1f);
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        } else {
            animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        }
        view.setVisibility(View.VISIBLE);
        animator.setDuration(ANIMATION_DURATION_MEDIUM);
        // Return values of the listener are not used here.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) listener.onAnimationCancel(view);
            }
        });
        animator.start();
    }

    public interface AnimationListener {
        boolean onAnimationStart(View view);

        boolean onAnimationEnd(View view);

        boolean onAnimationCancel(View view);
    }
}
