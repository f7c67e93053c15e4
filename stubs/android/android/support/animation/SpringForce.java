package android.support.animation;

/** Stand-in for support dynamic-animation's SpringForce (not served): a damped spring. */
public final class SpringForce {
    private float stiffness = 1500f;
    private float dampingRatio = 0.5f;
    private final float finalPosition;

    SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public float getStiffness() {
        return stiffness;
    }

    public SpringForce setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }

    public float getDampingRatio() {
        return dampingRatio;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }

    /** Acceleration of a unit mass at this position and velocity. */
    float acceleration(float position, float velocity) {
        return -stiffness * (position - finalPosition)
                - 2f * dampingRatio * (float) Math.sqrt(stiffness) * velocity;
    }

    boolean atRest(float position, float velocity) {
        return Math.abs(position - finalPosition) < 0.5f && Math.abs(velocity) < 1f;
    }

    float getFinalPosition() {
        return finalPosition;
    }
}
