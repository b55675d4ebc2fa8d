/*
 * Mutable box around one string, exposed as a public field and a getter.
 */
package app.model;

public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
