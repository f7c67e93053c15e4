package android.support.animation;

import android.view.View;

/**
 * Stand-in for support dynamic-animation's DynamicAnimation (not served): the view properties
 * that the app animates.
 */
public abstract class DynamicAnimation {

    /** A float property of a view that an animation drives. */
    public abstract static class ViewProperty {
        abstract float getValue(View view);

        abstract void setValue(View view, float value);
    }

    public static final ViewProperty TRANSLATION_X = new ViewProperty() {
        @Override
        float getValue(View view) {
            return view.getTranslationX();
        }

        @Override
        void setValue(View view, float value) {
            view.setTranslationX(value);
        }
    };
}
