/*
 * Callback that receives the item a user selected from a list.
 */
package app.adapter;

public interface ItemListener<T> {
    void onItemSelected(T item);
}
