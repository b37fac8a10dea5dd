// Stand-in for the reactive library's ObjectHelper (shortened name e.a.l.b.b_2).
package e.a.l.b;

public final class b_2 {
    /** requireNonNull: returns its argument, or throws with the message when it is null */
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
