/* Stand-in for Firebase Remote Config's value (FirebaseRemoteConfigValueImpl): a string and its source (0 static, 1 default, 2 remote). */
package c.g.d.z.l;

public class o {
    public o(String value, int source) {
    }
}
