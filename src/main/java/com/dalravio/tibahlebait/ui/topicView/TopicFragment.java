package com.dalravio.tibahlebait.ui.topicView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.QuoteSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.ItemListener;
import app.adapter.TopicAdapter;
import app.data.Settings;
import app.data.model.Topic;
import app.task.EmptyState;
import app.task.ResultCallback;
import app.task.load.TopicLoadTask;
import app.ui.topicview.HintAnimationRunnable;
import app.ui.topicview.ScrollRunnable;
import app.ui.topicview.ScrollToTopRunnable;
import app.ui.topicview.TopicFragmentArgs;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Lists a book's topics and shows the selected topic's formatted content in a panel that the FAB
 * slides aside.
 */
public class TopicFragment extends Fragment {

    public TextView topicText;
    public RecyclerView topicRecycler;
    public TopicAdapter topicAdapter;
    public CoordinatorLayout contentPanel;
    public FloatingActionButton revealFab;

    public EmptyState topicViewModel;
    public boolean contentPanelShifted = false;
    public int bookId;
    public Topic selectedTopic;

    public float slideDistance;
    public static final int NO_TOPIC = 0;

    //Listens for theme changes to reapply the font size
    public BroadcastReceiver themeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action reapplies the font size. The receiver is registered for this same
            // action name.
            if(action.equals("theme_change_broadcast_action")){

                //Apply the new font size
                applyFontSize();
            }
        }
    };

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        View root = inflater.inflate(com.dalravio.tibahlebait.R.layout.fragment_gallery, container, false);
        topicViewModel = new EmptyState();

        //Find all the views we want to bind to
        topicText = root.findViewById(com.dalravio.tibahlebait.R.id.text_topic);
        topicRecycler = root.findViewById(com.dalravio.tibahlebait.R.id.topic_rview);
        ScrollView contentScroller = root.findViewById(com.dalravio.tibahlebait.R.id.content_scroller);
        contentPanel = root.findViewById(com.dalravio.tibahlebait.R.id.content_panel);
        revealFab = root.findViewById(com.dalravio.tibahlebait.R.id.reveal_topic_fab);

        //Load the topics into the recycler view and make it interactive
        topicAdapter = new TopicAdapter(getContext());
        topicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        topicRecycler.setAdapter(topicAdapter);
        topicRecycler.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        //Allow the topics to be clicked to show their content
        topicAdapter.listener = new ScrollOwner() {
            @Override
            public void onItemSelected(Object param) {
                Topic t = (Topic) param;
                selectedTopic = t;
                renderTopicContent();

                //Run the scroller after 0.25 second delay
                Handler scrollHandler = new Handler();
                // The scroll is posted 250 ms after renderTopicContent has set the new text.
                scrollHandler.postDelayed(new ScrollRunnable(this),
                        250);
            }
        };

        //Set a click intent for the fab, it toggles the content window
        revealFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Has the content panel been shifted?
                if(!contentPanelShifted){
                    //Shift this panel, negative sign moves it to the left
                    ObjectAnimator oa = ObjectAnimator.ofFloat(contentPanel,
                            View.TRANSLATION_X, -1 * slideDistance);
                    // Uses the same interpolator and 1000 ms duration as slideContentBack, so both
                    // directions animate alike.
                    oa.setInterpolator(new DecelerateInterpolator(4.0f));
                    oa.setDuration(1000);
                    oa.start();
                    contentPanelShifted = true;
                }
                else {
                    slideContentBack(TopicFragment.this);
                }
            }
        });

        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        //Load the arguments passed to us from Home
        Bundle bArgs = getArguments();
        // Without arguments, no topics load and the font size is not applied.
        if(bArgs != null) {
            HashMap<String, Integer> argMap = new HashMap<>();
            bArgs.setClassLoader(TopicFragmentArgs.class.getClassLoader());

            // "BookId" is required; a missing key throws instead of falling back to a default.
            if (bArgs.containsKey("BookId")) {
                argMap.put("BookId", bArgs.getInt("BookId"));
            } else {
                throw new IllegalArgumentException("Required argument \"BookId\" is missing " +
                        "and does not have an android:defaultValue");
            }
            //Apply the arguments
            bookId = argMap.get("BookId");
            //Now that we have the book id, we can load the list of topics
            ResultCallback<List<Topic>> topicsLoaded = new Owner() {
                @Override
                public void onResult(List<Topic> param) {
                    List<Topic> topics = param;

                    //Ensure we have topics and then populate the list
                    if (topics.size() > 0) {
                        // The first topic becomes selected. An empty list changes nothing and
                        // plays neither the hint nor the scroll.
                        selectedTopic = topics.get(0);

                        //Assign all topics to the adapter, and make the first
                        //one selected
                        for (Topic topic : topics) {
                            // Only the first topic with a matching id is marked; the loop stops
                            // there.
                            if (topic.id == selectedTopic.id) {
                                topic.selected = true;
                                break;
                            }
                        }

                        topicAdapter.topics = topics;
                        topicAdapter.notifyDataSetChanged();
                        renderTopicContent();

                        //We must pre-calculate the drawer distance to slide inwards
                        slideDistance = 200.0f * (getContext().getResources()
                                .getDisplayMetrics().density);

                        //Check if the hint animation has been done or not.
                        boolean hintDone = Settings.preferences
                                .getBoolean("TOPIC_HINT_DISPLAYED_BOOLEAN",
                                        false);

                        //Play the hint animation, only if it hasn't already
                        //played once. Otherwise we run the scroller.
                        if (!hintDone) {
                            Handler hintHandler = new Handler();
                            // The hint waits 800 ms, while the scroll-only path below waits 350
                            // ms.
                            hintHandler.postDelayed(new HintAnimationRunnable(this),
                                    800);
                        }
                        else{
                            //Run the scroller
                            Handler scrollHandler = new Handler();
                            scrollHandler.postDelayed(new ScrollToTopRunnable(this), 350);
                        }
                    }
                }
            };
            // Topics load asynchronously. onViewCreated returns before the callback runs, and the
            // font size below is applied right away.
            new TopicLoadTask(bookId, getContext(), topicsLoaded).execute();

            //Apply the user font size
            applyFontSize();
        }
    }

    /**
     * Writes the receiver record into both of the manager's maps under one lock. Each call appends
     * a new record, so registering twice without unregistering leaves duplicate records.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //Register the receiver for every action of the filter
        broadcastManager.registerReceiver(themeChangeReceiver, new IntentFilter("theme_change_broadcast_action"));
    }

    /**
     * Unregisters the theme receiver, the same as the override below.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(themeChangeReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(themeChangeReceiver);
    }

    /** The topic-load callback; the hint and scroll runnables reach the fragment through it. */
    public abstract class Owner implements ResultCallback<List<Topic>> {
        public final TopicFragment fragment = TopicFragment.this;
    }

    /** The topic-click listener; ScrollRunnable reaches the fragment through it. */
    public abstract class ScrollOwner implements ItemListener {
        public final TopicFragment fragment = TopicFragment.this;
    }

    //Call this to slide the content panel back to its original position
    public static void slideContentBack(TopicFragment frag){
        ObjectAnimator oa = ObjectAnimator.ofFloat(frag.contentPanel,
                View.TRANSLATION_X, 0);
        oa.setInterpolator(new DecelerateInterpolator(4.0f));
        oa.setDuration(1000);
        oa.start();
        frag.contentPanelShifted = false;
    }

    public void renderTopicContent(){
        //Build the styled topic text from the topic's XML content
        String topicSummary = selectedTopic.content;

        try {
            // Blank content clears the text without parsing. Null content throws, and the catch
            // logs it.
            if(topicSummary.trim().isEmpty()) {
                topicText.setText("");
            }
            else{
                SpannableStringBuilder sb = new SpannableStringBuilder();

                //Use the DOM parser to parse the doc.
                ByteArrayInputStream stream = new ByteArrayInputStream(
                        topicSummary.getBytes(StandardCharsets.UTF_16));
                DocumentBuilder docBuilder = DocumentBuilderFactory
                        .newInstance().newDocumentBuilder();
                Document doc = docBuilder.parse(stream);

                doc.getDocumentElement().normalize();
                //We only need the contents
                NodeList nodeList = doc.getElementsByTagName("Content");

                //Now loop over the content and stylise accordingly
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node node = nodeList.item(i);

                    //Open the node, now that we have it
                    if (node.getNodeType() == Node.ELEMENT_NODE) {

                        String format = null;
                        String text = null;

                        // If Format or Text appears more than once, the last one wins.
                        for (int j = 0; j < node.getChildNodes().getLength(); j++) {
                            Node curNode = node.getChildNodes().item(j);
                            //Determine the text format first
                            if (curNode.getNodeName().equals("Format")) {
                                format = curNode.getTextContent();
                            } else if (curNode.getNodeName().equals("Text")) {
                                text = curNode.getTextContent();
                            }
                        }

                        //Now we have both the format and text data (hopefully), we now process the format
                        switch (format) {
                            case "h2": {
                                //This formats the text as bold
                                SpannableString boldString = new SpannableString(text);
                                boldString.setSpan(new StyleSpan(Typeface.BOLD),
                                        0, boldString.length(), 0);
                                sb.append(boldString);
                                break;
                            }
                            case "para": {
                                sb.append(text);
                                break;
                            }
                            case "quote": {
                                SpannableString quoteText = new SpannableString(text);
                                // The values are written in the order QuoteSpan reads them back
                                // from a Parcel, starting with the color. Rewinding to position 0
                                // makes reading start at the color.
                                Parcel parcel = Parcel.obtain();
                                parcel.writeInt(ContextCompat.getColor(getContext(), com.dalravio.tibahlebait.R.color.teal_700)); //The color
                                parcel.writeInt(10);
                                parcel.writeInt(20);
                                parcel.setDataPosition(0);

                                QuoteSpan qSpan = new QuoteSpan(parcel);
                                parcel.recycle();
                                quoteText.setSpan(qSpan,
                                        0, quoteText.length(), 0);
                                sb.append(quoteText);
                                break;
                            }
                        }
                        //Make a new line and append it to the existing output buffer
                        sb.append("\n");
                        sb.append("\n");
                    }
                }
                // Two extra newlines follow the last block.
                sb.append("\n");
                sb.append("\n");
                topicText.setText(sb);
            }
        } catch (Exception e) {
            // On any failure the view keeps its previous text.
            Log.i("Parse Error", e.toString());
        }
    }

    //Shows the FAB with a bounce and spin animation
    public final void showFabWithBounce(int startDelay){
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f);
        // Rotation targets an absolute 360 degrees, so it spins only from a smaller current
        // rotation.
        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 360);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(revealFab,
                pvhX, pvhY, pvhR);
        oa.setInterpolator(new BounceInterpolator());
        oa.setDuration(800);
        // A delay of zero or less starts the animation with no delay.
        if(startDelay > 0){
            oa.setStartDelay(startDelay);
        }
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                //Show the FAB with animation
                revealFab.setVisibility(View.VISIBLE);
            }
        });
        // Started after the listener is added: with no delay the animation starts, and tells its
        // listeners, inside start().
        oa.start();
    }

    public final void applyFontSize(){
        // An unset preference means "medium", and any value other than "small" or "medium" gets
        // the largest size, 30sp.
        String fontSizeMode = Settings.getString("USER_FONT_SIZE_STRING",
                "medium");
        //Check the size, then apply the changes
        if(fontSizeMode.equals("small")){
            //Note that all measurements are in sp
            topicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        else if(fontSizeMode.equals("medium")){
            topicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        else{
            topicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
    }
}
