// Stand-in for the task library's SuccessContinuation (shortened name c.f.a.a.j.g).
package c.f.a.a.j;

public interface g<T, R> {
    h<R> a(T result) throws Exception;
}
