// Stand-in for the task library's OnCompleteListener (shortened name c.f.a.a.j.c_2).
package c.f.a.a.j;

public interface c_2<T> {
    void a(h<T> task);
}
