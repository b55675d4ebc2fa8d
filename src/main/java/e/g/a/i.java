package e.g.a;

/**
 * Callback taking a flag and an int; implementers decide what both mean.
 */
public interface i {
    void a(boolean flag, int value);
}
