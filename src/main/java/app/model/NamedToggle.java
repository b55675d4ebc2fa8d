/*
 * Pairs a name with an on/off state; the one-argument constructor leaves name null, and both
 * constructors overwrite the false initializer.
 */
package app.model;

public class NamedToggle {
    public String name;
    public boolean enabled = false;

    public NamedToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NamedToggle(boolean enabled) {
        this.enabled = enabled;
    }
}
