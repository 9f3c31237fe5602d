package competent.groove.feetport.utils;

import java.util.Locale;

import timber.log.Timber;

/**
 * Works out the arithmetic a form field defines once its {{labels}} are replaced by numbers
 * ("3*4+(2.5/5)") and gives the result with two decimals ("12.50"). Supports + - * / and
 * brackets; an empty operand counts as 0. An expression that cannot be worked out gives "0.00".
 */
public class CurrencyFormatter {

    public static String formatCurrency(String expression) {
        try {
            double value = new Parser(expression).parse();
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                value = 0;
            }
            return String.format(Locale.ENGLISH, "%.2f", value);
        } catch (RuntimeException e) {
            Timber.d("formatCurrency cannot evaluate " + expression + ": " + e.getMessage());
            return "0.00";
        }
    }

    /** Recursive descent over expression := term {(+|-) term}, term := factor {(*|/) factor}. */
    private static class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text == null ? "" : text.replace(",", "");
        }

        double parse() {
            double value = expression();
            skipSpaces();
            if (pos < text.length()) {
                throw new IllegalArgumentException("unexpected '" + text.charAt(pos) + "'");
            }
            return value;
        }

        private double expression() {
            double value = term();
            while (true) {
                skipSpaces();
                if (eat('+')) value += term();
                else if (eat('-')) value -= term();
                else return value;
            }
        }

        private double term() {
            double value = factor();
            while (true) {
                skipSpaces();
                if (eat('*')) value *= factor();
                else if (eat('/')) value /= factor();
                else return value;
            }
        }

        private double factor() {
            skipSpaces();
            if (eat('+')) return factor();
            if (eat('-')) return -factor();
            if (eat('(')) {
                double value = expression();
                skipSpaces();
                if (!eat(')')) throw new IllegalArgumentException("missing )");
                return value;
            }
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            if (start == pos) {
                // An empty field leaves nothing between two operators.
                return 0;
            }
            return Double.parseDouble(text.substring(start, pos));
        }

        private boolean eat(char c) {
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }
    }
}
