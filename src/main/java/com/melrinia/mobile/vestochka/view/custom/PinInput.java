/*
 * Draws a PIN as a row of dots, one filled for each entered character and the rest left empty, and
 * holds the entered string itself. setValue turns null into an empty string, cuts the input to
 * pinSize, notifies the PinChangedListener only on a real change and then redraws. onDraw spreads
 * pinSize circles across the view width, using the view height as the diameter.
 */
package com.melrinia.mobile.vestochka.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melrinia.mobile.vestochka.R;

public class PinInput extends View {

    private final Paint filledPaint = new Paint();
    private final Paint emptyPaint = new Paint();

    /**
     * Sets both the number of dots drawn and the maximum length of value; the default is 4.
     */
    private int pinSize = 4;
    private String value = "";

    public interface PinChangedListener {
        void onValueChanged(String value);
    }

    private PinChangedListener pinChangedListener;

    public PinInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        setMinimumHeight(10);
        setFocusable(true);
        setFocusableInTouchMode(true);

        filledPaint.setColor(ContextCompat.getColor(getContext(), R.color.pin_filled));
        filledPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        emptyPaint.setColor(ContextCompat.getColor(getContext(), R.color.pin_empty));
        emptyPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public int getPinSize() {
        return pinSize;
    }

    public String getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int inputLength = value.length();
        int height = getHeight();
        int radius = height / 2;
        // Gives the spacing between circle centres: the first centre sits at radius and the last
        // at width minus radius. Example: width 200 and height 20 give radius 10 and spacing
        // (200-20)/3 = 60, so the centres fall at 10, 70, 130 and 190.
        int pinPlaceSize = (getWidth() - getMeasuredHeight()) / (pinSize - 1);
        for (int pinIndex = 0; pinIndex < pinSize; ++pinIndex) {
            int cx = radius + (pinIndex * pinPlaceSize);
            int cy = radius;
            // A dot is filled when its index is below the number of characters entered, so 2
            // characters fill the first two dots.
            canvas.drawCircle(cx, cy, radius, (pinIndex < inputLength) ? filledPaint : emptyPaint);
        }
    }

    public void setPinChangedListener(PinChangedListener listener) {
        this.pinChangedListener = listener;
    }

    public void setPinSize(int pinSize) {
        this.pinSize = pinSize;
    }

    /**
     * Example with pinSize 4: "12345" becomes "1234". If the result equals the current value,
     * neither the callback nor the redraw happens.
     */
    public void setValue(String value) {
        if (value == null) {
            value = "";
        }
        int length = value.length();
        if (length > pinSize) {
            value = value.substring(0, pinSize);
        }
        if (value.equals(this.value)) {
            return;
        }
        this.value = value;
        if (pinChangedListener != null) {
            pinChangedListener.onValueChanged(value);
        }
        invalidate();
    }
}
