package android.support.animation;

import android.view.Choreographer;
import android.view.View;

/**
 * Stand-in for support dynamic-animation's SpringAnimation (not served): moves a view property
 * along a damped spring towards its final position, one display frame at a time.
 */
public final class SpringAnimation extends DynamicAnimation implements Choreographer.FrameCallback {
    private final View view;
    private final ViewProperty property;
    private final SpringForce spring;
    private float velocity;
    private float position;
    private long lastFrameNanos;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        this.view = view;
        this.property = property;
        this.spring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return spring;
    }

    public SpringAnimation setStartVelocity(float startVelocity) {
        velocity = startVelocity;
        return this;
    }

    /**
     * There is no main-thread check and no guard against a second start, unlike the support
     * library's start(), which throws off the main thread and does nothing while the animation is
     * running.
     */
    public void start() {
        position = property.getValue(view);
        lastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        float dt = lastFrameNanos == 0 ? 0.016f : Math.min(0.05f, (frameTimeNanos - lastFrameNanos) / 1e9f);
        lastFrameNanos = frameTimeNanos;
        // Semi-implicit Euler steps of at most 4 ms keep the stiff spring stable.
        for (float left = dt; left > 0; left -= 0.004f) {
            float step = Math.min(0.004f, left);
            velocity += spring.acceleration(position, velocity) * step;
            position += velocity * step;
        }
        if (spring.atRest(position, velocity)) {
            property.setValue(view, spring.getFinalPosition());
        } else {
            property.setValue(view, position);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
