// Stand-in for the app-link SDK's CallbackManager (shortened name c.d.g).
package c.d;

public interface g {
}
