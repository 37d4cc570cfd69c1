// Stand-in for the minified parcel base (androidx.versionedparcelable's VersionedParcel) that b_2 extends: only the three caches and the abstract members b_2 overrides, written from b_2's calls.
package c.x;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class a {
    // caches handed on unchanged to every nested parcel b() creates
    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> a, ArrayMap<String, Method> b, ArrayMap<String, Class> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Closes the field that was started last. */
    public abstract void a();

    /** Creates a nested parcel starting at the current position. */
    public abstract a b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /** Moves to the given field id; returns whether it was found. */
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /** Starts the field with the given id. */
    public abstract void p(int fieldId);

    public abstract void q(boolean value);

    public abstract void r(byte[] value);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
