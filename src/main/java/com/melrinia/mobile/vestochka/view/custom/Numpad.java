/*
 * Shows an on-screen PIN keypad that inflates its layout through data binding and forwards each
 * key press to a single NumpadListener. Each digit button gets its own DigitKeyListener holding
 * the character to report. Cancel, backspace and fingerprint share one listener that maps the view
 * id to an int code and passes it to dispatchSpecialKey. Backspace and fingerprint occupy one
 * slot: showSpecialKey makes one of them visible and hides the other. Presses made while no
 * listener is set are dropped.
 */
package com.melrinia.mobile.vestochka.view.custom;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melrinia.mobile.vestochka.R;

import app.databinding.ComponentNumpadBinding;

public class Numpad extends FrameLayout {

    /**
     * Selects which of the two shared-slot buttons showSpecialKey displays.
     */
    public enum SpecialKey {
        BACKSPACE,
        FINGERPRINT
    }

    /**
     * Receives key presses. It is set with setKeyListener and can be replaced, or set to null, at
     * any time.
     */
    public interface NumpadListener {
        void onDigit(char digit);
        void onBackspace();
        void onFingerprint();
        void onCancel();
    }

    private ComponentNumpadBinding binding;

    private NumpadListener listener;

    /**
     * Delegates with defStyle 0, meaning no default style attribute.
     */
    public Numpad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Numpad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // With attachToRoot set to true, the inflated layout is added as a child of this
        // FrameLayout, so the buttons exist before the listeners are attached below.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.component_numpad,
                this,
                true);

        binding.digit1Button.setOnClickListener(new DigitKeyListener('1'));
        binding.digit2Button.setOnClickListener(new DigitKeyListener('2'));
        binding.digit3Button.setOnClickListener(new DigitKeyListener('3'));
        binding.digit4Button.setOnClickListener(new DigitKeyListener('4'));
        binding.digit5Button.setOnClickListener(new DigitKeyListener('5'));
        binding.digit6Button.setOnClickListener(new DigitKeyListener('6'));
        binding.digit7Button.setOnClickListener(new DigitKeyListener('7'));
        binding.digit8Button.setOnClickListener(new DigitKeyListener('8'));
        binding.digit9Button.setOnClickListener(new DigitKeyListener('9'));
        binding.zeroButton.setOnClickListener(new DigitKeyListener('0'));

        View.OnClickListener specialKeyClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_backspace:
                        // The codes 1, 2 and 0 must match the cases in dispatchSpecialKey.
                        dispatchSpecialKey(1);
                        break;
                    case R.id.btn_fingerprint:
                        dispatchSpecialKey(2);
                        break;
                    case R.id.btn_cancel:
                        dispatchSpecialKey(0);
                        break;
                }
            }
        };

        binding.cancelButton.setOnClickListener(specialKeyClickListener);
        binding.backspaceButton.setOnClickListener(specialKeyClickListener);
        binding.fingerprintButton.setOnClickListener(specialKeyClickListener);
    }

    /**
     * Maps 0 to cancel, 1 to backspace and 2 to fingerprint. Any other code, or a null listener,
     * does nothing.
     */
    private void dispatchSpecialKey(int code) {
        if (listener != null) {
            switch (code) {
                case 0:
                    listener.onCancel();
                    break;
                case 1:
                    listener.onBackspace();
                    break;
                case 2:
                    listener.onFingerprint();
                    break;
            }
        }
    }

    /**
     * Only visibility changes here. GONE lets the shown button take the slot's layout space, and
     * the cancel button is left as it is.
     */
    public void showSpecialKey(SpecialKey specialKey) {
        switch (specialKey) {
            case BACKSPACE:
                binding.backspaceButton.setVisibility(VISIBLE);
                binding.fingerprintButton.setVisibility(GONE);
                break;
            case FINGERPRINT:
                binding.fingerprintButton.setVisibility(VISIBLE);
                binding.backspaceButton.setVisibility(GONE);
                break;
        }
    }

    public void setCancelText(String text) {
        binding.cancelButton.setText(text);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setCancelVisibility(int visibility) {
        binding.cancelButton.setVisibility(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Returns early when the state is unchanged, so children are not walked again.
        if (enabled == isEnabled())
            return;
        // Only the direct children of rootLayout are switched; views nested below a direct child
        // are not changed here.
        for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
            View child = binding.rootLayout.getChildAt(i);
            child.setEnabled(enabled);
        }
        // Updating this view's own flag means the early return above sees the new state on the
        // next call.
        super.setEnabled(enabled);
    }

    public void setKeyListener(NumpadListener listener) {
        this.listener = listener;
    }

    /**
     * Attached once per digit button. It reads the outer listener on every click, so a listener
     * set after construction still receives digits.
     */
    private class DigitKeyListener implements View.OnClickListener {

        private final char digit;

        DigitKeyListener(char digit) {
            this.digit = digit;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDigit(digit);
            }
        }
    }
}
