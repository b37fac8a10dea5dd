// Stand-in for the MVP library's view interface (shortened name c.g.a.d.e_2).
package c.g.a.d;

public interface e_2 {
}
