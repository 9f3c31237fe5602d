package competent.groove.feetport.utils.chips;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.ChipGroup;

/**
 * A wrapping row of chips, one per filter option. Adding a chip reports it through
 * onChipAdded; tapping one flips its selection and reports it through onChipRemoved, which the
 * filter list treats as a toggle.
 */
public class ChipsLayout extends ChipGroup {

    private ChipListener chipListener;

    public ChipsLayout(Context context) {
        super(context);
    }

    public ChipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    public void addChip(final Chip chip) {
        final com.google.android.material.chip.Chip view = new com.google.android.material.chip.Chip(getContext());
        view.setText(chip.getText());
        view.setCheckable(true);
        view.setChecked(chip.isSelected());
        view.setVisibility(chip.isVisible() ? VISIBLE : GONE);
        view.setOnClickListener(v -> {
            chip.setSelected(!chip.isSelected());
            view.setChecked(chip.isSelected());
            if (chipListener != null) {
                chipListener.onChipRemoved(chip);
            }
        });
        addView(view);
        if (chipListener != null) {
            chipListener.onChipAdded(chip);
        }
    }
}
