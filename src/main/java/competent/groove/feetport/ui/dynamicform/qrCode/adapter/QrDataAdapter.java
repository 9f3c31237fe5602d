/*
 * Shows each QR row as an editable value beside a label spinner, writing edits straight into the
 * QRCodeModel list the activity later reads through getQrCodeModels. Typing updates the row's
 * value, and picking a spinner label calls selectLabel. When another row already has that label,
 * selectLabel opens a dialog to choose the separator used when the values are joined. It then
 * moves the chosen label to the front of that row's options, drops "Select" and rebinds every row.
 */
package competent.groove.feetport.ui.dynamicform.qrCode.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.OCR.callback.SuggestionClickListener;
import competent.groove.feetport.ui.dynamicform.qrCode.model.QRCodeModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.dialogList.model.ListDialogModel;
import competent.groove.feetport.utils.listdialog.ListDialogs;
import competent.groove.feetport.utils.dialogList.listener.DialogItemClickListener;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class QrDataAdapter extends  RecyclerView.Adapter<QrDataAdapter.ViewHolder> {

    /**
     * Must be an Activity because it hosts the separator dialog and inflates the spinner items.
     */
    Activity context;
    ArrayList<QRCodeModel> qrCodeModels = new ArrayList<>();
    ArrayList<String> labelNames = new ArrayList<>();
    /**
     * Keeps the caller's list itself, not a copy, so edits made here are what the activity reads
     * back. The listener argument is not stored.
     */
    public QrDataAdapter(Activity context, ArrayList<QRCodeModel> qrCodeModels, SuggestionClickListener listener)
    {
        this.context=context;
        this.qrCodeModels=qrCodeModels;

    }
    public ArrayList<QRCodeModel> getQrCodeModels() {
        return qrCodeModels;
    }

    /**
     * Case-insensitive linear search returning the first matching row, or -1 when nothing matches
     * or a row's label is null (the exception is caught). Example: labels [Name, phone] and query
     * "PHONE" give 1.
     */
    public   int indexOfLabel(String label_name)
    {
        int pos=-1;
        try{

            for (int i=0;i<qrCodeModels.size();i++){

                if((qrCodeModels.get(i).getLabelName().equalsIgnoreCase(""+label_name))){
                    pos=i;
                    return pos;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return pos;
    }
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Row data is read through holder.getAdapterPosition() rather than the bound position,
            // so it reflects moves since binding.
            holder.editText.setText(""+qrCodeModels.get(holder.getAdapterPosition()).getValue());
            try {

                // A new spinner adapter on every bind shows the row's current options. After a
                // choice, its first item is the chosen label.
                ArrayAdapter<String>   spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.aadhaar_spinner_item, qrCodeModels.get(holder.getAdapterPosition()).getLabelsList());
                Timber.d("labelNames suggestionsDialog on click listener setData pos getLabelsList "+qrCodeModels.get(holder.getAdapterPosition()).getLabelsList());
                holder.spinner.setAdapter(spinnerArrayAdapter);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                // Flags from the model lock the text field or the spinner, row by row.
                if (qrCodeModels.get(holder.getAdapterPosition()).isTextDisable())
                    holder.editText.setEnabled(false);
                else
                    holder.editText.setEnabled(true);
                if (qrCodeModels.get(holder.getAdapterPosition()).isSpinnerDisable())
                    holder.spinner.setEnabled(false);
                else
                    holder.spinner.setEnabled(true);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                        Timber.d("labelNames suggestionsDialog on click listener setData pos onItemSelected "+pos);
                        Timber.d("labelNames suggestionsDialog on click listener setData pos onItemSelected 1 "+holder.getAdapterPosition());
                        // Item 0 is either the placeholder or the label already chosen, so it is
                        // ignored. This also stops the selection a spinner reports when a rebind
                        // gives it a new adapter from calling selectLabel again.
                        if(pos!=0)
                        {
                            String label_name=qrCodeModels.get(holder.getAdapterPosition()).getLabelsList().get(pos);
                            selectLabel(holder.getAdapterPosition(),label_name);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                // A recycled holder keeps its old watcher; removing it first stops one EditText
                // from writing into several rows.
                if (holder.textWatcher != null)
                    holder.editText.removeTextChangedListener(holder.textWatcher);
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                        try {
                            // The position is looked up at typing time, so after a rebind the edit
                            // lands on the row the holder now shows.
                            qrCodeModels.get(holder.getAdapterPosition()).setValue(""+s.toString());
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                holder.editText.addTextChangedListener(holder.textWatcher);
            }catch (Exception e)
            {
                e.printStackTrace();
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public QrDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_template_qr_data_roq, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Runs the duplicate check before relabeling the row, so indexOfLabel sees only labels set
     * earlier.
     */
    public void selectLabel(int position,String label_name)
    {
        try {
            Timber.d("labelNames suggestionsDialog on click listener setData pos "+position);
            Timber.d("labelNames suggestionsDialog on click listener setData label_name "+label_name);

            try {
                int field_pos=indexOfLabel(label_name);
                Timber.d("isDuplicateFieldSelected  field_pos  " + field_pos);

                if (field_pos!=-1) {
                    // Label already used elsewhere: ask which separator joins the two values
                    List<ListDialogModel> items=new ArrayList<>();
                    // Each separator option gets a display mark in parentheses; names outside
                    // these six get none.
                    for(int j1=0; j1< AppConstants.getSeparatorOptions().size(); j1++){
                        ListDialogModel listDialogModel=new ListDialogModel();
                        listDialogModel.setLabelName(AppConstants.getSeparatorOptions().get(j1));
                        if(AppConstants.getSeparatorOptions().get(j1).equalsIgnoreCase("Comma"))
                        {
                            listDialogModel.setLabelName1("(,)");
                        }else if(AppConstants.getSeparatorOptions().get(j1).equalsIgnoreCase("Comma Space"))
                        {
                            listDialogModel.setLabelName1("(, )");
                        }else if(AppConstants.getSeparatorOptions().get(j1).equalsIgnoreCase("Hyphen"))
                        {
                            listDialogModel.setLabelName1("(-)");
                        }else if(AppConstants.getSeparatorOptions().get(j1).equalsIgnoreCase("Underscore"))
                        {
                            listDialogModel.setLabelName1("(_)");
                        }else if(AppConstants.getSeparatorOptions().get(j1).equalsIgnoreCase("Slash"))
                        {
                            listDialogModel.setLabelName1("(/)");
                        } else if(AppConstants.getSeparatorOptions().get(j1).equalsIgnoreCase("Dot"))
                        {
                            listDialogModel.setLabelName1("(.)");
                        }
                        items.add(listDialogModel);
                    }
                    String listItem="";
                    try {
                        String selectedTextValue=qrCodeModels.get(field_pos).getValue();
                        String curValue=qrCodeModels.get(position).getValue();
                        // The dialog title previews the join with a blank slot, e.g. "A ( ) B" for
                        // values A and B. If either value is null, the title stays empty.
                        listItem=selectedTextValue.concat(" ( ) ").concat(curValue);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    ListDialogs.showListDialog(context, ""+listItem, items, new DialogItemClickListener() {
                        @Override
                        public void onItemClick(ListDialogModel listDialogModel) {
                            // Stripping the parentheses turns "(, )" into ", ", which is stored as
                            // this row's separator.
                            String valueToDisplay=listDialogModel.getLabelName1().replace("(","").replace(")","");
                            qrCodeModels.get(position).setValueToDisplay(""+valueToDisplay);
                        }
                    });


                }
            }catch (Exception e){
                e.printStackTrace();
            }
            qrCodeModels.get(position).setLabelName(""+label_name);
            // Each relabel resets the separator to empty, so a row whose label no other row had is
            // joined with nothing in front.
            qrCodeModels.get(position).setValueToDisplay("");
            List<String> labelsListtemp = qrCodeModels.get(position).getLabelsList();
            // Copies the options so the list object the model held is not reordered in place; the
            // copy replaces it at the end. Example: [Select, Name, Phone] with Phone chosen
            // becomes [Phone, Select, Name], then [Phone, Name].
            List<String> labelsList = new ArrayList<>();
            for(int i=0;i<labelsListtemp.size();i++)
                labelsList.add(labelsListtemp.get(i));
            if(labelsList.contains(label_name)) {
                labelsList.remove(label_name);
                labelsList.add(0,label_name);
            }
            try {
                if (labelsList.contains("Select")) {
                    labelsList.remove("Select");
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

            qrCodeModels.get(position).setLabelsList(labelsList);
            // Rebinds every row, not just this one, so all spinners rebuild from their current
            // lists.
            notifyDataSetChanged();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 because the exception is caught.
        int count=0;
        try{
            count=qrCodeModels.size();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * textWatcher is kept on the holder so the next bind can detach it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public EditText editText;
        public Spinner spinner;
        public TextWatcher textWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            this.editText = (EditText) itemView.findViewById(R.id.et_data);
            this.spinner = (Spinner) itemView.findViewById(R.id.spinner);
        }
    }
}
