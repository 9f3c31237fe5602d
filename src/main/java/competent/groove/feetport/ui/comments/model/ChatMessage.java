/*
 * Pairs one comment record with two flags, whether the message is the user's own and whether it is
 * an image. All three values are fixed by the constructor, because there are no setters.
 */
package competent.groove.feetport.ui.comments.model;

public class ChatMessage {

    private CommentsData.Datum commentsData;
    private boolean isMine;
    private boolean isImage;

    public ChatMessage(CommentsData.Datum commentsData, boolean isMine, boolean isImage) {
        this.commentsData = commentsData;
        this.isMine = isMine;
        this.isImage = isImage;
    }

    public CommentsData.Datum getCommentsData() {
        return commentsData;
    }

    public boolean isImage() {
        return isImage;
    }

    public boolean isMine() {
        return isMine;
    }
}
