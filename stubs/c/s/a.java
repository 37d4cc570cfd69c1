// Stand-in for Room's minified runtime: a kind of open helper AppDatabase looks for (as a class
// literal) to set up specially. No such helper is ever built here, so the look-up finds none.
package c.s;

/**
 * An open helper that needs extra setup; never instantiated here.
 */
public abstract class a implements c.u.a.c_2 {
}
