package text;

/**
 * An interface for heuristics used to determine the direction of a paragraph of text.
 *
 */
public interface TextDirectionHeuristic {
    /**
     * Returns true if the char sequence is RTL.
     *
     * @param text the text to process.
     * @param start the start of the data to process.
     * @param count the number of character to process.
     * @return true if the chars to process are RTL.
     */
    boolean isRtl(CharSequence text, int start, int count);
}
