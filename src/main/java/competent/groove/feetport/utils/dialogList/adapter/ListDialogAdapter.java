/*
 * RecyclerView adapter that shows each ListDialogModel as a row with a title and a subtitle and
 * passes the tapped model to a DialogItemClickListener. The caller's list is kept by reference
 * rather than copied, so changes made to it later show up on the next bind or count.
 * onCreateViewHolder inflates list_dialog_row, RowViewHolder finds its two text views, and
 * onBindViewHolder fills them and attaches the click handler.
 */
package competent.groove.feetport.utils.dialogList.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.dialogList.listener.DialogItemClickListener;
import competent.groove.feetport.utils.dialogList.model.ListDialogModel;

import java.util.ArrayList;
import java.util.List;

public class ListDialogAdapter extends RecyclerView.Adapter<ListDialogAdapter.RowViewHolder> {
    List<ListDialogModel> items = new ArrayList<>();
    DialogItemClickListener listener;

    public ListDialogAdapter(Activity activity, List<ListDialogModel> items, DialogItemClickListener listener)
    {
        // The list is stored as given. A null list is tolerated here and makes getItemCount report
        // 0.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RowViewHolder holder, int position) {

        try {
            // Prefixing with an empty string turns a null label into the text "null" instead of
            // throwing.
            holder.titleView.setText("" + items.get(holder.getAdapterPosition()).getLabelName());

            holder.subtitleView.setText("" + items.get(holder.getAdapterPosition()).getLabelName1());

            // Only the title view takes taps, so a tap on the subtitle does nothing.
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row is bound, so a
                    // row that has since moved still reports its current item.
                    final ListDialogModel model = items.get(holder.getAdapterPosition());
                    listener.onItemClick(model);
                }
            });
        }catch (Exception e)
        {
            // Any failure while binding is logged and the row is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_dialog_row, viewGroup, false);

        return new RowViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // If items is null, the resulting exception is caught below and the count is 0.
            return items.size();
        }catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return super.getItemViewType(position);
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView;

        public RowViewHolder(View view) {
            super(view);
            // Both ids must exist in list_dialog_row, or the fields are null and binding fails
            // into the catch above.
            titleView = (TextView) view.findViewById(R.id.label);
            subtitleView = (TextView) view.findViewById(R.id.label1);
        }
    }

}
