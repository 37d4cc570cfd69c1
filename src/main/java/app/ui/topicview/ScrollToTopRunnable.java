/*
 * When run, calls showFabWithBounce on the owner's fragment with an argument of zero.
 */
package app.ui.topicview;

import com.dalravio.tibahlebait.ui.topicView.TopicFragment;

public class ScrollToTopRunnable implements java.lang.Runnable {

    public final TopicFragment.Owner owner;

    public ScrollToTopRunnable(TopicFragment.Owner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.showFabWithBounce(0);
    }
}
