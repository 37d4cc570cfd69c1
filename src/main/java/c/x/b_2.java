package c.x;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in a Parcel. Each field starts with an int size slot and an int field
 * id, and the size counts from the size slot itself.
 */
public class b_2 extends a {
    // indent prefix for nested parcels
    public final String h;
    // parcel being read or written
    public final Parcel e;
    // id of the field currently being written
    public int i = -1;
    // id of the field last read while skipping
    public int k = -1;
    // position of the next field header to read
    public int j = 0;
    // start position of each written field, keyed by field id
    public final SparseIntArray d;
    // start of this parcel's data
    public final int f;
    // end of this parcel's data
    public final int g;

    public b_2( final Parcel parcel ) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(final Parcel parcel , final int startPosition, final int endPosition, final String indent, final ArrayMap<String, Method> i, final ArrayMap<String, Method> o, final ArrayMap<String, Class> cl) {
        super(i, o, cl);
        d = new SparseIntArray();
        this.e = parcel;
        this.f = startPosition;
        this.g = endPosition;
        j = startPosition;
        this.h = indent;
    }

    /** Writes the size of the field that was started last */
    @Override
    public void a() {
        // i starts at -1, so there is nothing to patch before the first field is begun.
        if (i >= 0) {
            int position = d.get(i);
            int currentPosition = e.dataPosition();
            // Jump back to the slot that p() reserved, write the size, then restore the position
            // so later writes follow the field. Example: a field started at 100 with the position
            // now at 124 writes 24 at 100.
            e.setDataPosition(position);
            e.writeInt(currentPosition - position);
            e.setDataPosition(currentPosition);
        }
    }

    /** Creates a nested parcel starting at the current position */
    @Override
    public a b() {
        // The nested parcel ends where the last read field ends, or at this parcel's end if no
        // header has been read yet.
        int n = this.j == this.f ? this.g : this.j;
        return new b_2(this.e, this.e.dataPosition(), n, this.h + "  ", this.a, this.b, this.c);
    }

    /** Reads a boolean */
    @Override
    public boolean f() {
        return this.e.readInt() != 0;
    }

    /** Reads a byte array, null when the stored length is negative */
    @Override
    public byte[] g() {
        int n = this.e.readInt();
        // r() writes -1 for a null array.
        if (n < 0) {
            return null;
        }
        byte[] arrbyte = new byte[n];
        this.e.readByteArray(arrbyte);
        return arrbyte;
    }

    /**
     * Use TextUtils to read for char sequence
     */
    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    /** Moves forward to the given field id, returns whether it was found */
    @Override
    public boolean i(int fieldId) {
        while (true) {
            // At the end of the data, only a header that was already read can match.
            if (this.j >= this.g) {
                return this.k == fieldId;
            }
            if (this.k == fieldId) {
                return true;
            }
            if (String.valueOf(this.k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Read one header (size, then id). Adding the size lands on the next header because
            // the size includes the header.
            this.e.setDataPosition(this.j);
            int n = this.e.readInt();
            this.k = this.e.readInt();
            this.j += n;
        }
    }

    /** Reads an int */
    @Override
    public int j() {
        return this.e.readInt();
    }

    /** Reads a parcelable */
    @Override
    public <T extends Parcelable> T l() {
        return (T) this.e.readParcelable(b_2.class.getClassLoader());
    }

    /** Reads a string */
    @Override
    public String n() {
        return this.e.readString();
    }

    /** Writes a boolean */
    @Override
    public void q(boolean n) {
        this.e.writeInt(n ? 1 : 0);
    }

    /** Writes a byte array, or -1 for null */
    @Override
    public void r(byte[] arrby) {
        if (arrby != null) {
            this.e.writeInt(arrby.length);
            this.e.writeByteArray(arrby);
        } else {
            this.e.writeInt(-1);
        }
    }

    /**
     * Use TextUtils to write for char sequence
     */
    @Override
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.e, 0);
    }

    /** Writes an int */
    @Override
    public void t(int n) {
        this.e.writeInt(n);
    }

    /** Writes a parcelable */
    @Override
    public void u(Parcelable parcelable) {
        this.e.writeParcelable(parcelable, 0);
    }

    /** Writes a string */
    @Override
    public void v(String string) {
        this.e.writeString(string);
    }

    /**
     * Use given fieldId and stores current parcel location into position array
     * @param fieldId field identifier
     */
    @Override
    public void p(final int fieldId) {
        // Closes the previous field first, so fields are written one after another and never nest
        // within one instance.
        this.a();
        this.i = fieldId;
        this.d.put(this.i, this.e.dataPosition());
        // Placeholder for the size; a() overwrites it.
        this.e.writeInt(0);
        this.e.writeInt(this.i);
    }
}
