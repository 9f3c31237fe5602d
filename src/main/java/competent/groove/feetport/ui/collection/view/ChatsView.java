/*
 * Callback contract for a screen that displays a list of chat entries; ChatsFragment implements
 * it.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.data.db.model.Chats;
import competent.groove.feetport.ui.base.BaseView;

import java.util.List;

public interface ChatsView extends BaseView {
    void showChats(List<Chats.Datum> chats);
}
