/*
 * Holds seven text views from one RecyclerView row layout; the constructor's ButterKnife.bind call
 * hands them to DoubleHeaderHolder_ViewBinding, which looks each one up by id and fills these
 * fields before the constructor returns.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class DoubleHeaderHolder extends RecyclerView.ViewHolder {


    /**
     * Fields stay package-private so the binding class in this same package can assign them
     * directly.
     */
    @BindView(R.id.audio)
    TextView text_audio;

    @BindView(R.id.image)
    TextView text_image;

    @BindView(R.id.signature)
    TextView text_signature;

    @BindView(R.id.collection)
    TextView text_collection;

    @BindView(R.id.complex)
    TextView text_complex;

    @BindView(R.id.video)
    TextView text_video;


    @BindView(R.id.text)
    TextView text_textall;

    protected DoubleHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
