/*
 * Single-method contract reporting whether an implementor is currently enabled.
 */
package app.horoscope.presenter;

public interface Toggleable {
    boolean isEnabled();
}
