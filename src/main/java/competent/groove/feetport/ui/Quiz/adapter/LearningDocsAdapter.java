/*
 * Shows learning items in a RecyclerView, one quiz_learning_row per QuizLearningModel. Each row
 * has an icon chosen by the item's type, a title, a description, an optional time-spent label and
 * a second icon shown only for valid items. setData swaps in the list and listener and refreshes
 * the view, onCreateViewHolder inflates rows, and onBindViewHolder fills them and wires each row's
 * tap to ItemClickListener with the bound position. Each bind step sits in its own try block, so a
 * failing step only prints its trace and the rest of the row is still bound.
 */
package competent.groove.feetport.ui.Quiz.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.callback.ItemClickListener;
import competent.groove.feetport.ui.Quiz.model.QuizLearningModel;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class LearningDocsAdapter extends RecyclerView.Adapter<LearningDocsAdapter.MyViewHolder> {


    /**
     * Receives row taps; it is set only by setData, so a tap before that reaches a null listener
     * and the exception is caught in onClick.
     */
    ItemClickListener listener;
    /**
     * The holder most recently passed to onBindViewHolder; every bind step reaches its views
     * through this field.
     */
    MyViewHolder holder;
    /**
     * Starts empty so getItemCount is 0 before setData; setData then stores the caller's own list,
     * not a copy.
     */
    List<QuizLearningModel> quizModels = new ArrayList<>();
    public LearningDocsAdapter(Context context, Activity activity) {
    }

    public void setData(ModifyThemeColour themeColour, List<QuizLearningModel> modelArrayList,ItemClickListener listener)
    {

        try {
            // A null list is still stored, then the size() call in the log throws and the catch
            // skips notifyDataSetChanged.
            this.quizModels=modelArrayList;
            this.listener=listener;

            Timber.d("modelArrayList "+modelArrayList.size());
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ic_icon)
        MaterialIconView ic_icon;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_description)
        TextView text_description;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.wrapper_layout)
        LinearLayout wrapper_layout;
        @BindView(R.id.ic_icon1)
        MaterialIconView ic_icon1;
        Drawable defaultIcon;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            // Read right after binding and before any setIcon call, so it holds the icon the
            // layout declares; onBindViewHolder restores it on every bind.
            defaultIcon = ic_icon.getDrawable();
        }
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            this.holder = holder;


            // A recycled holder still shows the icon of its previous row, so the reset has to run
            // before the type checks.
            try {
                // Matching ignores case. Types other than pdf, link or video show the row's
                // original icon.
                this.holder.ic_icon.setImageDrawable(this.holder.defaultIcon);
                if(quizModels.get(position).getType().equalsIgnoreCase("pdf"))
                {
                    this.holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.FILE_PDF);
                }
                else if(quizModels.get(position).getType().equalsIgnoreCase("link"))
                {
                    this.holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.LINK);
                }
                else if(quizModels.get(position).getType().equalsIgnoreCase("video"))
                {
                    this.holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.VIDEO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.holder.text_title.setText(quizModels.get(position).getTitle());
                this.holder.text_description.setText(quizModels.get(position).getDescription());

                if(quizModels.get(position).getDisplayMode().equalsIgnoreCase("time_spent"))
                {
                    // Adding "" gives a String, so the value shows as text; a bare int would be
                    // taken by setText as a string resource id.
                    this.holder.text_time.setText(quizModels.get(position).getTimeSpent()+"");
                    this.holder.text_time.setVisibility(View.VISIBLE);

                }
                else
                {
                    // Hiding the label in every other mode keeps a recycled row from showing the
                    // previous row's time.
                    this.holder.text_time.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                this.holder.wrapper_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // position is the one captured when the row was bound, not read again
                            // at tap time.
                            listener.onItemClick(position);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }




            Timber.d("modelisvalidd modelArrayList  "+quizModels.get(position).isValid());

            // Valid models show ic_icon1 whatever their type and invalid ones hide it, so a
            // recycled row is set either way.
            if(quizModels.get(position).isValid())
            {
                if(quizModels.get(position).getType().equalsIgnoreCase("video"))
                {
                    this.holder.ic_icon1.setVisibility(View.VISIBLE);
                }
                else {
                    this.holder.ic_icon1.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                this.holder.ic_icon1.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quiz_learning_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return quizModels == null ? 0 : quizModels.size();
    }


}
