/*
 * Lists closed chat threads in a RecyclerView, one chat_threads row per Chats.Datum. Each row
 * shows the title, platform, first assignee and the closing time as a short label. Tapping the
 * card hands the thread, serialized to JSON with Gson, to a separate chat app when that app's
 * package is installed. The holder does the binding and the install check; the adapter only
 * inflates rows and passes on the item at each position.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.Chats;
import competent.groove.feetport.utils.DateUtils;

import java.util.List;
import timber.log.Timber;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.MyViewHolder> {
    Activity activity;
    List<Chats.Datum> chats;
    /**
     * This package is used both for the install check and to get the launch intent.
     */
    private String chatPackageName = "competent.groove.converge.chat";

    /**
     * The list is kept by reference, not copied.
     */
    public ChatsAdapter(Activity activity, List<Chats.Datum> chats) {
        this.chats = chats;
        this.activity = activity;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(chats.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_threads, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return chats == null ? 0 : chats.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.platform)
        public TextView platform;
        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.createDate)
        public TextView createDate;
        @BindView(R.id.username)
        public TextView username;
        @BindView(R.id.card_view)
        public CardView card_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getPackageInfo throws NameNotFoundException when the package is missing, and that
         * becomes false. The check runs on every tap, so installing the app while the list is open
         * takes effect on the next tap.
         */
        private boolean isAppInstalled() {
            PackageManager pm = activity.getPackageManager();
            boolean appInstalled;
            try {
                pm.getPackageInfo(chatPackageName, PackageManager.GET_ACTIVITIES);
                appInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
            }

            return appInstalled;
        }

        void bind(final Chats.Datum chat) {

            // Only the first assignee is shown. With none, username is cleared during this bind.
            if (chat.assignedTo != null && !chat.assignedTo.isEmpty()) {
                username.setText(chat.assignedTo.get(0));
            } else {
                username.setText("");
            }
            name.setText(chat.title);
            // createDate and date both come from closedAt; date puts the resolvedon string in
            // front of the same label.
            createDate.setText(DateUtils.convertUtcToShortLabel(chat.closedAt));
            date.setText(activity.getString(R.string.resolvedon) + DateUtils.convertUtcToShortLabel(chat.closedAt));
            // A new listener is set on each bind, so a recycled card opens the thread of the item
            // it now shows, captured as chat.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isAppInstalled()) {
                        // Hand the thread over to the chat app
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(chatPackageName);
                        // The launch intent is turned into an ACTION_SEND text/plain intent, and
                        // the whole Datum goes in the threadData extra as JSON.
                        intent.setType("text/plain");
                        intent.putExtra("threadData", new Gson().toJson(chat));
                        intent.setAction(Intent.ACTION_SEND);
                        activity.startActivity(intent);
                        Timber.d("Application is already installed.");
                    } else {
                        // Without the app, a tap only writes a log line.
                        Timber.d("Application is not currently installed.");
                    }
                }
            });
            platform.setText(chat.platform);
        }

    }
}
