package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorSetUtils {
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long maxDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        // An empty animator spanning the longest child keeps the set running for the full time
        ValueAnimator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(maxDuration);
        // Inserting at index 0 changes the caller's list, so it must be mutable. An empty list
        // gives a filler of duration 0.
        list.add(0, filler);
        animatorSet.playTogether(list);
    }
}
