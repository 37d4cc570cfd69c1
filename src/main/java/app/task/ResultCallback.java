/*
 * Callback given a result of type T, as LoadTask does after its background work ends.
 */
package app.task;

public interface ResultCallback<T> {
    void onResult(T result);
}
