/*
 * Stand-in for the old billing helper's purchase details (obfuscated c.d.a.a.a.n); only passed
 * as a parameter type.
 */
package c.d.a.a.a;

public class n {
}
