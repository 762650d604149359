/*
 * Host container contract for animated visibility, loading state and reset.
 */
package app.resources;

import android.animation.Animator;

public interface PaymentHostView {
    void animateVisibility(int i, Animator.AnimatorListener animatorListener);

    void reset();

    void setLoading(boolean z);
}
