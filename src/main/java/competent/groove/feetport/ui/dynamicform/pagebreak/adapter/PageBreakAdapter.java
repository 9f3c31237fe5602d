/*
 * Shows one row per page break of a dynamic form, each with the page label, optional info text,
 * lock state, a validation marker, media counts and a completion bar. onBindViewHolder fills a row
 * from the PageBreakInfo at that position and then asks DataManager about the task's page state.
 * In form mode 3 with an editable form, it greys out and disables pages whose lock rule is not yet
 * met. bindItemCounts and calculateCompleteness then add the per-page counts and the percentage.
 * Tapping an enabled row passes the page's label, parsed start index and position to
 * PageClickListener.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.ui.dynamicform.pagebreak.listener.PageClickListener;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FormMediaCounts;

import io.realm.RealmList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Every field is set in the constructor and only read afterwards.
 */
public class PageBreakAdapter extends RecyclerView.Adapter<PageBreakAdapter.MyViewHolder> {
    RealmList<PageBreakInfo> pageBreaks;
    PageClickListener listener;
    Context context;
    int formMode;
    DataManager dataManager;
    String taskCode;
    String formId;
    boolean editable;
    FormsMetaData formsMetaData;
    int taskId;
    /**
     * taskCode keys the page validation, validated-label and page-info lookups, while taskId and
     * formId key the media counts.
     */
    public PageBreakAdapter(Context context,int formMode,boolean editable,DataManager dataManager,String formId,int taskId,String taskCode, RealmList<PageBreakInfo> pageBreaks, PageClickListener listener) {
        this.pageBreaks = pageBreaks;
        this.listener = listener;
        this.context=context;
        this.formMode=formMode;
        this.dataManager=dataManager;
        this.formId=formId;
        this.taskCode=taskCode;
        this.editable=editable;
        this.taskId=taskId;
        // formsMetaData holds the colours used by calculateCompleteness, and if it is null that
        // method stops before it colours the bar or sets the text.
        formsMetaData=dataManager.getFormsMetaDataByName(formId);
    }

    @NonNull
    @Override
    public PageBreakAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // The row is inflated without attaching it, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagebreak_row_layout, parent, false);
        return new PageBreakAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        try {


            // A null or empty label both clear the text, so a recycled row never keeps an older
            // page's name.
            if (pageBreaks.get(position).getLabel_name() != null) {
                if (pageBreaks.get(position).getLabel_name().length() != 0) {
                    myViewHolder.page_name.setText(pageBreaks.get(position).getLabel_name());
                } else
                    myViewHolder.page_name.setText("");
            } else
                myViewHolder.page_name.setText("");

            // The info line takes space only when there is text; null and empty both hide it with
            // GONE.
            if (pageBreaks.get(position).getInfo() != null) {
                if (pageBreaks.get(position).getInfo().length() != 0) {

                    myViewHolder.page_info.setText(pageBreaks.get(position).getInfo());
                    myViewHolder.page_info.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.page_info.setText("");
                    myViewHolder.page_info.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.page_info.setText("");
                myViewHolder.page_info.setVisibility(View.GONE);
            }



            // The click uses the position captured at bind time, and disabling lnr_wrapperLayout
            // in the lock branches below stops these clicks.
            myViewHolder.lnr_wrapperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // start_index stays 0 when the stored value is null, empty or not a number:
                    // "5" gives 5, while "" or "abc" gives 0.
                    int start_index=0;
                    try
                    {
                        if(pageBreaks.get(position).getStart_index()!=null)
                            if(pageBreaks.get(position).getStart_index().length()!=0)
                                start_index=Integer.parseInt(pageBreaks.get(position).getStart_index());
                    }
                   catch (Exception e)
                   {
                      e.printStackTrace();
                   }
                    // The adapter position goes out as pageId.
                    listener.onPageSelected(pageBreaks.get(position).getLabel_name(),start_index,position);
                }
            });
            // Page locking only applies in form mode 3 when the form is editable
            if (formMode == 3 && editable) {

                // A null lock mode throws here, and the outer catch then skips the rest of this
                // bind, including the counts and completeness.
                if (pageBreaks.get(position).getDefault_page_lock_mode().equalsIgnoreCase(FormConstants.openKey)) {
                    myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                    myViewHolder.lnr_wrapperLayout.setEnabled(true);
                    myViewHolder.ic_lock.setVisibility(View.GONE);
                } else if (pageBreaks.get(position).getDefault_page_lock_mode().equalsIgnoreCase(FormConstants.lockedKey)) {

                    // A locked page opens only once the previous page's label passes
                    // isTaskPageValidationEnabled for this task. The first page has no predecessor, so
                    // it opens.
                    if(position!=0)
                    {
                        // The previous page is looked up by its label, so a locked page depends on
                        // how the page before it in this list is doing.
                        if (dataManager.isTaskPageValidationEnabled(pageBreaks.get(position - 1).getLabel_name(), taskCode)) {

                            myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                            myViewHolder.lnr_wrapperLayout.setEnabled(true);
                            myViewHolder.ic_lock.setVisibility(View.GONE);
                        } else {
                            myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBackground));
                            myViewHolder.lnr_wrapperLayout.setEnabled(false);
                            myViewHolder.ic_lock.setVisibility(View.VISIBLE);

                        }
                    }
                    else {

                        Timber.d("positioon  "+position);
                        Timber.d("positioon label  "+pageBreaks.get(position).getLabel_name());
                        myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                        myViewHolder.lnr_wrapperLayout.setEnabled(true);
                        myViewHolder.ic_lock.setVisibility(View.GONE);
                    }

                } else if (pageBreaks.get(position).getDefault_page_lock_mode().equalsIgnoreCase(FormConstants.unlockOnParentKey)) {


                    // unlock-on-parent mode looks up the parent page by the label stored in
                    // page_unlock_parent, not by list order.
                    if (dataManager.isTaskPageValidationEnabled(pageBreaks.get(position).getPage_unlock_parent(), taskCode)) {

                        myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                        myViewHolder.lnr_wrapperLayout.setEnabled(true);
                        myViewHolder.ic_lock.setVisibility(View.GONE);
                    } else {
                        myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBackground));
                        myViewHolder.lnr_wrapperLayout.setEnabled(false);
                        myViewHolder.ic_lock.setVisibility(View.VISIBLE);
                    }

                }


                // The first row is opened no matter what its lock mode set above.
                if (position == 0) {
                    myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                    myViewHolder.lnr_wrapperLayout.setEnabled(true);
                    myViewHolder.ic_lock.setVisibility(View.GONE);
                }
            } else {
                // Outside mode 3, or when the form is not editable, every row is white and
                // clickable, and ic_lock visibility is left unchanged.
                myViewHolder.lnr_layout_card_child.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                myViewHolder.lnr_wrapperLayout.setEnabled(true);
            }



            // The validation icon hides when isLabelValidated is true for this page label and
            // task.
            if(dataManager.isLabelValidated(pageBreaks.get(position).getLabel_name(),taskCode))
               myViewHolder.ic_validate.setVisibility(View.GONE);
            else
            myViewHolder.ic_validate.setVisibility(View.VISIBLE);


            // The page's start_index string is used as the page number for the counts.
            bindItemCounts(formId,pageBreaks.get(position).getStart_index(),myViewHolder);

            calculateCompleteness(myViewHolder,position);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The page number comes from page_no + 1, so a start index of "0" asks for page 1. A null or
     * non-numeric page_no throws NumberFormatException, and a missing JSON key throws
     * JSONException. Both are caught, and the count rows then keep whatever they showed before.
     */
    public void bindItemCounts(String formId,String page_no,MyViewHolder myViewHolder)
    {
        try {
            JSONObject jsonObject= FormMediaCounts.getPageMediaCounts(Integer.parseInt(page_no)+1,dataManager,taskId,formId);
            int image_counts=jsonObject.getInt("images_counts");
            int signature_counts=jsonObject.getInt("signature_counts");
            int collection_counts=jsonObject.getInt("collection_counts");
            int location_counts=jsonObject.getInt("location_counts");
            int text_counts=jsonObject.getInt("text_counts");
            // Each media type is shown only when its count is non-zero, so a page with no images
            // hides the image row entirely.
            if (image_counts != 0) {
                myViewHolder.lnr_image.setVisibility(View.VISIBLE);
                myViewHolder.image.setText("" + image_counts);
            } else {
                myViewHolder.lnr_image.setVisibility(View.GONE);
            }
            if (signature_counts != 0) {
                myViewHolder.lnr_sign.setVisibility(View.VISIBLE);
                myViewHolder.signature.setText("" + signature_counts);
            } else {
                myViewHolder.lnr_sign.setVisibility(View.GONE);
            }
            if (collection_counts != 0) {
                myViewHolder.lnr_collection.setVisibility(View.VISIBLE);
                myViewHolder.collection.setText("" + collection_counts);
            } else {
                myViewHolder.lnr_collection.setVisibility(View.GONE);
            }
            if (location_counts != 0) {
                myViewHolder.lnr_location.setVisibility(View.VISIBLE);
                myViewHolder.location.setText("" + location_counts);
            } else {
                myViewHolder.lnr_location.setVisibility(View.GONE);
            }

            Timber.d("text_counts  "+text_counts);
            if (text_counts != 0) {
                myViewHolder.lnr_text.setVisibility(View.VISIBLE);
                myViewHolder.text.setText("" + text_counts);
            } else {
                myViewHolder.lnr_text.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
    }
    /**
     * The percentage is total_filled_fields * 100 / total_fields, then cut to an int. For example,
     * 3 of 8 fields gives 300 / 8 = 37.5, which shows as 37 and "37%". The bar and label use the
     * form's primary colours.
     */
    public void calculateCompleteness(MyViewHolder myViewHolder,int pageindex) {
        try {

            Timber.d("caluclateCompleteness  "+pageBreaks);
            Timber.d("caluclateCompleteness  position "+pageindex);


            // If no page info exists, both counts are taken as 0 and the bar shows 0%.
            TaskPageInfo taskPageInfo = dataManager.getTaskPageInfo(pageBreaks.get(pageindex).getLabel_name(), taskCode);
            // totalper stays 0 when nothing is filled, which also avoids dividing when
            // total_fields may be 0.
            double totalper = 0;
            int total_filled_fields = taskPageInfo == null ? 0 : taskPageInfo.getTotal_filled_fields();
            int total_fields = taskPageInfo == null ? 0 : taskPageInfo.getTotal_fields();

            Timber.d("caluclateCompleteness total_filled_fields " + total_filled_fields + " total_fields " + total_fields);

            if (total_filled_fields != 0) {
                try {
                    // The cast applies to the product, so the division is done in double before it
                    // is truncated.
                    totalper = ((double) (total_filled_fields * 100) / total_fields);

                    Timber.d("caluclateCompleteness finish_fragment on create total compltenes percentage 111 " + totalper);
                } catch (ArithmeticException arithmeticException) {
                    arithmeticException.printStackTrace();
                }
                catch (Exception e)
                {
                   e.printStackTrace();
                }
            }
            // The progress is set before the colours, so a bad colour string or null formsMetaData
            // still leaves the bar value correct, but the percentage text is then not updated.
            myViewHolder.progressBar_completeness.setProgress((int) totalper);

            // Color.parseColor throws IllegalArgumentException on an unparseable colour string,
            // and the outer catch handles it.
            myViewHolder.progressBar_completeness.setProgressTintList(ColorStateList.valueOf(Color.parseColor(formsMetaData.getPrimary_dark_color())));
            myViewHolder.progressBar_completeness.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(formsMetaData.getPrimary_color())));
            myViewHolder.text_completed_percentage.setText((int) totalper + "%");

            myViewHolder.text_completed_percentage.setTextColor(Color.parseColor(formsMetaData.getPrimary_color()));
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return pageBreaks == null ? 0 : pageBreaks.size();
    }

    /**
     * Holds the views of one row; the lnr_* containers are shown or hidden by bindItemCounts, and
     * the matching TextViews carry the counts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_page_name)
        TextView page_name;
        @BindView(R.id.text_page_info)
        TextView page_info;
        @BindView(R.id.lnr_wrapperLayout)
        LinearLayout lnr_wrapperLayout;
        @BindView(R.id.lnr_layout_card_child)
        LinearLayout lnr_layout_card_child;
        @BindView(R.id.ic_lock)
        MaterialIconView ic_lock;
        @BindView(R.id.ic_validate)
        ImageView ic_validate;
        @BindView(R.id.imagesLayout)
        LinearLayout imagesLayout;
        @BindView(R.id.progressBar_completeness)
        ProgressBar progressBar_completeness;
        @BindView(R.id.text_completed_percentage)
        TextView text_completed_percentage;
        @BindView(R.id.lnr_text)
        public LinearLayout lnr_text;
        @BindView(R.id.lnr_image)
        public LinearLayout lnr_image;
        @BindView(R.id.lnr_signature)
        public LinearLayout lnr_sign;
        @BindView(R.id.lnr_collection)
        public LinearLayout lnr_collection;
        @BindView(R.id.lnr_location)
        public LinearLayout lnr_location;
        @BindView(R.id.signature)
        public TextView signature;
        @BindView(R.id.text)
        public TextView text;
        @BindView(R.id.image)
        public TextView image;
        @BindView(R.id.collection)
        public TextView collection;
        @BindView(R.id.location)
        public TextView location;
         /**
          * The binding must run here so that every field is set before onBindViewHolder uses it.
          */
         public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

}
