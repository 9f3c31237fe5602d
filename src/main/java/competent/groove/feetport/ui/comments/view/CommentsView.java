/*
 * Callbacks the comments presenter uses to hand the view fetched comments, the result of a save
 * and an uploaded image's URL, alongside the loading and error methods from BaseView.
 */
package competent.groove.feetport.ui.comments.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.comments.model.CommentsData;

public interface CommentsView extends BaseView {

    void showComments(CommentsData commentsData);
    void onImageUploaded(String imgUrl);
    void onCommentsSaved(CommentsData commentsData);

}
