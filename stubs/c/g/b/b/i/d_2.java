/* Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener). */
package c.g.b.b.i;

public interface d_2<T> {
    void a(i_2<T> task);
}
