// Stand-in for the config backend's FirebaseRemoteConfigSettings (shortened name c.f.b.m.l).
package c.f.b.m;

public final class l {
    public final long minimumFetchIntervalInSeconds;

    public l(b_2 builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.c_4;
    }

    public static final class b_2 {
        /** The minimum fetch interval in seconds */
        public long c_4 = c.f.b.m.q.j.j;
    }
}
