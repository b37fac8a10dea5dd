// Stand-in for the task library's Continuation (shortened name c.f.a.a.j.b).
package c.f.a.a.j;

public interface b<T, R> {
    R a(h<T> task) throws Exception;
}
