/*
 * When run, hands the fragment held by its ScrollOwner to TopicFragment.slideContentBack.
 */
package app.ui.topicview;

import com.dalravio.tibahlebait.ui.topicView.TopicFragment;

public class ScrollRunnable implements Runnable{

    public final TopicFragment.ScrollOwner owner;

    public ScrollRunnable(TopicFragment.ScrollOwner owner){
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        TopicFragment.slideContentBack(owner.fragment);
    }
}
