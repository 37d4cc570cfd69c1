/*
 * Holds arguments in an untyped map, of which only the "BookId" entry is read. Equality, hashCode
 * and toString all depend on that id.
 */
package app.ui.topicview;

import java.util.HashMap;

public class TopicFragmentArgs {
    public final HashMap arguments = new HashMap();

    public int getBookId(){
        // Unboxing the stored value throws NullPointerException when "BookId" is absent, and
        // hashCode and toString call this too.
        return (int) arguments.get("BookId");
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        else if(obj == null || TopicFragmentArgs.class != obj.getClass())
            return false;
        TopicFragmentArgs that = (TopicFragmentArgs) obj;
        // Two instances are unequal when only one of them contains the key.
        if(arguments.containsKey("BookId") != that.arguments.containsKey("BookId"))
            return false;
        else  return getBookId() == that.getBookId();
    }

    @Override
    public int hashCode() {
        // For example, BookId 7 gives a hash of 38.
        return 31 + getBookId();
    }

    @Override
    public String toString() {
        return "TopicFragmentArgs{" +
                "BookId=" + getBookId() +
                "}";
    }
}
