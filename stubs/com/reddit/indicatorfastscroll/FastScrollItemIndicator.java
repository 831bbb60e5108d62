package com.reddit.indicatorfastscroll;

import java.util.Objects;

/**
 * Stand-in for the indicator fast scroll library (not served): what a fast scroller shows for an
 * item of the list. Only the text form is used.
 */
public abstract class FastScrollItemIndicator {

    /** A letter or word shown in the scroller's column. Equal texts are one indicator. */
    public static final class Text extends FastScrollItemIndicator {
        private final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && Objects.equals(((Text) other).text, text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }

        @Override
        public String toString() {
            return "Text(text=" + text + ")";
        }
    }
}
