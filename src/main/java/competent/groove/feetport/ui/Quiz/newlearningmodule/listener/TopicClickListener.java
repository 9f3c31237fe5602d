/*
 * Callback that both topic adapters use to report card and see-all taps.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.listener;

public interface TopicClickListener {
    public void onTopicClick(String id, int position);
}
