/*
 * Mutable box around one boolean, also settable through its public field.
 */
package app.model;

public class FlagHolder {

    public boolean flag;

    public FlagHolder(boolean flag) {
    this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

}
