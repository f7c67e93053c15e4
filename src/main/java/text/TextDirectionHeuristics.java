package text;

import android.view.View;

import java.util.Locale;

/**
 * Some objects that implement TextDirectionHeuristic for general use.
 *
 */
public final class TextDirectionHeuristics {

    /**
     * Always decides that the direction is left to right.
     */
    public static final TextDirectionHeuristic LTR =
            new TextDirectionHeuristicImpl(null, false);

    /**
     * Always decides that the direction is right to left.
     */
    public static final TextDirectionHeuristic RTL =
            new TextDirectionHeuristicImpl(null, true);

    /**
     * Determines the direction based on the first strong directional character, including bidi
     * format chars.
     */
    public static final TextDirectionHeuristic FIRSTSTRONG_LTR =
            new TextDirectionHeuristicImpl(FirstStrong.INSTANCE, false);
    /**
     * Determines the direction based on the first strong directional character, including bidi
     * format chars.
     */
    public static final TextDirectionHeuristic FIRSTSTRONG_RTL =
            new TextDirectionHeuristicImpl(FirstStrong.INSTANCE, true);

    /**
     * If the text contains any strong right to left non-format character, determines that the
     * direction is rtl, otherwise, ltr.
     */
    public static final TextDirectionHeuristic ANYRTL_LTR =
            new TextDirectionHeuristicImpl(AnyStrong.INSTANCE_RTL, false);

    /**
     * Force the direction to be computed according to the Locale direction.
     */
    public static final TextDirectionHeuristic LOCALE = LocaleHeuristic.INSTANCE;

    // Internal static classes

    /**
     * This class provides an internal framework for the text direction algorithm.
     */
    private interface TextDirectionAlgorithm {
        /**
         * Return the state determined for the text.
         *
         * @param cs the text to analyze.
         * @param start the start of the text in cs.
         * @param count the count of characters to analyze.
         * @return STATE_TRUE, STATE_FALSE or STATE_UNKNOWN as determined by the algorithm.
         */
        int checkRtl(CharSequence cs, int start, int count);
    }

    /**
     * Internal subclass that implements the heuristic.
     */
    private abstract static class TextDirectionHeuristicInternal implements TextDirectionHeuristic {
        private final TextDirectionAlgorithm mAlgorithm;

        /**
         * If set to null, just return defaultIsRtl() from isRtl().
         */
        TextDirectionHeuristicInternal(TextDirectionAlgorithm algorithm) {
            mAlgorithm = algorithm;
        }

        /**
         * Any state other than STATE_TRUE or STATE_FALSE, including STATE_UNKNOWN, falls back to
         * the subclass default.
         */
        private boolean doCheck(CharSequence cs, int start, int count) {
            switch(mAlgorithm.checkRtl(cs, start, count)) {
                case TextDirectionHeuristics.STATE_TRUE:
                    return true;
                case TextDirectionHeuristics.STATE_FALSE:
                    return false;
                default:
                    return defaultIsRtl();
            }
        }

        /** {@inheritDoc} */
        @Override
        public boolean isRtl(CharSequence cs, int start, int count) {
            // Written as a subtraction so that start + count cannot overflow. For example, length
            // 10, start 8, count 3 gives 10 - 3 = 7 < 8, so it throws.
            if (cs == null || start < 0 || count < 0 || cs.length() - count < start) {
                throw new IllegalArgumentException();
            }
            // Must come before doCheck, which calls mAlgorithm directly. LocaleHeuristic passes
            // null here, so it always takes this branch.
            if (mAlgorithm == null) {
                return defaultIsRtl();
            }
            return doCheck(cs, start, count);
        }

        protected abstract boolean defaultIsRtl();
    }

    /**
     * Heuristic with a fixed default direction.
     */
    private static class TextDirectionHeuristicImpl extends TextDirectionHeuristicInternal {
        private final boolean mDefaultIsRtl;

        TextDirectionHeuristicImpl(TextDirectionAlgorithm algorithm, boolean defaultIsRtl) {
            super(algorithm);
            mDefaultIsRtl = defaultIsRtl;
        }

        @Override
        protected boolean defaultIsRtl() {
            return mDefaultIsRtl;
        }
    }

    /**
     * Algorithm that uses the first strong directional character to determine direction of text.
     *
     * FIRSTSTRONG_LTR and FIRSTSTRONG_RTL use this.
     */
    private static class FirstStrong implements TextDirectionAlgorithm {

        static final FirstStrong INSTANCE = new FirstStrong();

        /** {@inheritDoc} */
        @Override
        public int checkRtl(CharSequence cs, int start, int count) {
            int result = STATE_UNKNOWN;
            // Stops at the first char that is not STATE_UNKNOWN. Embedding and override format
            // chars count as strong here. With count 0 the loop never runs, so the default
            // direction applies.
            for (int i = start, e = start + count; i < e && result == STATE_UNKNOWN; i++) {
                result = isRtlTextOrFormat(Character.getDirectionality(cs.charAt(i)));
            }
            return result;
        }
    }

    /**
     * Algorithm that uses the presence of any strong directional non-format
     * character (e.g. excludes LRE, LRO, RLE, RLO) to determine direction of text.
     *
     * ANYRTL_LTR uses this.
     */
    private static class AnyStrong implements TextDirectionAlgorithm {

        static final AnyStrong INSTANCE_RTL = new AnyStrong(true);
        static final AnyStrong INSTANCE_LTR = new AnyStrong(false);

        private final boolean mLookForRtl;

        private AnyStrong(boolean lookForRtl) {
            mLookForRtl = lookForRtl;
        }

        /** {@inheritDoc} */
        @Override
        public int checkRtl(CharSequence cs, int start, int count) {
            boolean haveUnlookedFor = false;

            for (int i = start, e = start + count; i < e; ++i) {
                // Uses isRtlText, so embedding and override chars are ignored here, unlike in
                // FirstStrong.
                switch (isRtlText(Character.getDirectionality(cs.charAt(i)))) {
                    case TextDirectionHeuristics.STATE_TRUE:
                        // Returns at the first char of the direction being looked for. A char of
                        // the other direction only sets a flag, because a later char could still
                        // match.
                        if (mLookForRtl) {
                            return STATE_TRUE;
                        }
                        haveUnlookedFor = true;
                        break;
                    case TextDirectionHeuristics.STATE_FALSE:
                        if (!mLookForRtl) {
                            // We have an LTR char when we were looking for LTR so
                            // we can bail early
                            return STATE_FALSE;
                        }
                        haveUnlookedFor = true;
                        break;
                }
            }

            // Only opposite-direction chars were seen, so the opposite state is returned. With no
            // strong chars at all the result is STATE_UNKNOWN.
            if (haveUnlookedFor) {
                return mLookForRtl ? STATE_FALSE : STATE_TRUE;
            }
            return STATE_UNKNOWN;
        }
    }

    /**
     * Algorithm for the LOCALE heuristic.
     */
    private static class LocaleHeuristic extends TextDirectionHeuristicInternal {

        static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        //mAlgorithm unused.
        LocaleHeuristic() {
            // With no algorithm, isRtl always returns defaultIsRtl().
            super(null);
        }

        @Override
        protected boolean defaultIsRtl() {
            // Read on every call, so a change of the default Locale takes effect on the next isRtl
            // call.
            return android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        }
    }

    // internal constants used for state processing
    private static final int STATE_UNKNOWN = 2;
    /**
     * Only these three values have to be distinct; the switches compare them by identity.
     */
    private static final int STATE_TRUE = 0;
    private static final int STATE_FALSE = 1;

    private static int isRtlText(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return STATE_FALSE;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return STATE_TRUE;
            default:
                return STATE_UNKNOWN;
        }
    }

    private static int isRtlTextOrFormat(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return STATE_FALSE;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return STATE_TRUE;
            default:
                return STATE_UNKNOWN;
        }
    }
}
